package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;
import app.main.Composer;

/** ScreenComposablesKt.SettingsOverlay's restart block: the overlay again, with its caller's flags. */
public final class SettingsPanelUpdate implements l3.e_2.ByInvoke {
    public final boolean visible;
    public final Object onDismiss;
    public final int selection;
    public final Object onHiddenApps;
    public final Object onStartScreensaver;
    public final Object onPin;
    public final int changed;

    public SettingsPanelUpdate(boolean visible, Object onDismiss, int selection, Object onHiddenApps, Object onStartScreensaver, Object onPin, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.selection = selection;
        this.onHiddenApps = onHiddenApps;
        this.onStartScreensaver = onStartScreensaver;
        this.onPin = onPin;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ScreenComposablesKt.SettingsOverlay(visible, (app.functions.Action) onDismiss, selection, (app.functions.Action) onHiddenApps,
                (app.functions.Action) onStartScreensaver, (app.functions.Function1) onPin, Composer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
