/*
 * Picks out broadcasts carrying ACTION_REMOTE_KEY, reads their key_code string extra and passes it
 * with a label and TAG to d00.b.
 */
package com.github.tvbox.osc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.base.d00;

/**
 * 接收自定义广播来获取遥控按键信息
 */
public class RemoteKeyReceiver extends BroadcastReceiver {

    private static final String TAG = "RemoteKeyReceiver";
    public static final String ACTION_REMOTE_KEY = "com.github.tvbox.osc.REMOTE_KEY";
    public static final String EXTRA_KEY_CODE = "key_code";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant side means an intent with a null action is skipped rather
        // than throwing.
        if (ACTION_REMOTE_KEY.equals(intent.getAction())) {
            // Null if the extra is missing or was put as a non-String.
            String keyCode = intent.getStringExtra(EXTRA_KEY_CODE);
            d00.b("接收到遥控器按键: ", keyCode, TAG);
        }
    }
}
