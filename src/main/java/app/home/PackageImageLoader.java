/*
 * Runs one of five small tasks for a single string, chosen by stage. Stage 0 deletes the package's
 * cached icon file. Stages 1 to 3 each load the icon bitmap and wrap it in T.h_2. Any other stage
 * selects the wallpaper with that id. As in the other jobs here, invoke asks l for a fresh copy
 * carrying the same string and stage, then runs invokeSuspend on it with Unit. The string is fixed
 * at construction and passed along to each copy.
 */
package app.home;

import android.graphics.Bitmap;

import app.installer.IconStore;
import app.media.WallpaperRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import d3.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PackageImageLoader extends SuspendLambda implements l3.e_2.ByInvoke {
    public final int stage;
    /**
     * Used as a package name by the icon stages and as a wallpaper id by the default stage.
     */
    public final String packageName;

    public PackageImageLoader(String packageName, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.packageName = packageName;
    }

    /**
     * Stages 1 to 3 return what the copy produced. Stage 0 and the default run for their side
     * effect and return Unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        int stage = this.stage;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (stage) {
            case 0:
                {
                    PackageImageLoader packageImageLoader = (PackageImageLoader) l(completion, coroutineScope);
                    Unit unit = Unit.INSTANCE;
                    packageImageLoader.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                return ((PackageImageLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PackageImageLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PackageImageLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                {
                    PackageImageLoader packageImageLoader2 = (PackageImageLoader) l(completion, coroutineScope);
                    Unit unit2 = Unit.INSTANCE;
                    packageImageLoader2.invokeSuspend(unit2);
                    return unit2;
                }
        }
    }

    /**
     * Any stage outside 0 to 3 becomes 4, which invokeSuspend treats as the wallpaper branch.
     */
    @Override
    public final Continuation l(Continuation continuation, Object value) {
        switch (stage) {
            case 0:
                return new PackageImageLoader(this.packageName, continuation, 0);
            case 1:
                return new PackageImageLoader(this.packageName, continuation, 1);
            case 2:
                return new PackageImageLoader(this.packageName, continuation, 2);
            case 3:
                return new PackageImageLoader(this.packageName, continuation, 3);
            default:
                return new PackageImageLoader(this.packageName, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;
        String str = this.packageName;
        switch (stage) {
            case 0:
                S0.b_2.G(result);
                // The result of delete is ignored, so a missing icon file ends the task the same
                // way a deleted one does.
                IconStore.iconFile(str).delete();
                return unit;
            case 1:
                {
                    S0.b_2.G(result);
                    IconStore iconStore = IconStore.INSTANCE;
                    // Whatever loadBitmap returns is wrapped as it is and passed back to the
                    // caller.
                    Bitmap bitmap = IconStore.loadBitmap(str);
                    return new T.h_2(bitmap);
                }
            case 2:
                {
                    S0.b_2.G(result);
                    IconStore iconStore2 = IconStore.INSTANCE;
                    Bitmap bitmap = IconStore.loadBitmap(str);
                    return new T.h_2(bitmap);
                }
            case 3:
                {
                    S0.b_2.G(result);
                    IconStore iconStore3 = IconStore.INSTANCE;
                    Bitmap bitmap = IconStore.loadBitmap(str);
                    return new T.h_2(bitmap);
                }
            default:
                {
                    S0.b_2.G(result);
                    WallpaperRepository wallpaperRepository = WallpaperRepository.INSTANCE;
                    // Here the held string is passed as a wallpaper id.
                    WallpaperRepository.selectWallpaper(str);
                    return unit;
                }
        }
    }
}
