/*
 * Ties a broadcast receiver to a lifecycle: it registers on ON_START and unregisters on ON_STOP.
 * It also stamps the current local time into a shared state on ON_START and ON_RESUME. A shared
 * BooleanRef tracks registration, so ON_STOP unregisters only after a registration. All other
 * lifecycle events are ignored.
 */
package app.wallpaper2;

import android.content.Context;
import android.content.IntentFilter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.main.MutableState;
import H0.ContextCompat;
import receivers.ReceiverCallback;
import java.time.LocalDateTime;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ReceiverLifecycleObserver implements LifecycleEventObserver {

    public final Context context;
    public final ReceiverCallback receiver;
    public final IntentFilter filter;
    public final BooleanRef registered;
    public final MutableState timestamp;

    public ReceiverLifecycleObserver(Context context, ReceiverCallback receiverCallback,
                                     IntentFilter intentFilter, BooleanRef receiverState,
                                     MutableState mutableState) {
        this.context = context;
        this.receiver = receiverCallback;
        this.filter = intentFilter;
        this.registered = receiverState;
        this.timestamp = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Context context = this.context;
        ReceiverCallback receiverCallback = this.receiver;
        BooleanRef receiverState = this.registered;
        MutableState mutableState = this.timestamp;
        switch (event) {
            case ON_STOP: {
                // Skipping unregisterReceiver when nothing is registered avoids the
                // IllegalArgumentException Android throws for an unknown receiver.
                if (receiverState.element) {
                    context.unregisterReceiver(receiverCallback);
                    receiverState.element = false;
                }
                return;
            }
            case ON_START: {
                ContextCompat.registerReceiver(context, receiverCallback, this.filter, 4);
                receiverState.element = true;
                // Refreshes the timestamp on each start, so readers of the state see a new value
                // after every start as well as every resume.
                mutableState.setValue(LocalDateTime.now());
                return;
            }
            case ON_RESUME: {
                mutableState.setValue(LocalDateTime.now());
                return;
            }
        }
    }
}
