/*
 * Wraps a listener and an Intent as a no-argument action that hands the intent to the listener and
 * returns unit.
 */
package app.offers.ui;

import android.content.Intent;

public final class IntentLaunchAction implements l3.a_2 {
    public final int caseId;
    public final l3.c_2 listener;
    public final Intent intent;

    public IntentLaunchAction(l3.c_2 listener, Intent intent, int caseId) {
        this.caseId = caseId;
        this.listener = listener;
        this.intent = intent;
    }

    @Override
    public final Object b() {
        // All three branches make the same listener.a(intent) call, so the result does not depend
        // on caseId.
        switch (caseId) {
            case 0:
                {
                    listener.a(intent);
                    break;
                }
            case 1:
                {
                    listener.a(intent);
                    break;
                }
            default:
                {
                    listener.a(intent);
                    break;
                }
        }
        return W2.o_2.a;
    }
}
