package app.guard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.SystemClock;

import com.talrora.app.guard.BootReceiver;

import kotlin.collections.ArrayDeque;

import kotlin.Unit;

import failure.Failures;

import text.StringSplitter;

import checks.Checks;

import functions.Action;

import app.diagnostics.DiagLog;

/**
 * Boot handling runs off the receiver and holds its PendingResult, so the broadcast stays open
 * until finish is called.
 */
public final class BootDelayTask implements Action {
    public final Context context;
    public final String action;
    public final long startedAt;
    public final BroadcastReceiver.PendingResult pending;

    public BootDelayTask(Context context, String str, BootReceiver receiver, long j, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.action = str;
        this.startedAt = j;
        this.pending = pendingResult;
    }

    @Override
    public final Object invoke() {
        try {
            Context context = this.context;
            String str = this.action;
            long j = this.startedAt;
            BroadcastReceiver.PendingResult pendingResult = this.pending;
            int bootState = BootReceiver.bootState;
            try {
                GuardRevival guardRevival = GuardRevival.INSTANCE;
                Checks.checkNotNull(context);
                guardRevival.ensureGuardEnabled(context);
                guardRevival.verifyServiceListed(context);
                // Only an action other than LOCKED_BOOT_COMPLETED waits 3 s and then brings the
                // desktop forward. Locked boot runs just the guard checks.
                if (!str.equals("android.intent.action.LOCKED_BOOT_COMPLETED")) {
                    Thread.sleep(3000L);
                    BootReceiver.bringDesktopForward(context);
                }
            } finally {
                // finish runs even if a check throws or the sleep is interrupted. Its own failure
                // is swallowed so the log line is still written.
                try {
                    pendingResult.finish();
                } catch (Throwable th) {
                    Failures.createFailure(th);
                }
                ArrayDeque drawInfo = DiagLog.recentLines;
                String substringAfterLast = StringSplitter.substringAfterLast(str, '.', str);
                // startedAt must come from elapsedRealtime. Example:
                // "android.intent.action.BOOT_COMPLETED" logs "BOOT_COMPLETED handled in 3120 ms".
                DiagLog.logLine(substringAfterLast + " handled in " + (SystemClock.elapsedRealtime() - j) + " ms");
            }
            return Unit.INSTANCE;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
