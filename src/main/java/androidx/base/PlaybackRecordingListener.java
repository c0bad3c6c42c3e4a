package androidx.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.PlaybackActivity;

import java.io.File;

/**
 * PlaybackActivity's row actions: play a recording in a video player, or delete it after asking.
 */
public final class PlaybackRecordingListener implements RecordingListAdapter.Listener {
    public final PlaybackActivity activity;

    public PlaybackRecordingListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlay(int position, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "video/*");
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "没有可用的播放器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDelete(int position, File file) {
        new AlertDialog.Builder(activity)
                .setTitle("删除录像")
                .setMessage("确定删除 " + file.getName() + " 吗？")
                .setPositiveButton("删除", (dialog, which) -> {
                    if (file.delete() || !file.exists()) {
                        activity.videoFiles.remove(file);
                        activity.adapter.notifyDataSetChanged();
                        activity.updateEmptyView();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
