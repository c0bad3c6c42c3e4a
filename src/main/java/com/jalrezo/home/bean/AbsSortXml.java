package com.jalrezo.home.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * A source's home answer: its categories ("class") and the first video list ("list").
 */
@XStreamAlias("rss")
public class AbsSortXml implements Serializable {
    @XStreamAlias("class")
    public MovieSort classes;
    @XStreamAlias("list")
    public Movie list;
}
