package androidx.base;

import android.animation.ValueAnimator;

import com.jalrezo.home.voice.WaveView;

/** Moves the recording wave: each animator frame sets the wave's shift and redraws it. */
public final class e81 implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView a;

    public e81(WaveView waveView) {
        this.a = waveView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        a.offset = (Float) animation.getAnimatedValue();
        a.invalidate();
    }
}
