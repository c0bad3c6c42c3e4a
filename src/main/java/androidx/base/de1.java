package androidx.base;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * ZjWinFragment, the home screen's Win layout: the launchable apps as coloured Windows-style tiles
 * in rows of three, scrolling sideways; a click opens the app.
 */
public class de1 extends Fragment {
    private static final int[] COLORS = {0xFF0078D7, 0xFF00B294, 0xFFE81123, 0xFFFF8C00, 0xFF5C2D91, 0xFF008272};
    private static final int ROWS = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        GridLayout grid = new GridLayout(context);
        grid.setOrientation(GridLayout.VERTICAL);
        grid.setRowCount(ROWS);
        int pad = ud1.dp(context, 24);
        grid.setPadding(pad, pad / 2, pad, pad / 2);
        List<ResolveInfo> apps = ud1.a(context);
        for (int i = 0; i < apps.size(); i++) {
            final ResolveInfo info = apps.get(i);
            TextView tile = new TextView(context);
            tile.setText(info.loadLabel(context.getPackageManager()));
            tile.setTextColor(Color.WHITE);
            tile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tile.setGravity(Gravity.BOTTOM | Gravity.START);
            tile.setPadding(ud1.dp(context, 10), 0, ud1.dp(context, 10), ud1.dp(context, 8));
            tile.setBackgroundColor(COLORS[i % COLORS.length]);
            tile.setFocusable(true);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = ud1.dp(context, 150);
            lp.height = ud1.dp(context, 100);
            lp.setMargins(ud1.dp(context, 4), ud1.dp(context, 4), ud1.dp(context, 4), ud1.dp(context, 4));
            tile.setLayoutParams(lp);
            tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.setScaleX(hasFocus ? 1.08f : 1.0f);
                    v.setScaleY(hasFocus ? 1.08f : 1.0f);
                }
            });
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ud1.b(v.getContext(), info.activityInfo.packageName);
                }
            });
            grid.addView(tile);
        }
        scroll.addView(grid);
        return scroll;
    }
}
