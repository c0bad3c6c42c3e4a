package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.FxmActivity;

/** FxmActivity's clear: the entered code is emptied and the list hidden. */
public final class t20 implements View.OnClickListener {
    public final FxmActivity activity;

    public t20(FxmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.inputText = "";
        activity.refreshPasswordViews();
        activity.findViewById(com.talrora.app.R.id.rv).setVisibility(View.GONE);
        activity.findViewById(com.talrora.app.R.id.tv_app_count).setVisibility(View.GONE);
    }
}
