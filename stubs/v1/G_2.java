// Stands in for media3 MediaSourceEventListener: d = one of its load callbacks (windowIndex, mediaPeriodId, loadData).
package v1;

public interface G_2 {
    void d(int windowIndex, A_2 mediaPeriodId, w_2 loadData);
}
