/*
 * Lays out a clock inside a full-size box and places it at a position scaled by the scene state. e
 * receives the SceneState, the object cast to A.v_2 and an Integer, then emits two nested nodes
 * with the same call sequence: open with b0, then k or l0, then measure policy, locals, key hash
 * and modifier. The outer node is a box filling the screen; the inner one is a column offset by x
 * and y that holds ClockComposables.clock. Width, height and time are fixed when the object is
 * built; the two closing p(true) calls match the two b0 calls.
 */
package app.wallpaper2;


import java.time.LocalDateTime;

// Clock drawn in a full-size box, offset by the scene's relative position.
public final class ClockScreenContent implements l3.f_2 {
    public final float sw;
    public final float sh;
    public final LocalDateTime timeState;

    public ClockScreenContent(float w, float h, LocalDateTime t) {
        this.sw = w;
        this.sh = h;
        this.timeState = t;
    }

    @Override // l3.f_2
    public final Object e(Object obj, Object obj2, Object obj3) {
        SceneState s = (SceneState) obj;
        A.v_2 composer = (A.v_2) obj2;
        Integer changed = (Integer) obj3;
        m3.i_2.e(s, "s");
        M.m_2 fillMaxSize = androidx.compose.foundation.layout.d_2.c;
        i0.C_2 boxPolicy = r.k_2.d(M.b_2.h);
        long keyHash = composer.T;
        // Folds the 64-bit key into an int by XORing its high and low halves; for example
        // 0x1_0000_0002 becomes 1 ^ 2 = 3.
        int i2 = (int) (keyHash ^ (keyHash >>> 32));
        A.B0_2 g = composer.l();
        M.m_2 modifierModifier = a.a_2.L(composer, fillMaxSize);
        k0.w_2 constructor = k0.e_2.b;
        composer.b0();
        if (composer.S_3) {
            composer.k(constructor);
        } else {
            composer.l0();
        }
        k0.d_2 setMeasurePolicy = k0.e_2.e;
        A.b_2.x(composer, boxPolicy, setMeasurePolicy);
        k0.d_2 setLocals = k0.e_2.d;
        A.b_2.x(composer, g, setLocals);
        k0.d_2 setKeyHash = k0.e_2.f;
        // The key hash is written only when S_3 is set or the stored value N() differs from i2, so
        // an unchanged key skips the write.
        if (composer.S_3 || !m3.i_2.a(composer.N(), i2)) {
            A.k_2.F(i2, composer, i2, setKeyHash);
        }
        k0.d_2 setModifier = k0.e_2.c;
        A.b_2.x(composer, modifierModifier, setModifier);
        // Positions the content by the scene offsets, keeping it inside 64 x 56 margins.
        float x = (this.sw - 64.0f * 2.0f - 420.0f) * s.offsetX + 64.0f;
        // Worked example: sh 1080 and offsetY 0.5 give (1080 - 112 - 170) * 0.5 + 56 = 455.
        // Likewise sw 1920 and offsetX 1 give x = 1436, so a 420-wide block ends at 1856, which is
        // 64 from the right edge.
        float y = (this.sh - 2.0f * 56.0f - 170.0f) * s.offsetY + 56.0f;
        M.m_2 modifierA = androidx.compose.foundation.layout.a_2.d(M.j_2.a, x, y);
        r.r_2 columnPolicy = r.p_2.a(r.f_2.b, M.b_2.t, composer, 0);
        long keyHash2 = composer.T;
        int i4 = (int) (keyHash2 ^ (keyHash2 >>> 32));
        A.B0_2 g2 = composer.l();
        M.m_2 modifierModifier2 = a.a_2.L(composer, modifierA);
        composer.b0();
        if (composer.S_3) {
            composer.k(constructor);
        } else {
            composer.l0();
        }
        A.b_2.x(composer, columnPolicy, setMeasurePolicy);
        A.b_2.x(composer, g2, setLocals);
        if (composer.S_3 || !m3.i_2.a(composer.N(), i4)) {
            A.k_2.F(i4, composer, i4, setKeyHash);
        }
        A.b_2.x(composer, modifierModifier2, setModifier);
        // Only the time is supplied; the other clock parameters are passed as null or false, with
        // 0 and 62 as the trailing ints.
        ClockComposables.clock(this.timeState, null, false, null, false, false, composer, 0, 62);
        composer.p(true);
        composer.p(true);
        return W2.o_2.a;
    }
}
