package app.motion;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;
import app.main.Composer;
import app.ui.screen.ScreenComposablesKt;

/**
 * ScreenComposablesKt's no-argument composables as blocks, chosen by kind: 2 the weather line as a
 * settings row's content (lambda_4); 3, 4, 5 the restart blocks of AlbumList, StorageInfoCard and
 * WeatherLine, with their callers' flags.
 */
public final class MotionConfig implements l3.e_2.ByInvoke {
    public final int changed;
    public final int kind;

    public MotionConfig(int kind) {
        this.changed = 0;
        this.kind = kind;
    }

    public MotionConfig(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        Composer c = Composer.of(composer);
        switch (kind) {
            case 2:
                ScreenComposablesKt.WeatherLine(((Number) changedArg).intValue() & 0xe, c);
                break;
            case 3:
                ScreenComposablesKt.AlbumList(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c);
                break;
            case 4:
                ScreenComposablesKt.StorageInfoCard(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c);
                break;
            case 5:
                ScreenComposablesKt.WeatherLine(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
