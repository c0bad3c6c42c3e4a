/*
 * Holds a response made of an integer code and a msg list of row entries, with only getters and
 * setters and no other logic. Each row has an id, title, content, size, author, image URL, type id
 * and file path, plus fields named fxm, bbh, md5 and bm that the class uses only as plain values.
 */
package com.jalrezo.home.bean;

import java.util.List;

public class AllBean {

    /**
     * Status value of the response; nothing in this class gives any number a meaning.
     */
    private int code;
    /**
     * Null until setMsg is called or a mapper fills it, so callers reading getMsg must allow for
     * null.
     */
    private List<row> msg;

    public int getCode() {
        return code;
    }

    public List<row> getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(List<row> msg) {
        this.msg = msg;
    }


    /**
     * Static nested, so a row can be created and filled on its own without an enclosing AllBean
     * instance.
     */
    public static class row {

        private int id;
        private String title;
        private String content;
        private int fxm;
        private String bbh;
        private String md5;
        /**
         * Starts at 0, the same as the int default, so a row whose size is never set reports 0.
         */
        private int size=0;
        private String bm;
        private String author;
        private String imgurl;
        private int type_id;
        private String filePath;

        public String getAuthor() {
            return author;
        }

        public String getBbh() {
            return bbh;
        }

        public String getBm() {
            return bm;
        }

        public String getContent() {
            return content;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getFxm() {
            return fxm;
        }

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getMd5() {
            return md5;
        }

        public int getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public int getType_id() {
            return type_id;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBbh(String bbh) {
            this.bbh = bbh;
        }

        public void setBm(String bm) {
            this.bm = bm;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFxm(int fxm) {
            this.fxm = fxm;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
