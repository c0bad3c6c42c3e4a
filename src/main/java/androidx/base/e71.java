package androidx.base;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.voice.WakeWordRecorderActivity;

import java.io.File;

/**
 * Recording thread of the wake word recorder: records 2 seconds of 16 kHz mono 16-bit PCM from the
 * microphone, showing progress, saves it as filesDir/wake_word/&lt;prefix&gt;_&lt;n&gt;.wav (n one more
 * than the prefix's recordings so far), then frees the buttons and reloads the list.
 */
public final class e71 implements Runnable {
    public static final int SAMPLE_RATE = 16000;
    /** 2 seconds of 16 kHz, 16-bit mono samples. */
    public static final int TOTAL_BYTES = SAMPLE_RATE * 2 * 2;

    public final WakeWordRecorderActivity a;
    public final String b;

    public e71(WakeWordRecorderActivity activity, String prefix) {
        this.a = activity;
        this.b = prefix;
    }

    @Override
    public void run() {
        final WakeWordRecorderActivity activity = a;
        File saved = null;
        String error = null;
        AudioRecord record = null;
        try {
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            int bufferSize = Math.max(minBuffer, 3200);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord 初始化失败");
            }
            byte[] pcm = new byte[TOTAL_BYTES];
            byte[] chunk = new byte[bufferSize];
            int total = 0;
            int lastProgress = -1;
            record.startRecording();
            while (total < TOTAL_BYTES) {
                int n = record.read(chunk, 0, Math.min(chunk.length, TOTAL_BYTES - total));
                if (n < 0) {
                    throw new IllegalStateException("录音读取失败: " + n);
                }
                if (n == 0) {
                    continue;
                }
                System.arraycopy(chunk, 0, pcm, total, n);
                total += n;
                final int progress = total * 100 / TOTAL_BYTES;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    activity.runOnUiThread(() -> {
                        if (activity.progressBar != null) {
                            activity.progressBar.setProgress(progress);
                        }
                        activity.updateProgress(progress);
                    });
                }
            }
            record.stop();
            File dir = new File(activity.getFilesDir(), "wake_word");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("无法创建目录: " + dir);
            }
            int index = WakeWordRecorderActivity.countRecordings(activity, b) + 1;
            File out = new File(dir, b + "_" + index + ".wav");
            while (out.exists()) {
                index++;
                out = new File(dir, b + "_" + index + ".wav");
            }
            WakeWordRecorderActivity.writeWavFile(activity, pcm, total, out);
            saved = out;
            Log.d("WakeWordRecorder", "✓ 录制完成: " + out.getAbsolutePath());
        } catch (Exception e) {
            Log.e("WakeWordRecorder", "录制失败", e);
            error = e.getMessage();
        } finally {
            if (record != null) {
                record.release();
            }
        }
        final File file = saved;
        final String message = error;
        activity.runOnUiThread(() -> {
            activity.recording = false;
            activity.recordHeziButton.setEnabled(true);
            activity.recordJalrezoButton.setEnabled(true);
            if (activity.waveView != null) {
                activity.waveView.reset();
            }
            if (activity.progressContainer != null) {
                activity.progressContainer.setVisibility(View.GONE);
            }
            if (file != null) {
                activity.hintText.setText("✓ 录制完成：" + file.getName());
                Toast.makeText(activity, "✓ 录制完成", Toast.LENGTH_SHORT).show();
            } else {
                activity.hintText.setText("❌ 录制失败，请重试");
                Toast.makeText(activity, "录制失败: " + message, Toast.LENGTH_SHORT).show();
            }
            activity.loadRecordings();
        });
    }
}
