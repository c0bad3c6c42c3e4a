package app.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** The heads-up line on the TV that shows what was asked and the reply; one at a time. */
public final class AerialHud {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private AerialHud() {
    }

    public static void post(final Context context, final String input, final String reply, final boolean ok) {
        MAIN.post(() -> {
            hide(true);
            String text = input == null || input.isEmpty() ? reply : "「" + input + "」\n" + reply;
            current = Toast.makeText(context.getApplicationContext(), text, ok ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
            current.show();
        });
    }

    public static void hide(boolean now) {
        Toast t = current;
        current = null;
        if (t != null) t.cancel();
    }
}
