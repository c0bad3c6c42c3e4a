// Stands in for media3 common.Format (only CallbackAdapter names it; no member is called).
package f1;

public class p_2 {
}
