// Stands for animation-core's InfiniteTransition.TransitionAnimationState (the inlined animateFloat of an infinite
// transition): new l.B_2(transition, initial, target, spec) makes the real one (real) on the transition, of Float;
// getValue reads it (an A.m1_2, the files' State), updateValues hands on.
package l;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.VectorConvertersKt;

import kotlin.jvm.internal.FloatCompanionObject;

public final class B_2 implements A.m1_2 {
    public final InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D> real;

    /** The fields an infinite transition's inlined frame loop (MultiStepLambda kind 4, which nothing in the program
     *  builds) reads and writes: k the animation, j the value, m start on the next frame, n the play-time offset,
     *  l_3 finished, o the transition's running state holder. The served InfiniteTransition keeps its own. */
    public T_2 k;
    public androidx.compose.runtime.MutableState<Object> j;
    public boolean m;
    public long n;
    public boolean l_3;
    public Running o;

    /** The running state holder the frame loop clears (b). */
    public abstract static class Running {
        public androidx.compose.runtime.MutableState<Object> b;
    }

    @SuppressWarnings("unchecked")
    public B_2(D_2 transition, Float initial, Float target, AnimationSpec<?> spec) {
        this.real = transition.real.new TransitionAnimationState<Float, AnimationVector1D>(initial, target,
                VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), (AnimationSpec<Float>) spec,
                "FloatAnimation");
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @SuppressWarnings("unchecked")
    public void updateValues(Float initial, Float target, AnimationSpec<?> spec) {
        real.updateValues$animation_core(initial, target, (AnimationSpec<Float>) spec);
    }
}
