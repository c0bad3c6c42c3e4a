package androidx.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Small helpers of the player home: f tells whether a text is set, o/p are the vendor API URL and
 * sign (as AppUtils), q shows a toast with an icon.
 */
public final class e51 {

    public static boolean f(String text) {
        return !TextUtils.isEmpty(text) && !"null".equals(text);
    }

    public static String o(String action) {
        return AppUtils.getApiUrl(action);
    }

    public static String p(String text) {
        return AppUtils.p(text);
    }

    public static void q(Context context, int iconRes, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        layout.setBackgroundColor(0xCC000000);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        tv.setPadding(pad / 2, 0, 0, 0);
        layout.addView(tv);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
