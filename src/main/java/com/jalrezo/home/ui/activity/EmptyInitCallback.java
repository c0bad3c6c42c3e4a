/*
 * Init callback whose onInit discards the received InitBean, for calls that need no init handling.
 */
package com.jalrezo.home.ui.activity;

import androidx.base.ApiClient;

import com.jalrezo.home.beanry.InitBean;

public final class EmptyInitCallback implements ApiClient.InitCallback {
    @Override
    public final void onInit(InitBean initBean) {
    }
}
