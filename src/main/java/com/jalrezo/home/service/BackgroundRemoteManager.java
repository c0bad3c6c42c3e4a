/*
 * Keeps a connection to RemoteControlBackgroundService along with the application context and an
 * iz0 built from the caller's context. The connection callbacks set service and connected together
 * when the service binds, and clear both together when it disconnects.
 */
package com.jalrezo.home.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.base.iz0;

/**
 * 后台遥控管理器
 */
public final class BackgroundRemoteManager {
    public final Context context;
    public RemoteControlBackgroundService service;
    public boolean connected = false;
    public static BackgroundRemoteManager instance;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d("BackgroundRemoteManager", "后台服务连接成功");
            // The cast expects the binder to be a RemoteControlBackgroundService.LocalBinder; any
            // other binder throws ClassCastException here.
            service = ((RemoteControlBackgroundService.LocalBinder) binder).getService();
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("BackgroundRemoteManager", "后台服务连接断开");
            service = null;
            connected = false;
        }
    };
    public final iz0 remoteController;

    public BackgroundRemoteManager(Context ctx) {
        // Only the application context is kept, so the manager never holds the caller's
        // shorter-lived context.
        context = ctx.getApplicationContext();
        new Handler(Looper.getMainLooper());
        // iz0 gets the context exactly as passed, not the application context.
        remoteController = new iz0(ctx);
    }

}
