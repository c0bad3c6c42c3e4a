/**
 * Stand-in for AutoSize's density switch (me.jessyan.autosize.AutoSizeCompat): rewrites a
 * Resources' display metrics so that the design size given by a CustomAdapt fills the real screen
 * side (width or height). Which units follow depends on AutoSizeConfig's UnitsManager: dp through
 * density/densityDpi, sp through scaledDensity, and the chosen sub-unit (pt, in, mm) through xdpi.
 */
package me.jessyan.autosize;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {
    private static final float MM_PER_INCH = 25.4f;
    private static final float PT_PER_INCH = 72f;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfCustomAdapt(Resources resources, Object target) {
        if (!(target instanceof CustomAdapt)) {
            return;
        }
        CustomAdapt adapt = (CustomAdapt) target;
        float designSize = adapt.getSizeInDp();
        if (designSize <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The untouched system metrics give the user's font scale.
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSide = adapt.isBaseOnWidth() ? metrics.widthPixels : metrics.heightPixels;
        if (screenSide <= 0) {
            return;
        }
        float pxPerUnit = screenSide / designSize;
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();

        if (units.isSupportDP()) {
            metrics.density = pxPerUnit;
            metrics.densityDpi = (int) (pxPerUnit * DisplayMetrics.DENSITY_DEFAULT);
            Configuration configuration = resources.getConfiguration();
            configuration.screenWidthDp = (int) (metrics.widthPixels / pxPerUnit);
            configuration.screenHeightDp = (int) (metrics.heightPixels / pxPerUnit);
        }
        if (units.isSupportSP()) {
            float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
            metrics.scaledDensity = pxPerUnit * fontScale;
        }
        Subunits subunits = units.getSupportSubunits();
        if (subunits == Subunits.MM) {
            // TypedValue turns 1mm into xdpi / 25.4 px.
            metrics.xdpi = pxPerUnit * MM_PER_INCH;
        } else if (subunits == Subunits.PT) {
            metrics.xdpi = pxPerUnit * PT_PER_INCH;
        } else if (subunits == Subunits.IN) {
            metrics.xdpi = pxPerUnit;
        }
    }
}
