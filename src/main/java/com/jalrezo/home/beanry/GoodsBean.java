package com.jalrezo.home.beanry;

import androidx.base.xu0;

import java.util.List;

/**
 * 商品配置
 */
public class GoodsBean {

    /**
     * Integer rather than int, so a missing code or time stays null; check before unboxing.
     */
    @xu0("code")
    public Integer code;
    @xu0("time")
    public Integer time;
    @xu0("msg")
    public List<MsgDTO> msg;


    public static class MsgDTO {
        @xu0("cv")
        public String cv;
        @xu0("gname")
        public String gname;
        @xu0("gid")
        public Integer gid;
        @xu0("gmoney")
        public Integer gmoney;
        @xu0("gtype")
        public String gtype;
        @xu0("obtain")
        public String obtain;
    }
}
