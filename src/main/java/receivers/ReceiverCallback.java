package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

/**
 * R8 lambda group of broadcast receivers; kind 3 (the clocks' time receiver, UiActionLambda kind 4):
 * each time tick, time or time-zone change and screen-on stamps the current time into the state
 * the clock shows.
 */
public final class ReceiverCallback extends BroadcastReceiver {
    public final int kind;
    public final MutableState state;

    public ReceiverCallback(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3:
                state.setValue(java.time.LocalDateTime.now());
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
