/*
 * Shows a ban notice built from the stored user record: the expiry date, with a sentinel date
 * shown as permanent, and the ban reason, with a default text when none is given. Back is
 * swallowed, so that key cannot leave the screen. A main-thread handler and a runnable are created
 * before the first VPN/proxy check. Each resume cancels the pending runnable, reruns the check and
 * reposts the runnable after three seconds, while pause and destroy only cancel it.
 */
package com.jalrezo.home.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.base.lz0;
import androidx.base.o40;
import androidx.base.uf;
import com.github.tvbox.osc.util.VpnDetector;
import androidx.base.yd0;

import com.talrora.app.R;
import com.jalrezo.home.beanry.ReUserBean;

public class AccountBannedActivity extends AppCompatActivity {

    public static final int DEFAULT_ZERO = 0;
    public TextView expireTimeText;
    public TextView reasonText;
    public Handler handler;
    public uf killRunnable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_banned);

        lz0.b(this);

        handler = new Handler(Looper.getMainLooper());
        // Both fields are set before the first check, so onResume, which runs after onCreate,
        // finds them non-null and schedules the runnable.
        killRunnable = new uf(2, this);

        checkProxyAndExit();

        expireTimeText = findViewById(R.id.tv_ban_expire_time);
        reasonText = findViewById(R.id.tv_ban_reason);

        // 获取封禁信息
        ReUserBean userBean = yd0.b();
        String ban = null;
        String banNotice = "未提供原因";

        // A missing level anywhere in the user record leaves ban null, so the expiry text is never
        // set, and leaves the reason at its default.
        if (userBean != null && userBean.msg != null && userBean.msg.info != null) {
            ban = userBean.msg.info.ban;
            banNotice = (userBean.msg.info.banNotice != null && !userBean.msg.info.banNotice.isEmpty())
                    ? userBean.msg.info.banNotice : "未提供原因";
        }

        // 显示封禁信息
        if (ban != null && !ban.isEmpty()) {
            // The sentinel date 9999/99/99 is shown as a permanent ban instead of as a date.
            if (ban.equals("9999/99/99")) {
                expireTimeText.setText("禁用到期：永久禁用");
            } else {
                expireTimeText.setText("禁用到期：" + ban);
            }
        }

        if (banNotice != null && !banNotice.isEmpty()) {
            reasonText.setText("禁用原因：" + banNotice);
        } else {
            reasonText.setText("禁用原因：未提供原因");
        }

    }

    @Override
    public final void onBackPressed() {
        // 禁用返回键
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null && killRunnable != null) {
            handler.removeCallbacks(killRunnable);
        }
        handler = null;
        killRunnable = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (handler != null && killRunnable != null) {
            handler.removeCallbacks(killRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (handler != null && killRunnable != null) {
            handler.removeCallbacks(killRunnable);
            checkProxyAndExit();
            handler.postDelayed(killRunnable, 3000);
        }
    }

    public final void checkProxyAndExit() {
        // The check runs only when o40.d equals "0"; any other value, including null, skips it.
        if (!"0".equals(o40.d)) return;
        if (VpnDetector.isVpnActive(this) || VpnDetector.isProxyNet()) {
            Log.w("AccountBannedActivity", "检测到VPN/代理，即将杀死应用");
            if (handler != null && killRunnable != null) {
                handler.removeCallbacks(killRunnable);
            }
            // On detection the pending runnable is cancelled, this task's activities are finished
            // and then the process is ended.
            finishAffinity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
