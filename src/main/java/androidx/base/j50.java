package androidx.base;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrezo.home.ui.activity.MyAppActivity;
import com.jalrezo.home.ui.activity.PlaybackActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Tasks (R8 lambda group j50). Kind 1: MyAppActivity builds its right drawer (hidden). Kind 2:
 * PlaybackActivity's background scan of the camera's recordings, newest first, shown on the main
 * thread.
 */
public final class j50 implements Runnable {
    public final int kind;
    public final Object owner;

    public j50(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                buildDrawer((MyAppActivity) owner);
                break;
            case 2:
                scanRecordings((PlaybackActivity) owner);
                break;
            default:
                break;
        }
    }

    private static void buildDrawer(MyAppActivity activity) {
        if (activity.isFinishing() || activity.drawerContainer != null) {
            return;
        }
        ViewGroup root = activity.findViewById(com.talrora.app.R.id.lin);
        if (root == null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout container = new FrameLayout(activity);
        container.setBackgroundColor(0x66000000);
        container.setVisibility(View.GONE);
        container.setOnClickListener(v -> activity.closeDrawer());
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xE0202020);
        int pad = (int) (16 * density);
        panel.setPadding(pad, pad, pad, pad);
        panel.setClickable(true);
        FrameLayout.LayoutParams panelLp = new FrameLayout.LayoutParams(
                (int) (320 * density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        container.addView(panel, panelLp);
        TvRecyclerView list = new TvRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        xx adapter = new xx(activity);
        list.setAdapter(adapter);
        panel.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panel.setBackgroundColor(Color.argb(0xE0, 0x20, 0x20, 0x20));
        activity.drawerContainer = container;
        activity.drawerPanel = panel;
        activity.drawerRecyclerView = list;
        activity.drawerAdapter = adapter;
        Log.d("MyAppActivity", "抽屉初始化完成");
    }

    private static void scanRecordings(final PlaybackActivity activity) {
        final ArrayList<File> files = new ArrayList<>();
        File dir = activity.getRecordDirectory();
        if (dir != null) {
            activity.scanVideoFiles(dir, files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        Runnable show = () -> {
            if (activity.isFinishing()) {
                return;
            }
            activity.videoFiles = files;
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            activity.updateEmptyView();
        };
        if (activity.handler != null) {
            activity.handler.post(show);
        } else {
            activity.runOnUiThread(show);
        }
    }
}
