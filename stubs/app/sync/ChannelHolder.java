// Stands for the holder of a channel that SuspendTask's scoped kind reads (its channel field).
package app.sync;

public class ChannelHolder {
    public Object channel;
}
