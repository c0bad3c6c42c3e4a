/*
 * Screen for recording, listing, playing back and deleting wake-word audio samples kept as .wav
 * files under filesDir/wake_word. startRecording checks the recording flag and microphone
 * permission, pauses the shared WakeWordDetector, puts the UI into recording state and continues
 * on a new thread. The file list is built off the UI thread by RecordingLoader and applied by
 * UpdateListTask, and RecordingAdapter reads the same recordings list to draw rows. writeWavFile
 * writes PCM as a 16 kHz mono 16-bit WAV with a 44-byte header, which is the layout isValidWav
 * checks before playback. onDestroy releases the player, asks the detector to reload its templates
 * and resumes listening, pairing with the pause done in startRecording.
 */
package com.jalrezo.home.voice;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.base.a71;
import androidx.base.b71;
import androidx.base.c71;
import androidx.base.d71;
import androidx.base.e71;
import androidx.base.e81;
import androidx.base.f71;
import androidx.base.g71;
import androidx.base.h71;
import androidx.base.t8;
import androidx.base.wm0;
import androidx.base.WakeWordDetector;
import androidx.base.WakeWordTemplateReloader;
import androidx.base.z61;

import com.talrora.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 声音唤醒词录制Activity
 */
public class WakeWordRecorderActivity extends Activity {
    public static final int DEFAULT_FLAGS = 0;

    public ImageView backButton;
        public ImageView helpButton;
        public TextView hintText;
        public FrameLayout waveContainer;
        public TextView wakeWordText;
        public WaveView waveView;
        /**
         * progressContainer, progressBar and progressText are looked up by resource name in
         * onCreate and stay null when the layout has no such id, which is why every use of them is
         * null-checked.
         */
        public LinearLayout progressContainer;
        public ProgressBar progressBar;
        public TextView progressText;
        public Button recordHeziButton;
        public Button recordJalrezoButton;
        public TextView statusText;
        public ListView fileListView;
        public LinearLayout emptyStateView;

        /**
         * Shared between RecordingAdapter, which reads it for every row, and UpdateListTask, which
         * replaces its contents; it is changed only on the UI thread.
         */
        public final ArrayList<RecordingFile> recordings = new ArrayList<>();
        public RecordingAdapter recordingAdapter;
        /**
         * Holds at most one player: a play click releases any existing one before creating the
         * next, and onDestroy releases the last.
         */
        public MediaPlayer mediaPlayer;
        /**
         * Set by startRecording before its worker thread starts, so a second tap during a
         * recording is rejected by the check at the top of startRecording.
         */
        public boolean recording = false;



        /**
         * 开始录制
         */
        public static void startRecording(WakeWordRecorderActivity activity, String prefix, String wakeWord) {
            // A start while one is in progress only shows a toast; the buttons and wave state are
            // left untouched.
            if (activity.recording) {
                Toast.makeText(activity, "正在录制中，请稍候", Toast.LENGTH_SHORT).show();
                return;
            }

            // Before API 23 permissions are granted at install, so hasPermission stays true and no
            // runtime check is made.
            boolean hasPermission = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasPermission = activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            }

            // Without permission nothing is recorded; the system dialog is requested, and the user
            // has to tap the record button again after granting.
            if (!hasPermission) {
                Toast.makeText(activity, "请先授予麦克风权限", Toast.LENGTH_SHORT).show();
                activity.requestMicPermission();
                return;
            }

            try {
                // The background detector is paused only if it is listening; the log notes this
                // releases its AudioRecord. A failure here is only logged and recording proceeds
                // anyway.
                WakeWordDetector detector = WakeWordDetector.getInstance(activity.getApplicationContext());
                if (detector != null && detector.listening) {
                    detector.pauseListening();
                    Log.d("WakeWordRecorder", "✓ 已暂停后台语音唤醒检测（释放AudioRecord）");
                } else {
                    Log.d("WakeWordRecorder", "后台语音唤醒检测未运行或已停止");
                }
            } catch (Exception e) {
                Log.e("WakeWordRecorder", "暂停唤醒检测器失败", e);
            }

