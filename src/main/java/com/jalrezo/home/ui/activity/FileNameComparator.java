/*
 * Sorts files for the browser grid: directories come before regular files, and within each group
 * names compare alphabetically ignoring case, so "b.txt" sorts before "C.txt".
 */
package com.jalrezo.home.ui.activity;

import java.io.File;
import java.util.Comparator;

/**
 * 自定义文件名比较器
 */
public final class FileNameComparator implements Comparator<File> {
    @Override
    public final int compare(File f1, File f2) {
        // 文件夹排在文件前面
        if (f1.isDirectory() && !f2.isDirectory()) return -1;
        if (!f1.isDirectory() && f2.isDirectory()) return 1;

        // 按名称忽略大小写排序
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
