/*
 * Screen with three menu entries, a list adapter and a separate update adapter. init wires clicks
 * and focus for the menu and builds the list with a bottom space of 20 between items. It calls
 * AppUtils.l with an ob bound to this activity, fetches the remote update list, and subscribes to
 * EventBus and to package add/remove broadcasts. Install and uninstall events arrive as
 * "package:<name>==<label>" strings and are forwarded to the adapters. onDestroy undoes the
 * EventBus subscription, the static AppUtils.a callback and the receiver registration.
 */
package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.base.as0;
import androidx.base.bp0;
import androidx.base.jb;
import androidx.base.kb;
import androidx.base.lb;
import org.greenrobot.eventbus.EventBus;
import androidx.base.mb;
import androidx.base.nx0;
import androidx.base.ob;
import androidx.base.AppUtils;
import org.greenrobot.eventbus.Subscribe;
import androidx.base.q11;
import androidx.base.qa;
import androidx.base.rt0;
import androidx.base.vb;
import androidx.base.z0;

import com.google.gson.Gson;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.bean.RenewBean;
import com.jalrezo.home.receiver.BootReceiver;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AppgengxinActivity extends BaseActivity {
    public List<AppInfo> installedApps;
    public TvRecyclerView recyclerView;
    public as0 adapter;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Raw list handed to the as0 constructor in init.
     */
    public ArrayList appItems;
    public vb dataManager;
    /**
     * Registered in init and unregistered in onDestroy; the null check there covers a destroy that
     * happens before init assigned it.
     */
    public BootReceiver packageReceiver;

    //  更新App的
    public q11 updateAdapter;


    public final Handler messageHandler = new Handler() {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100001) {
                // 该消息当前不做处理
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusListener(String event) {
        if (!AppUtils.isNotEmpty(event)) return;
        String[] split = event.split("==");
        if(split.length != 2) return;
        if (split[1].equals("卸载")) {
            if (adapter != null) adapter.i(split[0].replace("package:", ""));
            //   从更新列表中移除
            if (updateAdapter != null)
                updateAdapter.h(split[0].replace("package:", ""));
        } else if (split[1].equals("安装")) {
            if (adapter != null) adapter.h(split[0].replace("package:", ""));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_appgengxin;
    }


    @Override
    public final void init() {
        // Each menu entry gets a click listener, plus a focus listener carrying its own view id;
        // the all-apps entry then takes focus and the highlight as the default.
        findViewById(R.id.rl_all_apps).setOnClickListener(new kb(0, this));

        findViewById(R.id.rl_recommended_uninstall).setOnClickListener(new qa(1, this));

        findViewById(R.id.rl_system_apps).setOnClickListener(new lb(0, this));

        findViewById(R.id.rl_all_apps).setOnFocusChangeListener(new mb(this, R.id.rl_all_apps));
        findViewById(R.id.rl_recommended_uninstall).setOnFocusChangeListener(new mb(this, R.id.rl_recommended_uninstall));
        findViewById(R.id.rl_system_apps).setOnFocusChangeListener(new mb(this, R.id.rl_system_apps));

        // 默认选中 第一个，所有应用
        findViewById(R.id.rl_all_apps).requestFocus();

        // 默认显示应用列表标题
        showAppListTitle();

        // 高亮显示 第一个，所有应用
        highlightMenu(R.id.rl_all_apps);

        appItems = new ArrayList();
        dataManager = new vb();
        recyclerView = (TvRecyclerView) findViewById(R.id.rv);
        adapter = new as0(appItems);
        V7LinearLayoutManager layoutManager = new V7LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        HashMap diyMargin = new HashMap();
        int space = 20;
        diyMargin.put("bottom_space", space);
        diyMargin.put("left_space", 0);
        diyMargin.put("right_space", 0);
        recyclerView.addItemDecoration(new nx0(diyMargin));
        // The AppUtils.a callback assigned at the end of init repeats this same call whenever it
        // is run.
        AppUtils.l(this.currentActivity, new ob(this));
        loadUpdateList();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep both calls so this instance stops
        // receiving events after destroy.
        EventBus.getDefault().register(this);

        // 注册应用安装卸载广播接收器
        packageReceiver = new BootReceiver(0);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        // The "package" data scheme is required, because package added/removed intents carry a
        // package: URI and would not match a filter without a scheme.
        registerReceiver(packageReceiver, filter);

        // 返回
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });

        // 适配器回调
        adapter.l = new jb(this);

        // 注册回调：触发时重新加载应用列表
        AppUtils.a = new FxmActivity.SimpleCallback() {
            @Override
            public void run() {
                AppUtils.l(currentActivity, new ob(AppgengxinActivity.this));
            }
        };
    }

    public final void showAppListTitle() {
        // 显示大的显示应用列表标题区域
        View appListLayout = findViewById(R.id.detail_app_list);
        appListLayout.setVisibility(View.VISIBLE);

        // 更新应用列表标题
        TextView listTitle = (TextView) findViewById(R.id.tv_list_title);
        if (listTitle != null) {
            listTitle.setText("应用列表");
        }
    }

    public final void loadUpdateList() {
        // Fetches the endpoint keyed "xzapp". When the JSON code is 200, the "msg" value is parsed
        // as a list of RenewBean. An item is kept only when AppUtils.j(currentActivity, package)
        // returns true, and is then dropped when AppUtils.t returns true for the same package. The
        // surviving items go to the update adapter.
        String url = (String) AppUtils.getApiUrl("xzapp");
        (new bp0(url)).execute(new z0() {
            @Override
            public Object convertResponse(Response response) throws IOException {
                // The body is read as a string here, so onSuccess can cast response.a to String.
                return response.body().string();
            }

            @Override
            public void onSuccess(rt0 response) {
                try {
                    JSONObject jsonObject = new JSONObject((String) response.a);
                    int code = jsonObject.getInt("code");
                    // Any other code skips the list update; the raw body is still logged below.
                    if (code == 200) {
                        String msg = jsonObject.getString("msg");
                        // 检查本地是否已安装这些应用
                        Gson gson = new Gson();
                        Type listType = (new AppgengxinRenewListToken()).getType();
                        List<RenewBean> remoteApps = (List) gson.fromJson(msg, listType);
                        // 得到已经安装的 云端应用列表，
                        ArrayList installedApps = new ArrayList();

                        for (RenewBean app : remoteApps) {
                            String packageName = app.getBm();
                            if (AppUtils.j(AppgengxinActivity.this.currentActivity, packageName)) {
                                installedApps.add(app);
                            }
                        }


                        // 过滤掉已经 "手动安装" 的应用
                        ArrayList filteredUpdate = new ArrayList();
                        RenewBean update;

                        for (Iterator iterator = installedApps.iterator(); iterator.hasNext(); ) {
                            update = (RenewBean) iterator.next();
                            if (!AppUtils.t(update.getBm())) {
                                filteredUpdate.add(update);
                            }
                        }

                        // 更新推荐卸载列表适配器
                        if (AppgengxinActivity.this.updateAdapter == null) {
                            // On the first success the adapter is built from the filtered list,
                            // and g still receives that list on every success, including this one.
                            AppgengxinActivity.this.updateAdapter = new q11(filteredUpdate);
                        }

                        AppgengxinActivity.this.updateAdapter.g(filteredUpdate);
                        // 更新列表
                        AppgengxinActivity.this.updateAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // 解析失败时忽略，仍记录原始响应
                }

                // Reached after both the normal path and a JSONException.
                Log.e("loadUpdate", (String) response.a);
                return;

            }

            @Override
            public void onError(rt0 response) {

            }
        });
    }

    /**
     * Resets all three entries to the drawable background, then paints only the matching entry
     * with a solid colour. An id that matches none leaves all three reset.
     */
    public final void highlightMenu(int selectedId) {
        // 重置所有菜单项颜色
        findViewById(R.id.rl_all_apps).setBackgroundResource(R.drawable.setting_item_bg);
        findViewById(R.id.rl_recommended_uninstall).setBackgroundResource(R.drawable.setting_item_bg);
        findViewById(R.id.rl_system_apps).setBackgroundResource(R.drawable.setting_item_bg);

        // 高亮选中的菜单项
        if (selectedId == R.id.rl_all_apps) {
            findViewById(R.id.rl_all_apps).setBackgroundColor(getResources().getColor(android.R.color.holo_blue_dark));
        } else if (selectedId == R.id.rl_recommended_uninstall) {
            findViewById(R.id.rl_recommended_uninstall).setBackgroundColor(getResources().getColor(android.R.color.holo_blue_dark));
        } else if (selectedId == R.id.rl_system_apps) {
            findViewById(R.id.rl_system_apps).setBackgroundColor(getResources().getColor(android.R.color.holo_blue_dark));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 清除回调，避免持有已销毁的界面
        AppUtils.a = null;

        // 注销广播接收器
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 检查是否为测试签名固件（test-keys）
        boolean isTestKeysBuild = Build.TAGS != null && Build.TAGS.contains("test-keys");
        // 当 APP重新打开 前台时候。触发 应用更新 功能.
        if(isTestKeysBuild == true){
            // Reloading on resume happens only on builds whose Build.TAGS contains "test-keys"; on
            // other builds the update list is loaded once, in init.
            loadUpdateList();
        }
    }
}
