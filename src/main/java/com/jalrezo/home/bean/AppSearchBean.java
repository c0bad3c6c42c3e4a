/*
 * Holds one app search result: name, package, icon, download URL, size, version, description, and
 * flags for installed and local. Each String getter turns null into an empty string, so callers
 * never receive null from them, and getActionText picks the button label from isInstalled alone.
 */
package com.jalrezo.home.bean;

/**
 * 应用搜索的项bean
 */
public class AppSearchBean {

    public String appName;
    public String packageName;
    public String appIcon;
    public String downloadUrl;
    public String appSize;
    public String appVersion;
    //本机是否安装应用
    public boolean isInstalled;
    public boolean isLocal;

    /**
     * Leaves every string null and both flags false; the getters still return empty strings.
     */
    public AppSearchBean() {
    }
    /**
     * Sets every field except appDesc, which stays null until assigned, so getAppDesc returns an
     * empty string for beans built here.
     */
    public AppSearchBean(String appName, String packageName, String appIcon, String downloadUrl, String appSize, String appVersion,boolean isInstalled,boolean isLocal) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
        this.downloadUrl = downloadUrl;
        this.appSize = appSize;
        this.appVersion = appVersion;
        this.isInstalled = isInstalled;
        this.isLocal = isLocal;

    }

    /**
     * 返回按钮文字，已安装应用为打开，没安装应用的为下载
     */
    public String getActionText() {
        if (isInstalled) {
            return "打开";
        } else {
            return "下载";
        }
    }

    public String getAppDesc() {
        return appDesc==null?"":appDesc;
    }

    public String getAppIcon() {
        return appIcon==null?"":appIcon;
    }

    public String getAppName() {
        return appName==null?"":appName;
    }

    public String getAppSize() {
        return appSize==null?"":appSize;
    }

    public String getAppVersion() {
        return appVersion==null?"":appVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl==null?"":downloadUrl;
    }

    public String getPackageName() {
        return packageName==null?"":packageName;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public String appDesc;
}
