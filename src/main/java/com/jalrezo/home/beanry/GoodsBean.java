/*
 * Gson maps a goods response onto code, time and a list of entries through SerializedName keys
 * that match the field names.
 */
package com.jalrezo.home.beanry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品配置
 */
public class GoodsBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("time")
    public Integer time;
    @SerializedName("msg")
    public List<MsgDTO> msg;


    /**
     * gid and gmoney are boxed, so absent keys leave null and unboxing them unchecked throws.
     */
    public static class MsgDTO {
        @SerializedName("cv")
        public String cv;
        @SerializedName("gname")
        public String gname;
        @SerializedName("gid")
        public Integer gid;
        @SerializedName("gmoney")
        public Integer gmoney;
        @SerializedName("gtype")
        public String gtype;
        @SerializedName("obtain")
        public String obtain;
    }
}
