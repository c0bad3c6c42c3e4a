package androidx.base;

import android.app.Activity;
import android.content.Intent;

import com.jalrezo.home.ui.activity.AccountBannedActivity;
import com.jalrezo.home.ui.activity.AutoLoginResultListener;

/**
 * Main-thread tasks of the login flow, one per kind. Kind 0: the automatic login found the
 * account banned, so the ban screen replaces the home screen.
 */
public final class s60 implements Runnable {

    public final int kind;
    public final Object owner;

    public s60(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Activity activity = ((AutoLoginResultListener) owner).requestCallback.activity;
                Intent intent = new Intent(activity, AccountBannedActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
