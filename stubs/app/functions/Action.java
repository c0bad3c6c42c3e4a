// Stands for kotlin.jvm.functions.Function0 and is one (invoke); also the other plain spellings functions.Action and l3.Function0, so values cross.
package app.functions;

public interface Action extends functions.Action, l3.Function0 {
}
