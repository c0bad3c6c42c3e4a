// Stands in for media3 common.FlagSet (only CallbackAdapter names it; no member is called).
package f1;

public class n_2 {
}
