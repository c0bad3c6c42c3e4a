package app.wallpaper2;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.main.MutableState;
import app.offers.ui.CacheSizeLoader;
import com.github.tvbox.osc.ui.tv.QRCodeGen;

/**
 * The personalize panel's effect (ScreenComposablesKt.SettingsOverlay, keyed on its visibility): once shown, the
 * phone remote's address is asked for off the main thread (CacheSizeLoader's default kind, which starts the remote
 * server: none on loopback alone) and kept in the address state, less its scheme, and its QR code (QRCodeGen, the
 * size of the card's code box) in the code state.
 */
public final class UpdateFlow implements l3.e_2 {
    public final boolean visible;
    public final Context context;
    public final MutableState address;
    public final MutableState code;

    public UpdateFlow(boolean visible, Context context, MutableState address, MutableState code, Continuation completion) {
        this.visible = visible;
        this.context = context;
        this.address = address;
        this.code = code;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        if (!this.visible) {
            return W2.o_2.a;
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new Fetch(this.context, this.address, this.code), (Continuation) continuation);
    }

    /** The address and its code, made on the IO dispatcher. */
    static final class Fetch implements l3.e_2 {
        final Context context;
        final MutableState address;
        final MutableState code;

        Fetch(Context context, MutableState address, MutableState code) {
            this.context = context;
            this.address = address;
            this.code = code;
        }

        @Override
        public Object g(Object scope, Object continuation) {
            String url = (String) new CacheSizeLoader(this.context, null, 7).g(scope, continuation);
            // RemoteAccessCard's code box: 176 dp less 14 dp of padding each side.
            int size = (int) (148 * this.context.getResources().getDisplayMetrics().density);
            this.code.setValue(url == null ? null : new T.h_2(QRCodeGen.generateBitmap(url, size, size, 0)));
            // The card puts the scheme back before the address (and drops its trailing slash).
            this.address.setValue(url == null ? null : url.substring("http://".length()));
            return W2.o_2.a;
        }
    }
}
