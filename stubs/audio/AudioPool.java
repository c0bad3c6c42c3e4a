// Stands for media3's audio-track release pool (DefaultAudioSink): the lock, the count of pending releases, their executor.
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioPool {
    public static final Object LOCK = new Object();
    public static int refCount;
    public static ExecutorService executor;

    private AudioPool() {
    }
}
