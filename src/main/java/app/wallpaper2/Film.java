/*
 * Pairs a video file with a string id and gives the pair value semantics, so two instances with
 * equal id and equal file are equal and hash alike.
 */
package app.wallpaper2;

import java.io.File;

public final class Film {
    public final String id;
    public final File file;

    public Film(File file, String id) {
        m3.i_2.e(id, "id");
        this.id = id;
        this.file = file;
    }

    public final boolean equals(Object obj) {
        boolean z2;
        if (this != obj) {
            if (obj instanceof Film) {
                Film film = (Film) obj;
                if (m3.i_2.a(this.id, film.id) && m3.i_2.a(this.file, film.file)) {
                    z2 = true;
                    return z2;
                }
            }
            z2 = false;
        } else {
            z2 = true;
        }
        return z2;
    }

    /**
     * Combines both field hashes as file + 31 * id, the same two fields equals compares, so equal
     * films always give equal hashes.
     */
    public final int hashCode() {
        return this.file.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "Film(id=" + this.id + ", file=" + this.file + ")";
    }
}
