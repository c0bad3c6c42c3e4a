// Stands for foundation's ClickableNode coroutine that ends a press when focus leaves (emits the press's Cancel on the
// node's interaction source), as SettingsActionHandler kind 25 (which nothing in the program builds) launches it. The
// served clickable ends its own presses; this one has no interaction source of the served kind to emit on.
package n;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2<Object, Object, Object> {
    public final t_2 node;
    public final p.i_2 press;

    public c_2(t_2 node, p.i_2 press, Object completion, int kind) {
        this.node = node;
        this.press = press;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new IllegalStateException("a press of foundation's own clickable node");
    }
}
