package app.installer;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import support.Failures;

/**
 * Builds one app entry on a coroutine. Any failure leaves that app out and yields null instead of
 * failing the caller.
 */
public final class HomeAppLoader extends SuspendLambda implements l3.e_2.ByInvoke {
    public Object L$0;
    public final ActivityInfo activityInfo;
    public final boolean dimmed;
    public final boolean enableMode;
    public final HashMap iconCache;
    public final PackageManager packageManager;
    public final String tag;
    public final boolean wrapResult;

    public HomeAppLoader(PackageManager packageManager, ActivityInfo activityInfo, boolean enableMode, HashMap iconCache, boolean wrapResult, boolean dimmed, String tag, Continuation continuation) {
        super(2, continuation);
        this.packageManager = packageManager;
        this.activityInfo = activityInfo;
        this.enableMode = enableMode;
        this.iconCache = iconCache;
        this.wrapResult = wrapResult;
        this.dimmed = dimmed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each call runs on a fresh copy that holds the scope, so one instance can start many
        // runs.
        return ((HomeAppLoader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        HomeAppLoader homeAppLoader = new HomeAppLoader(this.packageManager, this.activityInfo, this.enableMode, this.iconCache, this.wrapResult, this.dimmed, this.tag, continuation);
        homeAppLoader.L$0 = scope;
        return homeAppLoader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppEntry entry;
        Object created;
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Rethrows if the coroutine was resumed with a failure result.
        Failures.throwOnFailure(value);
        PackageManager packageManager = this.packageManager;
        ActivityInfo activityInfo = this.activityInfo;
        boolean enableMode = this.enableMode;
        HashMap iconCache = this.iconCache;
        boolean wrapResult = this.wrapResult;
        boolean dimmed = this.dimmed;
        try {
            created = AppTiles.createAppEntry(packageManager, activityInfo, enableMode, iconCache, wrapResult, dimmed);
        } catch (Throwable error) {
            created = Failures.createFailure(error);
        }
        // A failure is logged with the package name before it becomes null.
        Throwable failure = created instanceof Failure ? ((Failure) created).exception : null;
        if (failure != null) {
            Log.w("AerialTiles", "left " + this.activityInfo.packageName + " out of Home", failure);
        }
        if (created instanceof Failure) {
            entry = null;
        } else {
            entry = (AppEntry) created;
        }
        if (entry != null) {
            // With wrapResult set, the entry is copied with tag applied. Otherwise it is returned
            // as built.
            if (this.wrapResult) {
                entry = AppEntry.copy(entry, this.tag, null, 8189);
            }
            return entry;
        }
        return null;
    }
}
