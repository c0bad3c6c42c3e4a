/*
 * Handler tied to whatever Looper it is given. Because handleMessage only calls Handler's default,
 * messages it receives, such as ZhidaActivity's delayed DPAD-down message, trigger nothing.
 */
package com.jalrezo.home.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * 直达页面使用的Handler，目前不对消息做额外处理
 */
public final class ZhidaHandler extends Handler {
    public ZhidaHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
    }
}
