/*
 * Builds the list of wake-word recordings on a background thread, because loadRecordings runs it
 * with new Thread. It collects the .wav files from the activity's filesDir/wake_word directory, in
 * file-name order. It then hands the list to UpdateListTask on the UI thread, which replaces the
 * activity's recordings. If the directory is missing or empty, an empty list is still posted, so
 * the UI switches to its empty state.
 */
package com.jalrezo.home.voice;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

// 异步加载文件列表
    public final class RecordingLoader implements Runnable {
        public final WakeWordRecorderActivity activity;

        public RecordingLoader(WakeWordRecorderActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            final WakeWordRecorderActivity activity = this.activity;
            try {
                ArrayList newRecordings = new ArrayList();
                File wakeWordDir = new File(activity.getFilesDir(), "wake_word");
                if (wakeWordDir.exists()) {
                    File[] files = wakeWordDir.listFiles();
                    if (files != null && files.length > 0) {
                        // Sorting comes before the .wav filter, so the kept files are already in
                        // name order, e.g. hezi_1.wav, hezi_2.wav, jalrezo_1.wav.
                        Arrays.sort(files, new FileNameComparator());
                        for (File file : files) {
                            if (file.getName().endsWith(".wav")) {
                                newRecordings.add(new WakeWordRecorderActivity.RecordingFile(file));
                            }
                        }
                    }
                }
                // The list is built in a local variable and only handed over here, so the
                // activity's recordings list and views are changed only on the UI thread.
                activity.runOnUiThread(new UpdateListTask(this, newRecordings));
            } catch (Exception e) {
                // On failure nothing is posted, and the displayed list stays as it was.
                Log.e("WakeWordRecorder", "异步加载音频文件失败", e);
            }
        }
    }
