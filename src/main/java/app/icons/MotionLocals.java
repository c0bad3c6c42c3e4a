package app.icons;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The shelf's name for the reduced-motion local: the same local the tiles read. */
public final class MotionLocals {
    public static final ProvidableCompositionLocal<Boolean> LocalReduceMotion = DensityHelper.localReducedMotion;

    private MotionLocals() {
    }
}
