/*
 * Captures a call to ScreensaverComposables.screensaverPhase with eight arguments and two int
 * flags, and runs it when g is called with a first argument. g ignores the value of obj2 beyond
 * checking that it is an Integer. It derives the first flag from the stored content with bit 0 set
 * and passes modifier through unchanged.
 */
package app.wallpaper2;

import java.time.LocalDateTime;

import java.util.List;

public final class ScreensaverPhaseAction implements l3.e_2 {
    public final boolean showSettings;
    public final List activeScreensaver;
    public final LocalDateTime settingsPresent;
    public final A.I_2 pendingTab;
    public final ScreensaverOptions pendingInstallUri;
    public final z3.r_2 pkgReceiver;
    public final long alarmClock;
    public final l3.a_2 phaseState;
    public final int content;
    public final int modifier;

    public ScreensaverPhaseAction(boolean enabled, List active, LocalDateTime ival, A.I_2 pending, ScreensaverOptions options, z3.r_2 pkgReceiver, long alarmClock, l3.a_2 tabState, int changed, int defaults) {
        this.showSettings = enabled;
        this.activeScreensaver = active;
        this.settingsPresent = ival;
        this.pendingTab = pending;
        this.pendingInstallUri = options;
        this.pkgReceiver = pkgReceiver;
        this.alarmClock = alarmClock;
        this.phaseState = tabState;
        // The parameter names differ from the fields: changed is stored in content and defaults in
        // modifier, and both are ints rather than UI objects.
        this.content = changed;
        this.modifier = defaults;
    }

    @Override // l3.e_2
    public final Object g(Object obj, Object obj2) {
        A.v_2 composer = (A.v_2) obj;
        ((Integer) obj2).getClass();
        // Example: content 4 gives 4 | 1 = 5 before A.b_2.A, while content 5 stays 5, so bit 0 is
        // always set.
        int i2 = A.b_2.A(this.content | 1);
        ScreensaverComposables.screensaverPhase(this.showSettings, this.activeScreensaver, this.settingsPresent, this.pendingTab, this.pendingInstallUri, this.pkgReceiver, this.alarmClock, this.phaseState, composer, i2, this.modifier);
        return W2.o_2.a;
    }
}
