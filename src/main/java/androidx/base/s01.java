package androidx.base;

import android.util.Log;

import com.jalrezo.catvod.crawler.Spider;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.bean.SourceBean;

/**
 * Loads the categories of a spider source (type 3) on SourceViewModel's pool: the site's crawler
 * answers its home content as json, which is posted to the model's sort result (null on failure).
 */
public final class s01 implements Runnable {
    public final SourceViewModel a;
    public final SourceBean b;

    public s01(SourceViewModel model, SourceBean source) {
        this.a = model;
        this.b = source;
    }

    @Override
    public final void run() {
        try {
            Spider spider = ApiConfig.get().getCSP(b);
            String json = spider != null ? spider.homeContent(true) : "";
            a.a.postValue(SourceViewModel.parseSortJson(json, b.getKey()));
        } catch (Throwable th) {
            Log.e("SourceViewModel", "首页分类加载失败: " + b.getKey(), th);
            a.a.postValue(null);
        }
    }
}
