package com.jalrezo.home.service;

import android.content.Context;
import android.content.Intent;

import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;

/** Browser sessions: a start with a URL opens a session, the page is preloaded for its title, sessions survive a restart. */
@RunWith(RobolectricTestRunner.class)
public class DesktopServiceTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = TestEnv.api();
        api.putFile("/t-rest/page.html", "<html><head><title> 桌面页 </title></head><body>内容</body></html>");
    }

    private static String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("desktop_service", Context.MODE_PRIVATE)
                .getString("sessions", "[]");
    }

    private static ServiceController<DesktopService> open(String url) {
        return Robolectric.buildService(DesktopService.class, new Intent().putExtra("url", url)).create().startCommand(0, 1);
    }

    @Test
    public void urlOpensSessionWhosePageTitleIsPreloadedAndKeptAcrossRestart() throws Exception {
        ServiceController<DesktopService> first = open(" 127.0.0.1:" + api.port() + "/t-rest/page.html ");
        await(() -> saved().contains("loaded"));
        first.destroy();
        DesktopService again = Robolectric.buildService(DesktopService.class).create().get();
        assertEquals(1, again.sessions.size());
        DesktopService.BrowserSession session = again.sessions.get(0);
        assertEquals(api.baseUrl() + "/t-rest/page.html", session.url);
        assertEquals("桌面页", session.title);
        assertEquals("loaded", session.status);
    }

    @Test
    public void missingPageMarksTheSessionWithItsErrorCode() throws Exception {
        DesktopService service = open(api.baseUrl() + "/t-rest/none.html").get();
        await(() -> saved().contains("error:404"));
        assertEquals("", service.sessions.get(0).title);
        assertEquals(1, service.sessions.size());
    }
}
