// Stand-in for media3's MediaMetadata.Builder (not served); no caller sets anything on it yet.
package f1;

public final class B_2 {
}
