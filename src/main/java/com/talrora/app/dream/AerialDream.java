package com.talrora.app.dream;

import android.service.dreams.DreamService;

/**
 * The system screensaver (a DreamService) that AerialSettings switches on and off. Its screen (the
 * Aerial videos, photos and clock) is Compose UI and joins with the screensaver.
 */
public class AerialDream extends DreamService {
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setInteractive(false);
        setFullscreen(true);
    }
}
