package com.jalrezo.home.bean;

/**
 * 云端应用 (one entry of the app lists xzapp, shopappfxm, kyyapp, shopapp): title its name, bm its
 * package, bbh its version code, md5 its signature, imgurl its icon, author its download address.
 * status, size, filePath and index are local download state, not sent by the server.
 */
public class RenewBean {
    public String id;
    public String title;
    public String author;
    public String imgurl;
    public String bm;
    public String bbh;
    public String md5;
    public String type;
    public String downloadUrl;
    public transient String filePath;
    public transient int status;
    public transient int size;
    public transient int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getBbh() {
        return bbh;
    }

    public String getMd5() {
        return md5;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
