package com.jalrezo.home.voice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording wave of WakeWordRecorderActivity: two sine waves that move sideways while the
 * animator (started by the activity, driving {@link #offset} from 0 to {@link #wavelength}) runs.
 */
public class WaveView extends View {

    /** Length of one wave in pixels; the animator moves the waves by one length per cycle. */
    public float wavelength;
    /** Current sideways shift of the waves, in pixels. */
    public float offset;
    /** Set and started by the activity, stopped by {@link #reset()}. */
    public ValueAnimator animator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        wavelength = 300 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            wavelength = w / 2f;
        }
    }

    /** Stops the animator and draws the waves at rest. */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || wavelength <= 0) {
            return;
        }
        boolean running = animator != null && animator.isRunning();
        float amplitude = running ? height / 4f : height / 40f;
        drawWave(canvas, width, height, amplitude, offset, Color.argb(220, 0x4F, 0xC3, 0xF7));
        drawWave(canvas, width, height, amplitude * 0.6f, offset + wavelength / 3f, Color.argb(140, 0x81, 0xD4, 0xFA));
    }

    private void drawWave(Canvas canvas, int width, int height, float amplitude, float shift, int color) {
        path.reset();
        float centerY = height / 2f;
        for (int x = 0; x <= width; x += 4) {
            float y = centerY + (float) (amplitude * Math.sin(2 * Math.PI * (x + shift) / wavelength));
            if (x == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
