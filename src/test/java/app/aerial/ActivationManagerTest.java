package app.aerial;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ActivationServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The licence check: the activation server refuses this device, and nothing behind the check opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivationManagerTest {
    private static ActivationServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ActivationServer.start().setProperty();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theServerRefusesAndSignedRequestsStayClosed() throws Exception {
        int before = ActivationManager.changeCount.get();
        ActivationManager.activate();
        for (int i = 0; i < 100 && ActivationManager.changeCount.get() == before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 1, ActivationManager.changeCount.get());
        assertEquals(1, server.requests());

        assertNull(ActivationManager.baseUrl());
        try {
            ActivationManager.signRequest("null", new long[1]);
            fail("a refused device signed a request");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("is not licensed"));
        }
        try {
            ActivationManager.apiUrl("notice");
            fail("a refused device got an API address");
        } catch (IllegalStateException expected) {
        }

        // A refused device asks again only after a minute.
        ActivationManager.refresh();
        Thread.sleep(300);
        assertEquals(1, server.requests());
    }
}
