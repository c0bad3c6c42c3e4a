// Stands for the runtime's ComposableLambda under the name the files give it (an I.e_2): new ComposeLambda(key,
// tracked, block) = composableLambdaInstance; render = invoke(composer, changed), renderInScope = invoke(scope, arg,
// composer, changed).
package app.lambda;

public class ComposeLambda extends I.e_2 {
    public ComposeLambda(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }

    public ComposeLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    public final Object render(Object composer, int changed) {
        return g(composer, changed);
    }

    public final Object renderInScope(Object scope, Object arg, Object composer, int changed) {
        return invoke(scope, arg, composer, changed);
    }
}
