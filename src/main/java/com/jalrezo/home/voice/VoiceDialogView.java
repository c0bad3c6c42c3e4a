package com.jalrezo.home.voice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * HomeActivity's recording indicator, laid over the whole screen and hidden until recording
 * starts: a small dark panel with "正在聆听…" and {@link #waveView}, shown by {@link #showAt} next to
 * the floating button.
 */
public class VoiceDialogView extends FrameLayout {
    public final LinearLayout panel;
    public final TextView hintView;
    public final VoiceWaveView waveView;

    public VoiceDialogView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(false);
        setVisibility(View.GONE);
        float density = getResources().getDisplayMetrics().density;

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(16 * density);
        panel.setBackground(bg);

        hintView = new TextView(context);
        hintView.setText("正在聆听…");
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(18);
        panel.addView(hintView);

        waveView = new VoiceWaveView(context);
        panel.addView(waveView, new LinearLayout.LayoutParams((int) (160 * density), (int) (48 * density)));

        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the panel with its left edge at x and centred on y (screen pixels of the floating
     * button), kept inside the screen, and starts the wave.
     */
    public void showAt(int x, int y) {
        setVisibility(View.VISIBLE);
        panel.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int width = panel.getMeasuredWidth();
        int height = panel.getMeasuredHeight();
        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        LayoutParams lp = (LayoutParams) panel.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = Math.max(0, Math.min(x, screenW - width));
        lp.topMargin = Math.max(0, Math.min(y - height / 2, screenH - height));
        panel.setLayoutParams(lp);
        if (!waveView.animator.isRunning()) {
            waveView.animator.start();
        }
    }
}
