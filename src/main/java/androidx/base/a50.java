package androidx.base;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.jalrezo.home.ui.activity.HomeActivity;

/** Cancel button of the start-up app dialog: stops the countdown and closes the dialog. */
public final class a50 implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public a50(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // CountdownTask checks this flag on every tick and stops once it is set.
        activity.bannedPageShown = true;
        dialog.dismiss();
        Log.d("HomeActivity", "已取消开机启动");
    }
}
