/*
 * Shows the next exten entry of the PingbaoActivity's InitBean on its screensaver view, then posts
 * itself back onto the owner's handler so the image changes every 8 s.
 */
package com.jalrezo.home.ui.activity;

import android.annotation.SuppressLint;

import androidx.base.AppUtils;
import androidx.base.fw;
import androidx.base.sx;
import androidx.base.ip0;
import androidx.base.ScreensaverLoadListener;

class SlideshowRunnable implements Runnable {
    private final PingbaoActivity owner;

    public SlideshowRunnable(PingbaoActivity owner) {
        this.owner = owner;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void run() {
        // Advances, then wraps: with three entries, the index goes 1, 2, 0, 1 from a starting 0.
        if (owner.currentIndex < owner.initBean.msg.exten.size() - 1) {
            owner.currentIndex++;
        } else {
            owner.currentIndex = 0;
        }
        int i = owner.currentIndex;
        // Entries missing a name or data are skipped, but the 8 s repost still happens, so the
        // next run moves on to the following entry.
        if (AppUtils.isNotEmpty(owner.initBean.msg.exten.get(i).name) && AppUtils.isNotEmpty(owner.initBean.msg.exten.get(i).data)) {
            String name = owner.initBean.msg.exten.get(i).name;
            String data = owner.initBean.msg.exten.get(i).data;
            com.bumptech.glide.a.f(owner.currentActivity)
                    .k(data)
                    .b()
                    .k(0, 0)
                    .F(sx.b())
                    .r(false)
                    .e(fw.a)
                    .n(ip0.HIGH)
                    .C(new ScreensaverLoadListener(owner, name))
                    .A(owner.screensaverView);
        }
        owner.handler.postDelayed(this, 8000);
    }
}
