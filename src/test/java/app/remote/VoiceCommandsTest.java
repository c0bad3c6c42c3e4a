package app.remote;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talrora.app.TestEnv;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import app.aerial.settings.AerialSettings;
import standin.IpInfoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Text commands: each of several branches answers with its JSON reply and does its work; unknown text gets null. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandsTest {
    private Application app;

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AerialSettings.loadSettings(app);
    }

    private JSONObject command(String text) throws Exception {
        String reply = VoiceCommands.handleCommand(app, text);
        return new JSONObject(reply);
    }

    @Test
    public void answersSeveralCommandsThroughTheirOwnBranches() throws Exception {
        JSONObject columns = command("每排六个");
        assertEquals("home_columns", columns.getString("action"));
        assertEquals(6, AerialSettings.homeColumns.getIntValue());

        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        JSONObject clean = command("请帮我清理缓存");
        assertEquals("clean", clean.getString("action"));
        assertTrue(clean.getString("reply").startsWith("已清理缓存 "));
        assertFalse(junk.exists());

        JSONObject wifi = command("打开WiFi");
        assertEquals("wifi", wifi.getString("action"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.WIFI_SETTINGS", started.getAction());

        JSONObject saver = command("屏保15分钟");
        assertEquals("saver_minutes", saver.getString("action"));
        assertEquals(15, AerialSettings.screensaverMinutes.getValue());

        JSONObject time = command("现在几点了");
        assertEquals("time_query", time.getString("action"));
        Calendar now = Calendar.getInstance();
        assertTrue(time.getString("reply").startsWith(String.format("现在是 %02d:", now.get(Calendar.HOUR_OF_DAY))));
    }

    @Test
    public void ipQueryAsksThePublicAddressService() throws Exception {
        IpInfoServer ipinfo = IpInfoServer.start();
        System.setProperty("talrora.ipinfo.ip.url", ipinfo.url().replace("/json", "/ip"));
        try {
            JSONObject ip = command("查看IP");
            assertEquals("ip_query", ip.getString("action"));
            assertTrue(ip.getString("reply"), ip.getString("reply").endsWith("外网 IP：127.0.0.1"));
        } finally {
            System.clearProperty("talrora.ipinfo.ip.url");
            ipinfo.stop();
        }
    }

    @Test
    public void unknownCommandGetsNoReply() {
        assertNull(VoiceCommands.handleCommand(app, "给我讲个笑话"));
        assertNull(VoiceCommands.handleCommand(app, ""));
    }

    @Test
    public void columnCountOutsideFourToSixIsNotACommand() throws Exception {
        assertNull(VoiceCommands.handleCommand(app, "每排8个"));
        JSONObject saver = command("关闭屏保");
        assertEquals("已关闭屏保", saver.getString("reply"));
        assertEquals(0, AerialSettings.screensaverMinutes.getValue());
    }

    @Test
    public void offPhrasesHoldingTheOnWordTurnTheSettingOff() throws Exception {
        AerialSettings.setLargeClock(true);
        assertEquals("large_clock", command("关闭大时钟").getString("action"));
        assertFalse((Boolean) AerialSettings.largeClock.getValue());
        AerialSettings.setShowWeather(true);
        command("不显示天气");
        assertFalse(AerialSettings.getShowWeather());
        AerialSettings.setWallpaperAlwaysMoves(true);
        command("取消壁纸常动");
        assertFalse(AerialSettings.getWallpaperAlwaysMoves());
    }
}
