package com.jalrezo.home.bean;

import java.io.Serializable;

/**
 * One subtitle file found for a video.
 */
public class Subtitle implements Serializable {
    private String name;
    private String url;
    private boolean isZip;
}
