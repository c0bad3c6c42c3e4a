/*
 * Describes one installed application by label, package name, system flag and uid, and caches its
 * icon. reloadIcon asks PackageManager for the icon by package_name and also keeps the underlying
 * Bitmap when the icon is a BitmapDrawable.
 */
package com.jalrezo.home.bean;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class AppInfo {
    /**
     * transient keeps the Drawable and Bitmap out of Java serialization and Gson, so after
     * deserialization both are null until reloadIcon runs.
     */
    public transient Drawable icon = null;  //应用图标 通过PackageManager获得
    public transient Bitmap iconBitmap=null; //应用图标对应的图片
    public String label = ""; //应用名称
    public String package_name = ""; //应用包名
    public boolean isSystem = false; //是否为系统应用
    public int uid = 0;  //应用对应的Uid

    public void reloadIcon(PackageManager packageManager) {
        try {
            this.icon = packageManager.getApplicationIcon(this.package_name);
            // Other Drawable types leave iconBitmap at whatever it held before this call.
            if (icon instanceof BitmapDrawable){
                iconBitmap = ((BitmapDrawable)icon).getBitmap();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            this.icon = null;
            this.iconBitmap=null;
        } catch (Exception e) {
            e.printStackTrace();
            this.icon = null;
            this.iconBitmap=null;
        }
    }

    public Drawable getIcon() {
        return icon;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public String getLabel() {
        return label;
    }

    public String getPackage_name() {
        return package_name;
    }

    public int getUid() {
        return uid;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
