package app.wallpaper2;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.main.MutableState;
import app.media.PhoneServer;

/**
 * The personalize panel's effect (ScreenComposablesKt.SettingsOverlay, keyed on its visibility): once shown, the
 * phone's access address is asked for off the main thread (PhoneServer.getDefaultStyle, none until the device is
 * activated) and kept in the address state; the code image state stays as it is, as no file makes one.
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
        return BuildersKt.withContext(Dispatchers.getIO(), new Fetch(this.context, this.address), (Continuation) continuation);
    }

    /** The address, fetched on the IO dispatcher. */
    static final class Fetch implements l3.e_2 {
        final Context context;
        final MutableState address;

        Fetch(Context context, MutableState address) {
            this.context = context;
            this.address = address;
        }

        @Override
        public Object g(Object scope, Object continuation) {
            this.address.setValue(PhoneServer.getDefaultStyle(this.context));
            return W2.o_2.a;
        }
    }
}
