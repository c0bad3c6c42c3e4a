/*
 * Draw callback whose kind, set at construction, picks one of three drawing paths over the given
 * brush. Kinds other than 0 and 1 take the default path. Every path returns W2.o_2.a.
 */
package app.wallpaper2;

public final class CanvasDrawLambda implements l3.c_2 {

    /**
     * Selects the branch in a; values other than 0 and 1 fall to default.
     */
    public final int kind;

    public final T.h_2 brush;

    public CanvasDrawLambda(T.h_2 brush, int i) {
        kind = i;
        this.brush = brush;
    }

    @Override
    public final Object a(Object obj) {
        switch (kind) {
            case 0:
                {
                    V.d_2 drawScope = (V.d_2) obj;
                    // Kind 0 first draws with T.u_2.b over the scope, then adds the brush layer
                    // only when brush is non-null.
                    A.k_2.r(drawScope, T.u_2.b, 0L, 0.0F, 126);
                    T.h_2 brush = this.brush;
                    if (brush != null) {
                        float fIntBitsToFloat = Float.intBitsToFloat((int) (drawScope.b() >> 32));
                        int iRoundFloat = o3.a_2.m0(fIntBitsToFloat);
                        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.b() & 4294967295L));
                        // Both halves of b() are read as float bits and passed through m0 before
                        // being packed back into one long.
                        int iRoundFloat2 = o3.a_2.m0(fIntBitsToFloat2);
                        // Rounded width in the high half, rounded height in the low half.
                        A.k_2.m(drawScope, brush, 0L, 0L, (iRoundFloat2 & 4294967295L) | ((long) iRoundFloat << 32), 0.75F, null, 1, 462);
                    }
                    return W2.o_2.a;
                }
            case 1:
                {
                    V.d_2 drawScope2 = (V.d_2) obj;
                    // Kind 1 passes this.brush straight to A.k_2.n with no null check, unlike kind
                    // 0.
                    A.k_2.n(drawScope2, this.brush, null, 62);
                    break;
                }
            default:
                {
                    V.d_2 drawScope3 = (V.d_2) obj;
                    float fIntBitsToFloat3 = Float.intBitsToFloat((int) (drawScope3.b() >> 32));
                    int iRoundFloat3 = o3.a_2.m0(fIntBitsToFloat3);
                    float fIntBitsToFloat4 = Float.intBitsToFloat((int) (drawScope3.b() & 4294967295L));
                    int iRoundFloat4 = o3.a_2.m0(fIntBitsToFloat4);
                    // If m0 yields 100 and 51, j is (100L << 32) | 51 = 429496729651; the mask
                    // stops a negative low value from filling the high half with ones.
                    long j = ((long) iRoundFloat3 << 32) | (iRoundFloat4 & 4294967295L);
                    A.k_2.m(drawScope3, this.brush, 0L, 0L, j, 0.0F, null, 2, 494);
                    break;
                }
        }
        return W2.o_2.a;
    }
}
