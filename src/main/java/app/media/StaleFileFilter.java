/*
 * Accepts regular files whose File.lastModified value, in milliseconds, is below cutoff. The name
 * must also pass u3.l_2.a0 with "upload", "icon" or "NanoHTTPD-". Directories and newer files are
 * never accepted.
 */
package app.media;

import java.io.File;
import java.io.FileFilter;

public final class StaleFileFilter implements FileFilter {
    public final long cutoff;

    public StaleFileFilter(long cutoff) {
        this.cutoff = cutoff;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        if (file.isFile() && file.lastModified() < this.cutoff) {
            String name = file.getName();
            m3.i_2.d(name, "getName(...)");
            if (u3.l_2.a0(name, "upload") || u3.l_2.a0(file.getName(), "icon") || u3.l_2.a0(file.getName(), "NanoHTTPD-")) {
                return true;
            }
        }
        return false;
    }
}
