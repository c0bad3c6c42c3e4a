/*
 * Wraps the callback and the Intent in an IntentCallbackAction and passes it to the view model's
 * requestUnlock, with a kind mapped from this one.
 */
package app.offers.ui;

import app.home.LauncherViewModel;

import android.content.Intent;

public final class SettingsNavigator implements l3.a_2 {
    public final int kind;
    public final LauncherViewModel viewModel;
    public final l3.c_2 callback;
    public final Intent intent;

    public SettingsNavigator(LauncherViewModel launcherViewModel, l3.c_2 callback, Intent intent, int kind) {
        this.kind = kind;
        this.viewModel = launcherViewModel;
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public final Object b() {
        // The kind passed on is not this kind: 0 maps to 1, 1 maps to 2, and every other value
        // maps to 0.
        switch (this.kind) {
            case 0:
                this.viewModel.requestUnlock(new IntentCallbackAction(this.callback, this.intent, 1));
                return W2.o_2.a;
            case 1:
                this.viewModel.requestUnlock(new IntentCallbackAction(this.callback, this.intent, 2));
                return W2.o_2.a;
            default:
                this.viewModel.requestUnlock(new IntentCallbackAction(this.callback, this.intent, 0));
                return W2.o_2.a;
        }
    }
}
