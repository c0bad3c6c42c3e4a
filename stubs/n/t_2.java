// Stands for foundation's ClickableNode as the library branch merged into SettingsActionHandler (kind 25, its focus
// listener, which nothing in the program builds) reads it: E = the pressed interactions by key, x = the interaction
// source, Y = the node's coroutine scope, q0 = reset the press state. The served clickable keeps its own.
package n;

public abstract class t_2 {
    public i.x_2 E;
    public Object x;

    public abstract w3.z_2 Y();

    public abstract void q0();
}
