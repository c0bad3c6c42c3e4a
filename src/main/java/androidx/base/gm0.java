package androidx.base;

import android.view.View;

import com.jalrezo.home.remote.OverlayRemoteService;

/**
 * Long press on a key button of the floating remote: sends the key as well and consumes the press.
 */
public final class gm0 implements View.OnLongClickListener {
    public final OverlayRemoteService a;
    public final String b;

    public gm0(OverlayRemoteService service, String keyCode) {
        this.a = service;
        this.b = keyCode;
    }

    @Override
    public final boolean onLongClick(View view) {
        a.sendKey(b);
        return true;
    }
}
