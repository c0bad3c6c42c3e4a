package com.jalrezo.home.beanry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 站点源 (reply of site)
 */
public class SiteBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("time")
    public Integer time;
    @SerializedName("msg")
    public List<MsgDTO> msg;

    /**
     * One site: gname is its name and key, gapiname its api, parse its player URL, extend its ext.
     */
    public static class MsgDTO {
        @SerializedName("gname")
        public String gname;
        @SerializedName("gapiname")
        public String gapiname;
        @SerializedName("type")
        public int type;
        @SerializedName("searchable")
        public int searchable;
        @SerializedName("quicksearch")
        public int quicksearch;
        @SerializedName("filterable")
        public int filterable;
        @SerializedName("parse")
        public String parse;
        @SerializedName("extend")
        public String extend;
    }
}
