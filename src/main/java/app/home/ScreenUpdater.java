/*
 * Handles each value passed to i by refreshing the view model, without reading the value itself.
 * Opcodes 0 and 1 reload packages, 2 to 4 rebuild the layout only while unlocked, and any other
 * opcode recomputes the tile size from the column setting and the scale.
 */
package app.home;

import app.aerial.settings.AerialSettings;
import app.installer.ScaleState;

public final class ScreenUpdater implements z3.e_2 {

    public final int opcode;

    public final LauncherViewModel viewModel;

    public ScreenUpdater(LauncherViewModel viewModel, int opcode) {
        this.opcode = opcode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.opcode) {
            case 0:
                this.viewModel.refreshPackages();
                return W2.o_2.a;
            case 1:
                this.viewModel.refreshPackages();
                return W2.o_2.a;
            case 2: {
                LauncherViewModel viewModel = this.viewModel;
                if (viewModel.isUnlocked()) {
                    viewModel.rebuildLayout();
                }
                return W2.o_2.a;
            }
            case 3: {
                LauncherViewModel viewModel = this.viewModel;
                if (viewModel.isUnlocked()) {
                    viewModel.rebuildLayout();
                }
                return W2.o_2.a;
            }
            case 4: {
                LauncherViewModel viewModel = this.viewModel;
                if (viewModel.isUnlocked()) {
                    viewModel.rebuildLayout();
                }
                return W2.o_2.a;
            }
            default: {
                // The base width is 222 for four columns and 176 otherwise, multiplied by
                // ScaleState.scale, then passed through o3.a_2.m0 and to n.u_2.p together with 352
                // and 888.
                int width = n.u_2.p(o3.a_2.m0((AerialSettings.homeColumns.getInt() == 4 ? 222 : 176) * ScaleState.scale), 352, 888);
                if (width == ScaleState.tileWidth) {
                    if (this.viewModel.isUnlocked()) {
                        LauncherViewModel.recomputeFolders(this.viewModel);
                    }
                } else {
                    ScaleState.tileWidth = width;
                    // The height keeps a 16:9 ratio with integer division; for example a width of
                    // 352 gives 198.
                    ScaleState.tileHeight = ScaleState.tileWidth * 9 / 16;
                    // A size change reloads packages even while locked, whereas an unchanged size
                    // only recomputes folders when unlocked.
                    this.viewModel.refreshPackages();
                }
                return W2.o_2.a;
            }
        }
    }
}
