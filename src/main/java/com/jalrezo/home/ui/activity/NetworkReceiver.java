package com.jalrezo.home.ui.activity;

import android.content.BroadcastReceiver;

/** Type of HomeActivity's receiver of network changes. */
public abstract class NetworkReceiver extends BroadcastReceiver {
}
