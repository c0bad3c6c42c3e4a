package com.jalrezo.home.beanry;

import androidx.base.xu0;

import java.util.List;

/**
 * 分类管理配置
 */
public class ReLevelBean {

    @xu0("code")
    public Integer code;
    @xu0("time")
    public Integer time;
    @xu0("msg")
    public List<MsgDTO> msg;

    public static class MsgDTO {
        @xu0("name")
        public String name;
        @xu0("extend")
        public String extend;
        /**
         * searchable is an Integer here but a String in AdvBean.MsgDTO, so the two are not
         * interchangeable.
         */
        @xu0("searchable")
        public Integer searchable;
    }
}
