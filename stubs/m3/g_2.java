// Stands for kotlin.jvm.internal.FunctionReferenceImpl and is one: a bound function reference whose subclass does the
// call; i = the bound receiver. The seventh constructor argument (0 at every call) is not kept.
package m3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class g_2 extends FunctionReferenceImpl {
    public final Object i;

    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
        this.i = receiver;
    }
}
