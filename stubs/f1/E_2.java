// Stands in for media3's PlaybackParameters under its short name: an argument of Player.Listener callbacks (f1.K_2) that the
// MediaPlayer stand-in never makes and no listener reads.
package f1;

public final class E_2 {
    private E_2() {
    }
}
