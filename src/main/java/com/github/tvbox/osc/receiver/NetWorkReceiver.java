/*
 * Handles broadcasts by fetching the system connectivity service, and declares a callback that
 * reports whether a network is present.
 */
package com.github.tvbox.osc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

public class NetWorkReceiver extends BroadcastReceiver {

    public interface CallBackNetWork {
        void callBack(boolean haveNet);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork exists only from API level 23, so the SDK check guards the call.
        if (Build.VERSION.SDK_INT >=23){
            cm.getActiveNetwork();
        }
    }

}