            // The flag and disabled buttons are set before the worker thread starts, so no second
            // start can slip in while the thread spins up.
            activity.recording = true;
            activity.recordHeziButton.setEnabled(false);
            activity.recordJalrezoButton.setEnabled(false);
            activity.wakeWordText.setText(wakeWord);
            activity.hintText.setText("🔴 录音中... 请清晰地说：".concat(wakeWord));
            activity.waveContainer.setVisibility(View.VISIBLE);
            if (activity.waveView != null) {
                // A new animator is built only when none is running, so repeated starts do not
                // stack animators. It animates from 0 to the view's wavelength, repeats forever
                // (count -1) at a linear rate, and lasts 3000 ms when wm0.a returns 0, otherwise
                // 2000 ms.
                if (activity.waveView.animator == null || !activity.waveView.animator.isRunning()) {
                    int duration = wm0.a(activity.waveView.getContext()) == 0 ? 3000 : 2000;
                    activity.waveView.animator = ValueAnimator.ofFloat(0.0f, activity.waveView.wavelength);
                    activity.waveView.animator.setDuration((long) duration);
                    activity.waveView.animator.setRepeatCount(-1);
                    activity.waveView.animator.setInterpolator(new LinearInterpolator());
                    activity.waveView.animator.addUpdateListener(new e81(activity.waveView));
                    activity.waveView.animator.start();
                }
            }

            if (activity.progressContainer != null) {
                activity.progressContainer.setVisibility(View.VISIBLE);
            }
            if (activity.progressBar != null) {
                activity.progressBar.setProgress(0);
            }
            // Resets the text bar to twenty empty cells followed by " (0%)".
            activity.updateProgress(0);

