package app.ui.screen;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.functions.Action;
import app.main.Composer;

/**
 * ScreenComposablesKt.SettingsOverlay's panel, shown while the overlay is visible: the screensaver's
 * modes (its card starts the screensaver), the wallpaper album, the storage card, the phone's access
 * card once its address is known (firstState, with its QR code in secondState) and the weather line,
 * one under the other.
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
        ColumnKt.Column(Modifier.Companion, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                (columnScope, composer, changed) -> {
                    Composer c = Composer.of(composer);
                    ScreenComposablesKt.ScreensaverModeOptions((Action) onStartScreensaver, c, 0);
                    ScreenComposablesKt.AlbumList(0, c);
                    ScreenComposablesKt.StorageInfoCard(0, c);
                    Object address = firstState.getValue();
                    if (address != null) {
                        ScreenComposablesKt.RemoteAccessCard((String) address, (app.canvas.BackdropInfo) secondState.getValue(), c, 0);
                    }
                    ScreenComposablesKt.WeatherLine(0, c);
                    return kotlin.Unit.INSTANCE;
                }, Composer.real(composerArg), 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
