// R8 lambda group of no-argument callbacks (Function0 returning Unit), one case per kind; built by the home screens.
package A;

import androidx.compose.runtime.MutableState;

import app.home.HomePageState;
import app.home.LauncherViewModel;

public final class L0_2 implements l3.a_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public L0_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object b() {
        switch (kind) {
            case 5:
                // FilmRowsContent: picking a film row makes its entry the selected one.
                ((MutableState<Object>) second).setValue(first);
                break;
            case 6: {
                // AppShelfKt's status bar action: focus goes back from the status row to the tiles,
                // and the settings open over the home.
                LauncherViewModel vm = (LauncherViewModel) first;
                ((MutableState<Object>) second).setValue(Boolean.FALSE);
                vm.overlayState.setValue(new app.home.ControlCenter(null, 1));
                break;
            }
            case 7:
                // AppShelfKt's wake: any activity ends the idle state and restarts the idle count
                // (the screensaver waits for a quiet stretch after the last event).
                ((MutableState<Object>) second).setValue(Boolean.FALSE);
                ((kotlinx.coroutines.flow.MutableSharedFlow<Object>) first).tryEmit(kotlin.Unit.INSTANCE);
                break;
            case 8: {
                // AppShelfKt's settings panel closes: the home comes back, unless another overlay
                // has replaced the settings meanwhile.
                LauncherViewModel vm = (LauncherViewModel) second;
                if (vm.overlayState.getValue() == first) {
                    vm.overlayState.setValue(HomePageState.INSTANCE);
                }
                break;
            }
            case 9: {
                // AppShelfKt's folder panel closes: back to the home, if that folder is still the
                // one open.
                LauncherViewModel vm = (LauncherViewModel) second;
                Object open = vm.overlayState.getValue();
                if (open instanceof app.home.Folder && ((app.home.Folder) open).id.equals(first)) {
                    vm.overlayState.setValue(HomePageState.INSTANCE);
                }
                break;
            }
            case 10:
                // AppShelfKt's app menu is dismissed: it closes the way a finished menu does (back
                // to its folder or the home), and its anchor is cleared.
                app.wallpaper2.AppShelfKt.updateSelection((LauncherViewModel) first, (app.home.AppMenu) second, true);
                break;
            case 11: {
                // AppShelfKt's hidden-apps sheet is dismissed: back to the control center when it
                // was opened from there, else to the home.
                LauncherViewModel vm = (LauncherViewModel) first;
                app.home.HiddenApps picker = (app.home.HiddenApps) second;
                if (vm.overlayState.getValue() == picker) {
                    vm.overlayState.setValue(picker != null && picker.fromControlCenter
                            ? new app.home.ControlCenter(null, 1) : HomePageState.INSTANCE);
                }
                break;
            }
            case 16:
                // ScreenComposablesKt.ChoiceRow's options (DeferredAction kind 7): the option's key
                // goes to the row's onSelect.
                ((l3.c_2) first).a(second);
                break;
            default:
                // Kinds 3 (WifiRefresher kind 1) and 15 (DeferredAction kind 6) are built only by
                // callers that nothing builds.
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
