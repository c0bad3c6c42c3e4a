/*
 * Coroutine body with three jobs, each set up by its own constructor. Kind 0 clears a boolean
 * state, kind 1 works out the latest app version and download URL, and kind 2 saves a wallpaper
 * frame as a JPEG and returns a shaded image paired with a blurred thumbnail. invoke builds a
 * fresh instance through create and runs invokeSuspend on it with Unit as the resume value. No
 * branch suspends, so each returns its result directly. Failures of the update query and the frame
 * write are caught and logged rather than thrown.
 */
package app.wallpaper2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

import kotlin.Result.Failure;
import app.core.Pair2;
import app.core.Result;
import app.core.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.lambdas.SuspendLambda;
import app.coroutines.scope.CoroutineScope;
import app.functions.Action;
import app.functions.Function2;
import app.geometry.IconButton;
import app.json.JsonHelper;
import app.main.MutableState;
import app.media.CatalogUtils;
import app.media.WallpaperRepository;
import app.runtime.Intrinsics;
import app.support.Failures;
import app.tasks.TaskRunnable;
import app.text.StringSplitter;
import app.update.AppUpdater;

/** Three coroutine bodies sharing one class; {@code $kind} picks the one that runs. */
public final class WallpaperUpdateTask extends SuspendLambda implements l3.e_2.ByInvoke {
    /**
     * Holds the action for kind 0; create stores the passed object here for kinds 1 and 2.
     */
    public Object $receiver;
    /**
     * Chosen by which constructor ran and never changed, so create and invokeSuspend always take
     * the branch that matches the captured fields.
     */
    public final int $kind;
    public final Object $target;
    public final boolean $flag;

    public WallpaperUpdateTask(boolean flag, Action action, MutableState mutableState, Continuation continuation) {
        // The arity 2 matches invoke's two arguments, the scope and the completion.
        super(2, continuation);
        this.$kind = 0;
        this.$flag = flag;
        this.$receiver = action;
        this.$target = mutableState;
    }

    public WallpaperUpdateTask(boolean flag, Context context, Continuation continuation) {
        super(2, continuation);
        this.$kind = 1;
        this.$flag = flag;
        this.$target = context;
    }

