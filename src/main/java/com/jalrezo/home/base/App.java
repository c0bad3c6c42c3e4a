/*
 * Sets up process-wide state once when the app process starts. It stores the Application in a
 * static field and reads o40.b from AccountManager, then posts an api.php request built on it. It
 * prepares Hawk storage with defaults and initialises a fixed sequence of helpers and libraries.
 * Finally it schedules p7 on the main thread. onTerminate only calls ai0.c().d() and logs any
 * failure instead of throwing.
 */
package com.jalrezo.home.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.base.ai0;
import androidx.base.LocalServer;
import androidx.base.EmptyCallback;
import androidx.base.LoadingCallback;
import androidx.base.e9;
import androidx.base.kt;
import androidx.base.AccountManager;
import androidx.base.o40;
import androidx.base.p7;
import androidx.base.pl0;
import androidx.base.q7;
import androidx.base.ql0;
import androidx.base.r7;
import androidx.base.rr0;
import androidx.base.s7;
import androidx.base.te;
import androidx.base.wx0;
import androidx.base.x30;
import androidx.multidex.MultiDexApplication;

import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class App extends MultiDexApplication {
    /**
     * Static handle to the running Application; it stays null until onCreate reaches the
     * assignment below.
     */
    public static App instance;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables
        // referenced from resources work through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        QbSdk.setDownloadWithoutWifi(true);
        s7 cb = new s7();
        QbSdk.initX5Environment(this.getApplicationContext(), cb);

        // 注册Activity生命周期监听，用于悬浮按钮服务管理
        registerActivityLifecycleCallbacks(new FloatingButtonLifecycle());

        instance = this;
        o40.b = AccountManager.a();
        Log.e("---appMMkvUtils储存的MMM", o40.b);
        // The request URL is o40.b with /api.php appended, so it depends on the assignment two
        // lines up.
        pl0.d(o40.b + "/api.php").execute(new r7());
        // Hawk must be built before the put, contains and later get calls that rely on it.
        Hawk.init(this).build();
        // debug_open is reset to false on every launch, while play_type is written only when the
        // key is absent, so a stored choice survives restarts.
        Hawk.put("debug_open", false);
        if (!Hawk.contains("play_type")) Hawk.put("play_type", 1);

        // 【GPU兼容性修复】设备兼容性检测
        try {
            if (kt.b()) {
                android.util.Log.w("App", "⚠️ 检测到GPU兼容性问题设备，已启用兼容模式");
                android.util.Log.d("App", kt.a());
            } else {
                android.util.Log.d("App", "✓ 设备兼容性检测通过");
            }
        } catch (Exception e) {
            android.util.Log.e("App", "设备兼容性检测失败", e);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        pl0.b().c(this);
        ql0.a();
        LocalServer.c(this);
        x30.a().b();
        rr0.a(this).b();
        te.b().d(this);
        e9.a();
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .commit();
        AutoSizeConfig.getInstance().setCustomFragment(true).getUnitsManager().setSupportDP(false).setSupportSP(false).setSupportSubunits(Subunits.MM);

        // The wx0 calls run in the order d, c, then b, e and f with this context.
        wx0.d();

        String urlConfig = o40.a;

        wx0.c();

        wx0.b(this);
        wx0.e(this);
        wx0.f(this);

        Log.d("App", "缓存清理机制已启用（按需清理模式）");

        // q7 receives this Application; onTerminate later calls ai0.c().d() on the same ai0.c()
        // object.
        ai0.c().f(new q7(this));

        // 延迟2秒执行
        new Handler(Looper.getMainLooper()).postDelayed(new p7(this), 2000);
    }

    @Override
    public final void onTerminate() {
        // The platform does not call onTerminate on production devices, so this release step
        // cannot be relied on to run.
        super.onTerminate();
        // 释放心跳资源
        try {
            Log.d("App", "应用终止，释放心跳资源");
            ai0.c().d();
        } catch (Exception e) {
            Log.e("App", "释放心跳资源失败", e);
        }
    }
}
