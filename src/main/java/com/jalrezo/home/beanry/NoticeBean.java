package com.jalrezo.home.beanry;

import androidx.base.xu0;

import java.util.List;

/**
 * 公告信息
 */
public class NoticeBean {

    @xu0("code")
    public Integer code;
    @xu0("time")
    public Integer time;
    @xu0("msg")
    public List<MsgDTO> msg;


    /**
     * date is kept as a String, not a timestamp; no parsing happens here.
     */
    public static class MsgDTO {
        @xu0("date")
        public String date;
        @xu0("name")
        public String name;
        @xu0("content")
        public String content;
    }
}
