// Stands in for media3 common.Timeline (only CallbackAdapter names it; no member is called).
package f1;

public class Q_2 {
}
