/*
 * Carries an ad configuration response: a status code, a time value and a list of entries, each
 * naming an app with its link, logo and related strings. Every field in both classes has a plain
 * getter and setter, so direct field access and the accessors reach the same state.
 */
package com.jalrezo.home.beanry;

import java.util.List;

/**
 * 广告配置
 */
public class AdvBean {
    public int code;
    /**
     * No default list is created, so this stays null until set; callers of getMsg must check
     * before iterating.
     */
    public List<MsgDTO> msg;
    public int time;

    public int getCode() {
        return code;
    }

    public List<MsgDTO> getMsg() {
        return msg;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(List<MsgDTO> msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * One entry of the msg list; every field but size is a String, so numeric-looking values
     * arrive as text and callers convert them.
     */
    public static class MsgDTO {
        public String appbb;
        public String appbm;
        public String applogo;
        /**
         * Kept as a string; nothing here checks its length or format.
         */
        public String appmd5;
        public String appurl;
        public String extend;
        public String name;
        /**
         * The only private field, so code outside this class reads and writes it only through
         * getQh and setQh.
         */
        private String qh;
        public String searchable;
        /**
         * Starts at 0, so an entry whose size is never set reports 0, which callers cannot tell
         * apart from a real zero.
         */
        public int size = 0;

        public String getAppbb() {
            return appbb;
        }

        public String getAppbm() {
            return appbm;
        }

        public String getApplogo() {
            return applogo;
        }

        public String getAppmd5() {
            return appmd5;
        }

        public String getAppurl() {
            return appurl;
        }

        public String getExtend() {
            return extend;
        }

        public String getName() {
            return name;
        }

        public String getQh() {
            return qh;
        }

        public String getSearchable() {
            return searchable;
        }

        public int getSize() {
            return size;
        }

        public void setAppbb(String appbb) {
            this.appbb = appbb;
        }

        public void setAppbm(String appbm) {
            this.appbm = appbm;
        }

        public void setApplogo(String applogo) {
            this.applogo = applogo;
        }

        public void setAppmd5(String appmd5) {
            this.appmd5 = appmd5;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQh(String qh) {
            this.qh = qh;
        }

        public void setSearchable(String searchable) {
            this.searchable = searchable;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
