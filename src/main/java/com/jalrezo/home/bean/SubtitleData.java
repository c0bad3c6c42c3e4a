/*
 * Carries a subtitle result: new and zipped flags held as nullable Boolean, so either can be null,
 * and the list of Subtitle entries.
 */
package com.jalrezo.home.bean;

import java.util.List;

public class SubtitleData {

    private Boolean isNew;

    private Boolean isZip;  //是否压缩

    private List<Subtitle> subtitleList;

    public Boolean getIsNew() {
        return isNew;
    }

    public Boolean getIsZip() {
        return isZip;
    }

    public List<Subtitle> getSubtitleList() {
        return subtitleList;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public void setIsZip(Boolean isZip) {
        this.isZip = isZip;
    }

    public void setSubtitleList(List<Subtitle> subtitleList) {
        this.subtitleList = subtitleList;
    }

    /**
     * Reports only isNew; isZip and the subtitle list are left out of the string.
     */
    @Override
    public String toString() {
        return "SubtitleData{" +
                "isNew='" + isNew + '\'' +
                '}';
    }


}
