package androidx.base;

import android.util.Log;

import com.jalrezo.home.base.App;

/**
 * The task App posts 2 s after start: logs the state the start set up (vendor API base URL, the
 * local server's address and whether it listens).
 */
public final class p7 implements Runnable {
    public final App app;

    public p7(App app) {
        this.app = app;
    }

    @Override
    public final void run() {
        LocalServer manager = LocalServer.a();
        boolean running = manager != null && manager.a_3 != null && manager.a_3.m_2;
        Log.d("App", "启动完成: 接口地址=" + o40.b + ", 本地服务=" + (manager != null ? manager.b(false) : "") + (running ? " (运行中)" : " (未运行)"));
    }
}
