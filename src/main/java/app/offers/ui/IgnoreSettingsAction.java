/*
 * Runs one of two no-argument actions, chosen by kind. Kind 0 acts only when flag is false: it
 * records the offered update version under "ignored" in AppUpdater.prefs, clears the offer fields
 * on AppUpdater, marks the offer dismissed, launches an UpdateJob on AppUpdater's scope and
 * returns the overlay to HomePageState.INSTANCE. Other kinds forward flag to an l3.c_2 callback
 * when it differs from AerialSettings.pinEnabled.
 */
package app.offers.ui;

import app.home.HomePageState;
import app.home.LauncherViewModel;
import app.aerial.settings.AerialSettings;
import app.update.UpdateJob;
import app.update.AppUpdater;

import android.content.SharedPreferences;

import w3.J_2;

public final class IgnoreSettingsAction implements l3.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public IgnoreSettingsAction(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        kotlin.Unit unit = W2.o_2.a;
        Object target = this.target;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                {
                    LauncherViewModel launcherViewModel = (LauncherViewModel) target;
                    if (!flag) {
                        String version = AppUpdater.INSTANCE.getLatestVersion();
                        // With no latest version the preference and the offer fields are left as
                        // they are.
                        if (version != null) {
                            SharedPreferences sharedPreferences = AppUpdater.prefs;
                            // prefs must already be set; if it is null the branch ends in an
                            // exception and the overlay is not changed.
                            if (sharedPreferences == null) {
                                m3.i_2.j("prefs");
                                throw null;
                            }
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("ignored", version);
                            editor.apply();
                            AppUpdater.INSTANCE.setLatestVersion(null);
                            AppUpdater.INSTANCE.setApkUrl(null);
                            AppUpdater.INSTANCE.setNote(null);
                            AppUpdater.setOfferVisible(false);
                            AppUpdater.dismissed.setValue(true);
                            w3.B_2.q(AppUpdater.INSTANCE.getScope(), J_2.b, new UpdateJob(2, null, 1), 2);
                        }
                        // Runs on every kind 0 call with flag false, whether or not a version was
                        // stored.
                        HomePageState idle = HomePageState.INSTANCE;
                        launcherViewModel.overlayState.setValue(idle);
                    }
                    return unit;
                }
            default:
                {
                    l3.c_2 callback = (l3.c_2) target;
                    AerialSettings settings = AerialSettings.INSTANCE;
                    // The callback runs only when flag differs from pinEnabled, so repeating the
                    // current value does nothing.
                    if (((Boolean) AerialSettings.pinEnabled.getValue()).booleanValue() != flag) {
                        callback.a(flag);
                    }
                    return unit;
                }
        }
    }
}
