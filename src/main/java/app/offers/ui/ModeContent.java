/*
 * Chooses the page body for an animated content switch from the Screen it receives. The Screen
 * ordinal picks one of seven AerialPanel pages, each given the stored view model and the active
 * flag. MainPage also gets now, and MainPage, InputSourcePage and SystemSettingsPage also get the
 * callback. Each branch opens with composer.Y and its own constant and closes with
 * composer.p(false).
 */
package app.offers.ui;

import app.aerial2.AerialPanel;
import app.home.LauncherViewModel;
import app.home.Screen;

import java.time.LocalDateTime;

public final class ModeContent implements l3.g_2 {
    public final LauncherViewModel viewModel;
    public final LocalDateTime now;
    public final boolean active;
    public final l3.c_2 callback;

    /**
     * The values are held as given and read on every call of k.
     */
    public ModeContent(LauncherViewModel launcherViewModel, LocalDateTime localDateTime, boolean active, l3.c_2 callback) {
        this.viewModel = launcherViewModel;
        this.now = localDateTime;
        this.active = active;
        this.callback = callback;
    }

    @Override
    public final Object k(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        k.l_2 animatedContentScope = (k.l_2) scopeArg;
        Screen screen = (Screen) pageArg;
        A.v_2 composer = (A.v_2) composerArg;
        Integer changed = (Integer) changedArg;
        m3.i_2.e(animatedContentScope, "$this$AnimatedContent");
        m3.i_2.e(screen, "p");
        // Dispatch goes by ordinal, so reordering or inserting Screen constants changes which page
        // each value shows. Ordinals 0 to 6 map to Main, InputSource, DisplaySettings, About,
        // Download, SystemSettings and Backlight, in that order.
        int ordinal = screen.ordinal();
        LauncherViewModel launcherViewModel = this.viewModel;
        boolean active = this.active;
        l3.c_2 callback = this.callback;
        switch (ordinal) {
            case 0:
                composer.Y(-68843985);
                AerialPanel.MainPage(launcherViewModel, this.now, active, callback, composer, 0);
                composer.p(false);
                break;
            case 1:
                composer.Y(-68841556);
                AerialPanel.InputSourcePage(launcherViewModel, active, callback, composer, 0);
                composer.p(false);
                break;
            case 2:
                composer.Y(-68838997);
                AerialPanel.DisplaySettingsPage(launcherViewModel, active, composer, 0);
                composer.p(false);
                break;
            case 3:
                composer.Y(-68836700);
                AerialPanel.AboutPage(launcherViewModel, active, composer, 0);
                composer.p(false);
                break;
            case 4:
                composer.Y(-68834455);
                AerialPanel.DownloadPage(launcherViewModel, active, composer, 0);
                composer.p(false);
                break;
            case 5:
                composer.Y(-68832245);
                AerialPanel.SystemSettingsPage(launcherViewModel, active, callback, composer, 0);
                composer.p(false);
                break;
            case 6:
                composer.Y(-68829948);
                AerialPanel.BacklightPage(launcherViewModel, active, composer, 0);
                composer.p(false);
                break;
            // An ordinal above 6 still balances the Y and p calls before throwing W2.d_2, so no
            // page is drawn.
            default:
                composer.Y(-68845085);
                composer.p(false);
                throw new W2.d_2(0);
        }
        return W2.o_2.a;
    }
}
