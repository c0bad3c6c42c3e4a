package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.QingYingYongActivity;

/** UI tasks (R8 lambda group kl0). Kind 1: QingYingYongActivity shows its list after the local plugins were added. */
public final class kl0 implements Runnable {
    public final int kind;
    public final Object owner;

    public kl0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            QingYingYongActivity activity = (QingYingYongActivity) owner;
            if (activity.appAdapter != null) {
                activity.appAdapter.notifyDataSetChanged();
            }
            if (activity.emptyText != null) {
                activity.emptyText.setVisibility(activity.apps.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
