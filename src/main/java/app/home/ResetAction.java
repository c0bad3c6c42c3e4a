/*
 * Zero-argument action that returns the launcher to its home page. It sets the view model's
 * overlay state to HomePageState.INSTANCE and then runs onDone.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements l3.a_2.ByInvoke {
    public final int $id;
    public final Function0 onDone;
    public final LauncherViewModel viewModel;

    public ResetAction(LauncherViewModel viewModel, Function0 onDone, int caseId) {
        this.$id = caseId;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Both branches take the same steps, so every $id behaves alike. The state is set before
        // onDone runs, so the callback already sees the home page state.
        switch ($id) {
            case 0:
                HomePageState homePageState = HomePageState.INSTANCE;
                this.viewModel.overlayState.setValue(homePageState);
                this.onDone.invoke();
                break;
            default:
                homePageState = HomePageState.INSTANCE;
                this.viewModel.overlayState.setValue(homePageState);
                this.onDone.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
