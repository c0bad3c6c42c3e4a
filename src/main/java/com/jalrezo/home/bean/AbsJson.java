package com.jalrezo.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A source's json answer for a video list (paging and "list"); toAbsXml turns it into the xml
 * form, AbsJsonVod.toXmlVideo one entry.
 */
public class AbsJson implements Serializable {
    public int page;
    public int pagecount;
    public int limit;
    public int total;
    public ArrayList<AbsJsonVod> list;

    public AbsXml toAbsXml() {
        AbsXml xml = new AbsXml();
        Movie movie = new Movie();
        movie.page = page;
        movie.pagecount = pagecount;
        movie.pagesize = limit;
        movie.recordcount = total;
        ArrayList<Movie.Video> videoList = new ArrayList<>();
        if (list != null) {
            for (AbsJsonVod vod : list) {
                videoList.add(vod.toXmlVideo());
            }
        }
        movie.videoList = videoList;
        xml.movie = movie;
        return xml;
    }

    public static class AbsJsonVod implements Serializable {
        public String vod_id;
        public String vod_name;
        public String vod_pic;
        public String vod_remarks;
        public String vod_year;
        public String vod_area;
        public String vod_actor;
        public String vod_director;
        public String vod_content;
        public String type_name;
        public int type_id;

        public Movie.Video toXmlVideo() {
            Movie.Video video = new Movie.Video();
            video.id = vod_id;
            video.name = vod_name;
            video.pic = vod_pic;
            video.note = vod_remarks;
            video.area = vod_area;
            video.actor = vod_actor;
            video.director = vod_director;
            video.des = vod_content;
            video.type = type_name;
            video.tid = type_id;
            try {
                video.year = Integer.parseInt(vod_year);
            } catch (Exception e) {
                video.year = 0;
            }
            return video;
        }
    }
}
