// Stands in for media3 common.Player (only CallbackAdapter names it; no member is called).
package f1;

public interface M_2 {
}
