// Stands in for media3 AnalyticsListener.EventTime: b = timeline, d = mediaPeriodId.
package p1;

public class a_2 {
    public f1.Q_2 b;
    public v1.A_2 d;
}
