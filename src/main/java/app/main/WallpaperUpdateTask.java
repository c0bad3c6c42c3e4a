package app.main;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.Triple;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharingCommand;
import kotlin.jvm.functions.Function2;
import app.installer.DailyFileFilter;
import kotlin.jvm.internal.Intrinsics;
import app.io.IoUtils;
import app.media.JpgFileFilter;
import app.media.WallpaperRepository;
import kotlin.ranges.IntRange;
import app.results.Failures;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.Charsets;
import app.text.Strings;
import app.update.AppUpdater;
import app.weather.WeatherRepository;

/**
 * One suspend body per taskId: a power-off check, an update check, a daily photo fetch, a weather
 * fetch, and a sharing test.
 */
public final class WallpaperUpdateTask extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public Object argument;
  public final int taskId;

  public WallpaperUpdateTask(int arity, Continuation completion, int taskId) {
    super(arity, completion);
    this.taskId = taskId;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    // Each call builds a fresh task through create and runs it at once, so argument never carries
    // over between calls.
    switch (this.taskId) {
      case 0: {
        PowerAction action = (PowerAction) arg1;
        return ((WallpaperUpdateTask) create((Continuation) arg2, action)).invokeSuspend(Unit.INSTANCE);
      }
      case 1: {
        CoroutineScope scope = (CoroutineScope) arg1;
        return ((WallpaperUpdateTask) create((Continuation) arg2, scope)).invokeSuspend(Unit.INSTANCE);
      }
      case 2: {
        CoroutineScope scope = (CoroutineScope) arg1;
        return ((WallpaperUpdateTask) create((Continuation) arg2, scope)).invokeSuspend(Unit.INSTANCE);
      }
      case 3: {
        CoroutineScope scope = (CoroutineScope) arg1;
        return ((WallpaperUpdateTask) create((Continuation) arg2, scope)).invokeSuspend(Unit.INSTANCE);
      }
      default: {
        SharingCommand command = (SharingCommand) arg1;
        return ((WallpaperUpdateTask) create((Continuation) arg2, command)).invokeSuspend(Unit.INSTANCE);
      }
    }
  }

  public final Continuation create(Continuation completion, Object argument) {
    switch (this.taskId) {
      case 0: {
        WallpaperUpdateTask task = new WallpaperUpdateTask(2, completion, 0);
        task.argument = argument;
        return task;
      }
      case 1: {
        WallpaperUpdateTask task = new WallpaperUpdateTask(2, completion, 1);
        task.argument = argument;
        return task;
      }
      case 2: {
        WallpaperUpdateTask task = new WallpaperUpdateTask(2, completion, 2);
        task.argument = argument;
        return task;
      }
      case 3: {
        WallpaperUpdateTask task = new WallpaperUpdateTask(2, completion, 3);
        task.argument = argument;
        return task;
      }
      default: {
        WallpaperUpdateTask task = new WallpaperUpdateTask(2, completion, 4);
        task.argument = argument;
        return task;
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (this.taskId) {
      case 0: {
        Failures.throwOnFailure(result);
        // True only for ShutDown.
        return (PowerAction) this.argument == PowerAction.ShutDown;
      }
      case 1: {
        Failures.throwOnFailure(result);
        Object update;
        try {
          // A missing app throws inside the try, so it ends as a logged failure and a null result.
          Context app = AppUpdater.app;
          if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
          }
          String info = IoUtils.fetchUpdateInfo(app);
          JSONObject response = info == null ? null : new JSONObject(info);
          // Requires code 200, a msg object, and a non-empty trimmed version and URL. Notes may be
          // empty. Any other reply gives null without a log entry.
          if (response != null && response.optInt("code", -1) == 200) {
            JSONObject message = response.optJSONObject("msg");
            if (message != null) {
              String version = Strings.trim(message.optString("app_bb", "")).toString();
              String url = Strings.trim(message.optString("app_nurl", "")).toString();
              String notes = Strings.trim(message.optString("app_nshow", "")).toString();
              if (version.length() != 0 && url.length() != 0) {
                update = new Triple(version, url, notes);
              } else {
                update = null;
              }
            } else {
              update = null;
            }
          } else {
            update = null;
          }
        } catch (Throwable throwable) {
          update = Failures.createFailure(throwable);
        }
        Throwable error = update instanceof Result.Failure ? ((Result.Failure) update).exception : null;
        if (error != null) {
          Log.w("LauncherUpdates", "could not check for a new version", error);
        }
        // Callers see null both for a failure and when no update is offered.
        return !(update instanceof Result.Failure) ? update : null;
      }
      case 2: {
        Failures.throwOnFailure(result);
        Object fetched;
        try {
          // The market is zh-CN for Chinese locales and en-US otherwise. Without a stored market
          // file, zh-CN is assumed, so an en-US device clears the filtered files on its first run.
          boolean chinese = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "zh");
          String savedMarket = "zh-CN";
          String market;
          if (chinese) {
            market = "zh-CN";
          } else {
            market = "en-US";
          }
          File marketFile = new File(WallpaperRepository.getDailyDir(), "market");
          if (marketFile.exists()) {
            savedMarket = kotlin.io.FilesKt.readText(marketFile, Charsets.UTF_8);
          }
          // The archive is downloaded before anything is deleted, so a failed download leaves the
          // old photos and the market file as they were.
          byte[] archiveBytes = WallpaperRepository.downloadBytes("https://cn.bing.com/HPImageArchive.aspx?format=js&idx=0&n=8&mkt="
              .concat(market));
          JSONObject archive = new JSONObject(new String(archiveBytes, Charsets.UTF_8));
          // photos of another market are dropped when the market changes
          if (!savedMarket.equals(market)) {
            File[] files = WallpaperRepository.getDailyDir().listFiles(new DailyFileFilter(2));
            if (files != null) {
              for (File file : files) {
                file.delete();
              }
            }
          }
          // The file is written when the market changed or was never stored.
          if (!savedMarket.equals(market) || !marketFile.exists()) {
            kotlin.io.FilesKt.writeText(marketFile, market, Charsets.UTF_8);
          }

          JSONArray images = archive.getJSONArray("images");
          JSONArray index = new JSONArray();
          int length = images.length();
          for (int i = 0; i < length; i++) {
            JSONObject image = images.getJSONObject(i);
            String date = image.getString("startdate");
            File photo = new File(WallpaperRepository.getDailyDir(), date + ".jpg");

            // Photos are named by start date and only downloaded when missing, so each date is
            // fetched once. Screens wider than 1920 pixels get the UHD variant.
            if (!photo.exists()) {
              byte[] photoBytes = WallpaperRepository.downloadBytes("https://cn.bing.com" + (WallpaperRepository.screenWidth > 1920
                  ? image.getString("urlbase") + "_UHD.jpg"
                  : image.getString("url")));
              FileOutputStream stream = new FileOutputStream(photo);
              // On a failed write, the stream is handed to closeFinally with the error before the
              // error is rethrown.
              try {
                stream.write(photoBytes);
              } catch (Throwable throwable) {
                kotlin.io.CloseableKt.closeFinally(stream, throwable);
                throw throwable;
              }
              stream.close();
            }

            String caption = image.optString("copyright");
            String title = image.optString("title");
            // The title falls back to the caption text before " (" and then to the date. A caption
            // "Lake view (credit)" gives "Lake view".
            if (Strings.isBlank(title)) {
              title = Strings.substringBefore(caption, " (");
              if (Strings.isBlank(title)) {
                title = date;
              }
            }
            index.put(new JSONObject().put("date", date).put("title", title).put("caption", caption));
          }

          // The index is written before stale photos are removed. A failure partway through the
          // images leaves earlier downloads in place and no new index.
          kotlin.io.FilesKt.writeText(new File(WallpaperRepository.getDailyDir(), "index.json"), index.toString(), Charsets.UTF_8);

          // photos that are no longer listed in the index are removed
          IntRange range = kotlin.ranges.RangesKt.until(0, index.length());
          ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
          Iterator iterator = range.iterator();
          while (iterator.hasNext()) {
            names.add(index.getJSONObject(((IntIterator) iterator).nextInt()).getString("date") + ".jpg");
          }
          Set keep = CollectionsKt.toSet(names);
          File[] stale = WallpaperRepository.getDailyDir().listFiles(new JpgFileFilter(keep));
          if (stale != null) {
            for (File file : stale) {
              file.delete();
            }
          }
          fetched = Boolean.TRUE;
        } catch (Throwable throwable) {
          fetched = Failures.createFailure(throwable);
        }
        Throwable error = fetched instanceof Result.Failure ? ((Result.Failure) fetched).exception : null;
        if (error != null) {
          Log.w("AerialWallpaper", "daily photos unavailable", error);
        }
        // lastFetchFailed is updated on every run, whether it succeeds or fails.
        boolean failed = fetched instanceof Result.Failure;
        Boolean succeeded = !failed;
        WallpaperRepository.lastFetchFailed = failed;
        return succeeded;
      }
      case 3: {
        Failures.throwOnFailure(result);
        Object weather;
        try {
          weather = WeatherRepository.INSTANCE.fetchWeather();
        } catch (Throwable throwable) {
          weather = Failures.createFailure(throwable);
        }
        Throwable error = weather instanceof Result.Failure ? ((Result.Failure) weather).exception : null;
        if (error != null) {
          Log.w("AerialWeather", "weather unavailable", error);
        }
        // Weather failures are logged and reported as null.
        return !(weather instanceof Result.Failure) ? weather : null;
      }
      default: {
        Failures.throwOnFailure(result);
        // True for any command other than START.
        return (SharingCommand) this.argument != SharingCommand.START;
      }
    }
  }
}
