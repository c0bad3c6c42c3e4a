/*
 * Adapts an l3.e_2 call into AerialPanel.VolumeRow for kind 0, or into AerialPanel.BrightnessRow
 * for any other kind, both given the stored view model.
 */
package app.offers.ui;

import app.aerial2.AerialPanel;
import app.home.LauncherViewModel;

public final class RetryContentLambda implements l3.e_2 {
    public final int kind;
    public final LauncherViewModel viewModel;
    public final int changed;

    public RetryContentLambda(LauncherViewModel launcherViewModel, int changed, int kind) {
        this.kind = kind;
        this.viewModel = launcherViewModel;
        this.changed = changed;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        int kind = this.kind;
        A.v_2 composer = (A.v_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                {
                    // Sets the low bit before A.b_2.A, so a stored 6 becomes 7 and a stored 7
                    // stays 7.
                    int flags = A.b_2.A(this.changed | 1);
                    AerialPanel.VolumeRow(this.viewModel, composer, flags);
                    break;
                }
            default:
                {
                    int flags = A.b_2.A(this.changed | 1);
                    AerialPanel.BrightnessRow(this.viewModel, composer, flags);
                    break;
                }
        }
        return W2.o_2.a;
    }
}
