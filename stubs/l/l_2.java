// Stands for animation-core's AnimationState as Animatable's inlined frame block (MultiStepLambda kind 3, which nothing
// in the program builds) reads it: i = its value, as a state written through to the real AnimationState (real).
package l;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class l_2 {
    public final AnimationState<Object, ?> real;
    public final MutableState<Object> i;

    public l_2(AnimationState<Object, ?> real) {
        this.real = real;
        this.i = new MutableState<Object>() {
            @Override
            public Object getValue() {
                return real.getValue();
            }

            @Override
            public void setValue(Object value) {
                real.setValue$animation_core(value);
            }

            @Override
            public Object component1() {
                return getValue();
            }

            @Override
            public Function1<Object, kotlin.Unit> component2() {
                return value -> {
                    setValue(value);
                    return kotlin.Unit.INSTANCE;
                };
            }
        };
    }

    /** The Animatable's own state. */
    @SuppressWarnings("unchecked")
    public static l_2 of(Animatable<?, ?> animatable) {
        return new l_2((AnimationState<Object, ?>) animatable.getInternalState$animation_core());
    }
}
