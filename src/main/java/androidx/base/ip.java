package androidx.base;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Card look of the settings screens: gives each listed view a rounded card background in the
 * light or dark colour (see {@link ThemeHelper}). Ids missing from the layout are skipped.
 */
public final class ip {

    private ip() {
    }

    public static void a(Activity activity, int[] cardIds) {
        boolean dark = ThemeHelper.isDarkMode(activity);
        float radius = 12 * activity.getResources().getDisplayMetrics().density;
        for (int id : cardIds) {
            View card = activity.findViewById(id);
            if (card == null) {
                continue;
            }
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setCornerRadius(radius);
            background.setColor(dark ? 0xFF1C1C1E : 0xFFFFFFFF);
            card.setBackground(background);
        }
    }
}
