package androidx.base;

import android.os.Process;
import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/** Delayed voice command work, one case per kind. Kind 3 ("关闭应用"): closes the app. */
public final class fz0 implements Runnable {
    public final int kind;
    public final Object owner;

    public fz0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                HomeActivity activity = (HomeActivity) owner;
                Log.d("HomeActivity", "语音命令：退出应用");
                activity.finishAffinity();
                Process.killProcess(Process.myPid());
                break;
            }
            default:
                break;
        }
    }
}
