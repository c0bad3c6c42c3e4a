package launch;

import android.content.Context;
import android.content.Intent;

import com.talrora.app.MainActivity;

/** The intents that bring Aerial's Home (MainActivity) to the front. */
public final class HomeIntents {
    private HomeIntents() {
    }

    /** A new task's start of MainActivity, as Home: an instance already running is brought forward. */
    public static Intent homeIntent(Context context) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setClass(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }
}
