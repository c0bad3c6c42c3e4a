package androidx.base;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.AIChatActivity;
import com.jalrezo.home.ui.activity.PlaybackActivity;

import java.io.File;

/**
 * Click listeners, one per kind: 0 a click on AIChatActivity's input field opens the keyboard; 2
 * PlaybackActivity's delete-all button deletes every listed recording after a confirmation.
 */
public final class n implements View.OnClickListener {
    public final int a;
    public final Object b;

    public n(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 0:
                ((AIChatActivity) b).focusInputAndShowKeyboard();
                break;
            case 2: {
                final PlaybackActivity activity = (PlaybackActivity) b;
                if (activity.videoFiles.isEmpty()) {
                    Toast.makeText(activity, "没有可删除的录像", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("删除全部")
                        .setMessage("确定要删除全部 " + activity.videoFiles.size() + " 个录像吗？")
                        .setPositiveButton("删除", (dialog, which) -> {
                            int failed = 0;
                            for (File file : activity.videoFiles) {
                                if (file.exists() && !file.delete()) {
                                    failed++;
                                }
                            }
                            activity.videoFiles.clear();
                            if (activity.adapter != null) {
                                activity.adapter.notifyDataSetChanged();
                            }
                            activity.updateEmptyView();
                            Toast.makeText(activity, failed == 0 ? "已删除全部录像" : failed + " 个录像删除失败",
                                    Toast.LENGTH_SHORT).show();
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            }
            default:
                break;
        }
    }
}
