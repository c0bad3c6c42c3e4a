// Stands for the runtime's ComposableLambda under a name the files give it (an I.e_2): new ContentLambda(key, tracked, block) =
// composableLambdaInstance.
package app.lambdas;

public class ContentLambda extends I.e_2 {
    public ContentLambda(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }

    public ContentLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
