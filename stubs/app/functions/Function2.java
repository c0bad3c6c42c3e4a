// Stands for kotlin.jvm.functions.Function2 and is one (invoke); also functions.Function2 and l3.Function2, so values cross.
package app.functions;

public interface Function2 extends functions.Function2, l3.Function2 {
}
