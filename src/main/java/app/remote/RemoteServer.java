package app.remote;

import app.media.PhoneServer;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.aerial.ActivationManager;
import app.installer.ApkInstaller;
import tasks.ActionRunnable;
import tasks.BootReceiverRestore;
import app.home.BackgroundTask;

/**
 * Local-network remote control.
 *
 * HTTP control server on [port]: JSON API, the remote.html web remote
 * and a redirect to the phone setup page (/setup, /phone).
 *
 * Endpoints:
 *   GET  /                  -> remote.html web remote
 *   GET  /status            -> JSON
 *   GET  /key?code=N        -> inject KeyEvent
 *   GET  /ai?text=&q=       -> voice/text command
 *   POST /ai                -> form body or JSON {"text":"..."}
 *   GET  /apps              -> installed apps JSON
 *   GET  /open?page=        -> open an app page
 *   POST /upload/wallpaper  -> image body, set as wallpaper
 *   POST /upload/apk?name=  -> APK body, stored and installed
 */
public final class RemoteServer {

    private static final String TAG = "AERIAL_REMOTE";

    public static RemoteServer instance;
    public final Context context;
    public final AtomicBoolean running = new AtomicBoolean(false);

    public volatile int port = 8899;

    public volatile byte[] indexHtml;

    // Persistent injection shell: a single su/sh process is held open and
    // key events are written to its stdin.
    public volatile boolean rootShell;
    public volatile long lastHomeMillis;
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public Process shellProcess;
    public java.io.PrintWriter shellWriter;
    public final Object shellLock = new Object();
    public final VoiceCommandHandler assistant;

    public RemoteServer(Context context) {
        this.context = context.getApplicationContext();
        this.assistant = new VoiceCommandHandler(this.context);
    }

    // ── Singleton ──────────────────────────────────────────────────
    public static synchronized RemoteServer get(Context context) {
        if (instance == null) instance = new RemoteServer(context.getApplicationContext());
        return instance;
    }

    // ── Lifecycle ──────────────────────────────────────────────────

    public final synchronized void start() {
        if (!running.compareAndSet(false, true)) return;
        // Serve the UI right away; the root probe runs on a background thread.
        Log.i(TAG, "remote server starting (QR / LAN); root probe deferred");
        // Make sure the phone setup server is running.
        try { PhoneServer.getDefaultStyle(context); }
        catch (Throwable t) { Log.w(TAG, "PhoneServer keepRunning: " + t.getMessage()); }
        indexHtml = null;
        try { indexHtml = loadRemoteHtml(); } catch (Throwable ignored) { indexHtml = null; }
        if (injectThread == null || !injectThread.isAlive()) {
            injectThread = new Thread(new RemoteTask(this, 3), "aerial-remote-inject");
            injectThread.setPriority(Thread.MAX_PRIORITY);
            injectThread.start();
        }
        acceptThread = new Thread(new RemoteTask(this, 0), "aerial-remote-accept");
        acceptThread.setPriority(Thread.MAX_PRIORITY);
        acceptThread.start();
        Thread probe = new Thread(new RemoteTask(this, 2), "aerial-root-probe");
        probe.setDaemon(true);
        probe.start();
    }

    public Thread acceptThread;
    public Thread injectThread;
    public ServerSocket serverSocket;
    public final LinkedBlockingQueue<Integer> keyQueue =
            new LinkedBlockingQueue<>(64);

    // ── Key injection ──────────────────────────────────────────────
    
    public final void enqueueKey(int code) {
        if (code <= 0) return;
        // ignore Home key if pressed again within 1200ms
        if (code == android.view.KeyEvent.KEYCODE_HOME) {
            long now = android.os.SystemClock.uptimeMillis();
            if (now - lastHomeMillis < 1200L) {
                android.util.Log.d(TAG, "home ignored (debounce)");
                return;
            }
            lastHomeMillis = now;
        }
        // Bounded queue: drop the oldest key when full.
        if (!keyQueue.offer(code)) {
            keyQueue.poll();
            keyQueue.offer(code);
        }
        try { mainHandler.post(new RemoteTask(this, 4)); } catch (Throwable ignored) {}
    }

    public final void closeShell() {
        synchronized (shellLock) {
            try { if (shellWriter != null) shellWriter.close(); } catch (Exception ignored) {}
            try { if (shellProcess != null) shellProcess.destroy(); } catch (Exception ignored) {}
            shellWriter = null;
            shellProcess = null;
        }
    }

