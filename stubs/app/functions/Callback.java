// Stands for kotlin.jvm.functions.Function1 and is one (invoke); also its other plain spellings (app.functions.Function1, functions.Callback, l3.Function1, app.compose.Callback), so values cross.
// Raw, as the other spellings: a bound function reference (m3.g_2, a FunctionReferenceImpl, whose Function is raw) can be one.
package app.functions;

public interface Callback extends Function1, functions.Callback, l3.Function1, app.compose.Callback {
}
