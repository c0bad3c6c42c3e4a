/*
 * Lazily produces a value for a MainActivity, picked by the kind fixed at construction: a view
 * model, two values the activity supplies, a saved-state view-model factory, a fully-drawn report,
 * a loader, or a callback result. Kind 5 builds its loader around a second provider of kind 4, so
 * running that loader's action ends in reportFullyDrawn. Apart from kind and activity, an instance
 * keeps no state of its own between calls to invoke.
 */
package app.home;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateViewModelFactory;

import com.talrora.app.MainActivity;

import app.callbacks.CallbackResult;
import app.callbacks.CallbackRunnable;
import app.callbacks.LazyLoader;
import app.tasks.BootReceiverRestore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityLazyProvider extends Lambda<Object> implements l3.a_2.ByInvoke {
    public final int kind;
    public final MainActivity activity;

    public ActivityLazyProvider(MainActivity mainActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (androidx.lifecycle.ViewModel) this.activity.x.getValue();
            case 1:
                return this.activity.d();
            case 2:
                return this.activity.c();
            case 3:
                MainActivity owner = this.activity;
                // The intent extras become the factory's default arguments; when the activity has
                // no intent, null is passed instead of reading extras.
                return new SavedStateViewModelFactory(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
            case 4:
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 5:
                MainActivity loaderOwner = this.activity;
                // Kind 4 is reused here as the loader's action, so the loader reports the activity
                // fully drawn.
                return new LazyLoader(loaderOwner.m, new ActivityLazyProvider(loaderOwner, 4));
            // Every kind outside 0–5 lands here. The result is returned even below API 33, where
            // no registration happens at all.
            default:
                MainActivity callbackOwner = this.activity;
                CallbackResult callbackResult = new CallbackResult(new LocalApkHttpServer(callbackOwner, 13));
                if (Build.VERSION.SDK_INT >= 33) {
                    // Registration has to happen on the main thread
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        // Off the main thread the registration is posted to the main looper, so
                        // the caller may get the result before it is registered.
                        new Handler(Looper.getMainLooper()).post(new BootReceiverRestore(callbackOwner, 11, callbackResult));
                    } else {
                        callbackOwner.h.a(new CallbackRunnable(callbackResult, callbackOwner));
                    }
                }
                return callbackResult;
        }
    }
}
