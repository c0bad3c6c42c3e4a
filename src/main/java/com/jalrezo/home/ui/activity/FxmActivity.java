/*
 * Shows a digit keypad whose presses build inputText and mirrors its first five characters in
 * indicator cells. It loads a list of apps for that text into a three-column grid, keeping only
 * entries that are missing or differ from the installed package. onResume reloads the list, using
 * inputText as the id, when the build is tagged test-keys or when selectedBean is set and t7.a
 * accepts its package. A VIP label is refreshed in init and on each resume from the stored user's
 * expiry time, and showVipDialog explains that state. EventBus strings shaped as package==action
 * are forwarded to the adapter, and onDestroy undoes init's registrations.
 */
package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.base.as0;
import androidx.base.bp0;
import androidx.base.hb;
import androidx.base.lb;
import androidx.base.le;
import org.greenrobot.eventbus.EventBus;
import androidx.base.AccountManager;
import androidx.base.nx0;
import androidx.base.o40;
import androidx.base.AppUtils;
import org.greenrobot.eventbus.Subscribe;
import androidx.base.q20;
import androidx.base.r20;
import androidx.base.rt0;
import androidx.base.s20;
import androidx.base.t20;
import androidx.base.t7;
import androidx.base.z0;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.RenewBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.receiver.BootReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FxmActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public List<RenewBean> renewList;
    public as0 adapter;
    /**
     * Static, so one value is shared by every instance of this activity and outlives a recreated
     * activity.
     */
    public static RenewBean selectedBean;
    public BootReceiver bootReceiver;

    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100001) {
                RenewBean bean = selectedBean;
            }
        }
    };

    /**
     * Digit view ids in keypad order, tv1 through tv9 then tv0; init fills numberViews index for
     * index from this array.
     */
    public final int[] numberIds = {
        R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,
        R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv0
    };
    
    // 输入的字符
    public String inputText = "";
    
    // 键盘数字控件数组，用于设置点击和焦点监听
    public final TextView[] numberViews = new TextView[numberIds.length];
    
    // 密码指示器数组，用于动态更新明文显示
    public final TextView[] passwordIndicators = new TextView[5];
    
    // 搜索按钮
    public TextView tvSearch;
    // 清除按钮
    public TextView tvClear;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusListener(String message) {
        if (!AppUtils.isNotEmpty(message)) return;
        // 消息格式为 包名==动作
        String[] split = message.split("==");
        // Example: "package:a.b==安装" splits into "package:a.b" and "安装" and calls
        // adapter.h("a.b"). A message with no separator, or with more than one, does not give
        // exactly two parts and is dropped.
        if (split.length != 2) return;
        if (split[1].equals("卸载")) {
            if (adapter != null) {
                adapter.i(split[0].replace("package:", ""));
            }
        } else if (split[1].equals("安装")) {
            if (adapter != null) {
                adapter.h(split[0].replace("package:", ""));
            }
        }
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_fxm;
    }

    @Override
    public final void init() {
        // The adapter is built on this list; loadShopApps later replaces renewList and pushes the
        // new list through adapter.g.
        renewList = new ArrayList<>();
        recyclerView = findViewById(R.id.rv);
        adapter = new as0(renewList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        
        // 初始化密码指示器
        passwordIndicators[0] = findViewById(R.id.tvPassword1);
        passwordIndicators[1] = findViewById(R.id.tvPassword2);
        passwordIndicators[2] = findViewById(R.id.tvPassword3);
        passwordIndicators[3] = findViewById(R.id.tvPassword4);
        passwordIndicators[4] = findViewById(R.id.tvPassword5);
        
        // 初始化搜索按钮
        tvSearch = findViewById(R.id.tvSearch);
        
        // 初始化清除按钮
        tvClear = findViewById(R.id.tvClear);
        
        // 初始化键盘数字控件
        for (int i = 0; i < numberIds.length; i++) {
            // Each digit view uses this activity as its click listener, so the switch in onClick
            // decides which digit is appended.
            numberViews[i] = findViewById(numberIds[i]);
            // 设置点击监听器
            numberViews[i].setOnClickListener(this);
        }
        
        // 设置焦点变化监听器
        q20 focusChangeListener = new q20();
        for (TextView numberView : numberViews) {
            numberView.setOnFocusChangeListener(focusChangeListener);
        }
        for (TextView indicator : passwordIndicators) {
            indicator.setOnFocusChangeListener(focusChangeListener);
        }
        // 为搜索按钮设置焦点变化监听器
        tvSearch.setOnFocusChangeListener(focusChangeListener);
        
        // 为清除按钮设置焦点变化监听器
        tvClear.setOnFocusChangeListener(focusChangeListener);
        adapter.setOnItemClickListener(new r20(this));
        // 先隐藏应用列表和应用数量
        findViewById(R.id.rv).setVisibility(View.GONE);
        findViewById(R.id.tv_app_count).setVisibility(View.GONE);
        findViewById(R.id.tv1).requestFocus();
        adapter.l = new le();
        
        FxmActivityCallback simpleCallback = new FxmActivityCallback(this);
        
        tvSearch.setOnClickListener(new s20(this));
        
        tvClear.setOnClickListener(new t20(this));
        
        findViewById(R.id.tv_title).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        
        // 初始化VIP状态显示
        statusView = findViewById(R.id.tv_fxm_status);
        statusView.setOnClickListener(new lb(1, this));
        
        // 在Activity初始化时就更新一次VIP状态
        updateVipStatus();
        
        // The callback holds this activity and is stored in the static AppUtils.a; onDestroy sets
        // it back to null so the static field does not keep a destroyed activity.
        AppUtils.a = simpleCallback;
        HashMap config = new HashMap();
        config.put("bottom_space", 20);  // 底部间距
        config.put("left_space", 0);     // 左边间距
        config.put("right_space", 0);    // 右边间距
        recyclerView.addItemDecoration(new nx0(config));
        
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; eventBusListener gets messages only between the
        // two calls.
        EventBus.getDefault().register(this);
        bootReceiver = new BootReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package added and removed broadcasts carry a package: data URI, so the filter needs this
        // scheme or these actions would not match.
        intentFilter.addDataScheme("package");
        registerReceiver(bootReceiver, intentFilter);
    }
    
    public final void loadShopApps(String classify) {
        // classify becomes the id query parameter; onResume passes the typed inputText here.
        String url = o40.b+"/api.php?app=10001&act=shopappfxm&id=" +classify;
        bp0<String> request = new bp0<String>(url);
        
        request.execute(new z0() {
            @Override
            public void onSuccess(rt0 response) {
                try {
                    // response.a is cast to String, matching what convertResponse returns. Only
                    // code 200 updates the list; other codes leave the current grid as it is.
                    JSONObject jsonObject = new JSONObject((String) response.a);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        String renewStr = jsonObject.getString("msg");
                        Gson gson = new Gson();
                        // The "msg" field holds a JSON array as a string, decoded through
                        // RenewListTypeToken so Gson keeps the RenewBean element type.
                        List<RenewBean> renewBeans = gson.fromJson(renewStr, new RenewListTypeToken().getType());
                        renewList = new ArrayList<>();
                        // A fresh list is built rather than clearing the old one, then handed to
                        // adapter.g; the count label uses the filtered size.
                        renewList.addAll(buildUpdateList(FxmActivity.this, renewBeans));
                        adapter.g(renewList);
                        // 动态设置应用数量显示
                        TextView tvAppCount = findViewById(R.id.tv_app_count);
                        if (tvAppCount != null) {
                            tvAppCount.setText(renewList.size() + "个应用");
                        }
                    }
                } catch (JSONException e) {
                    Log.e("loadUpdate", "JSON解析失败: " + e.getMessage(), e);
                }
                // The raw body is logged whether or not parsing succeeded.
                Log.e("loadUpdate", (String) response.a);
            }
            
            // Request failures are ignored, leaving the previously loaded list on screen.
            @Override
            public void onError(rt0 response) {
            }
            
            @Override
            public Object convertResponse(Response response) throws Throwable {
                return response.body().string();
            }
        });
    }
    
    // 添加更新逻辑 app是否安装，是否获取最新
    public static ArrayList buildUpdateList(FxmActivity context, List<RenewBean> beans) {
        // A bean is kept when its package is not installed, when hb.b for the installed package
        // differs from getMd5, or when those match but hb.a differs from getBbh. It is dropped
        // when both match. index counts kept beans only, so the kept beans are numbered without
        // gaps. Example: for A not installed, B fully current and C at another version, A gets 0,
        // C gets 1 and B is left out.
        ArrayList<RenewBean> updateList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < beans.size(); i++) {
            RenewBean renew = beans.get(i);
            String packageName = renew.getBm();
            // 检查包是否安装
            PackageManager manager = context.getPackageManager();
            int state = 0;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which leaves state at 0.
                manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                state = 1;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (state != 0) {
                // 已安装，检查签名
                String signature = hb.b(context, renew.getBm());
                if (!signature.equals(renew.getMd5())) {
                    renew.setIndex(index);
                    updateList.add(renew);
                } else {
                    String versionCode = hb.a(context, renew.getBm());
                    if (versionCode.equals(renew.getBbh())) {
                        // 已是最新版本，不加入列表也不占用序号
                        continue;
                    }
                    renew.setIndex(index);
                    updateList.add(renew);
                }
            } else {
                // 未安装
                renew.setIndex(index);
                updateList.add(renew);
            }
            index++;
        }
        return updateList;
    }
    
    @Override
    public void onClick(View v) {
        // Title and back both close the activity; every other id goes to the digit switch, where
        // ids other than tv0 to tv9 do nothing.
        if (v.getId() == R.id.tv_title) {
            finish();
        }else if (v.getId()==R.id.iv_back){
            finish();
        }else {
            switch (v.getId()) {
                case R.id.tv0:
                    // inputText grows without limit: after six presses such as 123456 it holds all
                    // six digits while the indicators show only 12345.
                    inputText += "0";
                    refreshPasswordViews();
                    break;
                case R.id.tv1:
                    inputText += "1";
                    refreshPasswordViews();
                    break;
                case R.id.tv2:
                    inputText += "2";
                    refreshPasswordViews();
                    break;
                case R.id.tv3:
                    inputText += "3";
                    refreshPasswordViews();
                    break;
                case R.id.tv4:
                    inputText += "4";
                    refreshPasswordViews();
                    break;
                case R.id.tv5:
                    inputText += "5";
                    refreshPasswordViews();
                    break;
                case R.id.tv6:
                    inputText += "6";
                    refreshPasswordViews();
                    break;
                case R.id.tv7:
                    inputText += "7";
                    refreshPasswordViews();
                    break;
                case R.id.tv8:
                    inputText += "8";
                    refreshPasswordViews();
                    break;
                case R.id.tv9:
                    inputText += "9";
                    refreshPasswordViews();
                    break;
                default:
                    break;
            }
        }

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static callback and releases the EventBus subscription and the package
        // receiver from init, so none of them outlive this activity.
        AppUtils.a = null;
        EventBus.getDefault().unregister(this);
        if (bootReceiver != null) {
            unregisterReceiver(bootReceiver);
        }
    }
    
    public interface SimpleCallback {
        void run();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        
        // 每次页面恢复时都更新VIP状态
        updateVipStatus();
        
        boolean musSign = Build.TAGS != null && Build.TAGS.contains("test-keys");
        Log.e("lqj", String.valueOf(musSign));
        if (musSign) {
            loadShopApps(inputText);
        } else if (selectedBean == null) {
            return;
        } else if (t7.a(this, selectedBean.getBm())) {
            loadShopApps(inputText);
        }
    }
    
    public final void refreshPasswordViews() {
        // Every indicator is blanked first so a shorter input leaves no stale digits, then at most
        // five characters are copied, one per cell.
        int inputTextLength = inputText.toCharArray().length;
        
        // 清空所有密码指示器
        for (TextView indicator : passwordIndicators) {
            indicator.setText("");
        }
        
        // 根据已输入的字符数量更新密码指示器
        for (int i = 0; i < inputTextLength && i < passwordIndicators.length; i++) {
            passwordIndicators[i].setText(String.valueOf(inputText.charAt(i)));
        }
    }
    
    public TextView statusView;
    
    public final void updateVipStatus() {
        try {
            // isVipValid returns false both for an expired VIP and when reading the user fails, so
            // the branch below reads the user again. Its own failures fall to the catch and show
            // the need-VIP text.
            if (isVipValid()) {
                statusView.setText("✅ VIP可用");
                statusView.setTextColor(ContextCompat.getColor(this, R.color.color_00FF0A));
            } else {
                // 检查是否已过期
                ReUserBean userInfo = AccountManager.getUser();
                long currentTime = System.currentTimeMillis() / 1000;
                // vip is compared as seconds since the epoch: with vip 1000 and now 900 the label
                // reads available, and with now at 1000 or later it reads expired.
                if (userInfo.msg.info.vip.intValue() <= currentTime) {
                    statusView.setText("⏰ VIP已过期");
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.color_FF0057));
                } else {
                    statusView.setText("✅ VIP可用");
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.color_00FF0A));
                }
            }
        } catch (Exception e) {
            statusView.setText("❌ 需要VIP");
            statusView.setTextColor(ContextCompat.getColor(this,R.color.color_FFB800));
        }
    }
    
    public final boolean isVipValid() {
        try {
            ReUserBean userInfo = AccountManager.getUser();
            long currentTime = System.currentTimeMillis() / 1000;
            // Any exception while reading the user or its nested fields counts as not valid.
            return userInfo.msg.info.vip > currentTime;
        } catch (Exception e) {
            Log.e("FxmActivity", "检查VIP状态失败: " + e.getMessage(), e);
            return false;
        }
    }
    
    public final void showVipDialog() {
        // 获取VIP状态信息
        String vipStatus = "请先登录并开通VIP会员";
        // If reading the user fails, vipStatus keeps the log-in prompt set above.
        try {
            ReUserBean userInfo = AccountManager.getUser();
            long currentTime = System.currentTimeMillis() / 1000;
            if (userInfo.msg.info.vip.intValue() > currentTime) {
                // Integer division truncates to whole days: 200000 seconds left, divided by 86400,
                // shows 2 days.
                long remainingDays = (userInfo.msg.info.vip.intValue() - currentTime) / (24 * 3600);
                vipStatus = "VIP会员有效，剩余" + remainingDays + "天";
            } else {
                vipStatus = "VIP会员已过期，请续费后使用";
            }
        } catch (Exception e) {
            // 使用默认提示信息
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("🌟 VIP专享功能");
        builder.setMessage("分享码输入为VIP会员专属功能！\n\n" +
                          "📋 当前状态: " + vipStatus + "\n\n" +
                          "✨ 开通VIP可享受:\n" +
                          "• 专属分享码应用下载\n" +
                          "• 海量精品应用资源\n" +
                          "• 优先技术支持\n" +
                          "• 更多专属功能等你发现\n\n" +
                          "立即开通VIP，享受更便捷的使用体验！");
        builder.setIcon(R.drawable.focus_shortcut_plus);
        
        // Opens VipActivity and closes the dialog; the negative button only closes it.
        builder.setPositiveButton("💎 立即开通VIP", (dialog, which) -> {
            launchActivity(VipActivity.class);
            dialog.dismiss();
        });
        
        builder.setNegativeButton("稍后再说", new DismissClickListener());
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
