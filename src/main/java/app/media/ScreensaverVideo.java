/*
 * Immutable value holding a screensaver video's id, display name and file. Equality, hashing and
 * the text form are all built from these three fields.
 */
package app.media;

import java.io.File;

import k.Q_2;

public final class ScreensaverVideo {
    public final File file;
    public final String videoId;
    public final String videoName;

    public ScreensaverVideo(String videoId, String name, File file) {
        m3.i_2.e(videoId, "id");
        m3.i_2.e(name, "name");
        this.videoId = videoId;
        this.videoName = name;
        this.file = file;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreensaverVideo)) {
            return false;
        }
        ScreensaverVideo screensaverVideo = (ScreensaverVideo) other;
        return m3.i_2.a(this.videoId, screensaverVideo.videoId) && m3.i_2.a(this.videoName, screensaverVideo.videoName) && m3.i_2.a(this.file, screensaverVideo.file);
    }

    @Override
    public final int hashCode() {
        int m = Q_2.f(this.videoId.hashCode() * 31, 31, this.videoName);
        // hashCode needs a non-null file; a null one makes this call throw NullPointerException,
        // while equals accepts it.
        return this.file.hashCode() + m;
    }

    @Override
    public final String toString() {
        return "ScreensaverVideo(id=" + this.videoId + ", name=" + this.videoName + ", file=" + this.file + ")";
    }
}
