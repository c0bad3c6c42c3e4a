// Stands in for media3's tagged holder of an audio device (a kind number and the AudioDeviceInfo).
package common;

public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
