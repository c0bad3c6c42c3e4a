package com.jalrezo.home.beanry;

import androidx.base.xu0;

/**
 * 后台信息
 */
public class DataMsg {
    /**
     * Boxed Integer fields, so code and time stay null when unset.
     */
    @xu0("code")
    public Integer code;
    @xu0("msg")
    public String msg;
    @xu0("time")
    public Integer time;
}
