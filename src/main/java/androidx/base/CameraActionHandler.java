package androidx.base;

import android.app.AlertDialog;
import android.content.Intent;

import com.jalrezo.home.ui.activity.FullscreenCameraActivity;
import com.jalrezo.home.ui.activity.MonitorActivity;

/**
 * MonitorActivity's tile actions: a click shows the camera full screen, a long press asks and
 * then removes it from the saved list.
 */
public final class CameraActionHandler implements CameraAdapter.OnCameraActionListener {
    public final MonitorActivity a;

    public CameraActionHandler(MonitorActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onCameraClick(int position, gl camera) {
        Intent intent = new Intent(a, FullscreenCameraActivity.class);
        intent.putExtra("camera", camera);
        a.startActivity(intent);
    }

    @Override
    public final void onCameraLongClick(int position, gl camera) {
        new AlertDialog.Builder(a)
                .setTitle("删除摄像头")
                .setMessage("确定删除 " + camera.getName() + " 吗？")
                .setPositiveButton("删除", (dialog, which) -> {
                    if (position < a.cameraList.size()) {
                        a.cameraList.remove(position);
                        a.cameraAdapter.notifyDataSetChanged();
                        a.saveCameraList();
                        a.updateEmptyState();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
