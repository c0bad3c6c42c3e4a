package androidx.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * DynamicWallpaperHelper (R8 name hy): tells a wallpaper URL's kind and plays a video wallpaper
 * in a VideoView laid into the wallpaper's container, over the static image.
 */
public final class hy {

    /** Kind of a wallpaper. */
    public enum b {
        IMAGE, GIF, VIDEO
    }

    /** Told when the video wallpaper starts or fails. */
    public interface c {
        void a(VideoView videoView);

        void b(String error);
    }

    /** Tag of the VideoView that this helper puts into a container. */
    public static final String TAG_VIDEO = "dynamic_wallpaper_video";

    /** Kind of the wallpaper at the URL, by its file name. */
    public static b b(String url) {
        if (url == null || url.isEmpty()) {
            return b.IMAGE;
        }
        String lower = url.toLowerCase();
        String[] videos = {".mp4", ".m4v", ".webm", ".3gp", ".mkv"};
        for (String ext : videos) {
            if (lower.endsWith(ext) || lower.contains(ext + "?")) {
                return b.VIDEO;
            }
        }
        if (lower.endsWith(".gif") || lower.contains(".gif?")) {
            return b.GIF;
        }
        return b.IMAGE;
    }

    /** The video wallpaper's VideoView in the container, null when there is none. */
    public static VideoView a(FrameLayout container) {
        if (container == null) {
            return null;
        }
        View view = container.findViewWithTag(TAG_VIDEO);
        return view instanceof VideoView ? (VideoView) view : null;
    }

    /** Stops the video wallpaper in the container and takes it out. */
    public static void g(FrameLayout container) {
        VideoView videoView = a(container);
        if (videoView != null) {
            try {
                videoView.stopPlayback();
            } catch (Exception e) {
                Log.w("DynamicWallpaperHelper", "停止视频壁纸失败", e);
            }
            container.removeView(videoView);
            Log.d("DynamicWallpaperHelper", "已移除视频壁纸");
        }
    }

    /**
     * Plays the video at the URL as wallpaper in the container, muted and looping. The image view
     * stays under it until the video starts; the callback hears the start or the failure.
     */
    public static void f(Context context, String url, FrameLayout container, ImageView imageView, c callback) {
        g(container);
        final VideoView videoView = new VideoView(context);
        videoView.setTag(TAG_VIDEO);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int index = imageView != null && imageView.getParent() == container ? container.indexOfChild(imageView) + 1 : 0;
        container.addView(videoView, index, lp);
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
            videoView.start();
            Log.d("DynamicWallpaperHelper", "视频壁纸开始播放: " + url);
            if (callback != null) {
                callback.a(videoView);
            }
        });
        videoView.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
            Log.w("DynamicWallpaperHelper", "视频壁纸播放失败: " + what + "/" + extra);
            container.removeView(videoView);
            if (callback != null) {
                callback.b("播放失败: " + what + "/" + extra);
            }
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
    }
}
