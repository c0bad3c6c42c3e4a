package com.jalrezo.home.ui.activity;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.base.QuickAppItemClickListener;
import androidx.base.as0;
import androidx.base.bp0;
import androidx.base.SearchPageState;
import androidx.base.nx0;
import androidx.base.AppUtils;
import androidx.base.rt0;
import androidx.base.TextCallback;

import com.google.gson.Gson;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.AllBean;
import com.jalrezo.home.bean.RenewBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * App store: the vendor API's store list ("shopapp") by category on the left (影音, 直播, 教育,
 * 工具, 游戏 by the app's type_id 1..5, and 推荐卸载 for store apps installed but not by hand). The
 * intent extra "open_category" (live, education, video, tools, game, uninstall) picks the first
 * category. A click on an app installs, updates or opens it.
 */
public class AppshopActivity extends BaseActivity {

    /** The whole store list, null until loaded. */
    public AllBean allBean;
    /** The apps of the shown category. */
    public AllBean classificationBean;
    /** The store list as RenewBean (what the adapter shows). */
    public List<RenewBean> storeApps = new ArrayList<>();
    public TvRecyclerView recyclerView;
    public as0 adapter;
    public AppshopHandler handler;
    public int selectedMenuId = R.id.rl_yingyin;

    public static final int[] MENU_IDS = {
            R.id.rl_yingyin, R.id.rl_zhibo, R.id.rl_jiaoyu, R.id.rl_gongju, R.id.rl_youxi, R.id.rl_tuijianxiezai
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_appshop;
    }

    @Override
    public final void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new V7LinearLayoutManager(this));
        HashMap<String, Integer> spacing = new HashMap<>();
        spacing.put("bottom_space", 12);
        recyclerView.addItemDecoration(new nx0(spacing));
        adapter = new as0(new ArrayList<RenewBean>());
        final QuickAppItemClickListener opener = new QuickAppItemClickListener(this);
        adapter.setOnItemClickListener((a, view, position) -> {
            Object item = a.getItem(position);
            if (item instanceof RenewBean) {
                opener.onItemClick((RenewBean) item, position);
            }
        });
        recyclerView.setAdapter(adapter);
        for (final int id : MENU_IDS) {
            View menu = findViewById(id);
            menu.setOnClickListener(v -> {
                updateMenuSelection(id);
                loadCategoryData(id);
            });
            menu.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && id != selectedMenuId) {
                    updateMenuSelection(id);
                    loadCategoryData(id);
                }
            });
        }
        handler = new AppshopHandler(this, Looper.getMainLooper());
        loadStore();
    }

    /** Asks the vendor API for the store list; the handler then shows the chosen category. */
    public final void loadStore() {
        ((bp0) ((bp0) new bp0<String>(AppUtils.getApiUrl("shopapp"))
                .params("t", System.currentTimeMillis() / 1000L, new boolean[0]))
                .params("sign", AppUtils.p("null"), new boolean[0]))
                .execute(new TextCallback() {
                    @Override
                    public void onSuccess(rt0<String> response) {
                        try {
                            String body = SearchPageState.decode(response.a);
                            JSONObject json = new JSONObject(body);
                            if (json.optInt("code") == 200) {
                                Gson gson = new Gson();
                                allBean = gson.fromJson(body, AllBean.class);
                                List<RenewBean> list = gson.fromJson(json.optString("msg", "[]"),
                                        new AppshopRenewListToken().getType());
                                storeApps = list != null ? list : new ArrayList<>();
                            } else {
                                Log.w("AppshopActivity", "应用列表返回: " + json.optString("msg"));
                            }
                        } catch (Exception e) {
                            Log.e("AppshopActivity", "解析应用列表失败", e);
                        }
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(rt0<String> response) {
                        super.onError(response);
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    /** Readable name of a category menu. */
    public static String menuIdToString(int menuId) {
        if (menuId == R.id.rl_yingyin) {
            return "影音";
        } else if (menuId == R.id.rl_zhibo) {
            return "直播";
        } else if (menuId == R.id.rl_jiaoyu) {
            return "教育";
        } else if (menuId == R.id.rl_gongju) {
            return "工具";
        } else if (menuId == R.id.rl_youxi) {
            return "游戏";
        } else if (menuId == R.id.rl_tuijianxiezai) {
            return "推荐卸载";
        }
        return String.valueOf(menuId);
    }

    /** The store type_id of a category, 0 for 推荐卸载. */
    public static int menuIdToType(int menuId) {
        for (int k = 0; k < 5; k++) {
            if (MENU_IDS[k] == menuId) {
                return k + 1;
            }
        }
        return 0;
    }

    /** Highlights the chosen category. */
    public final void updateMenuSelection(int menuId) {
        selectedMenuId = menuId;
        for (int id : MENU_IDS) {
            View menu = findViewById(id);
            if (id == menuId) {
                menu.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_dark));
            } else {
                menu.setBackgroundResource(R.drawable.setting_item_bg);
            }
        }
    }

    /** The store rows and RenewBeans of a category. */
    private List<Integer> indexesOf(int menuId) {
        List<Integer> indexes = new ArrayList<>();
        int type = menuIdToType(menuId);
        List<AllBean.row> rows = allBean != null && allBean.getMsg() != null ? allBean.getMsg() : new ArrayList<>();
        for (int k = 0; k < rows.size() && k < storeApps.size(); k++) {
            AllBean.row row = rows.get(k);
            if (type > 0 ? row.getType_id() == type
                    : AppUtils.j(this, row.getBm()) && !AppUtils.t(row.getBm())) {
                indexes.add(k);
            }
        }
        return indexes;
    }

    /** Writes the app count of every category next to its name. */
    public static void preloadAllCategoryCounts(AppshopActivity activity) {
        int[] countIds = {R.id.tv_count_yingyin, R.id.tv_count_zhibo, R.id.tv_count_jiaoyu,
                R.id.tv_count_gongju, R.id.tv_count_youxi, R.id.tv_count_tuijianxiezai};
        for (int k = 0; k < MENU_IDS.length; k++) {
            TextView count = activity.findViewById(countIds[k]);
            if (count != null) {
                count.setText(String.valueOf(activity.indexesOf(MENU_IDS[k]).size()));
            }
        }
    }

    /** Shows the apps of a category. */
    public final void loadCategoryData(int menuId) {
        List<Integer> indexes = indexesOf(menuId);
        List<AllBean.row> rows = new ArrayList<>();
        ArrayList<RenewBean> shown = new ArrayList<>();
        for (int index : indexes) {
            rows.add(allBean.getMsg().get(index));
            shown.add(storeApps.get(index));
        }
        classificationBean = new AllBean();
        classificationBean.setCode(200);
        classificationBean.setMsg(rows);
        adapter.g(shown);
        TextView title = findViewById(R.id.tv_list_title);
        if (title != null) {
            title.setText(menuIdToString(menuId) + " (" + shown.size() + ")");
        }
        View empty = findViewById(R.id.tv_empty);
        if (empty != null) {
            empty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
