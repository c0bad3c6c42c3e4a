package com.jalrezo.home.beanry;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息 (reply of user_logon / user_reg, kept as the logged-in user)
 */
public class ReUserBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("time")
    public Integer time;
    @SerializedName("msg")
    public MsgDTO msg;

    public static class MsgDTO {
        @SerializedName("token")
        public String token;
        @SerializedName("info")
        public InfoDTO info;
    }

    /**
     * vip is the VIP end time in seconds since the epoch (0: no VIP). ban is empty, an end time
     * "yyyy/MM/dd HH:mm:ss" or "9999/99/99" for a ban without end.
     */
    public static class InfoDTO {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("vip")
        public Integer vip;
        @SerializedName("fen")
        public Integer fen;
        @SerializedName("pic")
        public String pic;
        @SerializedName("ban")
        public String ban;
        @SerializedName("ban_notice")
        public String banNotice;
    }
}
