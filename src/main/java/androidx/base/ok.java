package androidx.base;

import android.view.View;

/**
 * Click on the player home's screensaver image: consumed, nothing happens.
 */
public final class ok implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
