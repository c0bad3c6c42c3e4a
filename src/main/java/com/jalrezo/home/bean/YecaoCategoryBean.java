package com.jalrezo.home.bean;

import java.util.List;

/**
 * 分类信息实体类
 * 适配API返回结构
 */
public class YecaoCategoryBean {
    /**
     * 错误代码
     */
    public String errorCode;

    /**
     * 状态信息
     */
    public String errorMessage;

    /**
     * 分类数据列表
     */
    public List<CategoryData> resultData;

    /**
     * 请求结果状态
     */
    public boolean resultStatus;

    /**
     * 分类数据实体
     */
    public static class CategoryData {
        /**
         * 主键ID
         * 对应API的 "id" 字段
         */
        public int id;

        /**
         * 分类名称
         * 对应API的 "name" 字段
         */
        public String name;

        /**
         * 关键词
         * 对应API的 "keywords" 字段
         */
        public String keywords;

        /**
         * 是否可见
         */
        public int is_visible;

        /**
         * 排序序号
         * 对应API的 "sort_order" 字段
         */
        public int sort_order;

        /**
         * 图标URL
         * 对应API的 "icon" 字段
         */
        public String icon;
    }
}
