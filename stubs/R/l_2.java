// Stands for the ui's R8 lambda group of focus search blocks; kind 0 is the files' inlined moveFocus wrap-around
// (FocusKeyHandler): the target found from the other end is asked to take focus. On desktop R.m_2.e runs the served
// moveFocus, which wraps and requests the focus itself, so the block is never called.
package R;

public final class l_2 implements l3.c_2 {
    public final int focusDirection;
    public final int kind;

    public l_2(int focusDirection, int kind) {
        this.focusDirection = focusDirection;
        this.kind = kind;
    }

    @Override
    public Object a(Object target) {
        throw new IllegalStateException("the served moveFocus requests the found target's focus itself");
    }
}
