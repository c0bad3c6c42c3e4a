package com.jalrezo.home.bean;

import java.util.List;

/**
 * 应用信息实体类
 * 适配API返回结构
 */
public class YecaoAppBean {
    /**
     * 错误代码
     */
    public String errorCode;

    /**
     * 状态信息
     */
    public String errorMessage;

    /**
     * 注册标志
     */
    public int regflag;

    /**
     * 应用数据列表
     */
    public List<AppData> resultData;

    /**
     * 请求结果状态
     */
    public boolean resultStatus;

    /**
     * 应用数据实体
     * 对应API的resultData数组元素
     */
    public static class AppData {
        /**
         * 应用ID
         */
        public int id;

        /**
         * APK下载地址
         */
        public String apkUrl;

        /**
         * 应用包名
         */
        public String pkgName;

        /**
         * 应用名称
         */
        public String appName;

        /**
         * 应用简介
         */
        public String brief;

        /**
         * 更新时间
         */
        public String updateTime;

        /**
         * 应用类型ID
         */
        public int typeId;

        /**
         * 应用类型
         */
        public int appType;

        /**
         * 拼音首字母
         */
        public String pinYing1;

        /**
         * 拼音
         */
        public String pinYing2;

        /**
         * 是否启用
         */
        public int bEnable;

        /**
         * 评分
         */
        public int star;

        /**
         * 图标URL
         */
        public String iconUrl;

        /**
         * 最小SDK版本
         */
        public int minSdk;

        /**
         * 版本号
         */
        public String version;

        /**
         * 代码类型
         */
        public int codeType;

        /**
         * 昵称
         */
        public String nickName;

        /**
         * 推荐标志
         */
        public int isRecommend;

        /**
         * 备用APK URL
         */
        public String apkUrl2;

        /**
         * 口令
         */
        public String yecaoCode;

        /**
         * 过期时间
         */
        public String exerpireTime;
    }
}
