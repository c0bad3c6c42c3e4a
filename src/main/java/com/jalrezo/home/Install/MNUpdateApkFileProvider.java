package com.jalrezo.home.Install;

import androidx.core.content.FileProvider;

public class MNUpdateApkFileProvider extends FileProvider {
    /**
     * 自定义 FileProvider，用于安全地分享 APK 文件
     */
}
