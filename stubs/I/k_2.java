// Forwards to the runtime's ComposableLambdaKt: e = rememberComposableLambda (tracked); what it gives is an I.e_2 that is
// also the files' app.lambda.ComposeLambda, so it goes where either is taken.
package I;

public final class k_2 {
    private k_2() {
    }

    public static app.lambda.ComposeLambda e(int key, Object block, Object composer) {
        return new app.lambda.ComposeLambda(e_2.remember(key, block, composer));
    }
}
