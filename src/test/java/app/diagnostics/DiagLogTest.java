package app.diagnostics;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The diagnostics log: lines kept in memory and, with the "diag" setting on, written to the log file; crashes too. */
@RunWith(RobolectricTestRunner.class)
public class DiagLogTest {
    @Before
    public void diagOn() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("system", 0).edit().putBoolean("diag", true).commit();
        DiagLog.init(app);
    }

    private static String fileText() throws Exception {
        ExecutorService executor = (ExecutorService) DiagLog.executor.getValue();
        executor.submit(() -> { }).get(5, TimeUnit.SECONDS); // earlier writes are done
        return new String(Files.readAllBytes(DiagLog.logFile.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void loggedLinesAreKeptNewestLastAndWrittenToTheFile() throws Exception {
        File file = DiagLog.logFile;
        assertNotNull(file);
        for (int i = 1; i <= 700; i++) {
            DiagLog.logLine("line " + i);
        }
        assertEquals(600, DiagLog.recentLines.size());
        List recent = DiagLog.getRecentLines();
        assertEquals(150, recent.size());
        assertTrue(((String) recent.get(149)).endsWith(" line 700"));
        assertTrue(((String) recent.get(149)).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\+\\d+ line 700"));
        assertTrue(fileText().contains(" line 1\n"));
    }

    @Test
    public void aCrashIsWrittenToTheFileAndHandedOnToThePreviousHandler() throws Exception {
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        CrashLogHandler handler = new CrashLogHandler((t, e) -> handedOn.set(e));
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(new Thread("worker-7"), crash);
        assertSame(crash, handedOn.get());
        String text = fileText();
        assertTrue(text, text.contains(" crash on worker-7: java.lang.IllegalStateException: boom"));
    }
}
