package app.remote;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talrora.app.MainActivity;
import com.talrora.app.Start;
import com.talrora.app.TestEnv;

import app.media.WallpaperRepository;
import standin.ActivationServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The LAN remote's HTTP server, asked over real requests to 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServerTest {
    private Application app;
    private RemoteServer server;

    /** The native-graphics test runs in a sandbox of its own: it uses the stand-in already running rather than a second one. */
    @BeforeClass
    public static void startApi() throws Exception {
        if (System.getProperty(Start.API_SETTING) == null) TestEnv.api();
        // /key and /setup ask the licence check again; its stand-in refuses.
        if (System.getProperty("talrora.activation.url") == null) ActivationServer.start().setProperty();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RemoteServer.instance = null;
        server = RemoteServer.get(app);
        try (ServerSocket free = new ServerSocket(0)) {
            server.port = free.getLocalPort();
        }
        server.start();
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", server.port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        server.running.set(false);
        if (server.serverSocket != null) server.serverSocket.close();
        server.closeShell();
        server.executor.shutdownNow();
        RemoteServer.activityRef = null;
    }

    private String http(String method, String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port + path).openConnection();
        c.setRequestMethod(method);
        c.setReadTimeout(10000);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            c.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private JSONObject json(String method, String path) throws Exception {
        return new JSONObject(http(method, path, null, null));
    }

    @Test
    public void servesTheWebRemoteAndItsStatus() throws Exception {
        String page = http("GET", "/", null, null);
        assertTrue(page.contains("fetch('/key?code="));
        assertEquals(page, http("GET", "/remote.html", null, null));
        assertTrue(json("GET", "/ping").getBoolean("ok"));
        JSONObject status = json("GET", "/status");
        assertTrue(status.getBoolean("running"));
        assertEquals(server.port, status.getInt("port"));
        assertTrue(status.has("install"));
        assertTrue(http("GET", "/setup", null, null).contains("手机设置页暂时不可用"));
        assertEquals("not found", http("GET", "/nothing", null, null));
    }

    @Test
    public void keyMovesTheFocusOfTheTrackedActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        Button first = new Button(activity);
        Button second = new Button(activity);
        first.setId(1);
        second.setId(2);
        first.setNextFocusDownId(2);
        first.setFocusableInTouchMode(true);
        second.setFocusableInTouchMode(true);
        column.addView(first);
        column.addView(second);
        activity.setContentView(column);
        first.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFocused());
        RemoteServer.activityRef = new WeakReference<>(activity);

        JSONObject reply = json("GET", "/key?code=20");
        assertTrue(reply.getBoolean("ok"));
        assertEquals(20, reply.getInt("code"));
        TestEnv.await(second::isFocused);
    }

    @Test
    public void aiAndChatAnswerTextCommands() throws Exception {
        byte[] body = "{\"text\":\"帮助\"}".getBytes(StandardCharsets.UTF_8);
        JSONObject help = new JSONObject(http("POST", "/ai", "application/json", body));
        assertEquals("help", help.getString("action"));
        JSONObject unknown = json("GET", "/chat?q=" + java.net.URLEncoder.encode("给我讲个笑话", "UTF-8"));
        assertEquals("unknown", unknown.getString("action"));
        assertFalse(unknown.getBoolean("ok"));
    }

    @Test
    public void listsAppsAndOpensPages() throws Exception {
        RemoteTesting.installApp(app, "com.example.edu", "com.example.edu.MainActivity", "盒子教育", 0);
        JSONObject apps = json("GET", "/apps");
        assertEquals("盒子教育", apps.getJSONArray("apps").getJSONObject(0).getString("name"));

        JSONObject open = json("GET", "/open?page=device");
        assertEquals("已打开设备信息", open.getString("reply"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("device", started.getStringExtra("page"));
        assertFalse(json("GET", "/open?page=nowhere").getBoolean("ok"));
    }

    @Test
    public void storesAnUploadedApk() throws Exception {
        byte[] apk = "PK\u0003\u0004 not really an apk".getBytes(StandardCharsets.ISO_8859_1);
        JSONObject reply = new JSONObject(http("POST", "/upload/apk?name=demo", "application/octet-stream", apk));
        assertTrue(reply.getBoolean("ok"));
        File[] stored = app.getExternalFilesDir("apks").listFiles((d, n) -> n.endsWith("_demo.apk"));
        assertEquals(1, stored.length);
        assertArrayEquals(apk, Files.readAllBytes(stored[0].toPath()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedImageBecomesAPhotoWallpaperAndOtherBytesAreRefused() throws Exception {
        WallpaperRepository.init(app);
        Bitmap picture = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        JSONObject reply = new JSONObject(http("POST", "/upload/wallpaper", "image/png", png.toByteArray()));
        assertTrue(reply.getBoolean("ok"));
        String id = reply.getString("id");
        assertTrue(id.startsWith("photo:"));
        assertEquals(id, WallpaperRepository.getSelectedId());
        Bitmap stored = BitmapFactory.decodeFile(new File(WallpaperRepository.photoDirHolder.getValue(), id.substring(6) + ".jpg").getPath());
        assertEquals(64, stored.getWidth());

        JSONObject refused = new JSONObject(http("POST", "/upload/wallpaper", "image/jpeg", "hello".getBytes(StandardCharsets.UTF_8)));
        assertFalse(refused.getBoolean("ok"));
        assertEquals("不是可识别的图片，请换一张再试", refused.getString("reply"));
    }
}
