/*
 * Base for video screens whose lifecycle methods are final, so subclasses cannot override them.
 * onResume broadcasts a hide action with a reason extra, while onPause and onDestroy call wg1.g
 * with reason strings. A finishing activity passes through onPause and then onDestroy, so wg1.g
 * runs twice.
 */
package com.jalrezo.home.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.base.wg1;

/**
 * 视频播放Activity基类
 * 负责在视频播放时显示/隐藏悬浮框
 */
public abstract class BaseVideoActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("BaseVideoActivity", "视频Activity创建");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 视频Activity退出前台，显示悬浮框
        wg1.g(this, "退出视频播放");
        Log.d("BaseVideoActivity", "视频Activity后台，显示悬浮框");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 视频Activity回到前台，发送广播隐藏悬浮框
        Intent intent = new Intent("com.jalrezo.home.HIDE_FLOATING_BUTTON");
        intent.putExtra("reason", "视频播放中");
        // The broadcast fires on every resume, including the first one after onCreate.
        sendBroadcast(intent);
        Log.d("FloatingButtonController", "→ 发送隐藏悬浮框广播, 原因: 视频播放中");
        Log.d("BaseVideoActivity", "视频Activity前台，隐藏悬浮框");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 视频Activity销毁，显示悬浮框
        wg1.g(this, "视频Activity销毁");
        Log.d("BaseVideoActivity", "视频Activity销毁，显示悬浮框");
    }
}