            // The method returns right away; everything after this point runs on the new thread
            // with this activity and prefix.
            new Thread(new e71(activity, prefix)).start();
        }

        /**
         * Counts files in filesDir/wake_word named prefix + "_" … ".wav". The underscore keeps
         * prefixes apart: for "hezi", "hezi_1.wav" counts but "jalrezo_1.wav" does not. A
         * missing or unreadable directory gives 0.
         */
        public static int countRecordings(WakeWordRecorderActivity activity, String prefix) {
            File dir = new File(activity.getFilesDir(), "wake_word");
            int count = 0;
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // The match is case-sensitive, and a name such as "hezi_.wav" also counts
                        // because only the prefix and suffix are checked.
                        if (file.getName().startsWith(prefix + "_") && file.getName().endsWith(".wav")) {
                            count++;
                        }
                    }
                }
            }
            return count;
        }

        /**
         * Asks only when the permission is missing, so repeated calls show no dialog once it is
         * granted; 1001 is the request code that onRequestPermissionsResult matches.
         */
        public final void requestMicPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
                }
            } else {
                Log.d("WakeWordRecorder", "API < 23，权限已在安装时授予");
            }
        }

        /**
         * Writes a 44-byte PCM WAV header followed by the first pcmLength bytes of pcmData.
         * pcmLength must not exceed pcmData.length, otherwise the second write throws. All
         * multi-byte fields are little-endian.
         */
        public static void writeWavFile(WakeWordRecorderActivity activity, byte[] pcmData, int pcmLength, File outputFile) throws IOException {
            FileOutputStream fos = new FileOutputStream(outputFile);

            int sampleRate = 16000;
            int channels = 1;
            int bitsPerSample = 16;

            // 16000 samples/s × 1 channel × 16 bits / 8 = 32000 bytes per second.
            int byteRate = sampleRate * channels * bitsPerSample / 8;
            // One mono 16-bit sample frame is 1 × 16 / 8 = 2 bytes.
            int blockAlign = channels * bitsPerSample / 8;
            int dataSize = pcmLength;
            // The RIFF size counts everything after its own 8 bytes, which is 36 header bytes plus
            // the data. For example, 2 s of audio is 64000 bytes, giving 64036 here and a
            // 64044-byte file.
            int fileSize = dataSize + 36;

            // WAV文件头
            byte[] header = new byte[44];

            // RIFF header
            header[0] = 'R'; header[1] = 'I'; header[2] = 'F'; header[3] = 'F';
            // File size
            header[4] = (byte) (fileSize & 0xff);
            // Each shift-and-mask takes the next byte up, low byte first, as RIFF's little-endian
            // layout requires.
            header[5] = (byte) ((fileSize >> 8) & 0xff);
            header[6] = (byte) ((fileSize >> 16) & 0xff);
            header[7] = (byte) ((fileSize >> 24) & 0xff);
            // WAVE
            header[8] = 'W'; header[9] = 'A'; header[10] = 'V'; header[11] = 'E';

            // fmt chunk
            header[12] = 'f'; header[13] = 'm'; header[14] = 't'; header[15] = ' ';
            // Subchunk size (16 for PCM)
            header[16] = 16; header[17] = 0; header[18] = 0; header[19] = 0;
            // Audio format (1 for PCM)
            header[20] = 1; header[21] = 0;
            // Number of channels
            header[22] = (byte) channels; header[23] = 0;
            // Sample rate
            header[24] = (byte) (sampleRate & 0xff);
            // 16000 is 0x3E80, so bytes 24 to 27 become 0x80, 0x3E, 0x00, 0x00.
            header[25] = (byte) ((sampleRate >> 8) & 0xff);
            header[26] = (byte) ((sampleRate >> 16) & 0xff);
            header[27] = (byte) ((sampleRate >> 24) & 0xff);
            // Byte rate
            header[28] = (byte) (byteRate & 0xff);
            header[29] = (byte) ((byteRate >> 8) & 0xff);
            header[30] = (byte) ((byteRate >> 16) & 0xff);
            header[31] = (byte) ((byteRate >> 24) & 0xff);
            // Block align
            header[32] = (byte) blockAlign; header[33] = 0;
            // Bits per sample
            header[34] = (byte) bitsPerSample; header[35] = 0;

            // data chunk
            header[36] = 'd'; header[37] = 'a'; header[38] = 't'; header[39] = 'a';
            // Data size
            header[40] = (byte) (dataSize & 0xff);
            header[41] = (byte) ((dataSize >> 8) & 0xff);
            header[42] = (byte) ((dataSize >> 16) & 0xff);
            header[43] = (byte) ((dataSize >> 24) & 0xff);

            // 写入文件
            fos.write(header, 0, 44);
            fos.write(pcmData, 0, pcmLength);
            fos.close();
        }

        /**
         * Returns before the list is loaded; the UI changes later through UpdateListTask. If
         * called twice, each loader replaces the whole list, and the one that finishes last wins.
         */
        public final void loadRecordings() {
            new Thread(new RecordingLoader(this)).start();
        }

        /**
         * Draws a 20-cell text bar; integer division rounds the filled count down. For example,
         * 45% gives 45 × 20 / 100 = 9 filled cells and 11 empty ones, followed by " (45%)". Values
         * over 100 fill every cell, and negatives fill none.
         */
        public final void updateProgress(int progress) {
            int totalBars = 20;
            int filledBars = (progress * totalBars) / 100;
            StringBuilder bar = new StringBuilder();

            for (int i = 0; i < totalBars; i++) {
                if (i < filledBars) {
                    bar.append("█");
                } else {
                    bar.append("░");
                }
            }

            bar.append(" (").append(progress).append("%)");

            if (progressText != null) {
                progressText.setText(bar.toString());
            }
        }

        /**
         * Draws rows straight from the activity's recordings list, so every change to that list
         * must be followed by notifyDataSetChanged on the UI thread, as UpdateListTask does.
         */
        public final class RecordingAdapter extends BaseAdapter {

            @Override
            public final int getCount() {
                return recordings.size();
            }

            @Override
            public final Object getItem(int position) {
                return recordings.get(position);
            }

            @Override
            public final long getItemId(int position) {
                // The position doubles as the id, so ids are not stable across reloads.
                return position;
            }

            @Override
            public final View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Row views are recycled: a new row is inflated and its child views cached in a
                // ViewHolder tag only when no convertView is supplied.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_audio_file, parent, false);
                    holder = new ViewHolder();
                    holder.nameView = convertView.findViewById(R.id.tv_file_name);
                    holder.infoView = convertView.findViewById(R.id.tv_file_info);
                    holder.playButton = convertView.findViewById(R.id.btn_play);
                    holder.deleteButton = convertView.findViewById(R.id.btn_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The item is captured per bind, and both listeners are set again on every call,
                // because a recycled row would otherwise act on the file it showed before.
                final RecordingFile item = recordings.get(position);
                holder.nameView.setText(item.name);
                holder.infoView.setText("大小: " + item.sizeText + " | 时长: " + item.durationText);

                holder.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WakeWordRecorderActivity owner = WakeWordRecorderActivity.this;
                        File file = item.file;
                        try {
                            // Any earlier player is stopped and released first, so at most one
                            // clip plays. A failing stop is only logged, and release still runs.
                            if (owner.mediaPlayer != null) {
                                try {
                                    if (owner.mediaPlayer.isPlaying()) {
                                        owner.mediaPlayer.stop();
                                    }
                                } catch (Exception e) {
                                    Log.w("WakeWordRecorder", "停止播放失败", e);
                                }
                                owner.mediaPlayer.release();
                                owner.mediaPlayer = null;
                            }

                            Log.d("WakeWordRecorder", "========== 开始播放音频 ==========");
                            Log.d("WakeWordRecorder", "文件路径: " + file.getAbsolutePath());
                            Log.d("WakeWordRecorder", "文件存在: " + file.exists());
                            Log.d("WakeWordRecorder", "文件大小: " + file.length() + " bytes");
                            Log.d("WakeWordRecorder", "可读: " + file.canRead());

                            // Checks the 44-byte header before handing the file to MediaPlayer; a
                            // failing file only produces a toast.
                            if (!WakeWordRecorderActivity.isValidWav(file)) {
                                Toast.makeText(owner, "❌ WAV文件格式错误", Toast.LENGTH_SHORT).show();
                            } else {
                                android.media.AudioManager audioManager = (android.media.AudioManager) owner.getSystemService(Context.AUDIO_SERVICE);
                                if (audioManager != null) {
                                    int currentVolume = audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
                                    int maxVolume = audioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
                                    Log.d("WakeWordRecorder", "当前音量: " + currentVolume + "/" + maxVolume);

                                    // A muted media stream is raised to half its maximum, e.g. a
                                    // maximum of 15 gives 7, with no UI flag (0).
                                    if (currentVolume == 0) {
                                        Log.w("WakeWordRecorder", "⚠️ 音量为0，尝试设置音量");
                                        audioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, maxVolume / 2, 0);
                                    }

                                    // Transient focus is requested with no listener; the result is
                                    // only logged, and playback is prepared either way.
                                    int result = audioManager.requestAudioFocus(null, android.media.AudioManager.STREAM_MUSIC, android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                                    if (result == android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                        Log.d("WakeWordRecorder", "✓ 音频焦点请求成功");
                                    } else {
                                        Log.w("WakeWordRecorder", "⚠️ 音频焦点请求失败");
                                    }
                                }

                                owner.mediaPlayer = new MediaPlayer();
                                owner.mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
                                owner.mediaPlayer.setVolume(1.0f, 1.0f);
                                owner.mediaPlayer.setDataSource(file.getAbsolutePath());
                                owner.mediaPlayer.setOnPreparedListener(new f71());
                                owner.mediaPlayer.setOnCompletionListener(new g71(owner));
                                owner.mediaPlayer.setOnErrorListener(new h71(owner));
                                // prepareAsync returns at once, so the toast below appears before
                                // preparation finishes; the prepared, completion and error events
                                // go to the listeners set above.
                                owner.mediaPlayer.prepareAsync();

                                Toast.makeText(owner, "▶ 正在播放...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Log.e("WakeWordRecorder", "播放失败", e);
                            Toast.makeText(owner, "播放失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WakeWordRecorderActivity owner = WakeWordRecorderActivity.this;
                        // Deletion only goes ahead through z61 on the positive button, which
                        // receives the activity and this row's item; the negative button just
                        // closes the dialog.
                        new AlertDialog.Builder(owner)
                            .setTitle("确认删除")
                            .setMessage("确定要删除音频文件【" + item.file.getName() + "】吗？")
                            .setPositiveButton("删除", new z61(owner, item))
                            .setNegativeButton("取消", null)
                            .show();
                    }
                });

                return convertView;
            }

            /**
             * Caches a row's four child views so rebinding a recycled row avoids repeated
             * findViewById calls.
             */
            public final class ViewHolder {
                public TextView nameView;
                public TextView infoView;
                public Button playButton;
                public Button deleteButton;
            }
        }

        /**
         * An immutable row model built from a File, with its display size computed once at
         * construction.
         */
        public static final class RecordingFile {
            public final File file;
            public final String name;
            public final String sizeText;
            public final String durationText;

            public RecordingFile(File file) {
                this.file = file;
                this.name = file.getName();
                long size = file.length();
                // Below 1024 bytes the exact byte count is shown. Up to 1048575 bytes it is shown
                // in KB with at most one decimal, e.g. 64044 bytes gives "62.5 KB". Larger files
                // are shown in MB. "#.#" drops a trailing zero, so 2048 bytes shows "2 KB".
                if (size < 1024L) {
                    this.sizeText = size + " B";
                } else if (size < 1048576L) {
                    this.sizeText = new DecimalFormat("#.#").format(((double) size) / 1024.0d) + " KB";
                } else {
                    this.sizeText = new DecimalFormat("#.#").format(((double) size) / 1024.0d / 1024.0d) + " MB";
                }
                // The duration is a fixed text and is not derived from the file's size or header.
                this.durationText = "2秒";
            }
        }

        /**
         * 验证WAV文件格式
         */
        public static boolean isValidWav(File file) {
            // Reads only the first 44 bytes and checks the four markers at fixed offsets 0, 8, 12
            // and 36, which is the layout writeWavFile produces. A WAV with a longer fmt chunk or
            // an extra chunk before "data" fails the offset-36 check, and the size fields are not
            // checked. Any exception, such as a missing file, returns false.
            try {
                FileInputStream fis = new FileInputStream(file);
                byte[] header = new byte[44];
                int read = fis.read(header);
                fis.close();

                if (read < 44) {
                    Log.e("WakeWordRecorder", "文件太小，不是有效的WAV文件");
                    return false;
                }

                String riff = new String(header, 0, 4);
                if (!"RIFF".equals(riff)) {
                    Log.e("WakeWordRecorder", "缺少RIFF标识，找到: " + riff);
                    return false;
                }

                String wave = new String(header, 8, 4);
                if (!"WAVE".equals(wave)) {
                    Log.e("WakeWordRecorder", "缺少WAVE标识，找到: " + wave);
                    return false;
                }

                String fmt = new String(header, 12, 4);
                if (!"fmt ".equals(fmt)) {
                    Log.e("WakeWordRecorder", "缺少fmt标识，找到: " + fmt);
                    return false;
                }

                String data = new String(header, 36, 4);
                if (!"data".equals(data)) {
                    Log.e("WakeWordRecorder", "缺少data标识，找到: " + data);
                    return false;
                }

                Log.d("WakeWordRecorder", "✓ WAV文件格式验证通过");
                return true;
            } catch (Exception e) {
                Log.e("WakeWordRecorder", "验证WAV文件失败", e);
                return false;
            }
        }

        /**
         * 按资源名称查找控件，资源不存在时返回null
         */
        public final <T extends View> T findViewByName(String name) {
            // getIdentifier returns 0 when the layout has no id of that name, which lets optional
            // views resolve to null instead of failing to compile against a missing R.id field.
            int resId = getResources().getIdentifier(name, "id", getPackageName());
            if (resId != 0) {
                return findViewById(resId);
            }
            return null;
        }

        public final void reloadWakeWordModel() {
            try {
                // Errors are only logged; the method returns before the reload thread has
                // finished.
                WakeWordDetector detector = WakeWordDetector.getInstance(getApplicationContext());
                if (detector != null) {
                    Log.d("WakeWordDetector", "🔄 开始异步重新加载唤醒词模板...");
                    // Runs on its own thread so that onDestroy does not wait for WakeWordTemplateReloader.
                    new Thread(new WakeWordTemplateReloader(detector)).start();
                    Log.d("WakeWordRecorder", "✓ 已通知唤醒检测器重新加载模板");
                } else {
                    Log.w("WakeWordRecorder", "⚠️ WakeWordDetector 实例为空，无法重新加载模板");
                }
            } catch (Exception e) {
                Log.e("WakeWordRecorder", "通知唤醒检测器失败", e);
            }
        }

        public final void resumeWakeWordDetector() {
            try {
                WakeWordDetector detector = WakeWordDetector.getInstance(getApplicationContext());
                // Only schedules work when an instance exists and its listening flag is false. The
                // 500 ms task fetches the instance again when it runs, rather than reusing this one.
                if (detector != null && !detector.listening) {
                    // The delayed task runs on the main thread 500 ms later; onDestroy calls this
                    // method, so the task fires after the screen has closed.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                WakeWordDetector detectorInner = WakeWordDetector.getInstance(WakeWordRecorderActivity.this.getApplicationContext());
                                if (detectorInner != null) {
                                    detectorInner.startListening();
                                    Log.d("WakeWordRecorder", "✓ 已恢复后台语音唤醒检测");
                                }
                            } catch (Exception e) {
                                Log.e("WakeWordRecorder", "恢复唤醒检测器失败", e);
                            }
                        }
                    }, 500);
                } else {
                    // This branch is also taken when getInstance returns null, not only when the
                    // detector is already listening.
                    Log.d("WakeWordRecorder", "后台语音唤醒检测已在运行");
                }
            } catch (Exception e) {
                Log.e("WakeWordRecorder", "恢复唤醒检测器失败", e);
            }
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be set before any findViewById or findViewByName call, or every
            // lookup returns null.
            setContentView(R.layout.activity_wake_word_recorder);

            // 初始化控件
            this.backButton = findViewById(R.id.iv_back);
            this.helpButton = findViewById(R.id.iv_help);
            this.hintText = findViewById(R.id.tv_record_hint);
            this.waveContainer = findViewById(R.id.fl_wave_container);
            this.wakeWordText = findViewById(R.id.tv_wake_word);
            this.waveView = findViewById(R.id.view_wave);
            this.recordHeziButton = findViewById(R.id.btn_record_hezi);
            this.recordJalrezoButton = findViewById(R.id.btn_record_jalrezo);
            this.statusText = findViewById(R.id.tv_record_status);
            this.fileListView = findViewById(R.id.lv_audio_files);
            this.emptyStateView = findViewById(R.id.ll_empty_state);

            // 进度显示控件
            this.progressContainer = findViewByName("ll_progress_container");
            this.progressBar = findViewByName("progress_recording");
            this.progressText = findViewByName("tv_progress_text");

            // 设置点击监听器
            this.backButton.setOnClickListener(new a71(this));
            this.helpButton.setOnClickListener(new b71(this));
            this.recordHeziButton.setOnClickListener(new c71(this));
            this.recordJalrezoButton.setOnClickListener(new d71(this));

            // 设置文件列表适配器
            this.recordingAdapter = new RecordingAdapter();
            this.fileListView.setAdapter(this.recordingAdapter);

            // 请求麦克风权限
            requestMicPermission();

            // 检查音频状态
            try {
                // This block only logs the media stream state and warns with a toast when the
                // volume is 0; it changes nothing.
                android.media.AudioManager audioManager = (android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    int currentVolume = audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
                    int maxVolume = audioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
                    android.util.Log.d("WakeWordRecorder", "========== 音频状态 ==========");
                    android.util.Log.d("WakeWordRecorder", "媒体音量: " + currentVolume + "/" + maxVolume);
                    android.util.Log.d("WakeWordRecorder", "音频模式: " + audioManager.getMode());
                    android.util.Log.d("WakeWordRecorder", "是否静音: " + t8.e(audioManager));
                    android.util.Log.d("WakeWordRecorder", "==============================");

                    // 如果音量为0，显示提示
                    if (currentVolume == 0) {
                        Toast.makeText(this, "⚠️ 媒体音量为0，请调高音量", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                android.util.Log.e("WakeWordRecorder", "检查音频状态失败", e);
            }

            // 加载录音列表
            loadRecordings();
        }

        @Override
        public final void onDestroy() {
            // The player is released first, and the wave view reset stops its animation. The
            // detector is then told to reload its templates on a new thread and to resume
            // listening after 500 ms, which undoes the pause done in startRecording.
            super.onDestroy();
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            if (this.waveView != null) {
                this.waveView.reset();
            }
            reloadWakeWordModel();
            resumeWakeWordDetector();
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // An empty grantResults array, as when the dialog is dismissed, is treated as a
            // denial.
            if (requestCode == 1001) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "✓ 麦克风权限已获取", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "❌ 需要麦克风权限才能录制", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
