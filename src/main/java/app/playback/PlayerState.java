package app.playback;

import host.PlayerHost;

import util.Queue;

import queue.QueueDefaults;

public final class PlayerState extends PlayerBase {
    public final Queue callbackQueue;
    public final Queue eventQueue;
    public boolean loading;
    public boolean playWhenReady;
    public int pendingCount;
    public int state;

    /**
     * Uses the host constructor, so window is the host. eventQueue takes the shared default,
     * callbackQueue 4.
     */
    public PlayerState(PlayerHost host) {
        super(host);
        this.eventQueue = new Queue(QueueDefaults.DEFAULT);
        this.callbackQueue = new Queue(4);
    }
}
