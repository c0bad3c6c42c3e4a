package app.icons;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The media panel's name for the flag MainActivity's content provides (DensityHelper.localFlag). */
public final class UiLocals {
    public static final ProvidableCompositionLocal<Boolean> localFlag = DensityHelper.localFlag;

    private UiLocals() {
    }
}
