package com.jalrezo.home.bean;

import java.util.LinkedHashMap;

/**
 * IJK 解码配置: a named set of player options.
 */
public class IJKCode {
    private String name;
    private LinkedHashMap<String, String> option;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(LinkedHashMap<String, String> option) {
        this.option = option;
    }

    /** Marks this codec set as the chosen one. */
    public void selected(boolean selected) {
        this.selected = selected;
    }
}
