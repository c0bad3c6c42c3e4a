package androidx.base;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.jalrezo.catvod.crawler.Spider;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.bean.AbsJson;
import com.jalrezo.home.bean.AbsSortJson;
import com.jalrezo.home.bean.AbsSortXml;
import com.jalrezo.home.bean.AbsXml;
import com.jalrezo.home.bean.MovieSort;
import com.jalrezo.home.bean.SourceBean;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Data of the player home (BofangqiActivity) and its grid pages: a: the home source's categories
 * (AbsSortXml), b: one page of a category's videos (AbsXml). Spider sources (type 3) are asked on
 * the worker pool g, xml (type 0) and json (type 1) sources over HTTP.
 */
public class SourceViewModel extends ViewModel {
    public static final ExecutorService g = Executors.newFixedThreadPool(2);

    public final MutableLiveData<AbsSortXml> a = new MutableLiveData<>();
    public final MutableLiveData<AbsXml> b = new MutableLiveData<>();

    /** Loads one page of a category of the home source into b (null on failure). */
    public void getList(final MovieSort.SortData sortData, final int page) {
        SourceBean source = ApiConfig.get().getHomeSourceBean();
        if (source == null || sortData == null) {
            b.postValue(null);
            return;
        }
        final int type = source.getType();
        if (type == 3) {
            g.execute(() -> {
                try {
                    Spider spider = ApiConfig.get().getCSP(source);
                    HashMap<String, String> extend = sortData.filterSelect != null ? sortData.filterSelect : new HashMap<>();
                    String json = spider != null ? spider.categoryContent(sortData.id, String.valueOf(page), true, extend) : "";
                    b.postValue(parseListJson(json, source.getKey()));
                } catch (Throwable th) {
                    Log.e("SourceViewModel", "分类加载失败", th);
                    b.postValue(null);
                }
            });
        } else if (type == 0 || type == 1) {
            x20<String> request = new x20<>(source.getApi());
            request.params("ac", type == 0 ? "videolist" : "detail", new boolean[0]);
            request.params("t", sortData.id, new boolean[0]);
            request.params("pg", page, new boolean[0]);
            request.tag(source.getKey() + "_list");
            request.execute(new TextCallback() {
                @Override
                public void onSuccess(rt0<String> response) {
                    try {
                        b.postValue(type == 0 ? parseListXml(response.a, source.getKey()) : parseListJson(response.a, source.getKey()));
                    } catch (Throwable th) {
                        Log.e("SourceViewModel", "分类解析失败", th);
                        b.postValue(null);
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    b.postValue(null);
                }
            });
        } else {
            b.postValue(null);
        }
    }

    /** An XStream reading one root type ("rss") by its annotations, skipping unknown elements. */
    public static XStream xStream(Class<?> rootType) {
        XStream xstream = new XStream(new DomDriver());
        xstream.addPermission(NoTypePermission.NONE);
        xstream.addPermission(NullPermission.NULL);
        xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xstream.allowTypeHierarchy(Collection.class);
        xstream.allowTypes(new Class[]{String.class});
        xstream.allowTypesByWildcard(new String[]{"com.jalrezo.home.bean.**"});
        xstream.ignoreUnknownElements();
        xstream.processAnnotations(rootType);
        return xstream;
    }

    /** A type 0 home answer: rss with class and list. */
    public static AbsSortXml parseSortXml(String xml, String sourceKey) {
        if (xml == null || xml.isEmpty()) {
            return null;
        }
        AbsSortXml data = (AbsSortXml) xStream(AbsSortXml.class).fromXML(xml);
        markSource(data != null ? data.list : null, sourceKey);
        return data;
    }

    /** A type 1 or spider home answer: json with class and list. */
    public static AbsSortXml parseSortJson(String json, String sourceKey) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        AbsSortJson sortJson = new Gson().fromJson(json, AbsSortJson.class);
        if (sortJson == null || sortJson.classes == null) {
            return null;
        }
        AbsSortXml data = sortJson.toAbsSortXml();
        markSource(data.list, sourceKey);
        return data;
    }

    public static AbsXml parseListXml(String xml, String sourceKey) {
        if (xml == null || xml.isEmpty()) {
            return null;
        }
        AbsXml data = (AbsXml) xStream(AbsXml.class).fromXML(xml);
        markSource(data != null ? data.movie : null, sourceKey);
        return data;
    }

    public static AbsXml parseListJson(String json, String sourceKey) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        AbsJson absJson = new Gson().fromJson(json, AbsJson.class);
        if (absJson == null) {
            return null;
        }
        AbsXml data = absJson.toAbsXml();
        markSource(data.movie, sourceKey);
        return data;
    }

    private static void markSource(com.jalrezo.home.bean.Movie movie, String sourceKey) {
        if (movie != null && movie.videoList != null) {
            for (com.jalrezo.home.bean.Movie.Video video : movie.videoList) {
                video.sourceKey = sourceKey;
            }
        }
    }
}
