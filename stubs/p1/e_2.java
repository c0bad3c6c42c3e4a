// Stands in for media3 AnalyticsListener.Events: e = the event times by event.
package p1;

public class e_2 {
    public android.util.SparseArray<Object> e;
}
