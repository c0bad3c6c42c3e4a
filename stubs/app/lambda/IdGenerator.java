// Forwards to the runtime's ComposableLambdaKt under the name the files give it: rememberLambda = rememberComposableLambda
// (tracked).
package app.lambda;

public final class IdGenerator {
    private IdGenerator() {
    }

    public static ComposeLambda rememberLambda(int key, Object block, Object composer) {
        return new ComposeLambda(I.e_2.remember(key, block, composer));
    }
}
