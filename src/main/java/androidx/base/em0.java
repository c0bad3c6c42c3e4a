package androidx.base;

import android.view.View;

import com.jalrezo.home.remote.OverlayRemoteService;
import com.jalrezo.home.ui.activity.AIChatActivity;
import com.jalrezo.home.ui.activity.WallpaperActivity;

/**
 * Click listeners of several screens, one per kind: 0 folds the overlay remote back to its small
 * button, 1 confirms clearing the AI chat, 5 leaves the wallpaper screen.
 */
public final class em0 implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public em0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((OverlayRemoteService) owner).hidePanel();
                break;
            case 1: {
                AIChatActivity activity = (AIChatActivity) owner;
                if (activity.messages != null) {
                    activity.messages.clear();
                }
                if (activity.chatAdapter != null) {
                    activity.chatAdapter.notifyDataSetChanged();
                }
                activity.dismissConfirmPopup();
                break;
            }
            case 5:
                ((WallpaperActivity) owner).finish();
                break;
            default:
                break;
        }
    }
}
