/*
 * XStream mapping of a class element whose repeated ty children become SortData entries. SortData
 * also carries extra state beyond the XML: a sort order, a selected flag, filter definitions and
 * the values chosen for them.
 */
package com.jalrezo.home.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@XStreamAlias("class")
public class MovieSort implements Serializable {
    /**
     * Implicit means the ty elements sit directly under class with no wrapping list element.
     */
    @XStreamImplicit(itemFieldName = "ty")
    public List<SortData> sortList;


    public static class SortFilter {
        public String key;
        public String name;
        public LinkedHashMap<String, String> values;
    }

    @XStreamAlias("ty")
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"name"})
    public static class SortData implements Serializable, Comparable<SortData> {
        @XStreamAsAttribute
        public String id;
        public String name;
        public int sort = -1;
        public boolean select = false;
        public ArrayList<SortFilter> filters = new ArrayList<>();

        public HashMap<String, String> filterSelect = new HashMap<>();

        public SortData() {
        }

        public SortData(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public int compareTo(SortData another) {
            // Orders by ascending sort, so entries left at -1 come before any with sort 0 or
            // above.
            return this.sort - another.sort;
        }
    }

}
