// Forwards to the runtime's ComposableLambdaKt under the name the files give it: rememberComposableLambda (tracked).
package app.lambdas;

public final class IdGenerator {
    private IdGenerator() {
    }

    public static ContentLambda rememberComposableLambda(int key, Object block, Object composer) {
        return new ContentLambda(I.e_2.remember(key, block, composer));
    }
}
