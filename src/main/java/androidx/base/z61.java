package androidx.base;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jalrezo.home.voice.WakeWordRecorderActivity;

/** Confirmed delete of a recording: deletes the file and reloads the list. */
public final class z61 implements DialogInterface.OnClickListener {
    public final WakeWordRecorderActivity a;
    public final WakeWordRecorderActivity.RecordingFile b;

    public z61(WakeWordRecorderActivity activity, WakeWordRecorderActivity.RecordingFile item) {
        this.a = activity;
        this.b = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (b.file.delete()) {
            Toast.makeText(a, "✓ 已删除", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(a, "删除失败", Toast.LENGTH_SHORT).show();
        }
        a.loadRecordings();
    }
}
