// Stands for the runtime's ComposableLambda (what rememberComposableLambda gives): it holds the real one, whose block
// hands the files' lambda the files' composer; called with either composer, it calls the real one with the runtime's.
// The files' other names for it (app.lambda.ComposeLambda, app.lambdas.ComposeLambda/ContentLambda,
// lambdas.ComposeLambda) extend it. Two of them holding the same real lambda are equal, as the runtime compares them.
package I;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.main.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class e_2 implements l3.e_2, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    public final androidx.compose.runtime.internal.ComposableLambda real;

    public e_2(androidx.compose.runtime.internal.ComposableLambda real) {
        this.real = real;
    }

    /** A lambda made once (ComposableSingletons): composableLambdaInstance(key, tracked, block). */
    public e_2(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, block(block)));
    }

    /** rememberComposableLambda(key, tracked, block) in the composition. */
    public static androidx.compose.runtime.internal.ComposableLambda remember(int key, Object block, Object composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block(block), Composer.real(composer), 0);
    }

    @Override
    public Object g(Object composer, Object changed) {
        return real.invoke(Composer.real(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return real.invoke(p1, Composer.real(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return real.invoke(p1, p2, Composer.real(composer), (Integer) changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).real == real;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(real);
    }

    /** The block the real lambda runs: the files' lambda, given the files' composer. The runtime casts it to its arity's
     *  function type (and Kotlin takes the lowest FunctionN a class implements for its arity), so each arity has its own
     *  class, chosen by what the files' lambda is. */
    static Object block(Object target) {
        if (target instanceof Function4) {
            return new Block4(target);
        }
        if (target instanceof Function3) {
            return new Block3(target);
        }
        return new Block2(target);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class Block2 implements Function2<Object, Object, Object> {
        final Object target;

        Block2(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) target).invoke(Composer.of(composer), changed);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class Block3 implements Function3<Object, Object, Object, Object> {
        final Object target;

        Block3(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) target).invoke(p1, Composer.of(composer), changed);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class Block4 implements Function4<Object, Object, Object, Object, Object> {
        final Object target;

        Block4(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) target).invoke(p1, p2, Composer.of(composer), changed);
        }
    }
}
