package app.installer;

import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;

import coroutines.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public String L$0;
    public File L$1;
    public PackageManager L$2;
    public ArrayList L$3;
    public int label;
    public final InstallMethodParser this$0;
    public Object result;

    public TaskContinuation(InstallMethodParser installMethodParser, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = installMethodParser;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label marks this call as a resumption. parse gets null arguments
        // because its state is restored from the L$ fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.parse(null, null, this);
    }
}
