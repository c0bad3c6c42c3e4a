package androidx.base;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.remote.OverlayRemoteService;
import com.jalrezo.home.ui.activity.AIChatActivity;
import com.jalrezo.home.ui.activity.FullscreenCameraActivity;
import com.jalrezo.home.ui.activity.WallpaperActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Click handlers (one class, switched on the kind): 1 closes the floating remote
 * (OverlayRemoteService), 2 closes AIChatActivity's clear-confirm popup, 4 saves a snapshot of the
 * camera preview (FullscreenCameraActivity), 5 flips WallpaperActivity's random switch from its row.
 */
public final class ea implements View.OnClickListener {
    public final int a;
    public final Object b;

    public ea(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 1:
                ((OverlayRemoteService) b).stopSelf();
                break;
            case 2:
                ((AIChatActivity) b).dismissConfirmPopup();
                break;
            case 4:
                snapshot((FullscreenCameraActivity) b);
                break;
            case 5:
                WallpaperActivity activity = (WallpaperActivity) b;
                if (activity.randomSwitch != null) {
                    activity.randomSwitch.toggle();
                }
                break;
            default:
                break;
        }
    }

    private static void snapshot(FullscreenCameraActivity activity) {
        if (activity.previewView == null || !activity.previewView.isAvailable()) {
            Toast.makeText(activity, "画面未就绪", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = activity.previewView.getBitmap();
        File file = activity.createSnapshotFile();
        if (bitmap == null || file == null) {
            Toast.makeText(activity, "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Toast.makeText(activity, "已保存: " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("FullscreenCamera", "保存截图失败", e);
            Toast.makeText(activity, "拍照失败", Toast.LENGTH_SHORT).show();
        }
    }
}
