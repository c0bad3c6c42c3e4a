/*
 * Fetches VIP goods for VipActivity. The raw response body is returned as a string, and the
 * callback's success handler decodes it with SearchPageState.decode and parses it with Gson into
 * the activity's goodsBean. Only a reply whose code is 200 and whose msg list is non-empty adds
 * entries to the activity's goodsList and attaches a VipGoodsAdapter to its goods list view.
 */
package com.jalrezo.home.ui.activity;

import androidx.base.SearchPageState;
import androidx.base.AppUtils;
import androidx.base.rt0;
import androidx.base.z0;

import com.google.gson.Gson;
import com.jalrezo.home.bean.VipGoodsData;
import com.jalrezo.home.beanry.GoodsBean;

import okhttp3.Response;

public final class VipGoodsCallback extends z0 {
    public final VipActivity activity;

    public VipGoodsCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object convertResponse(Response response) throws Throwable {
        // A missing response or body yields null instead of throwing.
        return (response != null && response.body() != null) ? response.body().string() : null;
    }

    @Override
    public final void onSuccess(rt0 response) {
        // The reply is handled only if AppUtils.g accepts it. The body goes through SearchPageState.decode before Gson
        // parses it as GoodsBean.
        if (AppUtils.g(response, activity.currentActivity)) {
            activity.goodsBean = (GoodsBean) new Gson().fromJson(SearchPageState.decode((String) response.a), GoodsBean.class);
            // A Gson result of null or any code other than 200 leaves the list and adapter
            // untouched.
            if (activity.goodsBean == null || activity.goodsBean.code != 200) {
                return;
            }
            if (activity.goodsBean.msg.size() > 0) {
                // Entries are appended without clearing goodsList first, so the list keeps any
                // items it held before this reply.
                for (int i = 0; i < activity.goodsBean.msg.size(); i++) {
                    VipGoodsData vipGoodsData = new VipGoodsData();
                    // gname becomes the title, gmoney the price and cv the sub-description; the
                    // unit field is left unset, so the adapter shows its default unit.
                    vipGoodsData.setDes(activity.goodsBean.msg.get(i).gname);
                    vipGoodsData.setPrice(activity.goodsBean.msg.get(i).gmoney);
                    vipGoodsData.setDesS(activity.goodsBean.msg.get(i).cv);
                    activity.goodsList.add(vipGoodsData);
                    // The activity serves as both context and click listener; a new adapter over
                    // the same growing list is attached after each entry, so the one left attached
                    // covers all entries added.
                    activity.goodsAdapter = new VipGoodsAdapter(activity, activity, activity.goodsList);
                    activity.goodsRecyclerView.setAdapter(activity.goodsAdapter);
                }
            }
        }
    }
}
