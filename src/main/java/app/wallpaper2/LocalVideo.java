/*
 * Presents one ScreensaverVideo as a NetworkLabel, ignoring the int argument of title. The title
 * passes the video name through u3.e_2.x0 and uses that result, unless u3.e_2.m0 reports true for
 * it, in which case the raw name is returned. The id is the video id, and equality and hashing
 * both defer to the wrapped video.
 */
package app.wallpaper2;

import app.media.ScreensaverVideo;

public final class LocalVideo extends NetworkLabel {

    public final ScreensaverVideo video;

    public LocalVideo(ScreensaverVideo screensaverVideo) {
        this.video = screensaverVideo;
    }

    @Override
    public final String title(int i) {
        ScreensaverVideo screensaverVideo = this.video;
        String videoName = screensaverVideo.videoName;
        String trimmed = u3.e_2.x0(videoName);
        return u3.e_2.m0(trimmed) ? videoName : trimmed;
    }

    @Override
    public final String id() {
        return this.video.videoId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalVideo)) {
            return false;
        }
        LocalVideo localVideo = (LocalVideo) obj;
        return m3.i_2.a(this.video, localVideo.video);
    }

    @Override
    public final int hashCode() {
        return this.video.hashCode();
    }

    @Override
    public final String toString() {
        return "Local(video=" + this.video + ')';
    }
}
