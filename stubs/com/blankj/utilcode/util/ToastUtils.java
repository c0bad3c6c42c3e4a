/**
 * Stand-in for blankj utilcode's ToastUtils (com.blankj.utilcode.util.ToastUtils), with the
 * R8-renamed members the callers use: a(text) shows a short android.widget.Toast, b(text) a long
 * one. Either may be called from any thread; the toast is shown on the main thread.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** showLong */
    public static void b(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(d.a(), text == null ? "null" : text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
