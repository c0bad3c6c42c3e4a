package app.installer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.talrora.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import audio.AudioPool;
import audio.ReleaseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The installer's two jobs: start an activity and answer the waiting thread, release an audio track. */
@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    @Test
    public void startsTheActivityAndAnswersTheWaitingThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AtomicBoolean started = new AtomicBoolean();
        CountDownLatch latch = new CountDownLatch(1);
        Thread thread = new Thread(new ActionRunnable(started, latch, context, intent, 0));
        thread.start();
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertTrue(started.get());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedStartAnswersFalse() throws Exception {
        Context refusing = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                throw new ActivityNotFoundException("none");
            }
        };
        AtomicBoolean started = new AtomicBoolean(true);
        CountDownLatch latch = new CountDownLatch(1);
        new ActionRunnable(started, latch, refusing, new Intent("none"), 0).run();
        assertEquals(0, latch.getCount());
        assertFalse(started.get());
    }

    @Test
    public void releasesTheTrackTellsTheListenerAndEndsThePool() throws Exception {
        AudioTrack track = new AudioTrack.Builder()
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(48000)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
                .setBufferSizeInBytes(4096).build();
        ReleaseCallback config = new ReleaseCallback() { };
        AtomicReference<ReleaseCallback> told = new AtomicReference<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        synchronized (AudioPool.LOCK) {
            AudioPool.executor = executor;
            AudioPool.refCount = 1;
        }
        executor.submit(new ActionRunnable(track, (streams.Flow) told::set,
                new Handler(Looper.getMainLooper()), config, 1)).get(5, TimeUnit.SECONDS);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertTrue(executor.isShutdown());
        assertNull(AudioPool.executor);
        assertNull(told.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(config, told.get());
    }
}
