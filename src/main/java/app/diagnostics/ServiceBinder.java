/*
 * Holds a volatile service reference and a one-shot readiness latch. On construction it posts
 * setup work, together with the context, to the main thread's handler.
 */
package app.diagnostics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import A1.BootReceiverRestore;

public final class ServiceBinder {
    public volatile Object service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CountDownLatch ready = new CountDownLatch(1);

    public ServiceBinder(Context context) {
        this.handler.post(new BootReceiverRestore(this, 9, context));
    }
}
