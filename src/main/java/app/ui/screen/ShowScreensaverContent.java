package app.ui.screen;

import app.aerial2.AerialPanel;
import app.functions.Action;
import app.functions.Function2;
import app.main.Composer;

/**
 * The screensaver row's content in the screensaver settings (offers/ui SettingsContent): the start
 * button (play glyph and label, ScreenComposablesKt.lambda_6) as a focusable card that starts the
 * screensaver.
 */
public final class ShowScreensaverContent implements l3.e_2.ByInvoke {
    public final Object onShowScreensaver;

    public ShowScreensaverContent(Object onShowScreensaver) {
        this.onShowScreensaver = onShowScreensaver;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = Composer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AerialPanel.focusableCard((Action) onShowScreensaver, null, false, null, 1.06F, null, ScreenComposablesKt.lambda_6,
                    composer, 0x186000, 46);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
