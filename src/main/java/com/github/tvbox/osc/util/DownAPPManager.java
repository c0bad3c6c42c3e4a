/*
 * Queues APK download URLs keyed by an integer type, downloads one of them on a background thread
 * into the app's private files, reports progress to a listener, and then passes the file to
 * ToolUtils.installApk. addDownUrl fills the map, and startDown begins a run. startDown sets
 * isDown, so later startDown calls return early until the run ends. startDownloadApk first fires
 * startDownListener for every queued type and then picks a URL. Success clears the whole map and
 * installs; a non-200 status or any exception reports end for every queued type and resets.
 * removeDownUrl drops one type and, if others remain, starts the next download.
 */
package com.github.tvbox.osc.util;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.base.a40;
import androidx.base.h30;
import androidx.base.sp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DownAPPManager {

    public static final String TAG = DownAPPManager.class.getSimpleName();
    /**
     * Kept for the manager's lifetime and used for openFileOutput, the package name and the
     * install call.
     */
    private Context context;

    /**
     * 是否正在下载
     */
    private boolean isDown = false;

    /**
     * Pending URLs keyed by download type. HashMap iteration order, not insertion order, decides
     * which entry getDownUrl returns.
     */
    private Map<Integer, String> map = new HashMap<>();

    /**
     * These are suggested keys for addDownUrl; the map accepts any int the same way.
     */
    public static final int TYPE_DOWN_1 = 10001;
    public static final int TYPE_DOWN_2 = 10002;
    public static final int TYPE_DOWN_3 = 10003;

    /**
     * precent and the failure-path endDownListener calls are made from the download thread, so any
     * UI work they do has to be posted to the main thread.
     */
    public interface OnDownListener {
        public void startDownListener(int type);

        public void endDownListener(int type);

        public void precent(int progress);
    }

    public DownAPPManager(Context context) {
        this.context = context;
    }

    /**
     * Adding the same type twice replaces the earlier URL.
     */
    public void addDownUrl(int type, String url) {
        if (map == null)
            map = new HashMap<>();
        map.put(type, url);
    }

    /**
     * The loop returns on its first pass, giving the value of whichever key the map iterates
     * first. It returns an empty string when nothing is queued.
     */
    public String getDownUrl() {
        if (map != null && map.size() != 0) {
            for (Integer key : map.keySet()) {
                return map.get(key);
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Does nothing unless a listener is set and the type is queued. Otherwise it removes the type,
     * reports endDownListener, and either starts the next queued URL or clears isDown.
     */
    public void removeDownUrl(int type) {
        if (map != null && map.size() != 0) {
            if (onDownListener != null) {
                boolean isRemove = false;
                for (Integer key : map.keySet()) {
                    if (key == type) {
                        isRemove = true;
                        break;
                    }
                }
                if (!isRemove)
                    return;
                map.remove(type);
                if (onDownListener != null)
                    onDownListener.endDownListener(type);
                if (map.size() > 0) {
                    startDownloadApk();
                } else {
                    isDown = false;
                }
            }
        }
    }

    /**
     * A null or empty map is replaced with a new empty map and nothing starts. isDown stops a
     * second thread from starting while a run is active.
     */
    public void startDown() {
        if (map == null || map.isEmpty()) {
            map = new HashMap<>();
            return;
        }
        if (isDown) return;
        isDown = true;
        startDownloadApk();
    }

    /**
     * Notifies startDownListener for every queued type, not only the one about to download.
     */
    private void downListener() {
        if (map == null || map.size() == 0 || onDownListener == null)
            return;
        for (Integer key : map.keySet()) {
            if (onDownListener != null)
                onDownListener.startDownListener(key);
        }
    }

    private OnDownListener onDownListener;

    /**
     * 监听
     *
     * @param onDownListener
     */
    public void setOnDownListener(OnDownListener onDownListener) {
        this.onDownListener = onDownListener;
    }


    /**
     * 安装
     *
     * @param url
     */
    private void installApk(String url) {
        // Clearing the map here drops every other queued type without any endDownListener
        // callback.
        isDown = false;
        map.clear();
        ToolUtils.installApk(context, url);
    }

    /**
     * 下载失败：通知结束并复位，之后可再次下载
     */
    private void downFailed() {
        // A failure abandons the whole queue, so every queued type gets an end callback.
        for (Integer key : map.keySet()) {
            if (onDownListener != null)
                onDownListener.endDownListener(key);
        }
        isDown = false;
        map.clear();
    }

    public boolean isDown() {
        return isDown;
    }

    /**
     * 启动下载
     */
    private void startDownloadApk() {
        // Start callbacks fire before the empty-URL check, so a queued empty string produces a
        // start with no download after it.
        downListener();
        String url = getDownUrl();
        Log.e(TAG, url + "======开始下载");
        if (TextUtils.isEmpty(url)) {
            isDown = false;
            return;
        }
        new Thread(new Runnable() {
            // A directory is created under the external storage root, but the APK itself is
            // written through openFileOutput.
            private String path = Environment.getExternalStorageDirectory() + "/", name = "loudTV";

            @Override
            public void run() {
                path = path + name;
                File f = new File(path);
                Looper.prepare();
                // The file name is the text after the last slash; for example, .../app/tv.apk
                // gives tv.apk.
                String apkName = url.substring(url.lastIndexOf("/") + 1);
                Log.d("devuser", "文件名称" + apkName);
                if (!f.exists())
                    f.mkdirs();
                try {
                    h30 request;
                    // Spaces are replaced with %20 before the request is built; other characters
                    // pass through unchanged.
                    if (url.contains(" ")) {
                        request = new h30(url.replaceAll(" ", "%20"));
                    } else {
                        request = new h30(url);
                    }
                    a40 response = new sp().v(request);
                    // Only status 200 counts as success; any other status goes to downFailed.
                    if (response.j().getStatusCode() == 200) {
                        byte[] buf = new byte[1024];
                        long file_size = response.a().g();//文件扣的总大小
                        long total = 0;
                        InputStream is = response.a().c();
                        FileOutputStream os = null;
                        os = context.openFileOutput(apkName, Context.MODE_PRIVATE);
                        int ch;
                        while ((ch = is.read(buf)) != -1) {
                            os.write(buf, 0, ch);
                            total += ch;//这个是每一次读取的字节的长度累加
                            double x = (double) file_size;
                            double y = (double) total;
                            // The percentage is bytes read so far over the reported total,
                            // truncated: 512 of 2048 gives 25.
                            int currentPrecent = (int) (y / x * 100);
                            if (onDownListener != null) {
                                Log.e(TAG, "======currentPrecent :" + currentPrecent);
                                onDownListener.precent(currentPrecent);
                            } else {
                                Log.e(TAG, "======onDownListener=null :");
                            }
                        }
                        os.close();
                        is.close();
                        Log.e(TAG, url + "======下载成功");
                        installApk("/data/data/" + ToolUtils.getCurrentPackageName(context) + "/files/" + apkName);
                    } else {
                        downFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    downFailed();
                }
                Looper.loop();
            }

        }).

                start();

    }

}
