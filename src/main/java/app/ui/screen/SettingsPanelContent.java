package app.ui.screen;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.functions.Action;
import app.main.Composer;

/**
 * ScreenComposablesKt.SettingsOverlay's panel, shown while the overlay is visible: SettingsPanelBody, with the phone's
 * address (firstState) and its QR code (secondState) as they are now.
 */
public final class SettingsPanelContent implements l3.f_2.ByInvoke {
    public final int selection;
    public final Object onHiddenApps;
    public final Object onStartScreensaver;
    public final Context context;
    public final Object onPin;
    public final MutableState firstState;
    public final MutableState secondState;

    public SettingsPanelContent(int selection, Object onHiddenApps, Object onStartScreensaver, Context context, Object onPin,
            MutableState firstState, MutableState secondState) {
        this.selection = selection;
        this.onHiddenApps = onHiddenApps;
        this.onStartScreensaver = onStartScreensaver;
        this.context = context;
        this.onPin = onPin;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public Object invoke(Object visibilityScope, Object composerArg, Object changedArg) {
        SettingsPanelBody.SettingsPanelBody(selection, (Action) onHiddenApps, (Action) onStartScreensaver, context,
                (app.functions.Function1) onPin, (String) firstState.getValue(),
                (app.canvas.BackdropInfo) secondState.getValue(), Composer.real(composerArg), 0);
        return kotlin.Unit.INSTANCE;
    }
}
