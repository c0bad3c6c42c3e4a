/*
 * Keeps an activity reference for a LoadSir reload callback whose onReload is empty, so reload
 * taps do nothing.
 */
package com.jalrezo.home.base;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public final class ReloadListener implements Callback.OnReloadListener {
    final BaseActivity activity;

    public ReloadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload(View v) {
    }
}
