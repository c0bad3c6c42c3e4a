/*
 * Saved state for a suspended AppUpdater.installUpdate call. o stores the resumed result, sets the
 * sign bit of label and re-enters installUpdate with this object, whose fields carry the locals.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class CheckUpdateContinuation extends d3.c_2 {
    public Context L$0;
    public File L$1;
    public UpdateRejectReason L$2;
    public boolean Z$0;
    public Object result;
    public int label;

    public CheckUpdateContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUpdater.installUpdate(null, null, false, this);
    }
}
