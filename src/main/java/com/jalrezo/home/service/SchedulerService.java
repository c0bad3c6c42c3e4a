/*
 * A foreground service that stores task definitions and run logs as JSON arrays under "tasks" and
 * "logs" in the "scheduler_prefs" preferences. Task GET requests run through ScheduledTaskRunnable
 * on a pool of three threads. The static addTask, deleteTask and setTaskEnabled edit the stored
 * array and then stop and start the service, because the in-memory lists are loaded only in
 * onCreate. runTaskNow sends a "run_now" intent instead, which onStartCommand handles. onCreate
 * loads both lists and then starts a Timer that runs an iu0 for this service every 60 seconds.
 */
package com.jalrezo.home.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.base.io;
import androidx.base.iu0;
import androidx.core.app.NotificationCompat;

import com.talrora.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchedulerService extends Service {
    private static final String TAG = "SchedulerService";
    private static final String CHANNEL_ID = "scheduler_channel";
    private static final int NOTIFICATION_ID = 2001;
    private static final String PREFS_NAME = "scheduler_prefs";
    private static final String KEY_TASKS = "tasks";
    private static final String KEY_LOGS = "logs";
    private static final String TYPE_EVERY_DAY = "every_day";
    /**
     * Created in onCreate, then cancelled and set to null in onDestroy.
     */
    public Timer timer;
    /**
     * Three threads, so up to three runs can proceed at once. shutdown() in onDestroy accepts no
     * new runs but still lets queued ones execute.
     */
    public ExecutorService executor;
    /**
     * Shared with the runnables; every caller must synchronize on this instance before formatting.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Fields match the stored JSON keys, except taskId, which is stored as "id". Missing keys get
     * the defaults applied in loadTasks.
     */
    public static final class TaskItem {
        public String taskId, name, url, type;
        public boolean enabled;
        public int minute, hour, day, weekDay, interval;
        public long lastRun;
        public int runCount;
        public String createTime;
    }

    public static final class LogEntry {
        public String taskId, taskName, result, time;
        public boolean success;
        public long duration;
    }

    /**
     * Filled from preferences only in onCreate. After every run ScheduledTaskRunnable writes the
     * logs back, and the run task's lastRun and runCount into the stored tasks.
     */
    public final ArrayList<TaskItem> tasks = new ArrayList<>();
    /**
     * Newest entry first. ScheduledTaskRunnable trims it to 200 entries, holding the list's own
     * lock.
     */
    public final ArrayList<LogEntry> logs = new ArrayList<>();

    public static void addTask(Context context, String name, String url, String type,
                               int minute, int hour, int day, int weekDay, int interval) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            String json = prefs.getString(KEY_TASKS, "[]");
            JSONArray arr = new JSONArray(json);
            JSONObject t = new JSONObject();
            // The id is "task_" plus the current millisecond count, so two adds in the same
            // millisecond share an id. deleteTask would then remove both, and setTaskEnabled would
            // change only the first.
            t.put("id", "task_" + System.currentTimeMillis());
            t.put("name", name);
            t.put("url", url);
            t.put("type", type);
            t.put("enabled", true);
            t.put("minute", minute);
            t.put("hour", hour);
            t.put("day", day);
            t.put("weekDay", weekDay);
            t.put("interval", interval);
            t.put("lastRun", 0);
            t.put("runCount", 0);
            t.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            arr.put(t);
            prefs.edit().putString(KEY_TASKS, arr.toString()).apply();
            // A running service sees the new task only after the restart reloads the list in
            // onCreate.
            restartService(context);
        } catch (Exception e) {
            // Any failure, including stored JSON that cannot be parsed, is logged, and the
            // preferences are left as they were.
            Log.e(TAG, "添加任务失败", e);
        }
    }

    public static void deleteTask(Context context, String taskId) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            String json = prefs.getString(KEY_TASKS, "[]");
            JSONArray arr = new JSONArray(json);
            JSONArray remaining = new JSONArray();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject t = arr.getJSONObject(i);
                // Every entry whose id differs is kept. An unknown id rewrites the same array, and
                // the service is still restarted.
                if (!taskId.equals(t.optString("id"))) {
                    remaining.put(t);
                }
            }
            prefs.edit().putString(KEY_TASKS, remaining.toString()).apply();
            restartService(context);
        } catch (Exception e) {
            Log.e(TAG, "删除任务失败", e);
        }
    }

    public static void restartService(Context context) {
        try {
            Intent intent = new Intent(context, SchedulerService.class);
            // Stopping first runs onDestroy, which cancels the timer and the pool; the next start
            // runs onCreate again with freshly loaded lists. startService is used only below API
            // 26.
            context.stopService(intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                io.d(context, intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "重启服务失败", e);
        }
    }

    public static void runTaskNow(Context context, String taskId) {
        try {
            String json = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_TASKS, "[]");
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                // An id missing from storage sends no intent. The service then looks the id up in
                // its in-memory list, which can differ from storage until a restart.
                if (taskId.equals(arr.getJSONObject(i).optString("id"))) {
                    Intent intent = new Intent(context, SchedulerService.class);
                    intent.putExtra("action", "run_now");
                    intent.putExtra("taskId", taskId);
                    context.startService(intent);
                    return;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "立即执行任务失败", e);
        }
    }

    public static void setTaskEnabled(Context context, String taskId, boolean enabled) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            String json = prefs.getString(KEY_TASKS, "[]");
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject t = arr.getJSONObject(i);
                if (taskId.equals(t.optString("id"))) {
                    t.put("enabled", enabled);
                    // Only the first entry with this id is changed.
                    break;
                }
            }
            prefs.edit().putString(KEY_TASKS, arr.toString()).apply();
            restartService(context);
        } catch (Exception e) {
            Log.e(TAG, "切换任务状态失败", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "SchedulerService created");

        new Handler(Looper.getMainLooper());

        executor = Executors.newFixedThreadPool(3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID, "定时任务服务", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("后台执行定时任务");
            NotificationManager nm = getSystemService(NotificationManager.class);
            if (nm != null) nm.createNotificationChannel(channel);
        }

        // Both lists are loaded before the timer starts, so its first run at delay 0 sees them.
        loadTasks();
        loadLogs();

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first run is immediate, then runs follow every 60000 ms. At a fixed rate, runs that
        // fall behind are made up in quick succession.
        timer.scheduleAtFixedRate(new iu0(this), 0, 60000);
    }

    @Override
    public int onStartCommand(Intent intent, int propFlags, int startId) {
        Log.d(TAG, "SchedulerService started");
        // Called on every start command, run_now requests included, so the notification text is
        // refreshed each time.
        startForeground(NOTIFICATION_ID, buildNotification());
        // runTaskNow's request: the task goes to the same run the timer hands due tasks to.
        if (intent != null && "run_now".equals(intent.getStringExtra("action"))) {
            // Each in-memory task with a matching id is queued, so duplicate ids run more than
            // once. An unknown id queues nothing.
            for (TaskItem t : tasks) if (t.taskId.equals(intent.getStringExtra("taskId"))) executor.execute(new ScheduledTaskRunnable(this, t));
        }
        // After the system kills the service, it recreates it and may call this method with a null
        // intent, which the check on the intent allows for.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (executor != null) {
            executor.shutdown();
        }
        Log.d(TAG, "SchedulerService destroyed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, not bound.
        return null;
    }

    /**
     * The array is parsed before tasks.clear(), so unparsable JSON leaves the list unchanged. A
     * bad entry part-way through leaves the list partly filled. Defaults for missing keys are type
     * "every_day", enabled true, day 1, weekDay 2 and interval 60.
     */
    private void loadTasks() {
        try {
            String json = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_TASKS, "[]");
            JSONArray arr = new JSONArray(json);
            tasks.clear();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject t = arr.getJSONObject(i);
                TaskItem item = new TaskItem();
                item.taskId = t.optString("id", "");
                item.name = t.optString("name", "");
                item.url = t.optString("url", "");
                item.type = t.optString("type", TYPE_EVERY_DAY);
                item.enabled = t.optBoolean("enabled", true);
                item.minute = t.optInt("minute", 0);
                item.hour = t.optInt("hour", 0);
                item.day = t.optInt("day", 1);
                item.weekDay = t.optInt("weekDay", 2);
                item.interval = t.optInt("interval", 60);
                item.lastRun = t.optLong("lastRun", 0);
                item.runCount = t.optInt("runCount", 0);
                item.createTime = t.optString("createTime", "");
                tasks.add(item);
            }
            Log.d(TAG, "加载了 " + tasks.size() + " 个任务");
        } catch (Exception e) {
            Log.e(TAG, "加载任务失败", e);
        }
    }

    /**
     * As in loadTasks, parsing comes before the clear. Entries keep their stored order, newest
     * first.
     */
    private void loadLogs() {
        try {
            String json = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_LOGS, "[]");
            JSONArray arr = new JSONArray(json);
            logs.clear();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject l = arr.getJSONObject(i);
                LogEntry entry = new LogEntry();
                entry.taskId = l.optString("taskId", "");
                entry.taskName = l.optString("taskName", "");
                entry.success = l.optBoolean("success", false);
                entry.result = l.optString("result", "");
                entry.duration = l.optLong("duration", 0);
                entry.time = l.optString("time", "");
                logs.add(entry);
            }
        } catch (Exception e) {
            Log.e(TAG, "加载日志失败", e);
        }
    }

    /**
     * Counts only enabled tasks in the in-memory list: with three tasks and one disabled, the text
     * reports 2. The ongoing flag keeps the user from swiping the notification away.
     */
    public Notification buildNotification() {
        int running = 0;
        for (TaskItem t : tasks) if (t.enabled) running++;
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("定时任务服务")
                .setContentText("正在运行 " + running + " 个任务")
                .setSmallIcon(R.drawable.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build();
    }

}
