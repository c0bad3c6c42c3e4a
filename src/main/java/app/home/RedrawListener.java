/*
 * On each draw pass of the observed view tree, posts a BootReceiverRestore task, given the
 * activity and this listener, to the main handler, so that work runs after the draw pass and not
 * inside it.
 */
package app.home;

import android.view.ViewTreeObserver;

import com.talrora.app.MainActivity;

import app.tasks.BootReceiverRestore;

public final class RedrawListener implements ViewTreeObserver.OnDrawListener {
    public final MainActivity activity;

    public RedrawListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDraw() {
        MainActivity mainActivity = this.activity;
        mainActivity.mainHandler.post(new BootReceiverRestore(mainActivity, 2, this));
    }
}
