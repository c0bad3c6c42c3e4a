package com.jalrezo.home.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background desktop service that HomeActivity starts: it keeps the browser sessions (URL, page
 * title, load status) across restarts. A start intent with a "url" extra opens a session and
 * preloads the page (PreloadUrlTask), which fills the title and status and saves the state.
 */
public class DesktopService extends Service {
    private static final String TAG = "DesktopService";
    private static final String PREFS_NAME = "desktop_service";
    private static final String KEY_SESSIONS = "sessions";

    public final ArrayList<BrowserSession> sessions = new ArrayList<>();
    public ExecutorService executor;

    public static final class BrowserSession {
        public String id;
        public String url;
        public String title;
        public String status;
        public long createTime;
    }

    public static void startDesktopService(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
        loadState();
        Log.d(TAG, "DesktopService created, sessions: " + sessions.size());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent != null ? intent.getStringExtra("url") : null;
        if (url != null && !url.trim().isEmpty()) {
            String finalUrl = url.trim();
            if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://")) {
                finalUrl = "http://" + finalUrl;
            }
            BrowserSession session = new BrowserSession();
            session.id = String.valueOf(System.currentTimeMillis());
            session.url = finalUrl;
            session.title = "";
            session.status = "loading";
            session.createTime = System.currentTimeMillis();
            synchronized (sessions) {
                sessions.add(session);
            }
            saveState();
            executor.execute(new PreloadUrlTask(this, finalUrl, session));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void loadState() {
        try {
            String json = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_SESSIONS, "[]");
            JSONArray arr = new JSONArray(json);
            synchronized (sessions) {
                sessions.clear();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject o = arr.getJSONObject(i);
                    BrowserSession s = new BrowserSession();
                    s.id = o.optString("id", "");
                    s.url = o.optString("url", "");
                    s.title = o.optString("title", "");
                    s.status = o.optString("status", "");
                    s.createTime = o.optLong("createTime", 0);
                    sessions.add(s);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "加载状态失败", e);
        }
    }

    public void saveState() {
        try {
            JSONArray arr = new JSONArray();
            synchronized (sessions) {
                for (BrowserSession s : sessions) {
                    JSONObject o = new JSONObject();
                    o.put("id", s.id);
                    o.put("url", s.url);
                    o.put("title", s.title);
                    o.put("status", s.status);
                    o.put("createTime", s.createTime);
                    arr.put(o);
                }
            }
            getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putString(KEY_SESSIONS, arr.toString()).apply();
        } catch (Exception e) {
            Log.e(TAG, "保存状态失败", e);
        }
    }
}
