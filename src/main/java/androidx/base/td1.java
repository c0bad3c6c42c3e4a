package androidx.base;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalrezo.home.ui.activity.HomeActivity;

import java.util.Locale;

/**
 * ZjQingliFragment, the home screen's cleaning layout: memory and storage use of the device, and
 * buttons that free memory and clean the cache (through the home screen's own cleaning).
 */
public class td1 extends Fragment {
    private TextView memory;
    private TextView storage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        memory = text(context, 28);
        storage = text(context, 22);
        root.addView(memory);
        root.addView(storage);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(button(context, "释放内存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).clearMemory();
                }
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 1500L);
            }
        }));
        buttons.addView(button(context, "清理缓存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).cleanCache();
                }
            }
        }));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ud1.dp(context, 24);
        root.addView(buttons, lp);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        if (memory == null) {
            return;
        }
        Context context = memory.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            long used = info.totalMem - info.availMem;
            int percent = info.totalMem > 0 ? (int) (used * 100 / info.totalMem) : 0;
            memory.setText(String.format(Locale.ROOT, "内存已用 %d%%（可用 %s / 共 %s）",
                    percent, size(info.availMem), size(info.totalMem)));
        }
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            storage.setText("存储可用 " + size(stat.getAvailableBytes()) + " / 共 " + size(stat.getTotalBytes()));
        } catch (Exception e) {
            storage.setText("");
        }
    }

    private static String size(long bytes) {
        return String.format(Locale.ROOT, "%.1fGB", bytes / 1024f / 1024f / 1024f);
    }

    private static TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static TextView button(Context context, String label, View.OnClickListener listener) {
        TextView button = text(context, 22);
        button.setText(label);
        button.setFocusable(true);
        button.setBackgroundColor(0xCC0078D7);
        int pad = ud1.dp(context, 16);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, 0, pad, 0);
        button.setLayoutParams(lp);
        button.setOnClickListener(listener);
        return button;
    }
}
