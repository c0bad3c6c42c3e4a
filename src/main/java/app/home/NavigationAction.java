/*
 * Zero-argument action bound to a LauncherViewModel whose opcode picks what b does: opcode 0
 * answers a boolean query, and every other opcode changes view-model state, mostly by putting a
 * ControlCenter screen or the home page into overlayState, and returns Unit.
 */
package app.home;

import app.update.AppUpdater;

public final class NavigationAction implements l3.a_2 {
    /**
     * Fixed at construction; several values give the same result, for example 3, 5 and 7 all open
     * the Main screen.
     */
    public final int opcode;

    public final LauncherViewModel viewModel;

    public NavigationAction(LauncherViewModel viewModel, int opcode) {
        this.opcode = opcode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = W2.o_2.a;
        LauncherViewModel viewModel = this.viewModel;
        switch (this.opcode) {
            case 0:
                // True when a reload is in progress, the overlay is a ControlCenter, or a toast
                // value is present; any one of them is enough.
                return viewModel.isReloading() || viewModel.getOverlay() instanceof ControlCenter || viewModel.getToastState().getValue() != null;
            case 1:
                viewModel.overlayState.setValue(new Wallpaper(true));
                return unit;
            case 2:
                viewModel.overlayState.setValue(new ControlCenter(Screen.Member, 2));
                return unit;
            case 3:
                viewModel.overlayState.setValue(new ControlCenter(Screen.Main, 2));
                return unit;
            case 4:
                // The update offer is hidden and the dismissal recorded before the view returns to
                // the home page.
                AppUpdater.setOfferVisible(false);
                AppUpdater.dismissed.setValue(true);
                viewModel.overlayState.setValue(HomePageState.INSTANCE);
                return unit;
            case 5:
                viewModel.overlayState.setValue(new ControlCenter(Screen.Main, 2));
                return unit;
            case 6:
                viewModel.overlayState.setValue(new ControlCenter(Screen.InputSettings, 2));
                return unit;
            case 7:
                viewModel.overlayState.setValue(new ControlCenter(Screen.Main, 2));
                return unit;
            case 8:
                viewModel.overlayState.setValue(new ControlCenter(Screen.Inputs, 2));
                return unit;
            case 9:
                viewModel.selectBootTarget(null, null);
                return unit;
            case 10:
                o3.a_2.v(viewModel);
                return unit;
            case 11:
                viewModel.overlayState.setValue(new ControlCenter(Screen.InputSettings, 2));
                return unit;
            case 12:
                viewModel.overlayState.setValue(new ControlCenter(Screen.Update, 2));
                return unit;
            case 13:
                viewModel.overlayState.setValue(new ControlCenter(Screen.Setup, 2));
                return unit;
            case 14:
                viewModel.overlayState.setValue(HomePageState.INSTANCE);
                return unit;
            // Reached for opcode 15 and any other unlisted value, clearing the error state.
            default:
                viewModel.errorState.setValue(null);
                return unit;
        }
    }
}
