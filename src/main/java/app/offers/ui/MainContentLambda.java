/*
 * Adapts an l3.e_2 call g(composer, changed) into one of the launcher's settings pages or the
 * activity's root content, chosen by kind. Kinds 0 to 3 pass target as a LauncherViewModel,
 * together with flag, to AerialPanel.DownloadPage, BacklightPage, DisplaySettingsPage and
 * AboutPage. Kind 4 comes from the MainActivity constructor. It computes a display density from
 * the activity's metrics and provides that density and flag to content created from the activity.
 */
package app.offers.ui;

import A.F0_2;
import A.n1_2;

import app.aerial2.AerialPanel;
import app.home.LauncherViewModel;
import app.icons.DensityHelper;

import android.content.Context;
import android.util.DisplayMetrics;

import com.talrora.app.MainActivity;

import l0.k0_2;

public final class MainContentLambda implements l3.e_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Takes kind from the caller, so this constructor suits kinds 0 to 3; changed is not stored.
     */
    public MainContentLambda(LauncherViewModel launcherViewModel, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.target = launcherViewModel;
        this.flag = flag;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        int kind = this.kind;
        kotlin.Unit unit = W2.o_2.a;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    LauncherViewModel launcherViewModel = (LauncherViewModel) target;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    AerialPanel.DownloadPage(launcherViewModel, flag, composer, A.b_2.A(1));
                    return unit;
                }
            case 1:
                {
                    LauncherViewModel launcherViewModel = (LauncherViewModel) target;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    AerialPanel.BacklightPage(launcherViewModel, flag, composer, A.b_2.A(1));
                    return unit;
                }
            case 2:
                {
                    LauncherViewModel launcherViewModel = (LauncherViewModel) target;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    AerialPanel.DisplaySettingsPage(launcherViewModel, flag, composer, A.b_2.A(1));
                    return unit;
                }
            case 3:
                {
                    LauncherViewModel launcherViewModel = (LauncherViewModel) target;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    AerialPanel.AboutPage(launcherViewModel, flag, composer, A.b_2.A(1));
                    return unit;
                }
            default:
                {
                    // Reached for any kind above 3; target must be a MainActivity here, or the
                    // cast throws ClassCastException.
                    Context context = (MainActivity) target;
                    A.v_2 composer = (A.v_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean dreamDisabled = MainActivity.dreamDisabled;
                    // composer.Q gets changed & 1 and whether changed & 3 differs from 2. For
                    // changed 2 that second value is false, and when Q returns false the call to
                    // composer.T() replaces the whole body.
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        m3.i_2.d(displayMetrics, "getDisplayMetrics(...)");
                        // Only the density value is recomputed, by DensityHelper.computeDensity;
                        // the fontScale value is read from the density already provided at
                        // localDensity.
                        float density = DensityHelper.computeDensity(displayMetrics);
                        n1_2 localDensity = k0_2.h;
                        float fontScale = ((F0.c_2) composer.j(localDensity)).g();
                        F0.d_2 scaledDensity = new F0.d_2(density, fontScale);
                        // Provides flag under DensityHelper.localFlag and the rebuilt density
                        // under localDensity to the content made from A.x_2(4, context).
                        A.b_2.b(new F0_2[]{new n1_2(DensityHelper.localFlag).a(flag), localDensity.a(scaledDensity)},
                                I.k_2.e(-1033904662, new A.x_2(4, context), composer), composer, 56);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes kind at 4 so g takes the activity branch.
     */
    public MainContentLambda(MainActivity mainActivity, boolean flag) {
        this.kind = 4;
        this.target = mainActivity;
        this.flag = flag;
    }
}
