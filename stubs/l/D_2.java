// Stands for animation-core's InfiniteTransition (the inlined rememberInfiniteTransition): the real transition (real);
// a(changed, composer) runs it in the composition, addAnimation/removeAnimation hand on to it.
package l;

import androidx.compose.animation.core.InfiniteTransition;

public final class D_2 {
    public final InfiniteTransition real;

    /** The start time, animations and running state an infinite transition's inlined frame loop (MultiStepLambda kind 4, which
     *  nothing in the program builds) reads and writes; the served InfiniteTransition keeps its own. */
    public long c = Long.MIN_VALUE;
    public C.e_2 a;
    public androidx.compose.runtime.MutableState<Object> d;

    public D_2() {
        this(new InfiniteTransition("InfiniteTransition"));
    }

    public D_2(InfiniteTransition real) {
        this.real = real;
    }

    public void a(int changed, androidx.compose.runtime.Composer composer) {
        real.run$animation_core(composer, changed);
    }

    public void addAnimation(B_2 animation) {
        real.addAnimation$animation_core(animation.real);
    }

    public void removeAnimation(B_2 animation) {
        real.removeAnimation$animation_core(animation.real);
    }
}
