package com.jalrezo.home.bean;

import java.io.Serializable;

/**
 * One subtitle file found for a video.
 */
public class Subtitle implements Serializable {
    private String name;
    private String url;
    private boolean isZip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getIsZip() {
        return isZip;
    }

    public void setIsZip(boolean isZip) {
        this.isZip = isZip;
    }
}
