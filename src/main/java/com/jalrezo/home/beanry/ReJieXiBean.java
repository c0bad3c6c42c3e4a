/*
 * Gson fills a response with code, time and a list of named URL entries, each tagged with an
 * Integer type and an ext string.
 */
package com.jalrezo.home.beanry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 解析配置
 */
public class ReJieXiBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("time")
    public Integer time;
    @SerializedName("msg")
    public List<MsgDTO> msg;

    public static class MsgDTO {
        @SerializedName("name")
        public String name;
        @SerializedName("url")
        public String url;
        /**
         * Boxed Integer, so a missing type stays null and unboxing it then throws.
         */
        @SerializedName("type")
        public Integer type;
        @SerializedName("ext")
        public String ext;
    }
}
