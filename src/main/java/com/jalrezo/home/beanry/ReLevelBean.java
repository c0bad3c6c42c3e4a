/*
 * Gson fills a category management response with code, time and a list of entries holding name,
 * extend and searchable.
 */
package com.jalrezo.home.beanry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类管理配置
 */
public class ReLevelBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("time")
    public Integer time;
    @SerializedName("msg")
    public List<MsgDTO> msg;

    public static class MsgDTO {
        @SerializedName("name")
        public String name;
        @SerializedName("extend")
        public String extend;
        /**
         * Unlike the String searchable in AdvBean, this is an Integer and is null when absent.
         */
        @SerializedName("searchable")
        public Integer searchable;
    }
}
