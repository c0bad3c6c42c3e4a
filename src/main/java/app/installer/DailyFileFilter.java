package app.installer;

import java.io.File;
import java.io.FileFilter;

/**
 * Files of the daily-photo folder, by kind: kind 2 takes what a market's fetch wrote (its photos,
 * &lt;startdate&gt;.jpg, and its index.json), so that a change of market drops them.
 */
public final class DailyFileFilter implements FileFilter {
    public final int kind;

    public DailyFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        switch (kind) {
            case 2:
                return file.isFile() && (file.getName().endsWith(".jpg") || file.getName().equals("index.json"));
            default:
                return false;
        }
    }
}
