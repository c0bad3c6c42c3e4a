package com.jalrezo.home.ui.activity;

import android.content.BroadcastReceiver;

/** Type of HomeActivity's voice broadcast receivers (voice control, recording and TTS broadcasts). */
public abstract class VoiceBroadcastReceiver extends BroadcastReceiver {
}
