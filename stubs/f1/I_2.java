// Stands in for media3's Player.Commands (the available commands) under its short name: an argument of Player.Listener callbacks (f1.K_2) that the
// MediaPlayer stand-in never makes and no listener reads.
package f1;

public final class I_2 {
    private I_2() {
    }
}
