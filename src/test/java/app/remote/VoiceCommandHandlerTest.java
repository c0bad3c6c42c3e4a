package app.remote;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.talrora.app.TestEnv;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Spoken commands that name an app: open it by its label, refuse what cannot be done, and chains of steps. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandHandlerTest {
    private Application app;
    private VoiceCommandHandler handler;

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RemoteTesting.installApp(app, "com.example.edu", "com.example.edu.MainActivity", "盒子教育", 0);
        RemoteTesting.installApp(app, "com.example.tv", "com.example.tv.Home", "奇艺TV", ApplicationInfo.FLAG_SYSTEM);
        handler = new VoiceCommandHandler(app);
        shadowOf(app).clearNextStartedActivities();
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensAnInstalledAppByItsSpokenName() throws Exception {
        JSONObject reply = new JSONObject(handler.handleInput("请打开盒子教育吧！"));
        assertEquals("open_app", reply.getString("action"));
        assertTrue(reply.getBoolean("ok"));
        Intent started = nextStarted();
        assertEquals("com.example.edu", started.getComponent().getPackageName());
        assertEquals("com.example.edu.MainActivity", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void editionSuffixStillFindsTheApp() throws Exception {
        // "奇艺视频" against "奇艺TV": the suffix is dropped and the rest is a prefix match.
        JSONObject reply = new JSONObject(handler.handleInput("打开奇艺视频"));
        assertEquals("open_app", reply.getString("action"));
        assertEquals("com.example.tv", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void unknownAppAndSystemAppUninstallAreRefused() throws Exception {
        JSONObject missing = new JSONObject(handler.handleInput("打开不存在的东西"));
        assertEquals("app_not_found", missing.getString("action"));
        assertFalse(missing.getBoolean("ok"));
        JSONObject system = new JSONObject(handler.handleInput("卸载奇艺TV"));
        assertEquals("uninstall_system", system.getString("action"));
        assertNull(nextStarted());
    }

    @Test
    public void uninstallAsksTheSystemForAUserApp() throws Exception {
        JSONObject reply = new JSONObject(handler.handleInput("卸载盒子教育"));
        assertEquals("uninstall", reply.getString("action"));
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.edu", started.getDataString());
    }

    @Test
    public void chainRunsItsStepsInOrderAndNewerInputCancelsTheRest() throws Exception {
        JSONObject reply = new JSONObject(handler.handleInput("打开盒子教育然后打开奇艺TV"));
        assertEquals("chain", reply.getString("action"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.edu", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        handler.handleInput("帮助");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
