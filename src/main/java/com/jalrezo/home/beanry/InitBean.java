package com.jalrezo.home.beanry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 初始化配置 (reply of ini)
 */
public class InitBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("time")
    public Integer time;
    @SerializedName("msg")
    public MsgDTO msg;

    /**
     * The xs_ fields are "0"/"1" switches for the home buttons; logon_way "2" logs in by MAC.
     */
    public static class MsgDTO {
        @SerializedName("app_bb")
        public String appBb;
        @SerializedName("app_nshow")
        public String appNshow;
        @SerializedName("app_nurl")
        public String appNurl;
        @SerializedName("app_json")
        public String appJson;
        @SerializedName("app_jsonb")
        public String appJsonb;
        @SerializedName("app_jsonc")
        public String appJsonc;
        @SerializedName("app_about")
        public String appAbout;
        @SerializedName("ui_startad")
        public String uiStartad;
        @SerializedName("mode")
        public String uiMode;
        @SerializedName("ui_state")
        public String uiState;
        @SerializedName("ui_logo")
        public String uiLogo;
        @SerializedName("logon_way")
        public String logonWay;
        @SerializedName("kami_url")
        public String kamiUrl;
        @SerializedName("ui_paybackg")
        public String uiPaybackg;
        @SerializedName("ui_kefu")
        public String uiKefu;
        @SerializedName("ui_group")
        public String uiGroup;
        @SerializedName("ui_community")
        public String uiCommunity;
        @SerializedName("ui_parse_name")
        public String uiParseName;
        @SerializedName("ui_removersc")
        public String uiRemoversc;
        @SerializedName("xs_yysc")
        public String xs_yysc;
        @SerializedName("xs_dszb")
        public String xs_dszb;
        @SerializedName("xs_ysdb")
        public String xs_ysdb;
        @SerializedName("xs_fxm")
        public String xs_fxm;
        @SerializedName("xs_qhzt")
        public String xs_qhzt;
        @SerializedName("xs_hyzx")
        public String xs_hyzx;
        /** Screensaver slides: name and image data (URL). */
        @SerializedName("exten")
        public List<ExtenDTO> exten;
    }

    public static class ExtenDTO {
        @SerializedName("name")
        public String name;
        @SerializedName("data")
        public String data;
    }
}
