package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ZjShangeFragment, the home screen's grid layout: the launchable apps of the device as a grid of
 * icons with names; a click (or OK on the remote) opens the app.
 */
public class ud1 extends Fragment {
    private static final int COLUMNS = 6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ScrollView scroll = new ScrollView(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setPadding(dp(context, 24), dp(context, 12), dp(context, 24), dp(context, 12));
        PackageManager pm = context.getPackageManager();
        for (final ResolveInfo info : a(context)) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setFocusable(true);
            cell.setPadding(dp(context, 8), dp(context, 8), dp(context, 8), dp(context, 8));
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(info.loadIcon(pm));
            cell.addView(icon, new LinearLayout.LayoutParams(dp(context, 56), dp(context, 56)));
            TextView label = new TextView(context);
            label.setText(info.loadLabel(pm));
            label.setTextColor(Color.WHITE);
            label.setSingleLine(true);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cell.addView(label, new LinearLayout.LayoutParams(dp(context, 96), ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.setScaleX(hasFocus ? 1.1f : 1.0f);
                    v.setScaleY(hasFocus ? 1.1f : 1.0f);
                }
            });
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b(v.getContext(), info.activityInfo.packageName);
                }
            });
            grid.addView(cell);
        }
        scroll.addView(grid);
        return scroll;
    }

    /** The launchable apps (launcher and leanback launcher entries), one per package, not this app. */
    static List<ResolveInfo> a(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> all = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        all.addAll(pm.queryIntentActivities(main, 0));
        Intent leanback = new Intent(Intent.ACTION_MAIN, null);
        leanback.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        all.addAll(pm.queryIntentActivities(leanback, 0));
        List<ResolveInfo> apps = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : all) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(context.getPackageName()) && seen.add(pkg)) {
                apps.add(info);
            }
        }
        return apps;
    }

    /** Opens the app of {@code packageName}, or says it cannot. */
    static void b(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = context.getPackageManager().getLeanbackLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            Toast.makeText(context, "无法打开该应用", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
