/*
 * XStream binding for an rss root element whose list child maps to a Movie.
 */
package com.jalrezo.home.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("rss")
public class AbsXml implements Serializable {
    @XStreamAlias("list")
    public Movie movie;
}
