package androidx.base;

import android.util.Log;

import com.jalrezo.home.bean.SourceBean;

/**
 * Reply of the home-category request of an xml (type 0) or json (type 1) source: parsed and
 * posted to SourceViewModel's sort result (null on failure).
 */
public final class w01 extends TextCallback {
    public final SourceViewModel a;
    public final int b;
    public final SourceBean c;

    public w01(SourceViewModel model, int type, SourceBean source) {
        this.a = model;
        this.b = type;
        this.c = source;
    }

    @Override
    public final void onSuccess(rt0<String> response) {
        try {
            if (b == 0) {
                a.a.postValue(SourceViewModel.parseSortXml(response.a, c.getKey()));
            } else {
                a.a.postValue(SourceViewModel.parseSortJson(response.a, c.getKey()));
            }
        } catch (Throwable th) {
            Log.e("SourceViewModel", "首页分类解析失败: " + c.getKey(), th);
            a.a.postValue(null);
        }
    }

    @Override
    public final void onError(rt0<String> response) {
        a.a.postValue(null);
    }
}
