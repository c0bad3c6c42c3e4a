// Stands in for media3's CueGroup under its short name: the argument of Player.Listener.onCues (f1.K_2.v), which the
// MediaPlayer stand-in never makes (no subtitles) and no listener reads.
package h1;

public final class c_2 {
    private c_2() {
    }
}
