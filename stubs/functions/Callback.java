package functions;

// Stands for kotlin.jvm.functions.Function1 (invoke): a one-argument callback that Kotlin and Java share.
public interface Callback extends kotlin.jvm.functions.Function1 {
}
