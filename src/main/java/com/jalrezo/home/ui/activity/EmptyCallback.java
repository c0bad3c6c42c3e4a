/*
 * Result callback that ignores both success and failure, for calls whose outcome needs no
 * handling.
 */
package com.jalrezo.home.ui.activity;

import androidx.base.ApiClient;

public final class EmptyCallback implements ApiClient.ResultCallback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure(String str) {
    }
}
