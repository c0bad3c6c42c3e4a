package com.github.tvbox.osc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.base.iu;

import com.github.tvbox.osc.util.AppInfoInterfance;

public class BootReceiver extends BroadcastReceiver {

    AppInfoInterfance appInfoInterfance;


    public BootReceiver (){

    }
    public BootReceiver (AppInfoInterfance appInfoInterfance){
        this.appInfoInterfance=appInfoInterfance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every intent is forwarded unfiltered, whatever its action; appInfoInterfance is never
        // read in this class.
        iu.b().f(intent);
    }
}
