// Stands in for media3 MediaSource.MediaPeriodId (only CallbackAdapter names it; no member is called).
package v1;

public class A_2 {
}
