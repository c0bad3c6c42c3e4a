// Stands in for an R8 lambda group of Runnables (an invented name), one case per kind.
package A1;

import java.io.File;

public final class BootReceiverRestore implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public BootReceiverRestore(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                // DiagLog.logLine: the line goes to the end of the log file; a failed write is dropped.
                try {
                    i3.l_2.J((File) first, second + "\n");
                } catch (Throwable ignored) {
                }
                return;
            case 9:
                // ServiceBinder's setup: the client of the Hisense TV's source service is the TV's own
                // library, which this build does not have; the binder stays without a service, so no
                // Hisense sources are listed and nobody waits for one.
                ((app.diagnostics.ServiceBinder) first).ready.countDown();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
