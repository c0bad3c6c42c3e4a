/*
 * Binds AppInfo entries into desktop tiles with a label, a Glide-loaded icon and TV-style focus
 * motion. convert fills each tile and forwards click and long click to the listeners registered on
 * the base adapter. It also sets a focus listener that scales, fades and raises the tile when it
 * is focused and reverses that when focus leaves. Icons come from a cached bitmap on the item when
 * present, otherwise from its icon object, otherwise from a load by package name, and that last
 * path writes its result back onto the item so later binds take the earlier branches. The looping
 * breathing animation started on focus is kept in the item view's tag, which is how the focus-out
 * path finds and stops it.
 */
package com.github.tvbox.osc.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.cf;
import androidx.base.cl0;
import androidx.base.ds0;
import androidx.base.er0;
import androidx.base.fi0;
import androidx.base.il0;
import androidx.base.jm0;
import androidx.base.mo;
import androidx.base.ms;
import androidx.base.rk0;
import androidx.base.vy;
import androidx.base.yq;
import androidx.base.zo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.AppInfo;

import java.util.List;

public class DestTopAdapter extends BaseQuickAdapter<AppInfo, cf> {

    private static final String TAG = "DestTopAdapter";
    private static final int DEFAULT_CORNER_RADIUS = 20;
    /**
     * Milliseconds for both the focus-in and focus-out sets, and also the delay before breathing
     * starts, so breathing begins once the focus-in set has finished.
     */
    private static final int ANIM_DURATION = 300;
    /**
     * Glide requests in loadAppIcon are tied to this context rather than the base adapter's own
     * context.
     */
    private final Context context;

    // Modern TV animation parameters
    private static final float FOCUS_SCALE = 1.08f;
    private static final float FOCUS_ALPHA = 0.95f;
    private static final float FOCUS_ELEVATION = 12f;

    public DestTopAdapter(Context context) {
        super(R.layout.item_desk_top);
        this.context = context;
    }

