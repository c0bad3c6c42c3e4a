// Stands in for media3's AudioTrack timing record that DisplayUtils.computeLatency reads: mode, frames, rate.
package audio;

public class TimingInfo {
    public int mode;
    public long frames;
    public long rate;
}
