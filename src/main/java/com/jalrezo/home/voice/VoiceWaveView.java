package com.jalrezo.home.voice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The moving bars of the voice dialog while recording: {@link #animator} drives the phase of the
 * bars; the dialog starts it when shown and HomeActivity cancels it when recording ends.
 */
public class VoiceWaveView extends View {
    private static final int BARS = 9;

    public final ValueAnimator animator;
    public float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoiceWaveView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float slot = w / BARS;
        float barWidth = slot * 0.5f;
        for (int i = 0; i < BARS; i++) {
            float level = 0.25f + 0.75f * (float) Math.abs(Math.sin(phase + i * 0.7f));
            float barHeight = h * level;
            float left = i * slot + (slot - barWidth) / 2f;
            float top = (h - barHeight) / 2f;
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2f, barWidth / 2f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
