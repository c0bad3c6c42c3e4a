package androidx.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.fragment.app.Fragment;

/**
 * ZjJicheFragment, the home screen's dashboard (机车) layout: a dashboard clock above a row of
 * large shortcuts to search, the user's apps and the settings.
 */
public class hd1 extends Fragment {
    private static final String[][] ENTRIES = {
            {"搜索", "com.jalrezo.home.ui.activity.SosoActivity"},
            {"我的应用", "com.jalrezo.home.ui.activity.MyAppActivity"},
            {"设置", "com.jalrezo.home.ui.activity.QuanbushezhiActivity"},
    };
    private static final int[] COLORS = {0xCC333333, 0xCCB71C1C, 0xCC333333};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextClock clock = new TextClock(context);
        clock.setFormat24Hour("HH:mm:ss");
        clock.setFormat12Hour("HH:mm:ss");
        clock.setTextColor(0xFFFF5252);
        clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 72);
        clock.setGravity(Gravity.CENTER);
        root.addView(clock);
        View row = wd1.a(context, ENTRIES, COLORS);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ud1.dp(context, 24);
        root.addView(row, lp);
        return root;
    }
}
