/*
 * Lets the user type a numeric share code on an on-screen keypad, fetches the apps listed for that
 * code from a remote API, and shows only those not installed or differing from the installed copy.
 * Digit clicks append to the shared field num, and updatePasswordUI mirrors it into five display
 * slots. The search button, onResume and the listener published through ToolUtils.listener all
 * call loadUpdate, which replaces mList and the adapter data. Package add and remove events reach
 * eventBusListener through EventHub, and onDestroy must undo the registrations made in init.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.base.AnimRunner;
import androidx.base.EventHub;
import androidx.base.EventSubscriber;
import androidx.base.HttpCallback;
import androidx.base.HttpGetRequest;
import androidx.base.HttpResponse;
import androidx.base.ViewScaleAnim;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.apk.AppChecker;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.RenewBean;
import com.github.tvbox.osc.receiver.BootReceiver;
import com.github.tvbox.osc.ui.adapter.RenewAdapter;
import com.github.tvbox.osc.ui.adapter.UnInstallAdapter;
import com.github.tvbox.osc.util.AppUtils;
import com.github.tvbox.osc.util.FastClickCheckUtil;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.ToolUtils;
import com.github.tvbox.osc.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FxmActivity extends BaseActivity implements UnInstallAdapter.UnInstallApp,View.OnClickListener {

    private RecyclerView rv;
    /**
     * Static and set from outside the shown code; when the device is not flagged by isAppRooted,
     * onResume only reloads if this bean is non-null and its package is installed.
     */
    public static RenewBean list;
    private RenewAdapter adapter;
    private RelativeLayout linBack;
    /**
     * Replaced rather than cleared on each successful load, so item positions always refer to the
     * list last given to the adapter.
     */
    private List<RenewBean> mList;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private String searchTitle = "";
    private TextView tvDelete;
    private TextView tvSize;
    private TextView tvRenewContent;
    private TextView tvRenewNum;
    private BootReceiver installedReceiver;
    private LinearLayout lin;
    private LinearLayout linfxm;
    private UnInstallAdapter unInstallAdapter;
    private TextView tvFxm;
    private TextView tvSearchAll;
    private TextView tvSearch;
    private TextView tvClear;
    private EditText etSearch;
    private DownloadManager downloadManager;
    private long downloadId;
    /**
     * Digit button ids, parallel to tv; onClick matches by id, so the order here does not matter.
     */
    private int[] tvid = {R.id.tv1,R.id.tv2,R.id.tv3,R.id.tv4,R.id.tv5,R.id.tv6,R.id.tv7,R.id.tv8,R.id.tv9,R.id.tv0};
    private TextView[] tv = new TextView[tvid.length];
    /**
     * The share code typed so far. Digits are appended without any length limit, and only the
     * display is capped at five.
     */
    private String num = "";
    /**
     * Display slots for the first five characters of num.
     */
    private TextView[] tvPassword = new TextView[5];

    @Override
    public int getLayoutResID() {
        return R.layout.activity_fxm;
    }

    @Override
    public void init() {
        mList = new ArrayList<>();
        rv = findViewById(R.id.rv);
        adapter = new RenewAdapter(mList);
        rv.setLayoutManager(new V7LinearLayoutManager(this));
        rv.setAdapter(adapter);
        tvPassword[0] = findViewById(R.id.tvPassword1);
        tvPassword[1] = findViewById(R.id.tvPassword2);
        tvPassword[2] = findViewById(R.id.tvPassword3);
        tvPassword[3] = findViewById(R.id.tvPassword4);
        tvPassword[4] = findViewById(R.id.tvPassword5);
        tvSearch = findViewById(R.id.tvSearch);
        tvClear = findViewById(R.id.tvClear);
        // The tv array must be filled before setupFocusEffects, which attaches listeners to every
        // entry and would fail on a null slot.
        for (int i = 0;i<tvid.length;i++){
            tv[i] = findViewById(tvid[i]);
            tv[i].setOnClickListener(this);
        }
        setupFocusEffects();
        //item之间的间隔
        HashMap<String, Integer> layouts = new HashMap<>();
        // Adds 20 below each item and no side spacing between rows of the result list.
        layouts.put("bottom_space", 20);
        layouts.put("left_space", 0);
        layouts.put("right_space", 0);
        SpacesItemDecoration decoration = new SpacesItemDecoration(layouts);
        rv.addItemDecoration(decoration);
        // Registration happens last, after all views and the adapter exist, because events may
        // call into the adapter as soon as it is registered.
        registerReceive();
    }
    public static void triggerNoOp() {
        noOp();
    }
    private static void noOp() {
    }
    /**
     * Returns true only when Build.TAGS is non-null and contains "test-keys", the tag for builds
     * signed with test keys.
     */
    public static boolean isAppRooted() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    /**
     * Keeps an entry when its package (getBm) is not installed, or is installed with a different
     * MD5 or version (getBbh). Kept entries are renumbered from 0. For example, if bean A matches
     * the installed copy, bean B is missing and bean C has another version, the result is B with
     * index 0 and C with index 1.
     */
    private List<RenewBean> isRenew(List<RenewBean> list){
        int index =0;
        List<RenewBean> mList = new ArrayList<>();
        for (int i = 0; i<list.size(); i++) {
            RenewBean bean = list.get(i);
            if (AppUtils.isAppInstalled(this,bean.getBm())){
                if (!AppUtils.getMD5Hash(this,bean.getBm()).equals(bean.getMd5()) || !AppUtils.getAppVersion(this,bean.getBm()).equals(bean.getBbh())  ?
                        true : false){
                    bean.setIndex(index);
                    mList.add(bean);
                    index++;
                }
            }else {
                bean.setIndex(index);
                mList.add(bean);
                index++;
            }
        }
        return mList;
    }

    private void loadUpdate(String num){
        // The share code is appended unencoded as the id query parameter; an empty num still sends
        // a request.
        String url = HawkConfig.MMM_MMM+"/api.php?app=10001&act=shopappfxm&id="+num;
        HttpGetRequest<String> up = new HttpGetRequest<>(url);
        up.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                List<RenewBean> list = null;
                try {
                    JSONObject object = new JSONObject(response.body);
                    int code = object.getInt("code");
                    // Any other code leaves the list and adapter untouched. The msg field holds a
                    // JSON array string that Gson turns into RenewBean objects.
                    if (code==200){
                        String msg = object.getString("msg");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<RenewBean>>(){}.getType();
                        list = gson.fromJson(msg, listType);
                        // mList is reassigned before setNewData so the item click handler, which
                        // reads mList by position, sees the same list as the adapter.
                        mList = new ArrayList<>();
                        mList.addAll(isRenew(list));
                        adapter.setNewData(mList);
                    }
                } catch (JSONException e) {
                    // A parse failure only logs, and the raw body is logged below in either case.
                    Log.e("loadUpdate", "parse failed", e);
                }
                Log.e("loadUpdate",response.body);
            }
            @Override
            public String convertResponse(Response response) {
                // Reads the whole response body as a string, which becomes response.body in
                // onSuccess.
                return response.body().string();
            }

            @Override
            public void onError(HttpResponse<String> response) {

            }
        });
    }

    private void registerReceive(){
        EventHub.getDefault().register(this);
        installedReceiver = new BootReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: URIs, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        registerReceiver(installedReceiver, filter);
    }

    private void setupFocusEffects() {
        View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focused views scale up to 110 percent over 200 ms and return to normal size when
                // focus leaves, as suited to remote-control navigation.
                if (hasFocus){
                    AnimRunner.start(ViewScaleAnim.scaleTo(view,1.1f, 1.1f,200));
                }else {
                    AnimRunner.start(ViewScaleAnim.scaleTo(view,1f, 1f,200));
                }
            }
        };
        for (int i = 0;i<tvid.length;i++){
            tv[i].setOnFocusChangeListener(listener);
        }
        for (int i = 0;i<tvPassword.length;i++){
            tvPassword[i].setOnFocusChangeListener(listener);
        }
        tvSearch.setOnFocusChangeListener(listener);
        tvClear.setOnFocusChangeListener(listener);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RenewBean bean = mList.get(position);
            }
        });
        adapter.setOnInstallSuccess(new AnimRunner());
        // Reloads with the current num when triggered from outside; it is published through
        // ToolUtils.listener at the end of this method.
        LoadUpdateListener listener1 = new LoadUpdateListener() {
            @Override
            public void setLoadUpdate() {
                loadUpdate(num);
            }
        };
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClickCheckUtil.check(view);
                String num1 = num;
                // An empty code only shows an error toast and sends no request.
                if (!TextUtils.isEmpty(num1)){
                    ToolUtils.showToast(mContext,"搜索分享码应用",R.drawable.toast_smile);
                    loadUpdate(num1);
                }else {
                    ToolUtils.showToast(mContext,"分享码不能为空",R.drawable.toast_err);
                }
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An already empty code returns early, before the fast-click check.
                if (num == null || num.isEmpty()) {
                    ToolUtils.showToast(mContext,"已全部清除",R.drawable.toast_smile);
                    return;
                }
                FastClickCheckUtil.check(view);
                // Clearing num and redrawing empties all five display slots.
                num = "";
                updatePasswordUI();
                num = "";
            }
        });
        findViewById(R.id.tv_title).setOnClickListener(this);
        ToolUtils.listener = listener1;
    }

    /**
     * Callback through which other code asks this screen to rerun loadUpdate.
     */
    public interface LoadUpdateListener{
        void setLoadUpdate();
    }

    private void unRegisterReceive(){
        EventHub.getDefault().unregister(this);
        // The receiver is only unregistered if registerReceive created it.
        if (installedReceiver !=null){
            unregisterReceiver(installedReceiver);
        }
    }

    /**
     * Expects strings of the form "package:name==action", split on "=="; anything that does not
     * split into exactly two parts is ignored.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void eventBusListener(String file){
        if (!ToolUtils.getIsEmpty(file)){
            return;
        }
        String[] split = file.split("==");
        if (split.length!=2){
            return;
        }
        // An uninstall is forwarded to both adapters that exist. An install goes only to the
        // result adapter, and both strip the package: prefix first.
        if (split[1].equals("卸载")){
            if (adapter != null){
                adapter.unInstallApp(split[0].replace("package:",""));
            }
            if (unInstallAdapter !=null){
                unInstallAdapter.unInstallApp(split[0].replace("package:",""));
            }
        }else if (split[1].equals("安装")){
            if (adapter != null){
                adapter.installApp(split[0].replace("package:",""));
            }
        }
    }
    /**
     * Clears the static ToolUtils.listener so outside code cannot call loadUpdate on a destroyed
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceive();
        ToolUtils.listener = null;
    }

    @Override
    public void unInstall() {

    }

    /**
     * Reloads on every resume when isAppRooted is true. Otherwise it reloads only if the static
     * list is set and AppChecker reports its package as installed.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean appRooted = isAppRooted();
        Log.e("rootCheck",String.valueOf(appRooted));
        if (appRooted) {
            loadUpdate(num);
        }else {
            if (list == null)return;
            AppChecker checker = new AppChecker();
            if (checker.isAppInstalled(this,list.getBm())){
                loadUpdate(num);
            }
        }
    }

    /**
     * Redraws from scratch: every slot is blanked first, so a shorter num leaves no stale digits.
     * For num "1234567", slots show 1 to 5 and the remaining two digits are kept in num but not
     * displayed.
     */
    private void updatePasswordUI() {
        // 将password字符串拆分为单个字符
        char[] passwordChars = num.toCharArray();

        // 清空TextView显示
        for (TextView tv : tvPassword) {
            tv.setText("");
        }

        // 更新TextView显示新密码
        for (int i = 0; i < passwordChars.length; i++) {
            if (i < tvPassword.length) {
                tvPassword[i].setText(String.valueOf(passwordChars[i]));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The title view closes the screen, and any other registered view is treated as a digit
        // key.
        if (view.getId()== R.id.tv_title){
            finish();
        }else {
            switch (view.getId()){
                case R.id.tv0:
                    num+="0";
                    updatePasswordUI();
                    break;
                case R.id.tv1:
                    num+="1";
                    updatePasswordUI();
                    break;
                case R.id.tv2:
                    num+="2";
                    updatePasswordUI();
                    break;
                case R.id.tv3:
                    num+="3";
                    updatePasswordUI();
                    break;
                case R.id.tv4:
                    num+="4";
                    updatePasswordUI();
                    break;
                case R.id.tv5:
                    num+="5";
                    updatePasswordUI();
                    break;
                case R.id.tv6:
                    num+="6";
                    updatePasswordUI();
                    break;
                case R.id.tv7:
                    num+="7";
                    updatePasswordUI();
                    break;
                case R.id.tv8:
                    num+="8";
                    updatePasswordUI();
                    break;
                case R.id.tv9:
                    num+="9";
                    updatePasswordUI();
                    break;

            }
        }
    }

    /**
     * On message 100001 it finishes the screen only when linBack is non-null and currently holds
     * focus.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100001:
                    if (linBack!=null && linBack.hasFocus()){
                        finish();
                    }
            }
        }
    };
}
