package com.jalrezo.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * Background remote-control service that BackgroundRemoteManager binds to; the binder hands the
 * service itself to the binding side.
 */
public class RemoteControlBackgroundService extends Service {
    private final LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public RemoteControlBackgroundService getService() {
            return RemoteControlBackgroundService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("RemoteControlBgService", "后台遥控服务已创建");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
