package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.WallpaperActivity;

/**
 * Focus on a wallpaper of the wallpaper screen: the focused item shows its focus frame and grows
 * a little; it shrinks back when focus leaves.
 */
public final class l71 implements View.OnFocusChangeListener {

    public final WallpaperActivity.WallpaperAdapter.WallpaperViewHolder holder;

    public l71(WallpaperActivity.WallpaperAdapter.WallpaperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (holder.focusBorder != null) {
            holder.focusBorder.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
        float scale = hasFocus ? 1.05f : 1.0f;
        v.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }
}
