package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalrezo.home.ui.activity.HomeActivity;
import com.talrora.app.R;

/**
 * The home screen's bottom bar (DibuFragment, R8 name fu) in the default (grid) style: a row of
 * shortcuts to the app's pages. The first one, the user button, goes to the activity's
 * {@link Listener}. The icon size follows the stored bottom size (0 small, 1 medium, 2 large);
 * {@link #a0()} applies a changed size. BottomStyle1Fragment…BottomStyle5Fragment change the look.
 */
public class BottomDefaultFragment extends Fragment {
    private static final String TAG = "DibuFragment";
    private static final String PAGE = "com.jalrezo.home.ui.activity.";

    /** The activity side of the bottom bar. */
    public interface Listener {
        /** The user (logo) button was clicked. */
        void onLogoClick();
    }

    /** Label and page of each shortcut; the first one is the user button. */
    public static final String[][] ITEMS = {
            {"我的", "UserActivity"},
            {"我的应用", "MyAppActivity"},
            {"搜索", "SosoActivity"},
            {"直达", "ZhidaActivity"},
            {"播放器", "BofangqiActivity"},
            {"文件", "WenjianGuanLiActivity"},
            {"皮肤", "PifuActivity"},
            {"设置", "QuanbushezhiActivity"},
    };

    public LinearLayout bar;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_default_fragment, container, false);
        bar = rootView.findViewById(R.id.ll_bottom_bar);
        bar.setGravity(barGravity());
        if (barBackground() != 0) {
            bar.setBackgroundResource(barBackground());
        }
        buildItems(inflater.getContext());
        a0();
        return rootView;
    }

    private void buildItems(Context context) {
        bar.removeAllViews();
        for (int i = 0; i < ITEMS.length; i++) {
            final String label = ITEMS[i][0];
            final String page = ITEMS[i][1];
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setFocusable(true);
            item.setClickable(true);
            item.setBackgroundResource(R.drawable.btn_custom_bg);
            int pad = dp(context, 6);
            item.setPadding(pad, pad, pad, pad);
            if (tileColor() != 0) {
                item.setBackgroundColor(tileColor());
            }
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageResource(page.equals("MyAppActivity") ? R.drawable.logo : HomeActivity.getActivityIconRes(PAGE + page));
            item.addView(icon);
            if (showLabels()) {
                TextView text = new TextView(context);
                text.setText(label);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER);
                item.addView(text);
            }
            if (i == 0) {
                item.setTag("first_button");
            }
            item.setOnClickListener(v -> open(page));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = dp(context, itemSpacing());
            bar.addView(item, lp);
        }
    }

    private void open(String page) {
        if (getActivity() == null) {
            return;
        }
        if (page.equals(ITEMS[0][1]) && getActivity() instanceof Listener) {
            ((Listener) getActivity()).onLogoClick();
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(getActivity(), PAGE + page);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "打开页面失败: " + page, e);
        }
    }

    /** Applies the stored icon size to the shortcuts. */
    public final void a0() {
        if (bar == null) {
            return;
        }
        int size = iconSizeDp(AccountManager.d());
        Context context = bar.getContext();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View icon = ((ViewGroup) bar.getChildAt(i)).getChildAt(0);
            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            lp.width = lp.height = dp(context, size);
            icon.setLayoutParams(lp);
        }
        Log.d(TAG, "底部图标尺寸: " + size + "dp");
    }

    /** Icon edge in dp for a bottom size: 0 small, 1 medium, 2 large. */
    public static int iconSizeDp(int sizeSetting) {
        switch (sizeSetting) {
            case 0:
                return 48;
            case 2:
                return 88;
            default:
                return 64;
        }
    }

    // ---- the look; the style fragments override these ----

    public int barGravity() {
        return Gravity.CENTER_VERTICAL | Gravity.START;
    }

    public int barBackground() {
        return 0;
    }

    public int tileColor() {
        return 0;
    }

    public boolean showLabels() {
        return true;
    }

    public int itemSpacing() {
        return 8;
    }

    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
