package com.jalrezo.home.bean;

import java.io.Serializable;

/**
 * One watched video as the play history keeps it.
 */
public class VodInfo implements Serializable {
    public String id;
    public String sourceKey;
    public String name;
    public String pic;
    public String type;
    public String note;
    public String playFlag;
    public int playIndex;
    public String playNote;
}
