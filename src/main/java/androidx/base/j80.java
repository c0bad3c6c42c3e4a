package androidx.base;

import com.jalrezo.home.ui.activity.HttpRelayPairActivity;

/**
 * HttpRelayPairActivity's listener for the pairing controller (i80): shows the state text and
 * switches the screen between connected and disconnected, on the UI thread.
 */
public final class j80 {
    public final HttpRelayPairActivity a;

    public j80(HttpRelayPairActivity activity) {
        this.a = activity;
    }

    public final void a(final boolean connected, final String status) {
        if (a.isFinishing()) {
            return;
        }
        a.runOnUiThread(() -> {
            a.statusText.setText(status);
            a.updateUi(connected);
        });
    }
}
