package com.jalrezo.home.bean;

/**
 * 应用数据模型
 * 功能：存储应用的完整信息
 */
public class YecaoApp {
    // 应用ID
    public int id;

    // 应用名称
    public String name = "";

    // 应用包名
    public String packageName;

    // 版本信息
    public String version;

    // 图标URL
    public String icon;

    // 所属分类ID
    public int categoryId;

    // 应用描述
    public String description;

    // 下载链接
    public String downloadUrl;

    // 评分（如：5）
    public int star;

    // 是否上架（1=上架，0=下架）
    public int isVisible;

    // 是否推荐（1=推荐，0=不推荐）
    public int isRecommend;

    // 排序值
    public int sortOrder;

    // 发布时间（时间戳）
    public long publishTime;

    // 更新时间（时间戳）
    public long updateTime;

    // 下载次数
    public int downloadCount;

    // 分享码
    public String shareCode;

    // 构造方法
    public YecaoApp() {}

    // 快速创建基本应用对象
    public YecaoApp(int id, String name) {
        this.id = id;
        // A null name here replaces the empty-string default, so name can end up null.
        this.name = name;
        this.isVisible = 1;
        this.isRecommend = 0;
        this.star = 5; // 默认5星
        // The two clock reads are separate, so updateTime may be a millisecond later than
        // publishTime.
        this.publishTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
    }
}
