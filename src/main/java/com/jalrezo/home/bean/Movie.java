package com.jalrezo.home.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.List;

/**
 * The "list" element of a source's xml answer: paging attributes and its "video" entries.
 */
@XStreamAlias("list")
public class Movie implements Serializable {
    @XStreamAsAttribute
    public int page;
    @XStreamAsAttribute
    public int pagecount;
    @XStreamAsAttribute
    public int pagesize;
    @XStreamAsAttribute
    public int recordcount;
    @XStreamImplicit(itemFieldName = "video")
    public List<Video> videoList;

    @XStreamAlias("video")
    public static class Video implements Serializable {
        @XStreamAlias("last")
        public String last;
        @XStreamAlias("id")
        public String id;
        @XStreamAlias("tid")
        public int tid;
        @XStreamAlias("name")
        public String name;
        @XStreamAlias("type")
        public String type;
        @XStreamAlias("pic")
        public String pic;
        @XStreamAlias("lang")
        public String lang;
        @XStreamAlias("area")
        public String area;
        @XStreamAlias("year")
        public int year;
        @XStreamAlias("state")
        public String state;
        @XStreamAlias("note")
        public String note;
        @XStreamAlias("actor")
        public String actor;
        @XStreamAlias("director")
        public String director;
        @XStreamAlias("des")
        public String des;
        // The source the entry came from; not part of the xml.
        public String sourceKey;
    }
}