    public final void dispatchKey(final int code) {
        // HOME is handled by a task on the main thread.
        if (code == android.view.KeyEvent.KEYCODE_HOME) {
            mainHandler.post(new RemoteTask(this, 1));
            return;
        }
        // D-pad and OK/Enter keys go to the tracked activity:
        //   (a) it is our MainActivity -> dispatch the key into it.
        //   (b) it is another activity -> move focus in the pressed
        //       direction, or hand OK/Enter to the activity task.
        if (code == android.view.KeyEvent.KEYCODE_DPAD_UP
                || code == android.view.KeyEvent.KEYCODE_DPAD_DOWN
                || code == android.view.KeyEvent.KEYCODE_DPAD_LEFT
                || code == android.view.KeyEvent.KEYCODE_DPAD_RIGHT
                || code == android.view.KeyEvent.KEYCODE_DPAD_CENTER
                || code == android.view.KeyEvent.KEYCODE_ENTER
                || code == 160 /* KEYCODE_NUMPAD_ENTER */) {
            android.app.Activity fg = activityRef != null ? (android.app.Activity) activityRef.get() : null;
            boolean routed = false;
            if (fg instanceof com.talrora.app.MainActivity) {
                if (sendKeyToActivity(code)) {
                    routed = true;
                }
            } else if (fg != null) {
                android.app.Activity target = activityRef != null ? (android.app.Activity) activityRef.get() : null;
                if (target != null) {
                    if (code == android.view.KeyEvent.KEYCODE_DPAD_CENTER
                            || code == android.view.KeyEvent.KEYCODE_ENTER
                            || code == 160) {
                        mainHandler.post(new ActionRunnable(4, target));
                    } else {
                        int direction;
                        if (code == android.view.KeyEvent.KEYCODE_DPAD_LEFT) {
                            direction = android.view.View.FOCUS_LEFT;
                        } else if (code == android.view.KeyEvent.KEYCODE_DPAD_UP) {
                            direction = android.view.View.FOCUS_UP;
                        } else if (code == android.view.KeyEvent.KEYCODE_DPAD_DOWN) {
                            direction = android.view.View.FOCUS_DOWN;
                        } else {
                            direction = android.view.View.FOCUS_RIGHT;
                        }
                        mainHandler.post(new KeyInjectTask(target, direction, 1));
                    }
                    routed = true;
                }
            }
            if (routed) return;
        }
        // Instrumentation first, then the shell, then the tracked activity.
        try {
            android.app.Instrumentation inst = new android.app.Instrumentation();
            inst.sendKeyDownUpSync(code);
            return;
        } catch (Throwable ignored) {}
        if (sendKeyViaShell(code)) return;
        sendKeyToActivity(code);
    }

    
    // ── Persistent root shell ──────────────────────────────────────
    // Each key is written as a line to the open shell; the shell is
    // reopened once if the writer reports an error. Without a shell a
    // one-shot process is started per key.

    
    public final boolean sendKeyViaShell(final int code) {
        synchronized (shellLock) {
            if (shellWriter != null) {
                try {
                    shellWriter.println("input keyevent " + code);
                    if (!shellWriter.checkError()) return true;
                    android.util.Log.w(TAG, "shell broken, reopen");
                    openShell();
                    if (shellWriter == null) return false;
                    shellWriter.println("input keyevent " + code);
                    return !shellWriter.checkError();
                } catch (Throwable ignored) { openShell(); }
            }
        }
        // persistent shell unavailable, try one shot.
        try {
            if (rootShell) {
                Runtime.getRuntime().exec(new String[] {
                        "su", "-c", "input keyevent " + code });
            } else {
                Runtime.getRuntime().exec(new String[] {
                        "input", "keyevent", String.valueOf(code) });
            }
            return true;
        } catch (Throwable ignored) { return false; }
    }

    public final void openShell() {
        closeShell();
        synchronized (shellLock) {
            try {
                String bin = rootShell ? "su" : "sh";
                shellProcess = Runtime.getRuntime().exec(bin);
                shellWriter = new java.io.PrintWriter(
                        new java.io.OutputStreamWriter(shellProcess.getOutputStream()), true);
                android.util.Log.i(TAG, "persistent shell started: " + bin);
            } catch (Exception e) {
                android.util.Log.e(TAG, "shell open failed: " + e.getMessage());
                shellProcess = null;
                shellWriter = null;
            }
        }
    }

