/*
 * Shows a grid of quick apps built from two sources: entries saved locally in android_plugins.json
 * and a list fetched from the "kyyapp" API URL, both held in the apps list given to
 * QuickAppAdapter. init sets up the views, picks the column count from screen size and
 * orientation, loads the wallpaper image with Glide, reads the local plugin file into apps, and
 * then starts the network request with a QuickAppListCallback built with this activity. The
 * main-looper handler runs a kl0 task once local entries exist, and the back key closes the
 * screen.
 */
package com.jalrezo.home.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.base.bp0;
import androidx.base.QuickAppAdapter;
import androidx.base.e00;
import androidx.base.fs0;
import androidx.base.fw;
import androidx.base.ip0;
import androidx.base.kl0;
import androidx.base.AppUtils;
import androidx.base.pl0;
import androidx.base.WallpaperApiManager;
import androidx.base.sx;
import androidx.base.ErrorLog;
import androidx.base.QuickAppListCallback;
import androidx.base.v9;
import androidx.base.w50;
import androidx.base.QuickAppItemClickListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.RenewBean;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QingYingYongActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public RelativeLayout alllay;
    public TextView emptyText; // 直接引用 TextView 控件
    public ImageView wallpaperView;

    public RecyclerView appList;

    public QuickAppAdapter appAdapter;
    /**
     * Holds RenewBean entries from the local file; the same reference is passed to QuickAppAdapter
     * when it is built.
     */
    public final ArrayList apps = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Private preferences file "quick_app_clicks", opened first thing in init.
     */
    public SharedPreferences clickPrefs; // SharedPreferences存储点击次数

    /**
     * 获取Activity的布局ID
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_qingyingyong;
    }

    /**
     * 初始化Activity的视图和数据
     */
    @Override
    public final void init() {
        // 初始化SharedPreferences
        clickPrefs = getSharedPreferences("quick_app_clicks", Context.MODE_PRIVATE);
        
        // 初始化视图
        appList = findViewById(R.id.rv_apps);
        emptyText = findViewById(R.id.tv_empty); // 获取 TextView 控件
        TextView titleText = findViewById(R.id.tv_title);
        alllay = findViewById(R.id.lin);
        wallpaperView = findViewById(R.id.iv_screensaver);
        LinearLayout back = findViewById(R.id.title_container);
        final ImageView backIcon = findViewById(R.id.iv_back_icon);

        // 设置点击事件 - 只设置主容器的点击事件
        if (alllay != null) {
            alllay.setOnClickListener(new v9(4, this));
        }

        // 根据屏幕尺寸设置列数
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Pixels divided by density give dp; a 1920x1080 screen at density 1.5 is 1280x720 dp,
        // which is landscape and gives 6 columns.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        float screenHeightDp = displayMetrics.heightPixels / displayMetrics.density;
        
        // 判断是否为竖屏
        boolean isPortrait = screenHeightDp > screenWidthDp;
        
        int spanCount;
        Log.d("QingYingYongActivity", "屏幕尺寸 - 宽度: " + screenWidthDp + "dp, 高度: " + screenHeightDp + "dp");
        Log.d("QingYingYongActivity", "是否为竖屏: " + isPortrait);
        
        // Portrait always uses 4 columns whatever the width; a square screen counts as landscape
        // because the test is strictly greater than.
        if (isPortrait) {
            // 竖屏模式：固定为4列
            spanCount = 4;
            Log.d("QingYingYongActivity", "竖屏模式：设置列数为" + spanCount);
        } else {
            // 横屏模式：根据屏幕宽度调整列数
            if (screenWidthDp >= 1920) {
                spanCount = 8;
            } else if (screenWidthDp >= 1280) {
                spanCount = 6;
            } else if (screenWidthDp >= 1024) {
                spanCount = 5;
            } else if (screenWidthDp >= 720) {
                spanCount = 4;
            } else {
                spanCount = 3;
            }
            e00.b("横屏模式：设置列数为", spanCount, "QingYingYongActivity");
        }
        
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        appList.setLayoutManager(gridLayoutManager);
        
        // 优化滚动性能
        appList.setHasFixedSize(true);
        
        // 列表本身不获取焦点，由子项获取焦点
        appList.setFocusable(false);
        // The grid itself does not take focus; D-pad focus lands on its item views.
        appList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        appAdapter = new QuickAppAdapter(this, apps);
        appList.setAdapter(appAdapter);

        
        // 设置适配器的点击监听器
        appAdapter.setOnItemClickListener(new QuickAppItemClickListener(this));
        
        // View.post queues the w50 task on the UI thread, so it runs after init has finished.
        appList.post(new w50(this, 2));

        // 加载屏保图片
        if (wallpaperView != null) {

            // 使用统一壁纸管理器
            WallpaperApiManager wallpaperManager = WallpaperApiManager.getInstance();
            String wallpaperUrl = WallpaperApiManager.getInstance().currentUrl;
            
            // 页面未结束且壁纸地址有效时才加载
            if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())
                    && wallpaperUrl != null && !wallpaperUrl.trim().isEmpty() && wallpaperView != null) {
                // 检查是否需要更新全局壁纸状态
                if (!wallpaperUrl.equals(wallpaperManager.currentUrl)) {
                    wallpaperManager.currentUrl = wallpaperUrl;
                    wallpaperManager.currentUrlChanged = true;
                    Log.d("WallpaperManager", "更新全局壁纸状态: " + wallpaperUrl);
                }
                
                // 检查壁纸缓存
                boolean shouldUseCache = false;
                try {
                    if (Hawk.get("wallpaper_cache_enabled", true)) {
                        int hours = Hawk.get("wallpaper_cache_duration", 12);
                        // hours*60*60 is int arithmetic before the long multiply; the default of
                        // 12 hours gives 43,200,000 ms.
                        long cacheExpireTime = hours * 60 * 60 * 1000L; // 转换为毫秒
                        // With no stored time the default 0 makes the elapsed time huge, so the
                        // first run always counts as expired.
                        long lastUpdateTime = Hawk.get("wallpaper_last_update_time", 0L);
                        long currentTime = System.currentTimeMillis();
                        
                        // 检查缓存是否过期
                        if ((currentTime - lastUpdateTime) <= cacheExpireTime) {
                            // 检查是否有缓存的壁纸URL
                            String cachedWallpaperUrl = Hawk.get("wallpaper_cache_url", "");
                            if (wallpaperUrl.equals(cachedWallpaperUrl)) {
                                shouldUseCache = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorLog.log(e, new StringBuilder("检查壁纸缓存有效性失败: "), "WallpaperManager");
                    shouldUseCache = false;
                }
                
                // Both branches start the same Glide request on wallpaperView. The only difference
                // is that the network branch first stores the URL and the current time, which
                // starts a new expiry window.
                if (shouldUseCache) {
                    // 从缓存加载
                    Log.d("WallpaperManager", "从缓存加载壁纸: " + wallpaperUrl);
                    ((fs0) ((fs0) ((fs0) ((fs0) ((fs0) com.bumptech.glide.a.e(this).e(this).l(wallpaperUrl).b())
                            .k(0, 0)).F(sx.b()).r(false)).e(fw.a)).n(ip0.HIGH)).A(wallpaperView);
                } else {
                    // 从网络加载
                    Log.d("WallpaperManager", "从网络加载壁纸: " + wallpaperUrl);
                    // 更新壁纸缓存信息
                    try {
                        Hawk.put("wallpaper_cache_url", wallpaperUrl);
                        Hawk.put("wallpaper_last_update_time", System.currentTimeMillis());
                        Log.d("WallpaperManager", "更新壁纸缓存信息: " + wallpaperUrl);
                    } catch (Exception e) {
                        ErrorLog.log(e, new StringBuilder("更新壁纸缓存信息失败: "), "WallpaperManager");
                    }
                    ((fs0) ((fs0) ((fs0) ((fs0) ((fs0) com.bumptech.glide.a.e(this).e(this).l(wallpaperUrl).b())
                            .k(0, 0)).F(sx.b()).r(false)).e(fw.a)).n(ip0.HIGH)).A(wallpaperView);
                }
            }
        }

        // 加载本地安卓插件列表
        Log.d("QingYingYongActivity", "开始加载轻应用列表");
        try {
            // 读取本地安卓插件列表
            File androidPluginFile = new File(getFilesDir(), "android_plugins.json");
            
            if (androidPluginFile.exists()) {
                // 读取文件内容
                FileInputStream fis = new FileInputStream(androidPluginFile);
                // The whole file is read into one buffer sized from its length and decoded as
                // UTF-8.
                byte[] buffer = new byte[(int) androidPluginFile.length()];
                fis.read(buffer);
                fis.close();
                
                String jsonStr = new String(buffer, "UTF-8");
                // A blank file is skipped. Malformed JSON throws to the catch below, and entries
                // added before the failure stay in apps.
                if (!jsonStr.trim().isEmpty()) {
                    JSONArray pluginArray = new JSONArray(jsonStr);
                    Log.d("QingYingYongActivity", "加载了 " + pluginArray.length() + " 个本地安卓插件");
                    
                    // 转换为RenewBean列表
                    for (int i = 0; i < pluginArray.length(); i++) {
                        JSONObject plugin = pluginArray.getJSONObject(i);
                        
                        RenewBean bean = new RenewBean();
                        // Ids are prefixed "local_", and the array index is used when "id" is
                        // missing, so element 3 without one becomes "local_3". bm is always "0",
                        // and name, icon and type fall back to fixed defaults.
                        bean.setId("local_" + plugin.optString("id", String.valueOf(i)));
                        bean.setTitle(plugin.optString("name", "未知插件"));
                        bean.setAuthor(plugin.optString("target", ""));
                        bean.setImgurl(plugin.optString("icon", "📦"));
                        bean.setBm("0");
                        bean.setType(plugin.optString("type", "url"));
                        bean.setDownloadUrl(plugin.optString("download_url", ""));
                        apps.add(bean);
                    }
                    
                    // apps starts empty, so this posts only when the file produced at least one
                    // entry.
                    if (!apps.isEmpty()) {
                        handler.post(new kl0(1, this));
                    }
                }
            } else {
                Log.d("QingYingYongActivity", "本地安卓插件文件不存在");
            }
        } catch (Exception e) {
            Log.e("QingYingYongActivity", "加载本地安卓插件失败", e);
        }

        // 从原API获取数据
        String url = AppUtils.getApiUrl("kyyapp");
        Log.d("QingYingYongActivity", "请求URL: " + url);
        // Runs after the local load, so any local entries are already in apps when the request
        // starts.
        new bp0<>(url).execute(new QuickAppListCallback(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pl0.a.a.a(this);
    }

    /**
     * 处理按键事件
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed: finish and return true so the base handling does not also
            // run; all other keys go to super.
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
