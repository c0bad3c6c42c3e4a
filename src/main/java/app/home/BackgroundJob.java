/*
 * Runs one of ten small background tasks, picked by the stage field: fetching the newest server
 * notice, handing out a shared counter value, listing wallpaper films, resetting updater flags
 * (two variants), clearing the icon store, deleting stale cache uploads, keeping the boot
 * backdrop, fetching the wallpaper catalog, or returning the Choreographer. A call to invoke does
 * not run the receiver itself. It asks l for a new BackgroundJob with the same stage and the given
 * continuation, then runs invokeSuspend on that copy with Unit. The two network stages sign a
 * request with ActivationManager and post it through FontCompatBase. They log any thrown error and
 * fall back to null or an empty list.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.Choreographer;

import app.aerial.ActivationManager;
import app.fontcompat.FontCompatBase;
import app.installer.IconCacheKt;
import app.installer.IconStore;
import app.main.AppScope;
import app.media.CatalogUtils;
import app.media.ScreensaverVideo;
import app.media.StaleFileFilter;
import app.media.CatalogEntry;
import app.media.WallpaperRepository;
import app.update.AppUpdater;
import app.update.Downloading;
import app.wallpaper2.Film;
import app.wallpaper2.ShaderBitmapCache;

import kotlin.Result.Failure;
import W2.Result;
import kotlin.Unit;
import X2.EmptyList;
import kotlin.coroutines.Continuation;
import d3.SuspendLambda;
import l3.Function2;
import m3.Intrinsics;
import w3.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundJob extends SuspendLambda implements l3.e_2.ByInvoke {
    // Selects which background task this lambda runs.
    public final int stage;

    /**
     * Builds a stage-5 job, the icon-store clear, with no continuation yet. Passing 2 and null
     * mirrors what the three-argument constructor hands the superclass, so this instance acts as a
     * template that l copies when invoke runs.
     */
    public BackgroundJob() {
        super(2, null);
        stage = 5;
    }

    /**
     * Every stage follows one path: l makes a fresh BackgroundJob with this stage and the given
     * completion, and invokeSuspend runs on that copy with Unit. Stages 3 to 7 drop the copy's
     * result and return Unit, which is also what those branches produce. The rest pass the result
     * back, such as the notice string, the counter value or the wallpaper list.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        int stage = this.stage;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (stage) {
            case 0:
                return ((BackgroundJob) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BackgroundJob) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BackgroundJob) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                {
                    BackgroundJob job = (BackgroundJob) l(completion, coroutineScope);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    BackgroundJob job = (BackgroundJob) l(completion, coroutineScope);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    BackgroundJob job = (BackgroundJob) l(completion, coroutineScope);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    BackgroundJob job = (BackgroundJob) l(completion, coroutineScope);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    BackgroundJob job = (BackgroundJob) l(completion, coroutineScope);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                return ((BackgroundJob) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BackgroundJob) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The value argument is ignored; only the stage and the continuation carry over. Any stage
     * outside 0 to 8 becomes 9, which invokeSuspend still sends to its default branch, so an
     * unknown stage ends up returning the Choreographer.
     */
    @Override
    public final Continuation l(Continuation continuation, Object value) {
        switch (stage) {
            case 0:
                return new BackgroundJob(2, continuation, 0);
            case 1:
                return new BackgroundJob(2, continuation, 1);
            case 2:
                return new BackgroundJob(2, continuation, 2);
            case 3:
                return new BackgroundJob(2, continuation, 3);
            case 4:
                return new BackgroundJob(2, continuation, 4);
            case 5:
                return new BackgroundJob(2, continuation, 5);
            case 6:
                return new BackgroundJob(2, continuation, 6);
            case 7:
                return new BackgroundJob(2, continuation, 7);
            case 8:
                return new BackgroundJob(2, continuation, 8);
            default:
                return new BackgroundJob(2, continuation, 9);
        }
    }

    /**
     * Each branch first hands the incoming result to S0.b_2.G, then does its work in line and
     * returns a value whose type depends on the stage: String or null, Integer, a list, Unit or
     * Choreographer.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;
        switch (stage) {
            case 0:
                {
                    S0.b_2.G(result);
                    Object outcome;
                    try {
                        // The one-element array is read back after signRequest, so whatever time
                        // it then holds is the one sent as "t" beside the signature.
                        long[] timestamp = new long[1];
                        String sign = ActivationManager.signRequest("null", timestamp);
                        HashMap map = new HashMap<>();
                        map.put("t", String.valueOf(timestamp[0]));
                        map.put("sign", sign);
                        JSONObject response = FontCompatBase.postSignedRequest(ActivationManager.apiUrl("notice"), map);
                        // These early returns leave the try block directly with null, so none of
                        // them reach the outcome logging further down.
                        if (response == null) {
                            return null;
                        }
                        if (response.optInt("code", -1) != 200) {
                            Log.w("NorthwindNotices", "notice API code=" + response.optInt("code", -1));
                            return null;
                        }
                        // An empty message array means no notice; otherwise the last element is
                        // taken, and a non-object element in that position also gives null.
                        JSONArray messages = FontCompatBase.getMsgArray(response);
                        if (messages.length() == 0) {
                            Log.i("NorthwindNotices", "notice API empty");
                            return null;
                        }
                        // Only the newest notice is shown.
                        JSONObject lastMessage = messages.optJSONObject(messages.length() - 1);
                        if (lastMessage == null) {
                            return null;
                        }
                        String content = lastMessage.optString("content", "");
                        Intrinsics.checkNotNullExpressionValue(content, "optString(...)");
                        String trimmed = u3.e_2.z0(content).toString();
                        outcome = trimmed;
                        // Content that ends up empty after u3.e_2.z0 counts as no notice: outcome
                        // becomes null and the no-content line is logged instead of the length.
                        // For example, a 42-character notice logs "notice ready (42 chars)".
                        if (trimmed.length() == 0) {
                            trimmed = null;
                            outcome = null;
                        }
                        if (outcome == null) {
                            Log.i("NorthwindNotices", "notice API last entry has no content");
                        } else {
                            Log.i("NorthwindNotices", "notice ready (" + trimmed.length() + " chars)");
                        }
                    } catch (Throwable th) {
                        outcome = S0.b_2.m(th);
                    }
                    // Only a Failure outcome from the catch is logged as an error and turned into
                    // null; any other outcome, the string or null, is returned as it is.
                    Throwable error = Result.exceptionOrNull(outcome);
                    if (error != null) {
                        Log.w("NorthwindNotices", "notice API failed", error);
                    }
                    Object notice = null;
                    if (!(outcome instanceof Failure)) {
                        notice = outcome;
                    }
                    return (String) notice;
                }
            case 1:
                {
                    S0.b_2.G(result);
                    // Hands out the counter value from before the increment and stores one more in
                    // the shared ShaderBitmapCache.cacheLock, e.g. reading 4 returns 4 and leaves
                    // 5.
                    AppScope appScope = ShaderBitmapCache.cacheLock;
                    int value = appScope.getValue();
                    appScope.setValue(value + 1);
                    return new Integer(value);
                }
            case 2:
                {
                    S0.b_2.G(result);
                    WallpaperRepository wallpaperRepository = WallpaperRepository.INSTANCE;
                    List films = null;
                    Object found = null;
                    // The selected wallpaper's own video file, when present, is tried first as a
                    // single Film. Only if that gives no list or an empty one are all videos for
                    // the selected id mapped to Films, each keeping its file and videoId.
                    File videoFile = WallpaperRepository.findVideoFile(WallpaperRepository.getSelectedId());
                    if (videoFile != null) {
                        films = S.f_2.J(new Film(videoFile, WallpaperRepository.getSelectedId()));
                        found = films;
                    }
                    if (found == null || films.isEmpty()) {
                        Iterable videos = WallpaperRepository.getVideosFor(WallpaperRepository.getSelectedId());
                        ArrayList filmList = new ArrayList<>(X2.p_2.e0(videos, 10));
                        found = filmList;
                        for (ScreensaverVideo screensaverVideo : (Iterable<ScreensaverVideo>) videos) {
                            String videoId = screensaverVideo.videoId;
                            filmList.add(new Film(screensaverVideo.file, videoId));
                        }
                    }
                    return found;
                }
            case 3:
                {
                    S0.b_2.G(result);
                    String str2 = AppUpdater.libraryVersion;
                    // Clears the cache-ready flag and hides the offer. A Downloading state is left
                    // as it is, so a running download is not reset to idle (null).
                    AppUpdater.setCacheReady(false);
                    if (!(AppUpdater.getState() instanceof Downloading)) {
                        AppUpdater.setState(null);
                    }
                    AppUpdater.setOfferVisible(false);
                    return unit;
                }
            case 4:
                {
                    S0.b_2.G(result);
                    String str3 = AppUpdater.libraryVersion;
                    // Unlike stage 3, only the cache-ready flag is cleared; the updater state and
                    // offer visibility are left alone.
                    AppUpdater.setCacheReady(false);
                    return unit;
                }
            case 5:
                {
                    S0.b_2.G(result);
                    // The store is cleared first and the state counter is raised by one
                    // afterwards, so the new counter value only appears once the clear has run.
                    IconStore.clearAll();
                    AppScope generation = IconStore.state;
                    generation.setValue(generation.getValue() + 1);
                    return unit;
                }
            case 6:
                {
                    S0.b_2.G(result);
                    WallpaperRepository wallpaperRepository3 = WallpaperRepository.INSTANCE;
                    // Uploads older than one hour are considered stale.
                    long cutoff = System.currentTimeMillis() - 3600000L;
                    // appContext must be set before this stage runs; when it is null the branch
                    // throws instead of scanning.
                    Context context = WallpaperRepository.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    // StaleFileFilter gets the cutoff and picks which cache files go. listFiles
                    // yields null when the cache directory can't be listed, and then nothing is
                    // deleted.
                    File[] staleFiles = context.getCacheDir().listFiles(new StaleFileFilter(cutoff));
                    if (staleFiles != null) {
                        int length = staleFiles.length;
                        for (int index = 0; index < length; index++) {
                            File file = staleFiles[index];
                            // The size is read before delete because a deleted file reports length
                            // 0. Integer division rounds down, so a 1500-byte file logs 1 KB and a
                            // file under 1024 bytes logs 0 KB.
                            long sizeKb = file.length() / 1024;
                            // A failed delete is silent; only files that were actually removed are
                            // logged.
                            if (file.delete()) {
                                Log.i("AerialWallpaper", "removed a stale upload, " + sizeKb + " KB");
                            }
                        }
                    }
                    return unit;
                }
            case 7:
                S0.b_2.G(result);
                WallpaperRepository.keepBootBackdrop();
                return unit;
            case 8:
                {
                    S0.b_2.G(result);
                    // wallpapers starts as the empty list, which is returned for a null response,
                    // a non-200 code or a thrown error.
                    Object wallpapers = EmptyList.INSTANCE;
                    Object outcome;
                    try {
                        HashMap map = new HashMap<>();
                        long[] timestamp = new long[1];
                        String sign = ActivationManager.signRequest("null", timestamp);
                        map.put("t", String.valueOf(timestamp[0]));
                        map.put("sign", sign);
                        JSONObject response = FontCompatBase.postSignedRequest(ActivationManager.apiUrl("level"), map);
                        // code stays -1 when there is no response, so the same warning logs
                        // code=-1 for that case.
                        int code = -1;
                        if (response != null) {
                            code = response.optInt("code", -1);
                        }
                        if (response == null || code != 200) {
                            Log.w("AerialCatalogWall", "level API code=" + code);
                            return wallpapers;
                        }
                        JSONArray entries = FontCompatBase.getMsgArray(response);
                        ArrayList items = new ArrayList<>(entries.length());
                        int length = entries.length();
                        for (int index = 0; index < length; index++) {
                            // Array elements that are not objects are skipped without a log line.
                            JSONObject entry = entries.optJSONObject(index);
                            if (entry != null) {
                                String extend = entry.optString("extend", "");
                                String coverUrl = entry.optString("cover_url", "");
                                Intrinsics.checkNotNull(extend);
                                // Entries with neither an extend nor a cover URL are skipped.
                                if (extend.length() == 0) {
                                    Intrinsics.checkNotNull(coverUrl);
                                    if (coverUrl.length() == 0) {
                                        continue;
                                    }
                                }
                                // wallpaper_type is preferred, then type, then an empty string.
                                String wallpaperType = entry.optString("wallpaper_type", entry.optString("type", ""));
                                String keySource;
                                // extend wins over cover_url both for the key source and for the
                                // media URL. An entry with only a cover URL uses that URL for
                                // both, and the cover URL is stored as given in either case.
                                if (extend.length() == 0) {
                                    keySource = coverUrl;
                                } else {
                                    keySource = extend;
                                }
                                Intrinsics.checkNotNull(keySource);
                                // Entries built from the same source string get the same md5Key.
                                String entryKey = CatalogUtils.md5Key(keySource);
                                String name = entry.optString("name", "");
                                if (u3.e_2.m0(name)) {
                                    name = "Wallpaper";
                                }
                                String mediaUrl;
                                if (extend.length() == 0) {
                                    mediaUrl = coverUrl;
                                } else {
                                    mediaUrl = extend;
                                }
                                Intrinsics.checkNotNullExpressionValue(mediaUrl, "ifEmpty(...)");
                                Intrinsics.checkNotNull(coverUrl);
                                Intrinsics.checkNotNull(wallpaperType);
                                // CatalogUtils decides the dynamic flag from the raw entry, its
                                // type and its extend value.
                                boolean dynamic = CatalogUtils.isDynamicEntry(entry, wallpaperType, extend);
                                items.add(new CatalogEntry(entryKey, name, mediaUrl, coverUrl, dynamic));
                            }
                        }
                        // The deduplicated list is the result. The log compares the raw array
                        // length with its size, e.g. "12 raw → 9 wallpapers" when three entries
                        // were skipped or merged.
                        List deduped = CatalogUtils.dedupeEntries(items);
                        outcome = deduped;
                        Log.i("AerialCatalogWall",
                                "level API " + entries.length() + " raw \u2192 " + deduped.size() + " wallpapers");
                    } catch (Throwable th) {
                        outcome = S0.b_2.m(th);
                    }
                    Throwable error = Result.exceptionOrNull(outcome);
                    if (error != null) {
                        Log.w("AerialCatalogWall", "level API failed", error);
                    }
                    if (!(outcome instanceof Failure)) {
                        wallpapers = outcome;
                    }
                    return (List) wallpapers;
                }
            default:
                S0.b_2.G(result);
                // Choreographer.getInstance works only on a thread with a Looper and throws
                // otherwise, so this stage must run on such a thread.
                return Choreographer.getInstance();
        }
    }

    /**
     * Used by l to make each runnable copy; the stage then picks the branch in invoke, l and
     * invokeSuspend alike.
     */
    public BackgroundJob(int arity, Continuation continuation, int stage) {
        super(arity, continuation);
        this.stage = stage;
    }
}
