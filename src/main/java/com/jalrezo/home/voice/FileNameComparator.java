/*
 * Sorts File objects by name with case-sensitive String.compareTo; any argument that is not a File
 * throws ClassCastException.
 */
package com.jalrezo.home.voice;

import java.io.File;

public final class FileNameComparator implements java.util.Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        File file1 = (File) obj;
        File file2 = (File) obj2;
        return file1.getName().compareTo(file2.getName());
    }
}
