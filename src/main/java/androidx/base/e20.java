package androidx.base;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.HomeActivity;

import java.io.File;
import java.util.Locale;

/**
 * Tasks with a dialog (R8 lambda group e20). Kind 1, on a worker thread: cleans the app's cache
 * folders (internal and external), then closes the progress dialog and reports the freed size.
 */
public final class e20 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public e20(int kind, Object owner, Object dialog) {
        this.a = kind;
        this.b = owner;
        this.c = dialog;
    }

    @Override
    public final void run() {
        switch (a) {
            case 1: {
                final HomeActivity activity = (HomeActivity) b;
                final ProgressDialog dialog = (ProgressDialog) c;
                long freed = 0;
                try {
                    freed += clean(activity.getCacheDir());
                    freed += clean(activity.getExternalCacheDir());
                } catch (Exception e) {
                    Log.e("HomeActivity", "清理缓存失败", e);
                }
                final String size = String.format(Locale.ROOT, "%.1fMB", freed / 1024f / 1024f);
                Log.d("HomeActivity", "✓ 缓存清理完成，释放 " + size);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(activity, "清理完成，释放了" + size + "空间", Toast.LENGTH_SHORT).show();
                        activity.speakText("清理完成");
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /** Deletes what is inside {@code dir} (not the folder itself); returns the bytes deleted. */
    private static long clean(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        long freed = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                freed += clean(file);
                file.delete();
            } else {
                long length = file.length();
                if (file.delete()) {
                    freed += length;
                }
            }
        }
        return freed;
    }
}
