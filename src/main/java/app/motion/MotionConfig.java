package app.motion;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.main.Composer;
import app.ui.screen.ScreenComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ScreenComposablesKt's composer lambdas: kinds 3, 4 and 5 restart AlbumList, StorageInfoCard and WeatherLine with
 * the changed flags they started with; kind 2 is the body of lambda_4, which no caller reads, so it draws nothing.
 */
public final class MotionConfig implements Function2<Object, Object, Object> {
    public final int changed;
    public final int kind;

    public MotionConfig(int kind) {
        this(0, kind);
    }

    public MotionConfig(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = Composer.of(composerArg);
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 3:
                ScreenComposablesKt.AlbumList(flags, composer);
                break;
            case 4:
                ScreenComposablesKt.StorageInfoCard(flags, composer);
                break;
            case 5:
                ScreenComposablesKt.WeatherLine(flags, composer);
                break;
            default:
                ((Integer) changedArg).getClass();
                break;
        }
        return Unit.INSTANCE;
    }
}
