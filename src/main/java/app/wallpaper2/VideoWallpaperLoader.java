/*
 * Finds a screensaver video by id, decodes the frame closest to a given time, center-crops it to
 * the requested size and returns it as a bitmap. It returns null when no file path is found, no
 * frame is returned or decoding throws. invoke builds a fresh instance through create and runs
 * invokeSuspend on it directly; the body never suspends, so it finishes within that call.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.media.CatalogUtils;
import app.media.ScreensaverCatalog;
import app.media.ScreensaverVideo;
import app.media.WallpaperRepository;

import java.io.File;
import java.util.Iterator;

public final class VideoWallpaperLoader extends coroutines.SuspendLambda implements l3.e_2.ByInvoke {

   public final Context context;
   public final String path;
   public final long time;
   public final int width;
   public final int height;

   public VideoWallpaperLoader(Context context, String videoId, long time, int width, int height, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.context = context;
      // The video id is kept in the field named path and compared with each catalog entry's
      // videoId.
      this.path = videoId;
      this.time = time;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      return ((VideoWallpaperLoader) create((kotlin.coroutines.Continuation) continuation, (async.CoroutineScope) coroutineScope)).invokeSuspend(base.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation obj, Object coroutineScope) {
      int width = this.width;
      int height = this.height;
      return new VideoWallpaperLoader(context, path, time, width, height, obj);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      results.Failures.rethrowIfFailure(obj);

      long time = this.time;
      int width = this.width;
      int height = this.height;


      // Takes the first catalog entry whose videoId equals the id, or null when none matches.
      Iterator iterator = ScreensaverCatalog.INSTANCE.videos(context).iterator();
      ScreensaverVideo item;
      while (true) {
         if (iterator.hasNext()) {
            Object next = iterator.next();
            if (checks.Checks.equal(((ScreensaverVideo) next).videoId, path)) {
               item = (ScreensaverVideo) next;
               break;
            }
         } else {
            item = null;
            break;
         }
      }
      // Fall back to the repository when no catalog entry has a usable path
      String path;
      if (item == null || (path = item.file.getPath()) == null) {
         // This branch runs when the entry is missing or its file path is null; a null repository
         // result ends the load with null.
         File file = WallpaperRepository.findVideoFile(this.path);
         if (file != null) {
            path = file.getPath();
         } else {
            path = null;
         }
         if (path == null) {
            return null;
         }
      }

      android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();

      android.graphics.Bitmap result;
      try {

         try {
            retriever.setDataSource(path);
            // getFrameAtTime takes microseconds, so time is in milliseconds: 2500 asks for the
            // frame at 2500000 µs. OPTION_CLOSEST returns the nearest frame, not just a sync
            // frame.
            Bitmap frame = retriever.getFrameAtTime(
                    time * 1000,
                    MediaMetadataRetriever.OPTION_CLOSEST);

            if (frame != null) {
               Bitmap cropped = CatalogUtils.centerCrop(frame, width, height);
               // A cropped bitmap that is immutable or not ARGB_8888 is copied to a mutable
               // ARGB_8888 one; otherwise it is returned as is.
               result = !cropped.isMutable() || cropped.getConfig() != Bitmap.Config.ARGB_8888
                       ? cropped.copy(Bitmap.Config.ARGB_8888, true) : cropped;
            } else {
               result = null;
            }

         } catch (Exception e) {
            // Only the exception's class name is logged, and the load returns null instead of
            // propagating the exception.
            app.diagnostics.DiagLog.logLine("video wallpaper frame not decoded: " + e.getClass().getSimpleName());
            result = null;
         }
      } finally {
         try {
            // The finally block releases the retriever on every path. A throwable from release is
            // converted by Failures.toFailure and dropped, so it never replaces the result.
            retriever.release();
         } catch (Throwable t) {
            results.Failures.toFailure(t);
         }
      }


      return result;
   }
}
