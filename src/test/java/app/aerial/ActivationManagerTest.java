package app.aerial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talrora.app.TestEnv;

import standin.ActivationServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The licence check: the activation server refuses this device, and nothing behind the check opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivationManagerTest {
    @Test
    public void theServerRefusesAndSignedRequestsStayClosed() throws Exception {
        ActivationServer server = TestEnv.activation();
        int asked = server.requests();
        int before = ActivationManager.changeCount.get();
        ActivationManager.activate();
        for (int i = 0; i < 100 && ActivationManager.changeCount.get() == before; i++) {
            Thread.sleep(50);
        }
        assertTrue("no answer came back", ActivationManager.changeCount.get() > before);
        assertTrue("the server was not asked", server.requests() > asked);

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
        int answered = server.requests();
        ActivationManager.refresh();
        Thread.sleep(300);
        assertEquals(answered, server.requests());
    }
}
