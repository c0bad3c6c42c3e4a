// Stands for kotlin.jvm.functions.Function4 and is one (invoke); also functions.Function4, so values cross.
package app.functions;

public interface Function4 extends functions.Function4 {
}