    public WallpaperUpdateTask(Bitmap bitmap, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.$kind = 2;
        this.$target = bitmap;
        this.$flag = flag;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object completion) {
        int kind = $kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                // Every call creates a new instance, so repeated invocations never share coroutine
                // state; the three branches do the same thing.
                return ((WallpaperUpdateTask) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WallpaperUpdateTask) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WallpaperUpdateTask) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int kind = $kind;
        switch (kind) {
            case 0:
                // Kind 0 copies its captured values; kinds 1 and 2 also keep the passed object as
                // the receiver.
                return new WallpaperUpdateTask(this.$flag, (Action) this.$receiver, (MutableState) this.$target, continuation);
            case 1:
                WallpaperUpdateTask updateCheck = new WallpaperUpdateTask(this.$flag, (Context) this.$target, continuation);
                updateCheck.$receiver = obj;
                return updateCheck;
            default:
                WallpaperUpdateTask frameTask = new WallpaperUpdateTask((Bitmap) this.$target, this.$flag, continuation);
                frameTask.$receiver = obj;
                return frameTask;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File frameFile;
        Object result;
        Pair2 pair2;
        int kind = this.$kind;
        boolean flag = this.$flag;
        switch (kind) {
            case 0:
                // throwOnFailure rethrows when the resume value is a failure result, before any
                // work is done.
                Failures.throwOnFailure(obj);
                // The state is cleared unless the flag is set and an action is present; a set flag
                // with a null action still clears it.
                if (!flag || ((Action) this.$receiver) == null) {
                    MutableState mutableState = (MutableState) this.$target;
                    int stable = CoroutineBridge.stable;
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1: {
                Failures.throwOnFailure(obj);
                String libraryVersion = AppUpdater.libraryVersion;
                String apkUrl = (String) AppUpdater.apkUrlFlow.getValue();
                String latestVersion = AppUpdater.getLatestVersion();
                // With the flag clear and both the cached URL and version non-blank, the cached
                // pair is returned without querying the network; a set flag always forces the
                // query.
                if (!flag && apkUrl != null && !StringSplitter.isBlank(apkUrl) && latestVersion != null && !StringSplitter.isBlank(latestVersion)) {
                    pair2 = new Pair2(latestVersion, apkUrl);
                } else {
                    Context context = (Context) this.$target;
                    try {
                        JSONObject response = JsonHelper.parseObject(IconButton.queryUpdates(context));
                        // A usable reply needs code 200 and a msg object; a missing code reads as
                        // -1 and is treated as no answer.
                        if (response != null && response.optInt("code", -1) == 200) {
                            JSONObject message = response.optJSONObject("msg");
                            if (message != null) {
                                // Each field defaults to empty and is trimmed; version and URL
                                // must both be non-empty, otherwise the result is null.
                                String version = StringSplitter.trim(message.optString("app_bb", "")).toString();
                                String url = StringSplitter.trim(message.optString("app_nurl", "")).toString();
                                String notice = StringSplitter.trim(message.optString("app_nshow", "")).toString();
                                if (version.length() != 0 && url.length() != 0) {
                                    // A non-empty notice is posted to AppUpdater's handler and
                                    // stored under "note"; apply writes the preference
                                    // asynchronously.
                                    if (notice.length() > 0) {
                                        AppUpdater.handler.post(new TaskRunnable(9, notice));
                                        SharedPreferences prefs = AppUpdater.prefs;
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putString("note", notice);
                                        editor.apply();
                                    }
                                    result = new Pair2(version, url);
                                } else {
                                    result = null;
                                }
                            } else {
                                result = null;
                            }
                        } else {
                            result = null;
                        }
                    } catch (Throwable failure) {
                        // Any throwable, including a JSON parse error, becomes a failure value, so
                        // this branch does not throw from the query.
                        result = Failures.createFailure(failure);
                    }
                    // Only failures are logged; an empty or rejected reply gives null without a
                    // log entry.
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        Log.w("AppUpdates", "force reinstall: no apk url", error);
                    }
                    // A failure becomes null here, so the fallback below treats errors and empty
                    // replies the same way.
                    pair2 = (Pair2) (result instanceof Failure ? null : result);
                    // without an answer from the server, fall back to the release already known
                    if (pair2 == null) {
                        if (apkUrl != null && !StringSplitter.isBlank(apkUrl) && latestVersion != null && !StringSplitter.isBlank(latestVersion)) {
                            pair2 = new Pair2(latestVersion, apkUrl);
                        } else {
                            // With neither a server reply nor a complete cached pair, the branch
                            // returns null, so its result can be null.
                            pair2 = null;
                        }
                    }
                }
                return pair2;
            }
            default:
                Failures.throwOnFailure(obj);
                Bitmap bitmap = (Bitmap) this.$target;
                try {
                    // The flag picks the video frame file when set and the live frame file
                    // otherwise.
                    if (flag) {
                        WallpaperRepository repository = WallpaperRepository.INSTANCE;
                        frameFile = (File) WallpaperRepository.videoFrameFileHolder.getValue();
                    } else {
                        WallpaperRepository repository = WallpaperRepository.INSTANCE;
                        frameFile = (File) WallpaperRepository.liveFrameFileHolder.getValue();
                    }
                    // Opening the stream creates the file or truncates an existing one before the
                    // JPEG is written.
                    FileOutputStream fileOutputStream = new FileOutputStream(frameFile);
                    boolean compressed;
                    try {
                        // Quality 90 JPEG; a false return from compress is kept as the result and
                        // is not logged.
                        compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    } catch (Throwable cause) {
                        // If compress throws, the stream is closed through closeFinally with the
                        // original error, which then reaches the outer catch.
                        try {
                            throw cause;
                        } catch (Throwable rethrown) {
                            IconButton.closeFinally(fileOutputStream, cause);
                            throw rethrown;
                        }
                    }
                    fileOutputStream.close();
                    result = Boolean.valueOf(compressed);
                } catch (Throwable failure) {
                    result = Failures.createFailure(failure);
                }
                // A failed write is only logged; the thumbnail and shading below still run.
                Throwable frameError = Result.exceptionOrNull(result);
                if (frameError != null) {
                    Log.w("AerialWallpaper", "could not keep the film's frame", frameError);
                }
                Intrinsics.checkNotNullParameter(bitmap, "b");
                // The frame is scaled to 320 by 180 with filtering; 320 times 180 is 57600, the
                // size of the pixel array.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 320, 180, true);
                Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
                int[] pixels = new int[57600];
                // A stride of 320 stores the rows back to back, which is the layout boxBlur is
                // given.
                scaled.getPixels(pixels, 0, 320, 0, 0, 320, 180);
                // blur the small copy three times over
                for (int pass = 0; pass < 3; pass++) {
                    // Each pass reads and writes the same array, so the three passes build on one
                    // another.
                    CatalogUtils.boxBlur(pixels, 320, 180, 7);
                }
                // copy returns a mutable ARGB_8888 bitmap, which setPixels needs, and the
                // intermediate is recycled only when copy returned a different object.
                Bitmap blurred = scaled.copy(Bitmap.Config.ARGB_8888, true);
                if (blurred != scaled) {
                    scaled.recycle();
                }
                blurred.setPixels(pixels, 0, 320, 0, 0, 320, 180);
                // The shade overlay is applied to the full-size original rather than the
                // thumbnail; the pair holds the shaded image first and the blurred thumbnail
                // second.
                Bitmap shaded = CatalogUtils.applyShadeOverlay(bitmap);
                pair2 = new Pair2(shaded, blurred);
                return pair2;
        }
    }
}
