/*
 * Turns a FLOATING_GO_BACK broadcast into onBackPressed on the owning BaseActivity, but only while
 * that activity's visible flag is set.
 */
package com.jalrezo.home.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FloatingReturnReceiver extends BroadcastReceiver {

    private final BaseActivity activity;

    public FloatingReturnReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.jalrezo.home.FLOATING_GO_BACK".equals(intent.getAction())) {
            // Each BaseActivity registers its own receiver, so all of them get the broadcast; this
            // check lets only the resumed one go back.
            if (activity.visible) {
                Log.d("BaseActivity", "收到悬浮按钮返回广播，Activity可见，执行返回");
                activity.onBackPressed();
            } else {
                Log.d("BaseActivity", "收到悬浮按钮返回广播，但Activity不可见，跳过");
            }
        }
    }
}
