package androidx.base;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.beanry.ReUserBean;
import com.orhanobut.hawk.Hawk;

/**
 * Key-release task of BaseActivity's global key listener (R8 lambda group kf, kind 0), run on its
 * own thread: a digit key starts the app bound to its ZhidaActivity slot (1..9 to slots 11..19,
 * 0 to slot 20). The shortcuts are a VIP function, so nothing starts without a valid VIP.
 */
public final class kf implements Runnable {
    public final BaseActivity activity;
    public final int keyCode;
    public final int kind;

    public kf(BaseActivity activity, int keyCode, int kind) {
        this.activity = activity;
        this.keyCode = keyCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            return;
        }
        int slot;
        if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9) {
            slot = 11 + (keyCode - KeyEvent.KEYCODE_1);
        } else if (keyCode == KeyEvent.KEYCODE_0) {
            slot = 20;
        } else {
            return;
        }
        if (!gb.g(slot) || !vipActive()) {
            return;
        }
        final String pkg = Hawk.get(gb.KEY_PREFIX + slot, "");
        final Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            Log.w("BaseActivity", "直达应用无法启动: " + pkg);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.runOnUiThread(() -> {
            try {
                activity.startActivity(intent);
                Log.d("BaseActivity", "按键直达启动: " + pkg);
            } catch (Exception e) {
                Log.e("BaseActivity", "按键直达启动失败: " + pkg, e);
            }
        });
    }

    private static boolean vipActive() {
        ReUserBean user = AccountManager.getUser();
        if (user == null || user.msg == null || user.msg.info == null || !AppUtils.isNotEmpty(user.msg.token)
                || user.msg.info.vip == null) {
            return false;
        }
        return user.msg.info.vip > System.currentTimeMillis() / 1000;
    }
}
