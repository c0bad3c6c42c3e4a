// Stands for media3's AudioSink.AudioTrackConfig: the released track's settings, handed to the sink listener.
package audio;

public interface ReleaseCallback {
}
