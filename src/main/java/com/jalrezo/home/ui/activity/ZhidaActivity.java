/*
 * Shows a screen of eleven shortcut slots numbered 10 to 20: a boot shortcut and the digit keys 1
 * to 9 and 0. init wires the views and listeners and creates the gb instance before binding each
 * slot's icon from the AppInfo it returns. It then shows the VIP status and sends a pay-info
 * request answered through ZhidaInitPayCallback. A click runs a slot only while the stored user
 * has a token and an unexpired vip time; otherwise a VIP dialog is shown. A long click passes the
 * slot number and its label to the gb instance, and applyInitBean turns server flags into integers
 * for v21.
 */
package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.bp0;
import androidx.base.fw;
import androidx.base.gb;
import androidx.base.i50;
import androidx.base.ip;
import androidx.base.Prefs;
import androidx.base.mc1;
import androidx.base.ZhidaInitPayCallback;
import androidx.base.AccountManager;
import androidx.base.oc1;
import androidx.base.AppUtils;
import androidx.base.pc1;
import androidx.base.qc1;
import androidx.base.t30;
import androidx.base.v21;
import androidx.base.vf0;
import androidx.base.ws0;
import androidx.base.ThemeHelper;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ZhidaActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener{

    /**
     * Only its visibility is used here, by the back-key handling in onKeyDown.
     */
    public TvRecyclerView recyclerView;
    /**
     * Theme as of init, compared in onResume to detect a switch while the screen was away.
     */
    public boolean darkMode;
    /**
     * These eleven icon views are filled once in init by bindShortcutIcon, one per slot from 10 to
     * 20.
     */
    public ImageView shortcutIcon10;
    public ImageView shortcutIcon11;
    public ImageView shortcutIcon12;
    public ImageView shortcutIcon13;
    public ImageView shortcutIcon14;
    public ImageView shortcutIcon15;
    public ImageView shortcutIcon16;
    public ImageView shortcutIcon17;
    public ImageView shortcutIcon18;
    public ImageView shortcutIcon19;
    /**
     * Looper.myLooper() is evaluated when the activity object is constructed, so the handler is
     * tied to that thread's looper.
     */
    public ImageView shortcutIcon20;    public final ZhidaHandler handler = new ZhidaHandler(Looper.myLooper());
    public static final int defaultIndex = 0;
    public GestureDetector gestureDetector;
    public TextView vipStatusText;
    /**
     * Must be set before bindShortcutIcon, activateShortcut or onLongClick run, since each of them
     * calls it without a null check.
     */
    public gb appController;

    // 使用InitBean中的配置更新UploadManager并刷新控制器
    public static void applyInitBean(ZhidaActivity activity, InitBean data) {
        gb controller = activity.appController;
        // Without a gb instance nothing happens, not even the final log line.
        if (controller != null) {
            if (data.msg != null) {
                try {
                    // 解析字符串为整数，缺省时使用默认值
                    int yysc = data.msg.xs_yysc != null ? Integer.parseInt(data.msg.xs_yysc) : 0;
                    int dszb = data.msg.xs_dszb != null ? Integer.parseInt(data.msg.xs_dszb) : 0;
                    int ysdb = data.msg.xs_ysdb != null ? Integer.parseInt(data.msg.xs_ysdb) : 0;
                    int fxm = data.msg.xs_fxm != null ? Integer.parseInt(data.msg.xs_fxm) : 0;
                    int qhzt = data.msg.xs_qhzt != null ? Integer.parseInt(data.msg.xs_qhzt) : 1;
                    int hyzx = data.msg.xs_hyzx != null ? Integer.parseInt(data.msg.xs_hyzx) : 0;

                    // All six values are parsed before this call, so a single non-numeric flag
                    // throws NumberFormatException first, and neither v21 nor controller.k() is
                    // reached.
                    v21.a().c(yysc, dszb, ysdb, fxm, qhzt, hyzx);
                    controller.k(); // 刷新配置

                    android.util.Log.d("AppSelectionController", "从InitBean更新UploadManager配置完成: " + controller.b.toString());
                } catch (NumberFormatException e) {
                    android.util.Log.e("AppSelectionController", "从InitBean更新配置失败", e);
                }
            }

            // This line is logged whenever a gb instance exists, even when msg was null or parsing
            // failed.
            android.util.Log.d("ZhidaActivity", "功能按钮配置已通过AppSelectionController更新");
        }
    }
    
    // 获取VIP状态的辅助方法
    private static boolean isVipActive() {
        // Active means a user bean exists, AppUtils.e accepts its token, and vip is later than now,
        // compared in seconds. A vip equal to the current second counts as expired.
        ReUserBean reUserBean = AccountManager.getUser();
        if (reUserBean == null || !AppUtils.isNotEmpty(reUserBean.msg.token)) {
            return false;
        }
        long time = System.currentTimeMillis() / 1000;
        long vipTime = reUserBean.msg.info.vip;
        return vipTime > time;
    }    @Override
    public final int getLayoutId() {
        // The layout resource given to BaseActivity is stub_empty, while the views looked up in
        // init come from the R.id values used there.
        return R.layout.stub_empty;
    }

    @Override
    public final void init() {
        // 设置主题检测
        darkMode = ThemeHelper.isDarkMode(this);

        int[] excludeIds = new int[]{R.id.detail_key_shortcuts, R.id.rv};
        ip.a(this, excludeIds);
        
        // 初始化 AppSelectionController
        appController = new gb(this);
        
        // 设置各快捷键项的点击和长按监听
        findViewById(R.id.rl10).setOnClickListener(this);
        findViewById(R.id.rl10).setOnLongClickListener(this);
        // All eleven slot containers route both clicks and long clicks to this activity, where
        // getKeyCodeForView and the switch in onClick map them to slots 10 to 20.
        findViewById(R.id.rl11_key).setOnClickListener(this);
        findViewById(R.id.rl12_key).setOnClickListener(this);
        findViewById(R.id.rl13_key).setOnClickListener(this);
        findViewById(R.id.rl14_key).setOnClickListener(this);
        findViewById(R.id.rl15_key).setOnClickListener(this);
        findViewById(R.id.rl16_key).setOnClickListener(this);
        findViewById(R.id.rl17_key).setOnClickListener(this);
        findViewById(R.id.rl18_key).setOnClickListener(this);
        findViewById(R.id.rl19_key).setOnClickListener(this);
        findViewById(R.id.rl20_key).setOnClickListener(this);
        findViewById(R.id.rl11_key).setOnLongClickListener(this);
        findViewById(R.id.rl12_key).setOnLongClickListener(this);
        findViewById(R.id.rl13_key).setOnLongClickListener(this);
        findViewById(R.id.rl14_key).setOnLongClickListener(this);
        findViewById(R.id.rl15_key).setOnLongClickListener(this);
        findViewById(R.id.rl16_key).setOnLongClickListener(this);
        findViewById(R.id.rl17_key).setOnLongClickListener(this);
        findViewById(R.id.rl18_key).setOnLongClickListener(this);
        findViewById(R.id.rl19_key).setOnLongClickListener(this);
        findViewById(R.id.rl20_key).setOnLongClickListener(this);
        
        // The icon view for each slot matches its container id, for example rl11_key with
        // iv11_key, and both map to slot 11.
        recyclerView = findViewById(R.id.rv);
        shortcutIcon10 = findViewById(R.id.iv10);
        shortcutIcon11 = findViewById(R.id.iv11_key);
        shortcutIcon12 = findViewById(R.id.iv12_key);
        shortcutIcon13 = findViewById(R.id.iv13_key);
        shortcutIcon14 = findViewById(R.id.iv14_key);
        shortcutIcon15 = findViewById(R.id.iv15_key);
        shortcutIcon16 = findViewById(R.id.iv16_key);
        shortcutIcon17 = findViewById(R.id.iv17_key);
        shortcutIcon18 = findViewById(R.id.iv18_key);
        shortcutIcon19 = findViewById(R.id.iv19_key);
        shortcutIcon20 = findViewById(R.id.iv20_key);
        
        // 配置标题栏
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The title behaves like the back arrow: onClick finishes the activity for either id.
        findViewById(R.id.tv_title).setOnClickListener(this);
        
        // 初始化手势检测器
        gestureDetector = new GestureDetector(this, new oc1(this));

        // The gb instance created above must exist here, because bindShortcutIcon reads each
        // slot's AppInfo from it.
        bindShortcutIcon(10, shortcutIcon10);
        bindShortcutIcon(11, shortcutIcon11);
        bindShortcutIcon(12, shortcutIcon12);
        bindShortcutIcon(13, shortcutIcon13);
        bindShortcutIcon(14, shortcutIcon14);
        bindShortcutIcon(15, shortcutIcon15);
        bindShortcutIcon(16, shortcutIcon16);
        bindShortcutIcon(17, shortcutIcon17);
        bindShortcutIcon(18, shortcutIcon18);
        bindShortcutIcon(19, shortcutIcon19);
        bindShortcutIcon(20, shortcutIcon20);

        // 初始化VIP状态显示
        vipStatusText = findViewById(R.id.tv_vip_status);
        // vipStatusText has to be assigned before this call, or refreshVipStatus returns without
        // doing anything.
        refreshVipStatus();

        // 请求支付相关信息
        String url = AppUtils.getApiUrl("ini") + "&pay";
        // The reply to this pay request is handled by ZhidaInitPayCallback.
        com.lzy.okgo.request.base.c request = new bp0<>(url);
        // uid falls back to 0 when there is no stored user or its msg or info is missing; t is the
        // current time in whole seconds.
        ReUserBean reUserBean = AccountManager.getUser();
        Integer uid = reUserBean != null && reUserBean.msg != null && reUserBean.msg.info != null
                ? reUserBean.msg.info.id : Integer.valueOf(0);
        ((bp0) ((bp0) ((bp0) request.params("uid", uid.intValue(), new boolean[0]))
                .params("t", System.currentTimeMillis() / 1000L, new boolean[0]))
                .params("sign", AppUtils.p("pay"), new boolean[0])).execute(new ZhidaInitPayCallback(this));
    }

    public final void bindShortcutIcon(int keyCode, ImageView iconView) {
        // A slot whose icon view was not found in the layout is skipped.
        if (iconView == null) {
            return;
        }
        AppInfo appInfo = appController.j(keyCode);
        // A missing AppInfo, or one without an icon, clears the image; only the case where AppInfo
        // exists without an icon also calls gb.b for that slot.
        if (appInfo == null || appInfo.getIcon() == null) {
            iconView.setImageDrawable(null);
            if (appInfo != null) {
                gb.b(keyCode);
            }
            return;
        }
        loadIcon(iconView, appInfo.getIcon());
    }

    public final void loadIcon(ImageView iconView, Drawable icon) {
        // A null drawable leaves the view's current image as it is; otherwise the icon is loaded
        // through Glide into iconView.
        if (icon == null) {
            return;
        }
        com.bumptech.glide.a.e(this)
                .h(this)
                .k(icon)
                .x(
                        ((ws0) new ws0()
                                .t(new t30(15), true)
                                .e(fw.b))
                                .r(true))
                .A(iconView);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下方向键下时延迟发送消息
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (handler != null) {
                // The message is posted after 20 ms, but ZhidaHandler leaves messages to Handler's
                // default handling, and the key still goes on to super.onKeyDown.
                handler.sendEmptyMessageDelayed(100001, 20);
            }
        }

        // 处理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the list already hidden, back finishes the activity; with it visible, back only
            // hides it and returns focus to the boot-shortcut slot. Either way the key is
            // consumed.
            if (recyclerView.getVisibility() == View.GONE) {
                finish();
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
                findViewById(R.id.rl10).requestFocus();
            }
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Prefs.a("LAUNCHER_MODEL", -1);
            // CLEAR_TOP brings an existing HomeActivity in the task to the front and removes
            // activities above it; returning true keeps the system from handling HOME here.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
      @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 处理手势
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        // 主题检测：比较当前模式与上次模式
        boolean currentDarkMode = ThemeHelper.isDarkMode(this);
        // Only the stored flag is updated and logged; views already styled are not restyled here.
        if (currentDarkMode != this.darkMode) {
            this.darkMode = currentDarkMode;
            android.util.Log.d("ZhidaActivity", "🌓 主题切换: " + (currentDarkMode ? "暗色模式" : "浅色模式"));
        }
        
        // 刷新VIP状态
        refreshVipStatus();
    }

    @Override
    public final boolean onLongClick(View v) {
        int keyCode = getKeyCodeForView(v.getId());
        // Views outside the eleven slots give -1 and are ignored, but the method still returns
        // true, so the long press is consumed either way.
        if (keyCode != -1) {
            String shortcutName = getShortcutLabel(keyCode);
            // i50 is built with this activity, the slot number and 1, and the human-readable label
            // from getShortcutLabel is passed with it.
            appController.p(new i50(this, keyCode, 1), shortcutName, keyCode);
        }
        return true;
    }

    private int getKeyCodeForView(int viewId) {
        // Maps each container id to its slot number, 10 for the boot shortcut and 11 to 20 for the
        // digit keys, and -1 for any other view.
        switch (viewId) {
            case R.id.rl10: return 10;
            case R.id.rl11_key: return 11;
            case R.id.rl12_key: return 12;
            case R.id.rl13_key: return 13;
            case R.id.rl14_key: return 14;
            case R.id.rl15_key: return 15;
            case R.id.rl16_key: return 16;
            case R.id.rl17_key: return 17;
            case R.id.rl18_key: return 18;
            case R.id.rl19_key: return 19;
            case R.id.rl20_key: return 20;
            default: return -1;
        }
    }
    
    public static String getShortcutLabel(int keyCode) {
        // Slots 11 to 19 are digits 1 to 9 and slot 20 is digit 0. Any other number is returned as
        // plain text, so 25 gives "25".
        switch (keyCode) {
            case 10:
                return "开机直达";
            case 11:
                return "数字 1 键";
            case 12:
                return "数字 2 键";
            case 13:
                return "数字 3 键";
            case 14:
                return "数字 4 键";
            case 15:
                return "数字 5 键";
            case 16:
                return "数字 6 键";
            case 17:
                return "数字 7 键";
            case 18:
                return "数字 8 键";
            case 19:
                return "数字 9 键";
            case 20:
                return "数字 0 键";
            default:
                return String.valueOf(keyCode);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 处理返回按钮和标题点击
        if (id == R.id.iv_back || id == R.id.tv_title) {
            finish();
            return;
        }
        switch(id){
            case R.id.rl10:
                activateShortcut(10);
                break;
            case R.id.rl11_key:
                activateShortcut(11);
                break;
            case R.id.rl12_key:
                activateShortcut(12);
                break;
            case R.id.rl13_key:
                activateShortcut(13);
                break;
            case R.id.rl14_key:
                activateShortcut(14);
                break;
            case R.id.rl15_key:
                activateShortcut(15);
                break;
            case R.id.rl16_key:
                activateShortcut(16);
                break;
            case R.id.rl17_key:
                activateShortcut(17);
                break;
            case R.id.rl18_key:
                activateShortcut(18);
                break;
            case R.id.rl19_key:
                activateShortcut(19);
                break;
            case R.id.rl20_key:
                activateShortcut(20);
                break;
        }
    }      public final void activateShortcut(int keyCode) {
        // 检查VIP可用性
        if (!isVipActive()) {
            // VIP不可用时显示提示弹窗
            String vipStatus = "";
            // The message is rebuilt from the same user bean and seconds comparison that
            // isVipActive uses: no user or no token asks the user to log in, and a vip time at or
            // before now is reported as expired.
            ReUserBean reUserBean = AccountManager.getUser();
            if (reUserBean == null || !AppUtils.isNotEmpty(reUserBean.msg.token)) {
                vipStatus = "请先登录并开通VIP会员";
            } else {
                long time = System.currentTimeMillis() / 1000;
                long vipTime = reUserBean.msg.info.vip;
                if (vipTime <= time) {
                    vipStatus = "VIP会员已过期，请续费后使用";
                } else {
                    long leftDays = (vipTime - time) / 86400;
                    vipStatus = "VIP会员有效，剩余" + leftDays + "天";
                }
            }
            
            // The dialog is only a prompt; the slot is not run, and the method returns once it is
            // shown.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("🌟 VIP专享功能");
            builder.setMessage("直达功能为VIP会员专属功能！\n\n📋 当前状态: " + vipStatus + "\n\n✨ 开通VIP可享受:\n• 自定义按键快捷启动应用\n• 开机直达设置\n• 更多专属功能等你发现\n\n立即开通VIP，享受更便捷的使用体验！");
            builder.setIcon(R.drawable.focus_shortcut_plus);
            
            // Both buttons' listeners are built with this activity as their only argument.
            builder.setPositiveButton("💎 立即开通VIP", new pc1(this));
            
            builder.setNegativeButton("稍后再说", new qc1(this));
            
            android.app.AlertDialog dialog = builder.create();
            dialog.show();
            
            // 设置按钮样式
            if (dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE) != null) {
                dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE) != null) {
                dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
            return;
        }
        
        // A slot for which gb.g returns true is run through appController.i, and its result only
        // chooses which text is passed to vf0.b; any other slot goes to appController.o with an
        // mc1 for this slot.
        if (gb.g(keyCode)) {
            if (appController.i(keyCode)) {
                vf0.b("按键", keyCode, "应用启动成功", "ZhidaActivity");
            } else {
                vf0.b("按键", keyCode, "应用启动失败", "ZhidaActivity");
            }
        } else {            appController.o(new mc1(this, keyCode));
        }
    }

    public final void refreshVipStatus() {
        // Does nothing if called before init has found the status view.
        if (vipStatusText == null) return;
        
        // 使用isVipActive()方法检测VIP状态
        if (isVipActive()) {
            vipStatusText.setText("✅ VIP可用");
            vipStatusText.setTextColor(getResources().getColor(R.color.color_00FF0A));
        } else {
            // 检查用户是否登录但未开通VIP或已过期
            ReUserBean reUserBean = AccountManager.getUser();
            // No user or no token shows the "needs VIP" state. A logged-in user is then judged by
            // comparing vip with the current time in seconds, where a vip equal to now counts as
            // expired.
            if (reUserBean == null || !AppUtils.isNotEmpty(reUserBean.msg.token)) {
                vipStatusText.setText("❌ 需要VIP");
                vipStatusText.setTextColor(getResources().getColor(R.color.color_FF0057));
            } else {
                long time = System.currentTimeMillis() / 1000;
                long vipTime = reUserBean.msg.info.vip;
                if (vipTime <= time) {
                    // 已登录但VIP已过期
                    vipStatusText.setText("⏰ VIP已过期");
                    vipStatusText.setTextColor(getResources().getColor(R.color.color_FFB800));
                } else {
                    vipStatusText.setText("✅ VIP可用");
                    vipStatusText.setTextColor(getResources().getColor(R.color.color_00FF0A));
                }
            }
        }
    }
}
