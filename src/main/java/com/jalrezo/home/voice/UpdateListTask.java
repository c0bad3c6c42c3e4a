/*
 * Applies a freshly loaded recording list to the activity on the UI thread. It replaces the
 * activity's recordings in place and refreshes the adapter. It then toggles between the
 * empty-state view and the list, and writes a per-prefix count into the status text.
 */
package com.jalrezo.home.voice;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class UpdateListTask implements Runnable {
    public final RecordingLoader loader;
    public final List list;

    public UpdateListTask(RecordingLoader loader, ArrayList list) {
        this.loader = loader;
        this.list = list;
    }

    @Override
    public final void run() {
        // The list is cleared and refilled rather than reassigned, because the adapter reads
        // activity.recordings directly; notifyDataSetChanged must follow so the ListView redraws
        // from the new contents.
        loader.activity.recordings.clear();
        loader.activity.recordings.addAll(list);
        loader.activity.recordingAdapter.notifyDataSetChanged();

        // An empty list, e.g. when the wake_word directory does not exist, hides the ListView and
        // shows the empty-state layout instead.
        if (loader.activity.recordings.isEmpty()) {
            loader.activity.emptyStateView.setVisibility(View.VISIBLE);
            loader.activity.fileListView.setVisibility(View.GONE);
        } else {
            loader.activity.emptyStateView.setVisibility(View.GONE);
            loader.activity.fileListView.setVisibility(View.VISIBLE);
        }

        // The prefixes do not overlap: "jalrezo_" never starts with "hezi_". Files matching
        // neither prefix are listed but not counted.
        int heziCount = 0;
        int jalrezoCount = 0;
        for (WakeWordRecorderActivity.RecordingFile file : loader.activity.recordings) {
            if (file.file.getName().startsWith("hezi_")) heziCount++;
            else if (file.file.getName().startsWith("jalrezo_")) jalrezoCount++;
        }
        // With files hezi_1.wav, hezi_2.wav and jalrezo_1.wav, this shows counts 2 and 1.
        loader.activity.statusText.setText("已录制：盒子 " + heziCount + "个 | 你好盒子 " + jalrezoCount + "个");
    }
}