    @Override
    public void setNewData(@Nullable List<AppInfo> newData) {
        super.setNewData(newData);
        // Logs the new size only when debug logging is enabled for the tag; a null list is logged
        // as size 0.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Set new data with size: " + (newData != null ? newData.size() : 0));
        }
    }

    @Override
    public void convert(@NonNull final cf holder, final AppInfo item) {
        // Null safety check
        if (item == null) {
            Log.w(TAG, "Null item at position: " + holder.getLayoutPosition());
            holder.c(R.id.tv, "");
            ImageView iv = holder.b(R.id.iv);
            iv.setImageResource(R.drawable.icon_live);
            return;
        }

        // Set app title
        TextView tv = holder.b(R.id.tv);
        tv.setText(item.getLabel() != null ? item.getLabel() : "");
        // The selected state lets a marquee-ellipsized TextView scroll a long label without having
        // focus.
        tv.setSelected(true);

        // Load app icon with Glide
        final ImageView iv = holder.b(R.id.iv);
        if (iv != null) {
            loadAppIcon(iv, item);
        }

        // Setup focus animation
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                startFocusInAnimation(v);
            } else {
                startFocusOutAnimation(v);
            }
        });

        // Click listener
        holder.itemView.setOnClickListener(v -> {
            if (item != null && getOnItemClickListener() != null) {
                // The position is read at click time, not at bind time, so it reflects moves made
                // since convert ran.
                getOnItemClickListener().onItemClick(this, v, holder.getLayoutPosition());
            }
        });

        // Long click listener
        holder.itemView.setOnLongClickListener(v -> {
            if (item != null && getOnItemLongClickListener() != null) {
                return getOnItemLongClickListener().onItemLongClick(this, v, holder.getLayoutPosition());
            }
            return false;
        });
    }

    /**
     * Picks one of three sources, in order: the item's cached bitmap, its stored icon object, or a
     * load keyed by the package name.
     */
    private void loadAppIcon(ImageView iv, AppInfo item) {
        il0 options = new il0()
                .e(yq.a)
                .n(fi0.HIGH)
                .t(new jm0(DEFAULT_CORNER_RADIUS), true)
                .m(R.drawable.icon_live)
                .g(R.drawable.icon_live);

        if (item.getIconBitmap() != null) {
            // A cached bitmap bypasses Glide entirely, so none of the options built above apply to
            // it.
            iv.setImageBitmap(item.getIconBitmap());
        } else if (item.getIcon() != null) {
            Glide.with(context)
                    .b(item.getIcon())
                    .x(options)
                    .F(ms.b())
                    .A(iv);
        } else {
            // Only this branch writes back to the item. The listener stores the loaded drawable,
            // and also its bitmap when it is a BitmapDrawable, so the next bind of the same item
            // takes the cached-bitmap or icon branch.
            rk0<Drawable> requestBuilder = Glide.with(context)
                    .c(item.getPackage_name())
                    .x(options)
                    .F(ms.b())
                    .C(new cl0<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       er0<Drawable> target, zo dataSource,
                                                       boolean isFirstResource) {
                            item.setIcon(resource);
                            if (resource instanceof BitmapDrawable) {
                                item.setIconBitmap(((BitmapDrawable) resource).getBitmap());
                            }
                            return false;
                        }
                        @Override
                        public boolean onLoadFailed(@Nullable vy e, Object model,
                                                    er0<Drawable> target, boolean isFirstResource) {
                            // A failure is only logged; the item keeps no icon, so every later
                            // bind tries the package-name load again.
                            Log.w(TAG, "Load icon failed for: " + item.getPackage_name(), e);
                            return false;
                        }
                    });

            // The custom target shows the loaded drawable and puts the placeholder back when Glide
            // clears the request.
            requestBuilder.B(new mo<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable ds0<? super Drawable> transition) {
                    iv.setImageDrawable(resource);
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    iv.setImageDrawable(placeholder);
                }
            }, requestBuilder);
        }
    }

    /**
     * Cancels earlier view animations, then plays scale 1.0 to 1.08 with overshoot, alpha 1.0 to
     * 0.95 and, on API 21+, elevation 0 to 12, all together over 300 ms. The start values are
     * fixed, so a tile refocused in the middle of shrinking jumps back to 1.0 before it grows.
     */
    private void startFocusInAnimation(View view) {
        if (view == null) return;
        view.clearAnimation();
        view.animate().cancel();

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, FOCUS_SCALE);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, FOCUS_SCALE);

        scaleXAnim.setInterpolator(new OvershootInterpolator(1.2f));
        scaleYAnim.setInterpolator(new OvershootInterpolator(1.2f));

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, FOCUS_ALPHA);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ObjectAnimator elevationAnim = ObjectAnimator.ofFloat(view, "elevation", 0f, FOCUS_ELEVATION);
            elevationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim, elevationAnim);
            animatorSet.setDuration(ANIM_DURATION);
            animatorSet.start();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
            animatorSet.setDuration(ANIM_DURATION);
            animatorSet.start();
        }

        // Started at once but delayed by ANIM_DURATION, so it takes over the scaling once the
        // focus-in set ends.
        startBreathingEffect(view);
    }

    private void startBreathingEffect(View view) {
        if (view == null) return;
        // Runs from 1.08 to 1.1 and back over 2.5 s and repeats forever; in REVERSE mode every
        // other run plays the same values backwards, so the scale keeps moving between 1.08 and
        // 1.1.
        ValueAnimator breathingAnimator = ValueAnimator.ofFloat(FOCUS_SCALE, 1.1f, FOCUS_SCALE);
        breathingAnimator.setDuration(2500);
        breathingAnimator.setStartDelay(ANIM_DURATION);
        breathingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        breathingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        breathingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        breathingAnimator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        breathingAnimator.start();
        // Stored in the view's tag, replacing any other tag, so focus-out can cancel it; without
        // this the loop would keep running after focus leaves.
        view.setTag(breathingAnimator);
    }

    private void startFocusOutAnimation(View view) {
        if (view == null) return;
        view.clearAnimation();
        view.animate().cancel();

        // Cancelling the loop first stops it from overwriting the scale that is animated below.
        Object animatorTag = view.getTag();
        if (animatorTag instanceof ValueAnimator) {
            ((ValueAnimator) animatorTag).cancel();
            view.setTag(null);
        }

        // Starts from the current values, so a tile that loses focus mid-breath at scale 1.09
        // eases from 1.09 down to 1.0.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 1.0f);

        scaleXAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleYAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1.0f);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ObjectAnimator elevationAnim = ObjectAnimator.ofFloat(view, "elevation", view.getElevation(), 0f);
            elevationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim, elevationAnim);
            animatorSet.setDuration(ANIM_DURATION);
            animatorSet.start();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
            animatorSet.setDuration(ANIM_DURATION);
            animatorSet.start();
        }
    }

    /**
     * Animates both scale axes from their current values to the given factor over 300 ms.
     */
    private void animateView(View view, float scale) {
        if (view == null) {
            Log.w(TAG, "View is null, cannot animate");
            return;
        }
        // A view that has not been laid out has zero size, so the scale is set at once instead of
        // animated.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            Log.w(TAG, "View dimensions are zero, skipping animation");
            view.setScaleX(scale);
            view.setScaleY(scale);
            return;
        }
        try {
            float currentScaleX = view.getScaleX();
            float currentScaleY = view.getScaleY();
            android.animation.ObjectAnimator scaleXAnimator =
                    android.animation.ObjectAnimator.ofFloat(view, "scaleX", currentScaleX, scale);
            android.animation.ObjectAnimator scaleYAnimator =
                    android.animation.ObjectAnimator.ofFloat(view, "scaleY", currentScaleY, scale);
            android.animation.AnimatorSet animatorSet = new android.animation.AnimatorSet();
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
            animatorSet.setDuration(300);
            animatorSet.start();
        } catch (Exception e) {
            Log.e(TAG, "Animation error", e);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
