// Stands in for media3's DeviceInfo under its short name: an argument of Player.Listener callbacks (f1.K_2) that the
// MediaPlayer stand-in never makes and no listener reads.
package f1;

public final class C_2 {
    private C_2() {
    }
}
