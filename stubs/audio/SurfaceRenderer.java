// Stands in for the media3 audio output state that DisplayUtils.updatePreferredDevice works on (R8 inlined
// it there): the preferred output device, its listener and the AudioTrack.
package audio;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import common.TaggedValue;

public class SurfaceRenderer {
    /** Told when the preferred output device changes. */
    public interface Listener {
        void onPreferredDeviceChanged(AudioDeviceInfo device);
    }

    public TaggedValue preferredDevice;
    public Listener listener;
    public AudioTrack track;
}
