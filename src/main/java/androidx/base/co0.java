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
public final class co0 implements RecordingListAdapter.Listener {
    public final PlaybackActivity a;

    public co0(PlaybackActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onPlay(int position, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "video/*");
            a.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(a, "没有可用的播放器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDelete(int position, File file) {
        new AlertDialog.Builder(a)
                .setTitle("删除录像")
                .setMessage("确定删除 " + file.getName() + " 吗？")
                .setPositiveButton("删除", (dialog, which) -> {
                    if (file.delete() || !file.exists()) {
                        a.videoFiles.remove(file);
                        a.adapter.notifyDataSetChanged();
                        a.updateEmptyView();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
