package com.jalrezo.home.ui.activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.base.a10;
import androidx.base.de1;
import androidx.base.fu;
import androidx.base.hd1;
import androidx.base.l20;
import androidx.base.l60;
import androidx.base.mx0;
import androidx.base.ne0;
import androidx.base.p0;
import androidx.base.r61;
import androidx.base.td1;
import androidx.base.u01;
import androidx.base.ud1;
import androidx.base.w0;
import androidx.base.wd1;
import androidx.base.x50;
import androidx.base.xd1;
import androidx.base.zl0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseHomeActivity;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

/**
 * 首页Activity
 */
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b{

    // ==================== 管理器 ====================

    public VoiceBroadcastReceiver hotSearchListener;//语音广播接收者
    public u01 dialogHelper;
    public w0 aiChatManager;
    public mx0 appLauncher;
    public a10 chatHelper2;
    public l20 voiceManager;
    public l60 idleCheckTask;
    public zl0 onlineTts;
    public r61 bottomBarController;

    // ==================== UI组件 ====================
    public FrameLayout bottomContainer;  // 底部Fragment容器
    public boolean isAutoLoginRunning = false; // 底部Fragment是否正在加载

    // ==================== Fragment管理 ====================
    public Fragment currentFragment;  // 内容区域Fragment
    public fu bottomFragment;  // 底部Fragment引用

    // ==================== 全局状态 ====================
    
    public String lastSearchKeyword;

    // ==================== 浮动按钮位置 ====================

    public int floatingX;
    public int floatingY;


    /**
     * 初始化浮动按钮位置（靠右，距顶部70dp）
     */
    public final void initFloatingPosition() {
        // Worked example with a 1080 px wide screen at density 2.0: the transparent width is 96 px
        // and the margin is 40 px. That gives floatingX = 1080 - 96 - 40 = 944 and floatingY =
        // 140.
        try {
            android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            float density = dm.density;

            // 计算透明区域宽度
            int transparentWidth = (int)(48 * density);
            int margin = (int)(20 * density);

            // 计算靠右位置：屏幕宽度 - 透明区域宽度 - 边距
            floatingX = screenWidth - transparentWidth - margin;
            floatingY = (int)(70 * density);
            Log.d("HomeActivity", "初始化悬浮框位置: screenWidth=" + screenWidth + ", floatingLeftX=" + floatingX + ", floatingY=" + floatingY);
        } catch (Exception e) {
            // On failure floatingX and floatingY keep whatever they held before, which is 0 if
            // they were never set.
            Log.e("HomeActivity", "初始化悬浮框位置失败，使用默认值", e);
        }
    }

    // ==================== 核心方法 ====================

    /**
     * 刷新底部Fragment
     * 每次切换底部布局时重新创建Fragment，加载期间忽略重复请求
     */
    public final void refreshBottomFragment() {
        if (bottomContainer == null) {
            return;
        }
        // 防止重复刷新
        if (isAutoLoginRunning) {
            Log.w("HomeActivity", "底部Fragment正在加载中，跳过重复加载请求");
            return;
        }
        // The flag is set before the try and cleared in finally, so an exception cannot leave
        // later refreshes blocked. A call made while one is in progress is dropped, not queued.
        isAutoLoginRunning = true;
        try {
            // When ne0.e() returns 6, the bottom fragment is removed and nothing replaces it. Any
            // other value builds a fresh fragment.
            if (ne0.e() != 6) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                if (bottomFragment != null) {
                    transaction.remove(bottomFragment);
                    Log.d("HomeActivity", "移除旧的底部Fragment: ".concat(bottomFragment.getClass().getSimpleName()));
                }
                bottomFragment = createBottomFragment();
                transaction.replace(R.id.bottomLayout, bottomFragment);
                // commitNow applies the transaction synchronously, so postBottomBarUpdate and
                // applyTopStyle run with the new fragment already attached.
                transaction.commitNow();
                Log.d("HomeActivity", "底部Fragment已切换到: ".concat(bottomFragment.getClass().getSimpleName()));
                postBottomBarUpdate();
                applyTopStyle();
                Log.d("HomeActivity", "底部Fragment已刷新完成");
            } else {
                FragmentManager fm = getSupportFragmentManager();
                if (bottomFragment != null) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.remove(bottomFragment);
                    transaction.commitNow();
                    // The reference is cleared so the next refresh does not try to remove a
                    // fragment that is already gone.
                    bottomFragment = null;
                    Log.d("HomeActivity", "无底部样式: 已移除底部Fragment");
                }
                postBottomBarUpdate();
                Log.d("HomeActivity", "无底部样式: 底部已隐藏");
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "加载底部Fragment失败", e);
        } finally {
            isAutoLoginRunning = false;
        }
    }
    /**
     * 切换内容区域Fragment
     * 根据当前整体布局配置类型，切换对应的内容Fragment
     */
    public final void switchContentFragment() {
        // Values 0 to 6 match the cases below. Any other value removes the old content, adds
        // nothing and leaves currentFragment null.
        int positionType = ne0.f(2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 移除旧的Fragment
        if (currentFragment != null) {
            transaction.remove(currentFragment);
            currentFragment = null;  // 清空引用
        }

        // 根据布局类型生成Fragment
        switch (positionType) {
            case 0:  // AI聊天
                Log.d("HomeActivity", "创建AIChatFragment");
                currentFragment = new p0();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载AI聊天Fragment");
                break;
            case 1:  // 栅格布局
                Log.d("HomeActivity", "创建ZjShangeFragment");
                currentFragment = new ud1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载栅格布局Fragment");
                break;
            case 2:  // 天气布局（简洁布局）
                Log.d("HomeActivity", "创建ZjTianqiFragment");
                currentFragment = new xd1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载简洁布局Fragment（天气布局）");
                break;
            case 3:  // Win布局
                Log.d("HomeActivity", "创建ZjWinFragment");
                currentFragment = new de1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载Win布局Fragment");
                break;
            case 4:  // 市场布局
                Log.d("HomeActivity", "创建ZjShopFragment");
                currentFragment = new wd1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载市场布局Fragment");
                break;
            case 5:  // 清理布局
                Log.d("HomeActivity", "创建ZjQingliFragment");
                currentFragment = new td1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载清理布局Fragment");
                break;
            case 6:  // 机车布局
                Log.d("HomeActivity", "创建ZjJicheFragment");
                currentFragment = new hd1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载机车布局Fragment");
                break;
            default:
                break;
        }

        // Unlike commitNow, commit() is applied later on the main thread. The delayed task below
        // does not rely on the transaction having finished at this point.
        transaction.commit();

        // 布局提交后延迟100ms处理
        if (dialogHelper != null) {
            // The task is posted only when dialogHelper exists. It carries the positionType read
            // at the start of this call.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new x50(this, positionType, 0), 100L);
        }
    }

    /**
     * 按名称打开常用应用，未知名称时按应用标签查找
     */
    public final void openApp(String appName) {
        // appName must not be null, because concat throws NullPointerException here, outside the
        // try.
        Log.d("HomeActivity", "尝试打开应用: ".concat(appName));
        try {
            String packageName;
            switch (appName) {
                case "微信":
                    packageName = "com.tencent.mm";
                    break;
                case "抖音":
                    packageName = "com.ss.android.ugc.aweme";
                    break;
                case "淘宝":
                    packageName = "com.taobao.taobao";
                    break;
                case "支付宝":
                    packageName = "com.eg.android.AlipayGphone";
                    break;
                case "QQ":
                    packageName = "com.tencent.mobileqq";
                    break;
                default:
                    packageName = null;
                    break;
            }
            // Only names missing from the table fall back to the label search. A listed name whose
            // package is not installed shows a message and does not search by label.
            if (packageName != null) {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                    Log.d("HomeActivity", "✓ 成功打开: ".concat(appName));
                } else {
                    Log.w("HomeActivity", "应用未安装: ".concat(appName));
                    showMessage("未找到".concat(appName));
                }
            } else {
                openAppByLabel(appName);
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "打开应用失败", e);
            showMessage("打开失败");
        }
    }

    /**
     * 在已安装的启动器应用中按标签模糊匹配并打开第一个匹配项
     */
    public final void openAppByLabel(String appName) {
        Log.d("HomeActivity", "尝试打开应用: ".concat(appName));
        try {
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            // Only the first match, in the order the package manager returns them, is opened.
            for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                String label = info.loadLabel(packageManager).toString();
                // The match works both ways. For example, a query of "Music" matches the label
                // "Music Player", and a query of "Music Player" matches the label "Music".
                if (!label.contains(appName) && !appName.contains(label)) {
                    continue;
                }
                String packageName = info.activityInfo.packageName;
                Log.d("HomeActivity", "找到匹配应用: " + label + " (" + packageName + ")");
                showMessage("正在打开" + label);
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                // The method returns after the first match even when no launch intent exists, so
                // later candidates are never tried.
                return;
            }
            Log.w("HomeActivity", "未找到应用: " + appName);
            showMessage("未找到应用" + appName);
        } catch (Exception e) {
            Log.e("HomeActivity", "打开应用失败", e);
            showMessage("打开应用失败");
        }
    }

    // ==================== 生命周期方法 ====================

    @Override
    public final void finish() {
        // 注销语音广播接收器
        if (hotSearchListener != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered. The exception is
                // caught so that the remaining release steps still run.
                unregisterReceiver(hotSearchListener);
                Log.d("HomeActivity", "语音广播接收器已注销");
            } catch (Exception e) {
                Log.e("HomeActivity", "注销语音广播失败", e);
            }
        }

        // 释放语音管理器
        if (voiceManager != null) {
            Log.d("FunASRVoiceManager", "释放FunASR资源");
            voiceManager.m();
            OkHttpClient httpClient = voiceManager.j;
            if (httpClient != null) {
                try {
                    // shutdown lets calls already queued finish but accepts no new ones. evictAll
                    // closes the idle pooled connections.
                    httpClient.dispatcher().executorService().shutdown();
                    httpClient.connectionPool().evictAll();
                } catch (Exception e) {
                    Log.e("FunASRVoiceManager", "释放HttpClient失败", e);
                }
            }
            voiceManager.h = null;
            // The static field is cleared along with the instance field, since a static reference
            // outlives this activity.
            l20.o = null;
            Log.d("FunASRVoiceManager", "✓ FunASR资源已释放");
            Log.d("HomeActivity", "语音管理器已释放");
        }

        // 释放在线TTS
        if (onlineTts != null) {
            MediaPlayer mediaPlayer = onlineTts.b;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                    onlineTts.b.release();
                    onlineTts.b = null;
                    Log.d("OnlineTTSSpeaker", "✓ MediaPlayer已释放");
                } catch (Exception e) {
                    Log.e("OnlineTTSSpeaker", "释放MediaPlayer失败", e);
                }
            }
            // The audio focus is released in its own try, so a failure while stopping the player
            // does not prevent it.
            try {
                AudioManager audioManager = onlineTts.e;
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(onlineTts.h);
                    Log.d("OnlineTTSSpeaker", "✓ 已释放音频焦点");
                }
            } catch (Exception e) {
                Log.e("OnlineTTSSpeaker", "释放音频焦点失败", e);
            }
            ExecutorService executor = onlineTts.d;
            // The isShutdown check skips executors that were already shut down elsewhere.
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
            zl0.i = null;
            Log.d("HomeActivity", "在线TTS已释放");
        }

        // 释放系统TTS
        if (bottomBarController != null) {
            TextToSpeech tts = bottomBarController.a;
            if (tts != null) {
                // stop() halts any utterance in progress before shutdown() frees the engine. The
                // field is then nulled and the flag reset, so later code sees no engine.
                tts.stop();
                bottomBarController.a.shutdown();
                bottomBarController.a = null;
                bottomBarController.b = false;
                Log.d("VoiceSpeaker", "TTS已释放");
            }
            Log.d("HomeActivity", "系统TTS已释放");
        }

        // super.finish() runs last so that every release step above completes before the activity
        // closes.
        super.finish();
    }
}
