/*
 * Gson-mapped category-and-video response that toAbsSortXml reshapes into the XML-side AbsSortXml
 * form: each class entry becomes a MovieSort.SortData with the same id and name, and each list
 * entry becomes a Movie.Video through its own toXmlVideo.
 */
package com.jalrezo.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AbsSortJson  implements Serializable {
    /**
     * The JSON key "class" is a Java keyword, so SerializedName maps it onto a differently named
     * field.
     */
    @SerializedName("class") public ArrayList<AbsJsonClass> classes;
    @SerializedName("list") public ArrayList<AbsJson.AbsJsonVod> list;

    public class AbsJsonClass  implements Serializable {
        public String type_id;
        public String type_name;

    }


    public AbsSortXml toAbsSortXml() {
        AbsSortXml xml = new AbsSortXml();
        MovieSort sort = new MovieSort();
        sort.sortList = new ArrayList<>();
        for (AbsJsonClass ajc : classes) {
            MovieSort.SortData d = new MovieSort.SortData();
            d.id = ajc.type_id;
            d.name = ajc.type_name;
            sort.sortList.add(d);
        }
        // An absent or empty video list leaves xml.list null rather than an empty Movie, so
        // callers get no Movie at all.
        if (list == null || list.isEmpty()) {
            xml.list = null;
        } else {
            Movie movieList = new Movie();
            ArrayList<Movie.Video> videoList = new ArrayList<>();
            //列表数据
            for (AbsJson.AbsJsonVod absVod : list) {
                videoList.add(absVod.toXmlVideo());
            }
            movieList.videoList = videoList;
            xml.list = movieList;
        }
        xml.classes = sort;
        return xml;
    }
}
