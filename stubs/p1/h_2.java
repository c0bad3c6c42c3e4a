// Stands in for media3 MediaMetricsListener: c = its session manager, p/q/r = pending video, audio and text formats, k = onEvents.
package p1;

public class h_2 {
    public g_2 c;
    public A.m0 p;
    public A.m0 q;
    public A.m0 r;

    public void k(f1.M_2 player, A.m0 events) {
    }
}
