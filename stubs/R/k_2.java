// Stands for the ui's moveFocus lambda (an R8 lambda) that the files' inlined moveFocus (FocusKeyHandler) hands the
// focus search: the found target is asked to take focus, the answer kept in the ref. On desktop R.m_2.e runs the served
// moveFocus, which finds the target and requests its focus itself, so this block is never called.
package R;

public final class k_2 implements l3.c_2 {
    public final m3.r_2 result;
    public final int focusDirection;

    public k_2(m3.r_2 result, int focusDirection) {
        this.result = result;
        this.focusDirection = focusDirection;
    }

    @Override
    public Object a(Object target) {
        throw new IllegalStateException("the served moveFocus requests the found target's focus itself");
    }
}
