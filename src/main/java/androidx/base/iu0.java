package androidx.base;

import com.jalrezo.home.service.ScheduledTaskRunnable;
import com.jalrezo.home.service.SchedulerService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimerTask;

/**
 * SchedulerService's once-a-minute tick: every enabled task that is due in this minute is handed
 * to the service's executor as a ScheduledTaskRunnable. "every_day" runs at hour:minute; a task
 * with another type runs at hour:minute on its weekDay ("every_week"), on its day of the month
 * ("every_month"), or every interval minutes ("interval").
 */
public final class iu0 extends TimerTask {
    public final SchedulerService a;

    public iu0(SchedulerService service) {
        this.a = service;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        long nowMs = now.getTimeInMillis();
        ArrayList<SchedulerService.TaskItem> due = new ArrayList<>();
        synchronized (a.tasks) {
            for (SchedulerService.TaskItem task : a.tasks) {
                if (task.enabled && isDue(task, now, nowMs)) {
                    due.add(task);
                }
            }
        }
        for (SchedulerService.TaskItem task : due) {
            if (a.executor != null && !a.executor.isShutdown()) {
                a.executor.execute(new ScheduledTaskRunnable(a, task));
            }
        }
    }

    private static boolean isDue(SchedulerService.TaskItem task, Calendar now, long nowMs) {
        // A task never runs twice within one minute.
        if (task.lastRun > 0 && nowMs - task.lastRun < 60000) {
            return false;
        }
        if ("interval".equals(task.type)) {
            long interval = Math.max(1, task.interval) * 60000L;
            return task.lastRun == 0 || nowMs - task.lastRun >= interval;
        }
        boolean atTime = now.get(Calendar.HOUR_OF_DAY) == task.hour && now.get(Calendar.MINUTE) == task.minute;
        if (!atTime) {
            return false;
        }
        if ("every_week".equals(task.type)) {
            return now.get(Calendar.DAY_OF_WEEK) == task.weekDay;
        }
        if ("every_month".equals(task.type)) {
            return now.get(Calendar.DAY_OF_MONTH) == task.day;
        }
        return true;
    }
}
