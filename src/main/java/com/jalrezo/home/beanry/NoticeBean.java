/*
 * Gson fills a notice response: code and time plus a list of entries each holding date, name and
 * content.
 */
package com.jalrezo.home.beanry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 公告信息
 */
public class NoticeBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("time")
    public Integer time;
    @SerializedName("msg")
    public List<MsgDTO> msg;


    public static class MsgDTO {
        /**
         * Kept as raw text; nothing here parses it.
         */
        @SerializedName("date")
        public String date;
        @SerializedName("name")
        public String name;
        @SerializedName("content")
        public String content;
    }
}
