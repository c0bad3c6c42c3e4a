package com.jalrezo.home.beanry;

import androidx.base.xu0;

import java.util.List;

/**
 * 解析配置
 */
public class ReJieXiBean {

    @xu0("code")
    public Integer code;
    @xu0("time")
    public Integer time;
    @xu0("msg")
    public List<MsgDTO> msg;

    public static class MsgDTO {
        @xu0("name")
        public String name;
        @xu0("url")
        public String url;
        /**
         * type is a boxed Integer, so it is null when unset; unboxing it then throws.
         */
        @xu0("type")
        public Integer type;
        @xu0("ext")
        public String ext;
    }
}
