// Stand-in for media3's Format (not served); no caller reads a member yet.
package f1;

public final class p_2 {
}
