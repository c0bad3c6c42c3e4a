package app.installer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Handler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import audio.AudioPool;
import audio.ReleaseCallback;
import streams.Flow;
import support.Failures;
import tasks.BootReceiverRestore;

/**
 * Kind 0 expects flag, latch, context and intent in its four fields. Any other kind expects track,
 * flow, handler and callback.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public ActionRunnable(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.primary;
                CountDownLatch countDownLatch = (CountDownLatch) this.secondary;
                Context context = (Context) this.tertiary;
                Intent intent = (Intent) this.quaternary;
                Object outcome;
                // Any throwable from startActivity becomes false, so the thread waiting on the
                // latch always gets an answer instead of an exception.
                try {
                    context.startActivity(intent);
                    outcome = Boolean.TRUE;
                } catch (Throwable error) {
                    outcome = Failures.createFailure(error);
                }
                if (outcome instanceof kotlin.Result.Failure) {
                    outcome = false;
                }
                atomicBoolean.set(((Boolean) outcome).booleanValue());
                // The latch is counted down only after the flag is set, so a thread released by
                // await reads the final value.
                countDownLatch.countDown();
                return;
            default:
                AudioTrack audioTrack = (AudioTrack) this.primary;
                Flow flow = (Flow) this.secondary;
                Handler handler = (Handler) this.tertiary;
                ReleaseCallback releaseCallback = (ReleaseCallback) this.quaternary;
                // The finally block runs even when flush or release throws, so the reference count
                // drops once on every run of this kind.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Posting is skipped when flow is null or when the handler's looper thread has
                    // already ended.
                    if (flow != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new BootReceiverRestore(flow, 23, releaseCallback));
                    }
                    // The shared executor is shut down once its last user is gone.
                    synchronized (AudioPool.LOCK) {
                        int i = AudioPool.refCount - 1;
                        AudioPool.refCount = i;
                        if (i == 0) {
                            AudioPool.executor.shutdown();
                            AudioPool.executor = null;
                        }
                    }
                }
        }
    }
}
