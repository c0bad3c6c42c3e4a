package app.wallpaper2;

import android.content.Context;
import androidx.lifecycle.w_2;
import app.receiver.ReceiverCallback;

/* Removes the lifecycle observer and unregisters the receiver if it is still registered */
public final class ReceiverDisposable implements A.Q_2 {

    public final w_2 lifecycleOwner;
    public final ReceiverLifecycleObserver observer;
    public final m3.n_2 receiverState;
    public final Context context;
    public final ReceiverCallback receiver;

    public ReceiverDisposable(w_2 lifecycleOwner, ReceiverLifecycleObserver observer, m3.n_2 receiverState, Context context, ReceiverCallback receiver) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.receiverState = receiverState;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final void a() {
        this.lifecycleOwner.f(this.observer);
        m3.n_2 rs = this.receiverState;
        // rs.h records whether the receiver is still registered; Android's unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        if (rs.h) {
            Context ctx = this.context;
            ReceiverCallback receiver = this.receiver;
            ctx.unregisterReceiver(receiver);
            // Clearing the flag makes a second disposal skip unregistering.
            rs.h = false;
        }
    }
}
