/*
 * Shows a grid of quick apps fetched from the "kyyapp" API endpoint, with a wallpaper image behind
 * it. init builds the grid and attaches the adapter and item click listener over dataList. It then
 * loads the wallpaper through Glide while keeping cache bookkeeping in Hawk. Last, it starts the
 * list request with a QuickAppListCallback bound to this activity. The back key finishes the
 * activity directly.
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

import androidx.base.ActivityClickListener;
import androidx.base.ActivityRunnable;
import androidx.base.AppUtils;
import androidx.base.WallpaperApiManager;
import androidx.base.fw;
import androidx.base.sx;
import androidx.base.ip0;
import androidx.base.LogUtils;
import androidx.base.pl0;
import androidx.base.bp0;
import androidx.base.QuickAppAdapter;
import androidx.base.QuickAppItemClickListener;
import androidx.base.QuickAppListCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class KuaiYingYongActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerView appList;
    public ImageView screensaverView;
    /**
     * Created with the activity, so it already exists when init passes it to QuickAppAdapter.
     */
    public final ArrayList dataList = new ArrayList<>();
    public QuickAppAdapter adapter;
    public RelativeLayout rootLayout;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // SharedPreferences相关变量
    public SharedPreferences prefs;
    // 空数据显示视图
    public TextView emptyView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_kuaiyingyong;
    }

    @Override
    public final void init() {
        // 初始化SharedPreferences
        prefs = getSharedPreferences("quick_app_clicks", Context.MODE_PRIVATE);
        appList = findViewById(R.id.rv_apps);
        emptyView = findViewById(R.id.tv_empty); // 初始化空数据视图
        TextView title = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.lin); // 获取根布局
        screensaverView = findViewById(R.id.iv_screensaver);
        // 获取标题容器和返回图标
        LinearLayout titleContainer = findViewById(R.id.title_container);
        ImageView backIcon = findViewById(R.id.iv_back_icon);

        if (rootLayout != null) {
            rootLayout.setOnClickListener(new ActivityClickListener(this, 1));
        }

        // 动态计算列数
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts the pixel width to dp so the column count follows physical width rather than
        // pixel density.
        float screenWidthDp = metrics.widthPixels / metrics.density;
        // Integer division by 120 dp, then clamped to 3..6: a 960 dp wide screen gives 8, capped
        // to 6; 600 dp gives 5; 320 dp gives 2, raised to 3.
        int spanCount = (int) (screenWidthDp / 120); // 每列最小宽度120dp

        // 确保列数在合理范围内
        spanCount = Math.max(spanCount, 3); // 最小3列
        spanCount = Math.min(spanCount, 6); // 最大6列

        Log.d("KuaiYingYongActivity", "屏幕宽度: " + screenWidthDp + "dp, 列数: " + spanCount);

        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        appList.setLayoutManager(layoutManager);
        appList.setHasFixedSize(true);

        // The grid takes no focus itself, and FOCUS_AFTER_DESCENDANTS gives its item views the
        // first chance, so D-pad focus lands on app tiles rather than on the list.
        appList.setFocusable(false);
        appList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);


        adapter = new QuickAppAdapter(this, dataList);
        appList.setAdapter(adapter);

        adapter.setOnItemClickListener(new QuickAppItemClickListener(this));

        // Posted through the list view so it runs on the UI thread after init has returned, not
        // inside it.
        appList.post(new ActivityRunnable(this, 1));

        // 屏保图片加载
        if (screensaverView != null) {
            WallpaperApiManager wallpaperManager = WallpaperApiManager.getInstance();
            String wallpaperUrl = WallpaperApiManager.getInstance().currentUrl;
            ImageView target = screensaverView;
            // isDestroyed exists only from API 17, so older devices skip that check; loading also
            // needs a non-blank URL.
            if (!isFinishing() && (Build.VERSION.SDK_INT < 17 || !isDestroyed())
                    && wallpaperUrl != null && !wallpaperUrl.trim().isEmpty() && target != null) {
                if (!wallpaperUrl.equals(wallpaperManager.currentUrl)) {
                    wallpaperManager.currentUrl = wallpaperUrl;
                    wallpaperManager.currentUrlChanged = true;
                    Log.d("WallpaperManager", "更新全局壁纸状态: " + wallpaperUrl);
                }
                // 判断缓存是否启用、未过期且地址一致
                boolean cacheValid;
                try {
                    // The cache counts as valid only when caching is on (default true), the last
                    // update is within the configured number of hours (default 12), and the stored
                    // URL matches this one.
                    if (Hawk.get("wallpaper_cache_enabled", true)) {
                        // Hours to milliseconds: the default 12 gives 12*60*60*1000 = 43,200,000
                        // ms.
                        long cacheDuration = Hawk.get("wallpaper_cache_duration", 12) * 60 * 60 * 1000L;
                        // Defaults to 0 when nothing is stored, which makes the elapsed time equal
                        // to the current epoch time, far beyond any hours-long window.
                        long lastUpdateTime = Hawk.get("wallpaper_last_update_time", 0L);
                        if (System.currentTimeMillis() - lastUpdateTime <= cacheDuration) {
                            cacheValid = wallpaperUrl.equals(Hawk.get("wallpaper_cache_url", ""));
                        } else {
                            cacheValid = false;
                        }
                    } else {
                        cacheValid = false;
                    }
                } catch (Exception e) {
                    LogUtils.logError(e, new StringBuilder("检查壁纸缓存有效性失败: "), "WallpaperManager");
                    cacheValid = false;
                }
                if (cacheValid) {
                    Log.d("WallpaperManager", "从缓存加载壁纸: " + wallpaperUrl);
                    // Both branches issue the same Glide request into the screensaver view; they
                    // differ only in their logging and in whether the cache record is refreshed.
                    com.bumptech.glide.a.c(this).e(this)
                            .k(wallpaperUrl)
                            .b()
                            .k(0, 0)
                            .F(sx.b())
                            .r(false)
                            .e(fw.a)
                            .n(ip0.HIGH)
                            .A(target);
                } else {
                    Log.d("WallpaperManager", "从网络加载壁纸: " + wallpaperUrl);
                    try {
                        // The URL and time are stored before the image request starts, so a later
                        // launch within the window takes the cache branch even if this load fails.
                        Hawk.put("wallpaper_cache_url", wallpaperUrl);
                        Hawk.put("wallpaper_last_update_time", System.currentTimeMillis());
                        Log.d("WallpaperManager", "更新壁纸缓存信息: " + wallpaperUrl);
                    } catch (Exception e) {
                        // A storage failure is logged but does not stop the image load that
                        // follows.
                        LogUtils.logError(e, new StringBuilder("更新壁纸缓存信息失败: "), "WallpaperManager");
                    }
                    com.bumptech.glide.a.c(this).e(this)
                            .k(wallpaperUrl)
                            .b()
                            .k(0, 0)
                            .F(sx.b())
                            .r(false)
                            .e(fw.a)
                            .n(ip0.HIGH)
                            .A(target);
                }
            }
        }
        // 加载应用列表
        Log.d("KuaiYingYongActivity", "开始加载快应用列表");
        String url = AppUtils.getApiUrl("kyyapp");
        Log.d("KuaiYingYongActivity", "请求URL: " + url);
        // The list request runs last, after the adapter and its listener exist, with a
        // QuickAppListCallback built on this activity.
        new bp0<>(url)
                .execute(new QuickAppListCallback(this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键关闭Activity
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes this screen and consumes the event, so the base class never sees that
            // key.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pl0.b().a(this);
    }

}
