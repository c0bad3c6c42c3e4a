// Stands for animation-core's AnimationScope as the inlined frame blocks of Animatable and scroll animations
// (MultiStepLambda kinds 3, 5, 6, which nothing in the program builds) read it: e = value, i = isRunning,
// d = cancel, a = the animation (a.b its converter back from vectors), f = the velocity vector. The served
// animations keep their own.
package l;

public abstract class j_2 {
    public A.v0_2 e;
    public A.v0_2 i;
    public l3.a_2 d;
    public Animation a;
    public Object f;

    /** The animation as the frame block reads it: b = its converter from vectors (a = convert). */
    public abstract static class Animation {
        public l3.c_2 b;
    }
}
