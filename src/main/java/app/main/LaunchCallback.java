package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * R8 lambda group of the device menus' row clicks (DeviceSettingsPanel), each handing its row's two
 * values to the menu's callback: kind 5 an app and the folder to move it into, 6 a display and the
 * device kind picked for it, 7 a folder and the name picked for it.
 */
public final class LaunchCallback implements l3.a_2.ByInvoke {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public LaunchCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (kind) {
            case 5:
                ((Function2<Object, Object, Object>) first).invoke(second, third);
                break;
            case 6:
            case 7:
                ((Function2<Object, Object, Object>) second).invoke(first, third);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
