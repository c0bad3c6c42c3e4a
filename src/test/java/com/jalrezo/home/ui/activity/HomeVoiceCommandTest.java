package com.jalrezo.home.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.base.WeatherManager;
import androidx.base.AccountManager;
import androidx.base.AiAssistant;

import com.jalrezo.home.beanry.WeatherBean;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import standin.ServiceStandIns;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's voice path: recognised speech → AI service → executeAction, local matching, and the weather. */
@RunWith(RobolectricTestRunner.class)
public class HomeVoiceCommandTest {
    private static ServiceStandIns services;

    @BeforeClass
    public static void startServices() throws Exception {
        com.talrora.app.TestEnv.api();
        services = com.talrora.app.TestEnv.services();
    }

    @After
    public void clear() {
        ShadowAudioRecord.clearSource();
        WeatherManager.getInstance().weather = null;
    }

    private static HomeActivity home() {
        AccountManager.p(1);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String started(HomeActivity home) throws Exception {
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean broadcast(String action) {
        for (Intent i : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) return true;
        }
        return false;
    }

    @Test
    public void menuKeySpeechOpenSettingsIsRecognisedAnalysedAndOpensSettings() throws Exception {
        services.setAsrText("打开设置");
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try { Thread.sleep(100); } catch (InterruptedException e) { return 0; }
                return size;
            }
        });
        HomeActivity home = home();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(true, broadcast("com.jalrezo.home.VOICE_RECORDING_START"));
        assertEquals(QuanbushezhiActivity.class.getName(), started(home));
    }

    @Test
    public void unreachableAiServiceFallsBackToLocalMatching() throws Exception {
        String url = System.getProperty("talrora.chat.url");
        System.setProperty("talrora.chat.url", "http://127.0.0.1:9");
        try {
            HomeActivity home = home();
            home.voiceManager.callback.onResult("打开设置。");
            assertEquals(QuanbushezhiActivity.class.getName(), started(home));
        } finally {
            System.setProperty("talrora.chat.url", url);
        }
    }

    @Test
    public void aiChatLayoutHandsSpeechToTheChatWindowInsteadOfRunningIt() throws Exception {
        HomeActivity home = home();
        AccountManager.p(0);
        home.voiceManager.callback.onResult("打开设置");
        ShadowLooper.idleMainLooper();
        assertEquals(true, broadcast("com.jalrezo.home.VOICE_INPUT"));
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void weatherQueryFetchesTheWeatherOfTheDevicesCityAndSpeaksIt() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        com.talrora.app.TestEnv.api().setIpLocation("127.0.0.1", "北京市", "北京市", "");
        HomeActivity home = home();
        home.voiceManager.callback.onResult("今天天气怎么样");
        await(() -> broadcast("com.jalrezo.home.SHOW_WEATHER"));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        await(() -> WeatherManager.getInstance().weather != null);
        WeatherBean bean = WeatherManager.getInstance().current();
        assertEquals("晴", bean.getWeather());
        assertEquals("18℃", bean.getTemperature());
        assertEquals("北风3级", bean.getWind());
        assertEquals("晴", Hawk.get("weather_desc"));
        assertEquals("北京市", Hawk.get("weather_city"));
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        home.voiceManager.callback.onResult("今天天气怎么样");
        await(() -> broadcast("com.jalrezo.home.SHOW_WEATHER"));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        await(() -> broadcast("com.jalrezo.home.TTS_START"));
    }

    @Test
    public void middleWeatherLayoutCommandsSwitchTheLayoutInsteadOfQueryingTheWeather() {
        HomeActivity home = home();
        for (String phrase : new String[]{"中间天气", "中间显示天气", "天气风格"}) {
            AccountManager.p(1);
            home.processVoiceCommand(phrase);
            assertEquals(phrase, 2, AccountManager.f(0));
        }
    }

    @Test
    public void cyclingTheMiddleStylePastTheMarketShowsTheCleanupLayout() {
        HomeActivity home = home();
        AccountManager.p(4);
        home.processVoiceCommand("中间切换");
        ShadowLooper.idleMainLooper();
        assertEquals(5, AccountManager.f(0));
        assertEquals(androidx.base.td1.class, home.getSupportFragmentManager().findFragmentById(com.talrora.app.R.id.contentLayout).getClass());
    }

    @Test
    public void namedWinAndTrapezoidBottomStylesStoreTheIdsTheBottomBarReads() {
        HomeActivity home = home();
        home.processVoiceCommand("底部win风格");
        assertEquals(3, AccountManager.getCurrentStyle());
        home.processVoiceCommand("底部梯形风格");
        assertEquals(4, AccountManager.getCurrentStyle());
    }

    @Test
    public void aiGoHomeActionBringsTheHomeScreenForwardInsteadOfFinishingIt() throws Exception {
        HomeActivity home = home();
        home.executeAction(new AiAssistant.b("GO_HOME", "", "好的"));
        assertFalse(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), started(home));
    }
}
