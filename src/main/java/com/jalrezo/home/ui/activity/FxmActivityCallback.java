package com.jalrezo.home.ui.activity;

public final class FxmActivityCallback implements FxmActivity.SimpleCallback {
    public final FxmActivity activity;

    public FxmActivityCallback(FxmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reads activity.inputText when run, not when the callback is created.
        activity.loadShopApps(activity.inputText);
    }
}
