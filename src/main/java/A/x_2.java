// R8 lambda group of composable blocks (composer, changed), one case per kind.
package A;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.aerial2.AerialPanel;
import app.main.Composer;
import app.ui.screen.ScreenComposablesKt;

public final class x_2 implements l3.e_2 {
    public final int kind;
    public final Object target;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object g(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (kind) {
            case 8: {
                // offers/ui SettingsContent, screensaver mode System: the row's button opens the
                // system's own screensaver settings.
                Context context = (Context) target;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    app.functions.Action open = () -> {
                        Intent intent = new Intent(Settings.ACTION_DREAM_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (RuntimeException noSettings) {
                            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        return kotlin.Unit.INSTANCE;
                    };
                    AerialPanel.focusableCard(open, null, false, null, 1.06F, null, ScreenComposablesKt.lambda_6, composer, 0x186000, 46);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Kinds 1 (the recomposer's) and 4 (MainContentLambda: the home inside the
                // activity's density and locals) come with MainActivity's content.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
