package com.jalrezo.home.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.base.lf0;

import com.bumptech.glide.Glide;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.beanry.ReLevelBean;
import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screensaver of the player home (opened after a long idle time): shows the images of the
 * wallpaper list one after another, 10 s each; any key or touch closes it.
 */
public class MyBanner extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> images = new ArrayList<>();
    private ImageView bannerView;
    private int index = 0;

    private final Runnable nextImage = new Runnable() {
        @Override
        public void run() {
            if (images.isEmpty()) {
                return;
            }
            index = index % images.size();
            Glide.with(MyBanner.this).l(images.get(index)).A(bannerView);
            index++;
            handler.postDelayed(this, 10000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_banner;
    }

    @Override
    public void init() {
        bannerView = findViewById(R.id.iv_banner);
        ReLevelBean bean = lf0.h();
        if (bean != null && bean.msg != null) {
            for (ReLevelBean.MsgDTO item : bean.msg) {
                if (item.extend != null && !item.extend.isEmpty()) {
                    images.add(item.extend);
                }
            }
        }
        if (images.isEmpty()) {
            finish();
            return;
        }
        handler.post(nextImage);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            finish();
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(nextImage);
        super.onDestroy();
    }
}
