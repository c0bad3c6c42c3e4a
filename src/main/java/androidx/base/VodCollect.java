package androidx.base;

/**
 * One favourite video: its id at its source, the source key, name, poster and when it was added.
 */
public class VodCollect {
    public long id;
    public String vodId;
    public String sourceKey;
    public String name;
    public String pic;
    public long updateTime;
}
