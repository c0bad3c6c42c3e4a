package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.base.yr0;

import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push service: the screen shows the control server's address, port and status, and the server opens a pushed URL. */
@RunWith(RobolectricTestRunner.class)
public class TuisongActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private static int post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + yr0.r + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }

    @Test
    public void showsServerAndPushOpensTheUrl() throws Exception {
        TuisongActivity a = Robolectric.buildActivity(TuisongActivity.class).setup().get();
        assertEquals(String.valueOf(yr0.r), ((TextView) a.findViewById(R.id.tv_push_port)).getText().toString());
        assertEquals("已启用", ((TextView) a.findViewById(R.id.tv_push_status)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_internal_url)).getText().toString().endsWith(":" + yr0.r + "/"));

        assertEquals(200, post("/action", "do=push&url=" + java.net.URLEncoder.encode("http://video.test/a.mp4?x=1", "UTF-8")));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://video.test/a.mp4?x=1", opened.getDataString());
    }

    @Test
    public void sharedStorageFilesAreServedToThisDeviceAloneNotToTheNetwork() throws Exception {
        TuisongActivity a = Robolectric.buildActivity(TuisongActivity.class).setup().get();
        java.nio.file.Files.write(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "note.txt").toPath(), "hi".getBytes(StandardCharsets.UTF_8));
        String lan = ((TextView) a.findViewById(R.id.tv_internal_url)).getText().toString();
        assertEquals(200, ((HttpURLConnection) new URL("http://127.0.0.1:" + yr0.r + "/file/note.txt").openConnection()).getResponseCode());
        assertEquals(404, ((HttpURLConnection) new URL(lan + "file/note.txt").openConnection()).getResponseCode());
    }

    @Test
    public void pushWithoutUrlOrUnknownActionIsRefused() throws Exception {
        Robolectric.buildActivity(TuisongActivity.class).setup();
        assertEquals(400, post("/action", "do=push&url="));
        assertEquals(400, post("/action", "do=play"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
