package com.jalrezo.home.bean;

/**
 * 解析地址 (one parser of the source configuration or of the vendor's parse list): type 0 plays the page, 1 reads JSON.
 */
public class ParseBean {
    private String name;
    private String url;
    private int type;
    private String ext;
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
