package app.wallpaper2;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import receivers.ReceiverCallback;

/* Removes the lifecycle observer and unregisters the receiver if it is still registered */
public final class ReceiverDisposable implements A.Q_2 {

    public final Lifecycle lifecycleOwner;
    public final ReceiverLifecycleObserver observer;
    public final kotlin.jvm.internal.Ref.BooleanRef receiverState;
    public final Context context;
    public final ReceiverCallback receiver;

    public ReceiverDisposable(Lifecycle lifecycleOwner, ReceiverLifecycleObserver observer, kotlin.jvm.internal.Ref.BooleanRef receiverState, Context context, ReceiverCallback receiver) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.receiverState = receiverState;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final void a() {
        this.lifecycleOwner.removeObserver(this.observer);
        kotlin.jvm.internal.Ref.BooleanRef rs = this.receiverState;
        // rs.element records whether the receiver is still registered; Android's unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        if (rs.element) {
            Context ctx = this.context;
            ReceiverCallback receiver = this.receiver;
            ctx.unregisterReceiver(receiver);
            // Clearing the flag makes a second disposal skip unregistering.
            rs.element = false;
        }
    }
}
