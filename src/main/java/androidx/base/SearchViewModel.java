package androidx.base;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.jalrezo.catvod.crawler.Spider;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.bean.AbsJson;
import com.jalrezo.home.bean.AbsSortJson;
import com.jalrezo.home.bean.AbsXml;
import com.jalrezo.home.bean.Movie;
import com.jalrezo.home.bean.SourceBean;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.ArrayList;

import okhttp3.Response;

/**
 * Search ViewModel (R8 name mx0; HomeActivity keeps it as appLauncher). Searches one source for a
 * keyword and posts the source's result as a {@link ResultEvent} of
 * type 6 (an {@link AbsXml}, null when the source failed or found nothing). Type 3 sources search
 * through their spider's searchContent (JSON); type 0 sources answer XML from api?wd=..., type 1
 * sources JSON from api?ac=detail&wd=.... Requests carry the tag "search", so cancelTag("search")
 * stops them.
 */
public class SearchViewModel extends ViewModel {
    private static final String TAG = "SearchViewModel";

    /** Runs on the caller's (search pool) thread for spiders; HTTP sources answer on the main thread. */
    public void getSearch(String sourceKey, String wd) {
        SourceBean source = ApiConfig.get().getSource(sourceKey);
        if (source == null) {
            post(null);
            return;
        }
        int type = source.getType();
        if (type == 3) {
            try {
                Spider spider = ApiConfig.get().getCSP(source);
                String json = spider == null ? null : spider.searchContent(wd, false);
                post(fromJson(json, sourceKey));
            } catch (Throwable th) {
                Log.e(TAG, "spider search failed: " + sourceKey, th);
                post(null);
            }
        } else if (type == 0 || type == 1) {
            x20<String> request = new x20<String>(source.getApi()).tag("search");
            if (type == 1) {
                request.params("ac", "detail");
            }
            request.params("wd", wd);
            request.execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws Throwable {
                    return response.body() == null ? "" : response.body().string();
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    AbsXml xml = type == 0 ? fromXml(response.a, sourceKey) : fromJson(response.a, sourceKey);
                    post(xml);
                }

                @Override
                public void onError(rt0<String> response) {
                    super.onError(response);
                    post(null);
                }
            });
        } else {
            post(null);
        }
    }

    private static void post(AbsXml xml) {
        EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE_SEARCH_RESULT, xml));
    }

    /** A JSON reply with a "list" of vod objects, as AbsSortJson reads it. */
    public static AbsXml fromJson(String json, String sourceKey) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            AbsSortJson data = new Gson().fromJson(json, AbsSortJson.class);
            if (data == null || data.list == null) {
                return null;
            }
            ArrayList<Movie.Video> videos = new ArrayList<>();
            for (AbsJson.AbsJsonVod vod : data.list) {
                Movie.Video video = vod.toXmlVideo();
                video.sourceKey = sourceKey;
                videos.add(video);
            }
            AbsXml xml = new AbsXml();
            xml.movie = new Movie();
            xml.movie.videoList = videos;
            return xml;
        } catch (Exception e) {
            Log.e(TAG, "bad json reply of " + sourceKey, e);
            return null;
        }
    }

    /** An XML reply: rss / list / video, as the annotations of AbsXml and Movie describe. */
    public static AbsXml fromXml(String xml, String sourceKey) {
        if (TextUtils.isEmpty(xml)) {
            return null;
        }
        try {
            XStream xstream = new XStream(new DomDriver());
            xstream.allowTypesByWildcard(new String[]{"com.jalrezo.home.bean.**"});
            xstream.autodetectAnnotations(true);
            xstream.processAnnotations(AbsXml.class);
            xstream.ignoreUnknownElements();
            AbsXml data = (AbsXml) xstream.fromXML(xml);
            if (data != null && data.movie != null && data.movie.videoList != null) {
                for (Movie.Video video : data.movie.videoList) {
                    video.sourceKey = sourceKey;
                }
            }
            return data;
        } catch (Exception e) {
            Log.e(TAG, "bad xml reply of " + sourceKey, e);
            return null;
        }
    }
}
