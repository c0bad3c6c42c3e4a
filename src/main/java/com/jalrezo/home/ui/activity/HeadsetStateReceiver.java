package com.jalrezo.home.ui.activity;

import android.content.BroadcastReceiver;

/** Type of HomeActivity's receiver of Bluetooth headset state changes. */
public abstract class HeadsetStateReceiver extends BroadcastReceiver {
}
