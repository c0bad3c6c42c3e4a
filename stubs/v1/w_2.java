// Stands in for media3 MediaLoadData: a = dataType, b = trackFormat.
package v1;

public class w_2 {
    public int a;
    public f1.p_2 b;
}
