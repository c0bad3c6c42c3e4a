// Stands in for the media3 event dispatcher fields that CallbackAdapter reads: a = windowIndex, b = mediaPeriodId.
package r1;

public class d_2 {
    public int a;
    public v1.A_2 b;
}
