/*
 * Runs on SchedulerService's thread pool, one instance per run of one TaskItem. The HTTP outcome
 * becomes a success flag and a short result text. Shared state is then updated under three locks
 * in turn: dateFormat for the timestamp, the logs list for insert, trim and save, and
 * SchedulerService.class for the stored task array. Last, it rebuilds the notification under ID
 * 2001, the same ID SchedulerService passes to startForeground, so the new text replaces the shown
 * notification.
 */
package com.jalrezo.home.service;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one task's GET request. It then records a log entry, saves logs and the task's lastRun and
 * runCount, and refreshes the service notification.
 */
public final class ScheduledTaskRunnable implements Runnable {
    /**
     * lastRun and runCount are changed on this object itself, so the item the caller passed in
     * sees the new values.
     */
    public final SchedulerService.TaskItem task;
    public final SchedulerService scheduler;

    @Override
    public void run() {
        String result;
        boolean success;
        // The start is taken before the connection opens, so duration covers connect time, read
        // time and failed attempts.
        long startTime = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            Log.d("SchedulerService", "执行任务: " + task.name + " -> " + task.url);
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setRequestMethod("GET");
            // Connect and read each allow 30 seconds.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("User-Agent", "JalreZo-Scheduler/1.0");
            int code = connection.getResponseCode();
            if (code == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                try {
                    String line;
                    // The check comes before each append, so the text can pass 500 characters by
                    // one line; only the first 200 characters go into the result.
                    while ((line = reader.readLine()) != null && sb.length() < 500) {
                        sb.append(line);
                    }
                } finally {
                    reader.close();
                }
                success = true;
                // For a body "ok" the result is "HTTP 200 - ok".
                result = "HTTP " + code + " - " + sb.toString().substring(0, Math.min(sb.length(), 200));
            } else {
                success = false;
                result = "HTTP " + code;
            }
        } catch (Exception e) {
            success = false;
            // A missing exception message gives a result ending in "null".
            result = "错误: " + e.getMessage();
            Log.e("SchedulerService", "任务执行失败: " + task.name, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        // Both fields are updated for failed runs as well. lastRun is the completion time, not the
        // start time.
        task.lastRun = System.currentTimeMillis();
        task.runCount++;

        SchedulerService.LogEntry entry = new SchedulerService.LogEntry();
        entry.taskId = task.taskId;
        entry.taskName = task.name;
        entry.success = success;
        entry.result = result;
        entry.duration = duration;
        // SimpleDateFormat is not thread-safe, and up to three pool threads can format at the same
        // time, so all of them lock the shared instance.
        synchronized (scheduler.dateFormat) {
            entry.time = scheduler.dateFormat.format(new Date());
        }
        ArrayList<SchedulerService.LogEntry> logs = scheduler.logs;
        synchronized (logs) {
            // Index 0 holds the newest entry, so removing from the end drops the oldest.
            logs.add(0, entry);
            // keep at most 200 log entries, newest first
            while (logs.size() > 200) {
                logs.remove(logs.size() - 1);
            }

            try {
                // The whole list is serialized while the lock is still held, so the saved JSON
                // matches one consistent state of the list.
                JSONArray arr = new JSONArray();
                for (SchedulerService.LogEntry l : logs) {
                    JSONObject obj = new JSONObject();
                    // These keys are the ones loadLogs reads back.
                    obj.put("taskId", l.taskId);
                    obj.put("taskName", l.taskName);
                    obj.put("success", l.success);
                    obj.put("result", l.result);
                    obj.put("duration", l.duration);
                    obj.put("time", l.time);
                    arr.put(obj);
                }
                scheduler.getSharedPreferences("scheduler_prefs", Context.MODE_PRIVATE).edit()
                        .putString("logs", arr.toString()).apply();
            } catch (Exception e) {
                Log.e("SchedulerService", "保存日志失败", e);
            }
        }

        // Only this task's lastRun and runCount go into the stored array, so they survive a
        // restart, and a task added, deleted or toggled while the request ran is kept as stored.
        // Runs on other pool threads read and write the same array, one at a time.
        synchronized (SchedulerService.class) {
            try {
                JSONArray arr = new JSONArray(scheduler.getSharedPreferences("scheduler_prefs", Context.MODE_PRIVATE).getString("tasks", "[]"));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    // Stored tasks are matched on their "id" key. If the task was deleted during
                    // the request, nothing matches and the array is saved unchanged. Every entry
                    // with an equal id is updated.
                    if (task.taskId.equals(obj.optString("id"))) {
                        obj.put("lastRun", task.lastRun);
                        obj.put("runCount", task.runCount);
                    }
                }
                scheduler.getSharedPreferences("scheduler_prefs", Context.MODE_PRIVATE).edit()
                        .putString("tasks", arr.toString()).apply();
            } catch (Exception e) {
                Log.e("SchedulerService", "保存任务失败", e);
            }
        }

        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        NotificationManager nm = (NotificationManager) scheduler.getSystemService("notification");
        if (nm != null) {
            // buildNotification counts enabled tasks in the in-memory list, which this runnable
            // does not change.
            nm.notify(2001, scheduler.buildNotification());
        }
    }

    public ScheduledTaskRunnable(SchedulerService scheduler, SchedulerService.TaskItem task) {
        this.scheduler = scheduler;
        this.task = task;
    }
}
