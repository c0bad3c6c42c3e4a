package androidx.base;

import android.view.View;

import com.jalrezo.home.remote.OverlayRemoteService;

/**
 * Click handlers (one class, switched on the kind): 0 sends a key button's key code through the
 * floating remote (OverlayRemoteService.sendKey).
 */
public final class fm0 implements View.OnClickListener {
    public final OverlayRemoteService a;
    public final String b;
    public final int c;

    public fm0(OverlayRemoteService service, String keyCode, int kind) {
        this.a = service;
        this.b = keyCode;
        this.c = kind;
    }

    @Override
    public final void onClick(View view) {
        if (c == 0) {
            a.sendKey(b);
        }
    }
}
