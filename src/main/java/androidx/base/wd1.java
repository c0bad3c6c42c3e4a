package androidx.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * ZjShopFragment, the home screen's market layout: large entries for the app store, the plugin
 * market and the user's own apps, each opening that screen.
 */
public class wd1 extends Fragment {
    private static final String[][] ENTRIES = {
            {"应用商店", "com.jalrezo.home.ui.activity.AppshopActivity"},
            {"插件市场", "com.jalrezo.home.ui.activity.PluginMarketActivity"},
            {"我的应用", "com.jalrezo.home.ui.activity.MyAppActivity"},
    };
    private static final int[] COLORS = {0xCC0078D7, 0xCC00B294, 0xCCFF8C00};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater.getContext(), ENTRIES, COLORS);
    }

    /** A centred row of large focusable entries, each opening the activity class named with it. */
    static View a(Context context, String[][] entries, int[] colors) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        for (int i = 0; i < entries.length; i++) {
            final String className = entries[i][1];
            TextView entry = new TextView(context);
            entry.setText(entries[i][0]);
            entry.setTextColor(Color.WHITE);
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            entry.setGravity(Gravity.CENTER);
            entry.setBackgroundColor(colors[i % colors.length]);
            entry.setFocusable(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ud1.dp(context, 220), ud1.dp(context, 160));
            lp.setMargins(ud1.dp(context, 16), 0, ud1.dp(context, 16), 0);
            entry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.setScaleX(hasFocus ? 1.08f : 1.0f);
                    v.setScaleY(hasFocus ? 1.08f : 1.0f);
                }
            });
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClassName(v.getContext(), className);
                    try {
                        v.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(v.getContext(), "该功能暂不可用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            root.addView(entry, lp);
        }
        return root;
    }
}
