// Stands in for an R8 lambda group of Runnables (an invented name), one case per kind.
package A1;

import app.diagnostics.ServiceBinder;

public final class AccessibilityOff implements Runnable {
    public final int kind;
    public final Object target;

    public AccessibilityOff(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // ServiceProxyHandler.onServiceAvailable: the Hisense source service is up; whoever waits may go on.
                ((ServiceBinder) target).ready.countDown();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
