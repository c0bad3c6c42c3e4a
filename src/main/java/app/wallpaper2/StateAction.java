package app.wallpaper2;

/**
 * Sets a state: the app menu's page (kind 4 the folders to move into, 5 the input's device, 6 the folder's name, 7 the
 * install methods), or the PIN screen's choice (kind 8 the first option, 9 the second).
 */
public final class StateAction implements l3.a_2 {
    public final app.main.MutableState state;
    public final int kind;

    public StateAction(app.main.MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        Object value;
        switch (this.kind) {
            case 4:
                value = Screen.Folders;
                break;
            case 5:
                value = Screen.Device;
                break;
            case 6:
                value = Screen.Rename;
                break;
            case 7:
                value = Screen.InstallMethod;
                break;
            case 8:
                value = Boolean.TRUE;
                break;
            default:
                value = Boolean.FALSE;
                break;
        }
        this.state.setValue(value);
        return W2.o_2.a;
    }
}
