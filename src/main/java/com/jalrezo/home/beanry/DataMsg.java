/*
 * Gson maps a response whose msg is a single string, not a list.
 */
package com.jalrezo.home.beanry;

import com.google.gson.annotations.SerializedName;

/**
 * 后台信息
 */
public class DataMsg {
    /**
     * Boxed Integer, so a missing code stays null.
     */
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("time")
    public Integer time;
}
