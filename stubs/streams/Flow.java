// Stands for media3's AudioSink.Listener: told on its handler's thread when an audio track has been released.
package streams;

import audio.ReleaseCallback;

public interface Flow {
    void onAudioTrackReleased(ReleaseCallback config);
}
