// Stands in for media3 PlaybackSessionManager: d = getSessionForMediaPeriodId.
package p1;

public interface g_2 {
    String d(f1.Q_2 timeline, v1.A_2 mediaPeriodId);
}
