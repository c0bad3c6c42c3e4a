package com.jalrezo.home.ui.activity;

import android.view.View;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import standin.VendorApiServer;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.texts;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertTrue;

/** Light apps: the local Android plugins first, then the vendor's kyyapp list. */
@RunWith(RobolectricTestRunner.class)
public class QingYingYongActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        VendorApiServer api = com.talrora.app.TestEnv.api();
        Map<String, Object> remote = VendorApiServer.app("qr", "QingRemote", "", "", "", "http://127.0.0.1/qr");
        remote.put("type", "url");
        api.addQuickApp(remote);
    }

    @Test
    public void localPluginsComeBeforeTheVendorList() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "android_plugins.json");
        Files.write(file.toPath(), "[{\"id\":\"1\",\"name\":\"QingLocal\",\"icon\":\"\",\"target\":\"http://127.0.0.1/ql\"}]"
                .getBytes(StandardCharsets.UTF_8));
        QingYingYongActivity activity = Robolectric.buildActivity(QingYingYongActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv_apps);
        await(() -> texts(list).contains("QingRemote"));
        List<String> shown = texts(list);
        assertTrue(shown.contains("QingLocal"));
        assertTrue(shown.indexOf("QingLocal") < shown.indexOf("QingRemote"));
    }
}
