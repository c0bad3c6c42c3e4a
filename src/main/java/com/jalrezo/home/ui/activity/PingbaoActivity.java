/*
 * Cycles images from the init data's exten entries by running SlideshowRunnable on handler.
 * onResume fetches the InitBean and starts the cycle after 1 ms. onPause and onDestroy remove
 * every pending callback, so the slideshow only advances while the screen is resumed. Clicking
 * lv_go or pressing the D-pad center calls goToSoso, which opens SosoActivity with the current
 * title unless that title contains 广告.
 */
package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.base.AccountManager;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.beanry.InitBean;

public class PingbaoActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public String title;
    public ImageView screensaverView;
    public InitBean initBean;
    public LinearLayout goLayout;
    public TextView adNameView;
    /**
     * Slideshow position, advanced by SlideshowRunnable before each load; because it starts at 0,
     * the first image shown is entry 1 when there are several.
     */
    public int currentIndex = 0;
    public final Handler handler = new Handler();

    public final SlideshowRunnable slideshowTask = new SlideshowRunnable(this);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pingbao;
    }

    @Override
    public final void init() {
        screensaverView = findViewById(R.id.iv_screensaver);
        adNameView = findViewById(R.id.ad_name);
        goLayout = findViewById(R.id.ok_go_ss);

        findViewById(R.id.lv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                goToSoso();
            }
        });
    }


    public final void goToSoso() {
        if (title.contains("广告")) {
            Toast.makeText(this, "可按返回键键退出噢~~~", Toast.LENGTH_SHORT).show();
        } else {
            Intent newIntent = new Intent(currentActivity, SosoActivity.class);
            newIntent.putExtra("title", title);
            // NEW_TASK with CLEAR_TOP: if SosoActivity is already in the task, the activities
            // above it are closed instead of another copy stacking on top.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 移除所有 Handler 回调
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER://确定键
                goToSoso();
                break;
        }
        // The center key is not consumed, so the base class still handles it after goToSoso.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        initBean = AccountManager.getInitBean();
        // 启动幻灯片轮播，Runnable会自动重新排期
        handler.postDelayed(slideshowTask, 1);
    }

}
