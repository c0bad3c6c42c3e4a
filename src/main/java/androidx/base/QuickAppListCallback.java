package androidx.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.RenewBean;
import com.jalrezo.home.ui.activity.KuaiYingYongActivity;
import com.jalrezo.home.ui.activity.QingYingYongActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reply of the "kyyapp" quick-app list (R8 name up0) for KuaiYingYongActivity and
 * QingYingYongActivity: the apps are added after what the list already holds, most clicked first,
 * and the empty text shows when nothing is there.
 */
public final class QuickAppListCallback extends TextCallback {
    public final BaseActivity activity;

    public QuickAppListCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(rt0<String> response) {
        List<RenewBean> remote = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(SearchPageState.decode(response.a));
            if (json.optInt("code") == 200) {
                List<RenewBean> parsed = new Gson().fromJson(json.optString("msg", "[]"),
                        new TypeToken<List<RenewBean>>() { }.getType());
                if (parsed != null) {
                    remote.addAll(parsed);
                }
            } else {
                Log.w("QuickApp", "快应用列表返回: " + json.optString("msg"));
            }
        } catch (Exception e) {
            Log.e("QuickApp", "解析快应用列表失败", e);
        }
        final SharedPreferences prefs = activity.getSharedPreferences("quick_app_clicks", Context.MODE_PRIVATE);
        Collections.sort(remote, (a, b) -> Integer.compare(prefs.getInt("click_" + b.getId(), 0),
                prefs.getInt("click_" + a.getId(), 0)));
        show(remote);
    }

    @Override
    public final void onError(rt0<String> response) {
        super.onError(response);
        show(new ArrayList<>());
    }

    private void show(List<RenewBean> remote) {
        List list;
        RecyclerView.Adapter adapter;
        TextView empty;
        if (activity instanceof KuaiYingYongActivity) {
            KuaiYingYongActivity a = (KuaiYingYongActivity) activity;
            list = a.dataList;
            adapter = a.adapter;
            empty = a.emptyView;
        } else if (activity instanceof QingYingYongActivity) {
            QingYingYongActivity a = (QingYingYongActivity) activity;
            list = a.apps;
            adapter = a.appAdapter;
            empty = a.emptyText;
        } else {
            return;
        }
        list.addAll(remote);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (empty != null) {
            empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
