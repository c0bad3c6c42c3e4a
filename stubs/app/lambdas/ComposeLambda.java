// Stands for the runtime's ComposableLambda under a name the files give it (an I.e_2): new ComposeLambda(key, tracked, block) =
// composableLambdaInstance.
package app.lambdas;

public class ComposeLambda extends I.e_2 {
    public ComposeLambda(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }

    public ComposeLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
