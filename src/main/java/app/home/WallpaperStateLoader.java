/*
 * Reads device state for an Application on demand, with the task picked by stage. Stage 0 returns
 * the default home state with the screen backlight as a Pair. Stage 2 returns the network source,
 * the getVolumeState result and the full source list as a Triple. Stage 3 returns the backlight
 * alone, and stage 1 and the default both return the source list. Each read calls InputSourcesKt
 * or DisplayUtils directly with the application held in the loader. As with the other jobs, invoke
 * asks l for a fresh copy with the same application and stage, then returns what invokeSuspend on
 * it produces.
 */
package app.home;

import android.app.Application;

import app.diagnostics.DisplayStatus;
import app.diagnostics.InputSourcesKt;
import app.diagnostics.NetworkStatus;
import app.diagnostics.TvPolicy;
import app.notify.DisplayUtils;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import d3.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class WallpaperStateLoader extends SuspendLambda implements l3.e_2.ByInvoke {
    public final int stage;
    public final Application application;

    public WallpaperStateLoader(Application application, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.application = application;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int stage = this.stage;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (stage) {
            case 0:
                return ((WallpaperStateLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WallpaperStateLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((WallpaperStateLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((WallpaperStateLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WallpaperStateLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Stages outside 0 to 3 become 4, which reads the source list just like stage 1.
     */
    @Override
    public final Continuation l(Continuation continuation, Object value) {
        switch (stage) {
            case 0:
                return new WallpaperStateLoader(this.application, continuation, 0);
            case 1:
                return new WallpaperStateLoader(this.application, continuation, 1);
            case 2:
                return new WallpaperStateLoader(this.application, continuation, 2);
            case 3:
                return new WallpaperStateLoader(this.application, continuation, 3);
            default:
                return new WallpaperStateLoader(this.application, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stage = this.stage;
        Application application = this.application;
        switch (stage) {
            case 0:
                {
                    S0.b_2.G(result);
                    TvPolicy defaultHomeState = InputSourcesKt.getDefaultHomeState(application);
                    Float backlight = DisplayUtils.getScreenBacklight(application);
                    // Callers get the home state first and the backlight second.
                    return new Pair(defaultHomeState, backlight);
                }
            case 1:
                S0.b_2.G(result);
                return InputSourcesKt.getAllSources(application);
            case 2:
                {
                    S0.b_2.G(result);
                    NetworkStatus networkSource = InputSourcesKt.getNetworkSource(application);
                    DisplayStatus volumeState = InputSourcesKt.getVolumeState(application);
                    ArrayList allSources = InputSourcesKt.getAllSources(application);
                    // The Triple holds the network source, then the volume state, then the source
                    // list, and callers unpack it by position.
                    return new Triple(networkSource, volumeState, allSources);
                }
            case 3:
                S0.b_2.G(result);
                return DisplayUtils.getScreenBacklight(application);
            default:
                S0.b_2.G(result);
                // This is the same read as stage 1, so stage 1 and every stage from 4 up return
                // the full source list.
                return InputSourcesKt.getAllSources(application);
        }
    }
}
