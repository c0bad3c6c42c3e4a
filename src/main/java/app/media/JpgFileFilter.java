/*
 * Accepts a file only when i3.l_2.M(file) equals "jpg" exactly, case included, and its name is not
 * in excludedNames. The set is held by reference, so later changes to it affect the filter.
 */
package app.media;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;

public final class JpgFileFilter implements FileFilter {
    public final Set excludedNames;

    public JpgFileFilter(Set set) {
        this.excludedNames = set;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        m3.i_2.b(file);
        if (i3.l_2.M(file).equals("jpg")) {
            String name = file.getName();
            Set set = this.excludedNames;
            if (!set.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
