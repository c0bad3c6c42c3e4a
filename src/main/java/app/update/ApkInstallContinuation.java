/*
 * Saved state for a suspended AppUpdater.ensureCached call. The L$, Z$ and I$ fields hold its
 * locals, and o stores the resumed result, sets the sign bit of label, and re-enters ensureCached
 * with this object.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class ApkInstallContinuation extends d3.c_2 {
    public Context L$0;
    public String L$1;
    public File L$2;
    public String L$3;
    public l3.c_2 L$4;
    public E3.a_2 L$5;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;

    public ApkInstallContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUpdater.ensureCached(null, null, null, null, false, null, this);
    }
}
