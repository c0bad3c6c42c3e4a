/*
 * User callback with empty bodies for all four of its events (failure text, the user bean,
 * messages and completion), so callers can fire requests without reacting.
 */
package com.jalrezo.home.ui.activity;

import androidx.base.ApiClient;

import com.jalrezo.home.beanry.ReUserBean;

public final class EmptyUserCallback implements ApiClient.UserCallback {
    @Override
    public final void onFailure(String str) {
    }

    @Override
    public final void onUser(ReUserBean reUserBean) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onComplete() {
    }
}
