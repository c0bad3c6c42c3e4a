package app.update;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * R8 lambda group of updater jobs (SuspendLambda); kind 1 (an ignored update, IgnoreSettingsAction
 * kind 0): the downloaded update packages are deleted.
 */
public final class UpdateJob extends d3.i_2 implements l3.e_2 {
    public final int kind;

    public UpdateJob(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((UpdateJob) l((Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation l(Continuation continuation, Object value) {
        return new UpdateJob(2, continuation, kind);
    }

    @Override
    public Object o(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 1: {
                File[] files = AppUpdater.INSTANCE.updatePath(AppUpdater.app).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().endsWith(".apk")) {
                            file.delete();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
