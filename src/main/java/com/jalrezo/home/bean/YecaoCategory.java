/*
 * Holds one app category as a plain mutable record; the three-argument constructor sets name, icon
 * and order and fills defaults for the rest.
 */
package com.jalrezo.home.bean;

/**
 * 分类数据模型
 * 功能：存储应用的分类信息
 */
public class YecaoCategory {

    // 分类ID
    public int id;

    // 分类名称
    public String name;

    // 分类图标URL
    public String icon;

    // 分类关键词
    public String keywords;

    // 排序值
    public int sortOrder;

    // 是否显示（1=显示，0=隐藏）
    public int isVisible;

    // 创建时间（时间戳）
    public long createTime;

    // 更新时间（时间戳）
    public long updateTime;


    // 构造方法
    public YecaoCategory() {}

    // 快速创建分类对象
    public YecaoCategory(String name, String icon, int sortOrder) {
        this.name = name;
        this.icon = icon;
        this.sortOrder = sortOrder;
        // New categories start visible (1), whereas the no-argument constructor leaves isVisible
        // at 0.
        this.isVisible = 1;
        // Two separate clock reads, so createTime and updateTime can differ by a millisecond.
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
    }
}