    public final byte[] loadRemoteHtml() throws IOException {
        java.io.InputStream in = context.getAssets().open("remote.html");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(
                Math.max(4096, in.available()));
        byte[] buf = new byte[8192]; int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }


    // ── Helpers ────────────────────────────────────────────────────

    // Cached result of hasRoot().
    public static volatile Boolean rootAccess;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Tracked activity used for key routing.
    public static volatile WeakReference activityRef;

    public static boolean sendKeyToActivity(final int keyCode) {
        final android.app.Activity a =
                activityRef != null ? (android.app.Activity) activityRef.get() : null;
        if (a == null) return false;
        // Dispatch the key into the tracked activity on the main thread.
        try {
            mainHandler.post(new KeyInjectTask(a, keyCode, 0));
            return true;
        } catch (Throwable t) { return false; }
    }

    public static void handleRequest(RemoteServer srv, Socket socket) {
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(socket.getInputStream());
            String reqLine = readLine(in);
            if (reqLine == null || reqLine.isEmpty()) { socket.close(); return; }
            String[] parts = reqLine.split(" ");
            String method = parts.length > 0 ? parts[0] : "GET";
            String rawPath = parts.length > 1 ? parts[1] : "/";
            int contentLen = 0;
            for (;;) {
                String hdr = readLine(in);
                if (hdr == null || hdr.isEmpty()) break;
                if (hdr.regionMatches(true, 0, "Content-Length:", 0, 15)) {
                    try { contentLen = Integer.parseInt(hdr.substring(15).trim()); }
                    catch (Exception ignored) { }
                }
            }
            if ("OPTIONS".equalsIgnoreCase(method)) {
                try {
                    java.io.OutputStream o = socket.getOutputStream();
                    o.write(("HTTP/1.1 204 No Content\r\n"
                            + "Access-Control-Allow-Origin: *\r\n"
                            + "Access-Control-Allow-Methods: GET, POST, OPTIONS\r\n"
                            + "Access-Control-Allow-Headers: Content-Type\r\n"
                            + "Content-Length: 0\r\nConnection: close\r\n\r\n")
                            .getBytes(java.nio.charset.StandardCharsets.US_ASCII));
                    o.flush();
                } catch (Exception ignored) { }
                finally { try { socket.close(); } catch (Exception ignored) { } }
                return;
            }
            String path = rawPath, qs = "";
            int qi = rawPath.indexOf('?');
            if (qi >= 0) { path = rawPath.substring(0, qi); qs = rawPath.substring(qi + 1); }
            HashMap qq = parseQuery(qs);

            // Uploads can be large: allow up to 5 minutes per read and
            // stream the body straight from the socket.
            if ("/upload/wallpaper".equals(path)) {
                try { socket.setSoTimeout(300_000); } catch (Exception ignored) { }
                handleWallpaperUpload(socket, contentLen, in);
                return;
            }
            if ("/upload/apk".equals(path)) {
                try { socket.setSoTimeout(300_000); } catch (Exception ignored) { }
                srv.handleApkUpload(socket, qq, contentLen, in);
                return;
            }
            String bodyText = "";
            if (contentLen > 0 && contentLen < 8192) {
                byte[] b = new byte[contentLen]; int off = 0;
                while (off < contentLen) {
                    int r = in.read(b, off, contentLen - off); if (r < 0) break; off += r;
                }
                bodyText = new String(b, 0, off, java.nio.charset.StandardCharsets.UTF_8);
            }
            if (!bodyText.isEmpty() && bodyText.trim().startsWith("{")) {
                try {
                    org.json.JSONObject jo = new org.json.JSONObject(bodyText);
                    if (jo.has("text") && !qq.containsKey("text")) qq.put("text", jo.optString("text", ""));
                    if (jo.has("q") && !qq.containsKey("q")) qq.put("q", jo.optString("q", ""));
                } catch (Exception ignored) { }
            } else if (bodyText.contains("=")) {
                for (java.util.Map.Entry e : (Set<java.util.Map.Entry>) parseQuery(bodyText).entrySet()) {
                    if (!qq.containsKey(e.getKey())) qq.put((String) e.getKey(), (String) e.getValue());
                }
            }

            if ("/".equals(path) || "/remote.html".equals(path) || "/index.html".equals(path)) {
                byte[] html;
                try { html = srv.loadRemoteHtml(); srv.indexHtml = html; } catch (Throwable t) {
                    html = srv.indexHtml;
                    if (html == null) html = "<html><body><h1>remote.html missing</h1></body></html>"
                            .getBytes(java.nio.charset.StandardCharsets.UTF_8);
                }
                sendBytes(socket, "text/html; charset=utf-8", html);
            } else if ("/setup".equals(path) || "/phone".equals(path)) {
                // Redirect to the phone setup page; show a notice when it
                // is unavailable.
                String wp = PhoneServer.getSelectedWallpaper(srv.context);
                if (wp == null) wp = PhoneServer.getDefaultStyle(srv.context);
                if (wp == null) {
                    sendResponse(socket, "text/html; charset=utf-8",
                            "<!DOCTYPE html><meta charset=utf-8><title>Aerial</title>"
                                    + "<body style=\"font:16px/1.4 sans-serif;padding:24px\">"
                                    + "手机设置页暂时不可用，请确认电视已联网。</body>");
                } else {
                    sendRedirect(socket, wp);
                }
            } else if ("/key".equals(path)) {
                int code = 0;
                try { code = Integer.parseInt((String) qq.getOrDefault("code", "0")); } catch (Exception ignored) {}
                srv.enqueueKey(code);
                try {
                    synchronized (ActivationManager.class) {
                        ActivationManager.refresh();
                    }
                } catch (Exception ignored) { }
                sendResponse(socket, "application/json", "{\"ok\":true,\"code\":" + code + "}");
            } else if ("/ai".equals(path) || "/chat".equals(path)) {
                String text = (String) qq.get("text");
                if (text == null || text.isEmpty()) text = (String) qq.get("q");
                text = text == null ? "" : text;
                android.util.Log.i(TAG, "ai [" + method + "] " + text);
                sendResponse(socket, "application/json; charset=utf-8",
                        srv.assistant.handleInput(text));
            } else if ("/apps".equals(path)) {
                sendResponse(socket, "application/json; charset=utf-8", srv.assistant.listApps());
            } else if ("/open".equals(path)) {
                sendResponse(socket, "application/json; charset=utf-8",
                        srv.openPage((String) qq.getOrDefault("page", "")));
            } else if ("/ping".equals(path)) {
                sendResponse(socket, "application/json", "{\"ok\":true}");
            } else if ("/status".equals(path)) {
                String ip = fallbackAddress();
                String setupUrl = PhoneServer.getSelectedWallpaper(srv.context);
                if (setupUrl == null) setupUrl = "";
                String installStatusJson = ApkInstaller.statusJson(srv.context);
                sendResponse(socket, "application/json",
                        "{\"running\":true,\"ip\":\"" + ip
                                + "\",\"port\":" + srv.port
                                + ",\"root\":" + srv.rootShell
                                + ",\"setupUrl\":\"" + escapeJson(setupUrl)
                                + "\",\"install\":" + installStatusJson + "}");
            } else {
                sendResponse(socket, "text/plain", "not found");
            }
        } catch (Exception e) {
            android.util.Log.e(TAG, "handle: " + e.getMessage());
            try { socket.close(); } catch (Exception ignored) {}
        }
    }

    public static void sendBytes(Socket socket, String contentType, byte[] body) {
        try {
            String header = "HTTP/1.1 200 OK\r\n"
                    + "Content-Type: " + contentType + "\r\n"
                    + "Content-Length: " + body.length + "\r\n"
                    + "Connection: close\r\n"
                    + "Access-Control-Allow-Origin: *\r\n"
                    + "Cache-Control: no-store\r\n"
                    + "\r\n";
            OutputStream out = socket.getOutputStream();
            out.write(header.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
        } catch (Exception ignored) {
        } finally {
            try { socket.close(); } catch (Exception ignored) {}
        }
    }

    public static void sendResponse(Socket socket, String contentType, String body) {
        sendBytes(socket, contentType, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static void sendRedirect(Socket socket, String location) {
        try {
            String header = "HTTP/1.1 302 Found\r\n"
                    + "Location: " + location + "\r\n"
                    + "Content-Length: 0\r\n"
                    + "Connection: close\r\n"
                    + "Access-Control-Allow-Origin: *\r\n"
                    + "Cache-Control: no-store\r\n"
                    + "\r\n";
            OutputStream out = socket.getOutputStream();
            out.write(header.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            out.flush();
        } catch (Exception ignored) {
        } finally {
            try { socket.close(); } catch (Exception ignored) {}
        }
    }

    /** Reads an uploaded image and sets it as the wallpaper. */
    public static void handleWallpaperUpload(Socket socket, int contentLen,
                                              BufferedInputStream body) {
        try {
            if (contentLen <= 0) {
                sendResponse(socket, "application/json; charset=utf-8",
                        "{\"ok\":false,\"reply\":\"缺少文件内容\"}");
                return;
            }
            // Uploads are capped at 200MB.
            if (contentLen > 209_715_200L) {
                sendResponse(socket, "application/json; charset=utf-8",
                        "{\"ok\":false,\"reply\":\"文件过大（最大 200MB）\"}");
                return;
            }
            LimitedInputStream limited = new LimitedInputStream(body, contentLen);
            String id = (String) kotlinx.coroutines.BuildersKt.runBlocking(
                    kotlinx.coroutines.Dispatchers.getDefault(),
                    (scope, cont) -> {
                        // The stored photo becomes the current wallpaper, as the reply says.
                        Object photo = new BackgroundTask(5, limited).run(cont);
                        if (photo instanceof String) app.media.WallpaperRepository.selectWallpaper((String) photo);
                        return photo;
                    });
            if (id == null) {
                sendResponse(socket, "application/json; charset=utf-8",
                        "{\"ok\":false,\"reply\":\"不是可识别的图片，请换一张再试\"}");
                return;
            }
            android.util.Log.i(TAG, "wallpaper uploaded: " + id);
            sendResponse(socket, "application/json; charset=utf-8",
                    "{\"ok\":true,\"reply\":\"壁纸已传到电视并设为当前壁纸\",\"id\":\""
                            + escapeJson(id) + "\"}");
        } catch (Exception e) {
            android.util.Log.e(TAG, "wallpaper upload: " + e.getMessage());
            sendResponse(socket, "application/json; charset=utf-8",
                    "{\"ok\":false,\"reply\":\"传壁纸失败："
                            + escapeJson(e.getMessage()) + "\"}");
        }
    }

    /**
     * Stores an APK uploaded from the phone and starts its installation
     * on a background thread.
     */
    public final void handleApkUpload(Socket socket, HashMap qq, int contentLen,
                                          BufferedInputStream body) {
        final Context ctx = this.context;
        try {
            if (contentLen <= 0) {
                sendResponse(socket, "application/json; charset=utf-8",
                        "{\"ok\":false,\"reply\":\"缺少 APK 内容\"}");
                return;
            }
            if (contentLen > 209_715_200L) {
                sendResponse(socket, "application/json; charset=utf-8",
                        "{\"ok\":false,\"reply\":\"APK 过大（最大 200MB）\"}");
                return;
            }
            String name = (String) qq.get("name");
            if (name == null || name.isEmpty()) name = "app.apk";
            if (!name.toLowerCase(java.util.Locale.US).endsWith(".apk")) {
                name = name + ".apk";
            }
            File dir = ctx.getExternalFilesDir("apks");
            if (dir == null) dir = new File(ctx.getFilesDir(), "apks");
            if (!dir.exists()) dir.mkdirs();
            // Sanitise the name and prefix it with a timestamp.
            name = name.replaceAll("[^a-zA-Z0-9._\\u4e00-\\u9fff-]", "_");
            File out = new File(dir, System.currentTimeMillis() + "_" + name);

            long copied = 0;
            try (FileOutputStream fos = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int r;
                while (copied < contentLen
                        && (r = body.read(buf, 0,
                                (int) Math.min(buf.length, contentLen - copied))) >= 0) {
                    fos.write(buf, 0, r);
                    copied += r;

                }
                fos.flush();
            }
            if (copied <= 0) {
                out.delete();
                sendResponse(socket, "application/json; charset=utf-8",
                        "{\"ok\":false,\"reply\":\"空文件\"}");
                return;
            }
            android.util.Log.i(TAG, "apk uploaded: " + out.getName() + " size=" + copied);
            // Installation runs on its own thread; the reply is sent right away.
            new Thread(new BootReceiverRestore(this, 7, out),
                    "remote-apk-install").start();
            sendResponse(socket, "application/json; charset=utf-8",
                    "{\"ok\":true,\"reply\":\"APK 已传到电视，正在调起安装\"}");
        } catch (Exception e) {
            android.util.Log.e(TAG, "apk upload: " + e.getMessage());
            sendResponse(socket, "application/json; charset=utf-8",
                    "{\"ok\":false,\"reply\":\"安装应用失败：" + escapeJson(e.getMessage()) + "\"}");
        }
    }

    public final String openPage(String page) {
        String target = "update";
        try {
            String reply;
            if ("member".equals(page) || "apps".equals(page) || "download".equals(page)) {
                reply = "已打开应用推送";
                target = "member";
            } else if ("wallpaper".equals(page) || "wall".equals(page) || "personalize".equals(page)
                    || "settings".equals(page) || "setting".equals(page)) {
                reply = "已打开个性化";
                target = "personalize";
            } else if ("system".equals(page) || "system_apps".equals(page)) {
                reply = "已打开系统应用";
                target = "system";
            } else if ("quick".equals(page) || "quicklaunch".equals(page)) {
                reply = "已打开快捷启动";
                target = "quick";
            } else if ("card".equals(page)) {
                reply = "已打开卡密激活";
                target = "card";
            } else if ("device".equals(page)) {
                reply = "已打开设备信息";
                target = "device";
            } else if ("update".equals(page)) {
                reply = "正在检查更新";
            } else {
                return "{\"ok\":false,\"reply\":\"未知页面\"}";
            }
            Log.i(TAG, "openPage " + page + " → " + target);
            mainHandler.post(new BootReceiverRestore(this, 6, target));
            return "{\"ok\":true,\"reply\":\"" + escapeJson(reply) + "\"}";
        } catch (Throwable t) {
            return "{\"ok\":false,\"reply\":\"打开失败\"}";
        }
    }

    public static void sendKey(int code) {
        if (instance != null) instance.enqueueKey(code);
    }

    public static boolean execSucceeds(String... cmd) {
        // Runs the command and waits at most 1.5s for a zero exit code.
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(cmd);
            boolean exited = false;
            if (Build.VERSION.SDK_INT >= 26) {
                exited = p.waitFor(1500, TimeUnit.MILLISECONDS);
            } else {
                long deadline = SystemClock.elapsedRealtime() + 1500L;
                while (SystemClock.elapsedRealtime() < deadline) {
                    try { p.exitValue(); exited = true; break; }
                    catch (IllegalThreadStateException ignored) {
                        Thread.sleep(50L);
                    }
                }
            }
            if (!exited) return false;
            return p.exitValue() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            try { if (p != null) p.destroy(); } catch (Exception ignored) {}
        }
    }

    public static boolean hasRoot() {
        Boolean cached = rootAccess;
        if (cached != null) return cached;
        boolean root = execSucceeds("/system/bin/sh", "-c", "su -c id")
                || execSucceeds("su", "-c", "id");
        rootAccess = root;
        return root;
    }

    public static HashMap parseQuery(String s) {
        HashMap m = new HashMap();
        if (s == null || s.isEmpty()) return m;
        try {
            for (String part : s.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    String k = URLDecoder.decode(part.substring(0, eq), "UTF-8");
                    String v = URLDecoder.decode(part.substring(eq + 1), "UTF-8");
                    m.put(k, v);
                }
            }
        } catch (Exception ignored) {}
        return m;
    }

    public static String readLine(BufferedInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(128);
        int b, prev = -1;
        while ((b = in.read()) >= 0) {
            if (b == '\n') break;
            if (prev == '\r') out.write(prev);
            if (b != '\r') out.write(b);
            prev = b;
        }
        if (b < 0 && out.size() == 0) return null;
        return out.toString(java.nio.charset.StandardCharsets.UTF_8.name());
    }

    public static String fallbackAddress() {
        try {
            java.util.Enumeration<NetworkInterface> ifaces =
                    NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                NetworkInterface iface = ifaces.nextElement();
                if (iface == null || !iface.isUp() || iface.isLoopback()) continue;
                java.util.Enumeration<InetAddress> addrs = iface.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getIp failed: " + e.getMessage());
        }
        return "127.0.0.1";
    }

    public static String escapeJson(String s) {
        if (s == null) return "";
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", " ");
    }
}
