package com.jalrezo.home.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Scheduled URL tasks: a stored every_day task runs at its time and is logged; others wait, unless run now. */
@RunWith(RobolectricTestRunner.class)
public class SchedulerServiceTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.putFile("/t-media/ping.txt", "pong");
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("scheduler_prefs", Context.MODE_PRIVATE);
    }

    private static JSONObject task(String name) throws Exception {
        JSONArray tasks = new JSONArray(prefs().getString("tasks", "[]"));
        for (int i = 0; i < tasks.length(); i++) {
            if (name.equals(tasks.getJSONObject(i).getString("name"))) {
                return tasks.getJSONObject(i);
            }
        }
        throw new AssertionError(name);
    }

    /** A run saves its log, then the tasks: one task's runCount at 1 means the run is all stored. */
    private static boolean ranOnce() {
        return prefs().getString("tasks", "[]").contains("\"runCount\":1");
    }

    private static JSONArray logs() throws Exception {
        return new JSONArray(prefs().getString("logs", "[]"));
    }

    @Test
    public void everyDayTaskRunsAtItsTimeOthersWait() throws Exception {
        await(() -> Calendar.getInstance().get(Calendar.SECOND) < 55);
        Calendar now = Calendar.getInstance();
        Context app = RuntimeEnvironment.getApplication();
        SchedulerService.addTask(app, "到点", api.baseUrl() + "/t-media/ping.txt?due", "every_day",
                now.get(Calendar.MINUTE), now.get(Calendar.HOUR_OF_DAY), 1, 2, 60);
        SchedulerService.addTask(app, "未到", api.baseUrl() + "/t-media/ping.txt?later", "every_day",
                now.get(Calendar.MINUTE), (now.get(Calendar.HOUR_OF_DAY) + 1) % 24, 1, 2, 60);
        ServiceController<SchedulerService> service = Robolectric.buildService(SchedulerService.class).create();
        try {
            await(SchedulerServiceTest::ranOnce);
            assertEquals(1, task("到点").getInt("runCount"));
            assertEquals(0, task("未到").getInt("runCount"));
            assertEquals(1, logs().length());
            assertEquals("HTTP 200 - pong", logs().getJSONObject(0).getString("result"));
            assertFalse(api.requests().contains("/t-media/ping.txt?later"));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void runNowRunsATaskThatIsNotDue() throws Exception {
        Calendar now = Calendar.getInstance();
        Context app = RuntimeEnvironment.getApplication();
        SchedulerService.addTask(app, "立即", api.baseUrl() + "/t-media/ping.txt?now", "every_day",
                now.get(Calendar.MINUTE), (now.get(Calendar.HOUR_OF_DAY) + 1) % 24, 1, 2, 60);
        ServiceController<SchedulerService> service = Robolectric.buildService(SchedulerService.class).create();
        try {
            SchedulerService.runTaskNow(app, task("立即").getString("id"));
            Intent request;
            do {
                request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (!"run_now".equals(request.getStringExtra("action")));
            service.withIntent(request).startCommand(0, 1);
            await(SchedulerServiceTest::ranOnce);
            assertEquals(1, task("立即").getInt("runCount"));
            assertEquals("HTTP 200 - pong", logs().getJSONObject(0).getString("result"));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void failingUrlIsLoggedAsFailedRun() throws Exception {
        await(() -> Calendar.getInstance().get(Calendar.SECOND) < 55);
        Calendar now = Calendar.getInstance();
        SchedulerService.addTask(RuntimeEnvironment.getApplication(), "坏地址", api.baseUrl() + "/t-media/missing", "every_day",
                now.get(Calendar.MINUTE), now.get(Calendar.HOUR_OF_DAY), 1, 2, 60);
        ServiceController<SchedulerService> service = Robolectric.buildService(SchedulerService.class).create();
        try {
            await(SchedulerServiceTest::ranOnce);
            assertFalse(logs().getJSONObject(0).getBoolean("success"));
            assertEquals("HTTP 404", logs().getJSONObject(0).getString("result"));
            assertEquals(1, task("坏地址").getInt("runCount"));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void runFinishingAfterTheUserChangedTheTasksKeepsTheChange() throws Exception {
        Calendar now = Calendar.getInstance();
        Context app = RuntimeEnvironment.getApplication();
        int later = (now.get(Calendar.HOUR_OF_DAY) + 1) % 24;
        SchedulerService.addTask(app, "先有", api.baseUrl() + "/t-media/ping.txt?first", "every_day", 0, later, 1, 2, 60);
        ServiceController<SchedulerService> service = Robolectric.buildService(SchedulerService.class).create();
        try {
            SchedulerService.addTask(app, "后加", api.baseUrl() + "/t-media/ping.txt?added", "every_day", 0, later, 1, 2, 60);
            SchedulerService.setTaskEnabled(app, task("先有").getString("id"), false);
            new ScheduledTaskRunnable(service.get(), service.get().tasks.get(0)).run();
            assertEquals(1, task("先有").getInt("runCount"));
            assertFalse(task("先有").getBoolean("enabled"));
            assertEquals(0, task("后加").getInt("runCount"));
        } finally {
            service.destroy();
        }
    }
}
