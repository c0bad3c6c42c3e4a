package com.jalrezo.home.ui.activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.base.a10;
import androidx.base.b60;
import androidx.base.c60;
import androidx.base.fu;
import androidx.base.gn;
import androidx.base.iv0;
import androidx.base.j20;
import androidx.base.k20;
import androidx.base.kc;
import androidx.base.lb0;
import androidx.base.mx0;
import androidx.base.ne0;
import androidx.base.o60;
import androidx.base.qb0;
import androidx.base.r61;
import androidx.base.u01;
import androidx.base.vw0;
import androidx.base.w50;
import androidx.base.ww;
import androidx.base.x61;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseHomeActivity;
import com.orhanobut.hawk.Hawk;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home screen activity. executeAction maps action names to screens, layout switches and device
 * controls, and the switch helpers keep the stored style and the fields below in step.
 */
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b {

    private static final String TAG = "HomeActivity";
    public static final int REQUEST_CODE;
    public long lastBackPressTime = 0L;
    public mx0 appLauncher;
    public b60 countdownTask;
    /**
     * Stays -1 until a middle layout switch in this class succeeds.
     */
    public int currentLayout = -1;
    public ExecutorService backgroundExecutor;
    /**
     * Stays -1 until a bottom style switch in this class succeeds.
     */
    public int bottomStyleIndex = -1;
    public Runnable pendingTask = null;
    public boolean autoHideEnabled = true;
    public FrameLayout bottomContainer;
    public c60 chatHelper;
    public FrameLayout topLayout;
    public VoiceBroadcastReceiver hotSearchListener;
    public a10 chatHelper2;
    public x61 topController;
    public r61 bottomController;
    public o60 layoutHelper;
    public Fragment currentFragment;
    public boolean pendingLayoutUpdate = false;
    public boolean pendingStyleUpdate = false;
    public boolean receiverRegistered;

    public u01 dialogHelper;

    public final void switchBottomStyle(int newStyle) {
        try {
            Log.d(TAG, "========== 切换到指定底部风格 ==========");
            Log.d(TAG, "目标风格ID: " + newStyle);

            // 设置新风格
            iv0.c(newStyle, "SELECTED_BOTTOM_STYLE");

            // 切换底部组件
            refreshBottomFragment();
            bottomStyleIndex = newStyle;

            String[] styleNames = {"默认", "苹果", "华为", "Win", "梯形"};
            // An out-of-range id still gets stored and applied; only the label falls back to "未知".
            String styleName = (newStyle >= 0 && newStyle < 5) ? styleNames[newStyle] : "未知";
            Log.d(TAG, "✓ 底部已切换为" + styleName + "风格");
            gn.b(this, "✓ 底部已切换为" + styleName + "风格");

        } catch (Exception e) {
            Log.e(TAG, "切换底部风格失败", e);
        }
    }

    /**
     * Builds a compact result list from the hot-resource JSON and broadcasts it to the chat
     * window. Any exception from parsing or a missing "data" element lands in the catch, which
     * always speaks the failure.
     */
    public final void sendHotSearchResults(String json) {
        try {
            // 解析JSON
            Gson gson = new Gson();
            qb0 root = (qb0) gson.fromJson(json, qb0.class);
            lb0 resources = (lb0) root.a.get("data");

            // 构建优化的JSON数组
            JSONArray resultsArray = new JSONArray();
            // At most 20 entries are sent, and "count" carries the capped number. For example, 35
            // items give 20, and 3 items give 3.
            int maxCount = Math.min(resources.a.size(), 20);

            for (int i = 0; i < maxCount; i++) {
                qb0 item = (qb0) resources.a.get(i);
                JSONObject result = new JSONObject();
                result.put("name", item.h("title").d());
                result.put("pic", item.h("cover").d());
                result.put("note", item.h("rate").d());
                result.put("id", item.h("id").d());
                // "year" is optional, so an absent key becomes an empty string rather than failing
                // the whole list.
                result.put("year", item.i("year") ? item.h("year").d() : "");
                result.put("sourceKey", "hot_search");
                result.put("search_mode", true); // 标记为热搜模式
                resultsArray.put(result);
            }

            String searchResults = resultsArray.toString();

            // 显示友好提示
            if (ne0.f(0) == 0) {
                gn.b(this, "为您找到 " + maxCount + " 部热门资源：");
            }

            // 发送广播到AI聊天窗口显示
            Intent intent = new Intent("com.jalrezo.home.SHOW_SEARCH_RESULTS");
            intent.putExtra("movie_name", "热门推荐");
            intent.putExtra("results", searchResults);
            intent.putExtra("count", maxCount);

            sendBroadcast(intent);
            Log.d(TAG, "✓ 热门资源已发送到AI聊天窗口，共 " + maxCount + " 个");

        } catch (Exception e) {
            Log.e(TAG, "解析热门资源JSON失败", e);
            if (ne0.f(0) == 0) {
                gn.b(this, "抱歉，数据解析失败");
            }
            speakText("数据解析失败");
        }
    }

    public final void switchMiddleLayout(int newLayout) {
        try {
            Log.d(TAG, "========== 切换到指定中间布局 ==========");
            Log.d(TAG, "目标布局ID: " + newLayout);

            // 设置新布局
            ne0.p(newLayout);

            // 立即切换中间Fragment
            switchContentFragment();
            currentLayout = newLayout;

            String[] layoutNames = {"AI聊天", "栅格", "天气", "Win", "市场"};
            String layoutName = (newLayout >= 0 && newLayout < 5) ? layoutNames[newLayout] : "未知";
            Log.d(TAG, "✓ 中间已切换为" + layoutName + "布局");
            gn.b(this, "✓ 中间已切换为" + layoutName + "布局");

        } catch (Exception e) {
            Log.e(TAG, "切换中间布局失败", e);
        }
    }

    /**
     * Portrait always hides both bars, whatever style is set. Landscape restores them unless the
     * user chose hidden top (top_style 1) or no bottom (style 6).
     */
    public final void ensureTopBottomVisible() {
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏：保持顶部和底部隐藏
            if (topLayout != null) {
                topLayout.setVisibility(View.GONE);
            }
            if (bottomContainer != null) {
                bottomContainer.setVisibility(View.GONE);
            }
            Log.d(TAG, "ensureTopBottomVisible: 竖屏模式，保持顶部和底部隐藏");
            return;
        }

        // 横屏：确保可见
        if (topLayout != null) {
            int topStyle = Hawk.get("top_style", 0);
            if (topStyle == 1) {
                // 隐藏风格：用户主动设置隐藏，不恢复
                Log.d(TAG, "ensureTopBottomVisible: 用户设置顶部隐藏，跳过恢复");
            } else {
                // 默认/简洁风格：确保可见
                updateTopLayout();
                // Alpha and translation are reset only when they are off, so a bar that is already
                // showing gets no extra requestLayout.
                if (topLayout.getAlpha() < 1f || topLayout.getTranslationY() != 0f) {
                    topLayout.setAlpha(1f);
                    topLayout.setTranslationY(0f);
                    topLayout.requestLayout();
                    Log.d(TAG, "ensureTopBottomVisible: 已恢复顶部布局属性（横屏）");
                }
            }
        }
        if (bottomContainer != null) {
            int bottomStyle = ne0.e();
            if (bottomStyle == 6) {
                // 无底部：用户主动设置，不恢复
                Log.d(TAG, "ensureTopBottomVisible: 用户设置无底部样式，跳过恢复");
            } else {
                // 有底部样式：确保可见
                updateBottomLayout();
                if (bottomContainer.getAlpha() < 1f || bottomContainer.getTranslationY() != 0f) {
                    bottomContainer.setAlpha(1f);
                    bottomContainer.setTranslationY(0f);
                    bottomContainer.requestLayout();
                    Log.d(TAG, "ensureTopBottomVisible: 已恢复底部布局属性（横屏）");
                }
            }
        }
    }

    public final void testFunAsrServer() {
        Log.d(TAG, "========== 开始FunASR服务器诊断 ==========");

        // 创建测试器
        k20 tester = new k20();

        // 设置监听器
        tester.b = new k20.a() {

        };

        // 执行测试
        tester.d = 0;
        tester.c = System.currentTimeMillis();

        // 在主线程开始测试
        if (tester.b != null) {
            new Handler(Looper.getMainLooper()).post(new ww(9, tester));
        }

        Log.d("FunASRTester", "========================================");
        Log.d("FunASRTester", "开始FunASR服务器诊断");
        Log.d("FunASRTester", "服务器地址: ws://asr.example:10095");
        Log.d("FunASRTester", "========================================");

        try {
            String funasrUrl = "ws://asr.example:10095";
            URI uri = new URI(funasrUrl);

            // 创建内部WebSocket客户端
            tester.a = new j20(tester, uri);

            Log.d("FunASRTester", "开始连接服务器...");
            // A failure while building the URI or the client is reported to the listener on the
            // main thread with the exception message.
            tester.a.k();

        } catch (Exception e) {
            Log.e("FunASRTester", "创建测试连接失败", e);
            String errorMsg = "创建连接失败: " + e.getMessage();
            if (tester.b != null) {
                new Handler(Looper.getMainLooper()).post(new kc(4, tester, errorMsg));
            }
        }
    }

    /**
     * A null action name, or a null parameter for the actions that call isEmpty(), throws inside
     * the try and ends in the catch, which speaks "操作失败".
     */
    public final void executeAction(vw0.b action) {
        String actionName = action.a;
        String param = action.b;

        Log.d(TAG, "执行动作: " + actionName + ", 参数: " + param);

        try {
            switch (actionName) {
                case "OPEN_APP":
                    if (!param.isEmpty()) {
                        openAppByName(param);
                    }
                    break;

                case "OPEN_MY_APPS":
                    Intent myAppsIntent = new Intent(this, MyAppActivity.class);
                    startActivity(myAppsIntent);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
                    break;

                case "GO_HOME":
                    finish();
                    break;

                case "GO_BACK":
                    onBackPressed();
                    break;

                case "REFRESH_PAGE":
                    recreate();
                    break;

                case "HIDE_FLOAT":
                    Intent hideFloatIntent = new Intent("com.jalrezo.home.HIDE_FLOATING_BUTTON");
                    sendBroadcast(hideFloatIntent);
                    break;

                case "SHOW_FLOAT":
                    Intent showFloatIntent = new Intent("com.jalrezo.home.SHOW_FLOATING_BUTTON");
                    sendBroadcast(showFloatIntent);
                    break;
                case "CLEAR_MEMORY":
                    clearMemory();
                    break;
                case "CLEAR_CACHE":
                case "ONE_CLICK_CLEAN":
                    clearCache();
                    break;

                case "SHOW_NETWORK":
                    showNetworkInfo();
                    break;

                case "SHOW_SYSTEM_INFO":
                    showSystemInfo();
                    break;
                case "CHANGE_WALLPAPER":
                    switchWallpaper();
                    break;

                case "SEARCH":
                    if (!param.isEmpty()) {
                        searchContent(param);
                    }
                    break;
                case "SEARCH_MOVIE":
                    if (!param.isEmpty()) {
                        // Only the matching test uses the lowercased, trimmed keyword; searchMovie
                        // still gets the untouched parameter.
                        String keyword = param.toLowerCase().trim();
                        // 热门/推荐类关键词作为系统命令处理
                        if (!keyword.equals("热门") && !keyword.equals("推荐")
                                && !keyword.contains("热门资源") && !keyword.contains("推荐资源")
                                && !keyword.contains("排行")) {
                            searchMovie(param, false);
                        } else {
                            Log.d(TAG, "✅ 检测到系统命令: " + param + "，执行显示热门列表");
                            loadHotResources();
                        }
                    }
                    break;
                case "CLEAR_CHAT":
                    clearChat();
                    break;
                case "CHAT":
                    // CHAT only logs the text; nothing is sent or shown from here.
                    Log.d(TAG, "AI对话: " + action.c);
                    break;
                case "CHANGE_BOTTOM_STYLE":
                case "TOGGLE_BOTTOM":
                    Log.d(TAG, "========== 执行切换底部命令 ==========");
                    int currentBottom = ne0.e();
                    // This cycles through 0–4 only, e.g. 4 → 0. It never lands on 6, the value
                    // ensureTopBottomVisible treats as no bottom bar. Indexing the five names with
                    // newBottom is in range because of the modulo.
                    int newBottom = (currentBottom + 1) % 5;
                    Log.d(TAG, "当前底部风格: " + currentBottom + " → 新风格: " + newBottom);

                    // 设置新风格
                    iv0.c(newBottom, "SELECTED_BOTTOM_STYLE");

                    // 立即切换底部组件（不重建Activity）
                    refreshBottomFragment();
                    bottomStyleIndex = newBottom;

                    String[] bottomStyleNames = {"默认", "苹果", "华为", "Win", "梯形"};
                    Log.d(TAG, "✓ 底部已切换为" + bottomStyleNames[newBottom] + "风格");
                    gn.b(this, "✓ 底部已切换为" + bottomStyleNames[newBottom] + "风格");
                    break;


                case "CHANGE_MIDDLE_LAYOUT":
                case "TOGGLE_MIDDLE":
                    Log.d(TAG, "========== 执行切换中间命令 ==========");
                    int currentMiddle = ne0.f(0);
                    // This cycles through 0–6, but only 0–4 have names, so 5 and 6 report "未知".
                    // For example, 4 → 5 shows "未知", and 6 → 0 returns to AI chat.
                    int newMiddle = (currentMiddle + 1) % 7;
                    Log.d(TAG, "当前中间布局: " + currentMiddle + " → 新布局: " + newMiddle);

                    // 设置新布局
                    ne0.p(newMiddle);

                    // 立即切换中间Fragment（不重建Activity）
                    switchContentFragment();
                    currentLayout = newMiddle;

                    String[] layoutNames = {"AI聊天", "栅格", "天气", "Win", "市场"};
                    String middleName = newMiddle < layoutNames.length ? layoutNames[newMiddle] : "未知";
                    Log.d(TAG, "✓ 中间已切换为" + middleName + "布局");
                    gn.b(this, "✓ 中间已切换为" + middleName + "布局");
                    break;

                case "TOGGLE_TOP_STYLE":
                case "TOGGLE_TOP":
                    toggleTopStyle();
                    break;

                case "TOP_STYLE_DEFAULT":
                    setTopStyle(0);
                    break;
                case "TOP_STYLE_HIDDEN":
                    setTopStyle(1);
                    break;
                case "TOP_STYLE_SIMPLE":
                    setTopStyle(2);
                    break;

                case "BRIGHTNESS_UP":
                    adjustBrightness(true);
                    break;

                case "BRIGHTNESS_DOWN":
                    adjustBrightness(false);
                    break;

                case "VOLUME_UP":
                    adjustVolume(true);
                    break;

                case "VOLUME_DOWN":
                    adjustVolume(false);
                    break;

                case "SHOW_TIME":
                    announceTime();
                    break;

                case "SHOW_WEATHER":
                    queryWeatherByVoice();
                    break;

                case "SHOW_HOT_MOVIES":
                    Log.d(TAG, "✅ 收到显示热门列表命令");
                    loadHotResources();
                    break;

                // ==================== 设置页面导航 ====================
                case "OPEN_SETTINGS":
                case "OPEN_SYSTEM_SETTINGS":
                    Intent settingsIntent = new Intent(this, QuanbushezhiActivity.class);
                    startActivity(settingsIntent);
                    break;
                case "OPEN_APPSHOP":
                    startActivity(new Intent(this, AppshopActivity.class));
                    break;
                case "OPEN_NETWORK":
                    startActivity(new Intent(this, WangluoActivity.class));
                    break;
                case "OPEN_ABOUT":
                    Intent aboutIntent = new Intent(this, QuanbushezhiActivity.class);
                    aboutIntent.putExtra("target_menu", "about");
                    startActivity(aboutIntent);
                    break;
                // Both actions are accepted and do nothing.
                case "OPEN_PLAYER":
                case "OPEN_LIVE":
                    break;
                case "OPEN_THEME":
                case "OPEN_PIFU":
                    startActivity(new Intent(this, PifuActivity.class));
                    break;
                case "OPEN_FXM":
                    startActivity(new Intent(this, FxmActivity.class));
                    break;
                case "OPEN_VIP":
                case "OPEN_USER":
                    startActivity(new Intent(this, UserActivity.class));
                    break;
                case "OPEN_LIGHT_APP":
                    startActivity(new Intent(this, QingYingYongActivity.class));
                    break;
                case "OPEN_FILE_MANAGER":
                    startActivity(new Intent(this, WenjianGuanLiActivity.class));
                    break;
                case "OPEN_PUSH":
                    startActivity(new Intent(this, TuisongActivity.class));
                    break;
                case "OPEN_STARTUP":
                case "OPEN_SHIJIAN":
                    startActivity(new Intent(this, ShijianActivity.class));
                    break;
                case "OPEN_ZHIDA":
                    startActivity(new Intent(this, ZhidaActivity.class));
                    break;

                // ==================== 布局切换 ====================
                case "MIDDLE_WEATHER":
                    switchMiddleLayout(2); // 天气
                    break;
                case "MIDDLE_GRID":
                    switchMiddleLayout(1); // 栅格
                    break;
                case "MIDDLE_WIN":
                    switchMiddleLayout(3); // Win
                    break;
                case "MIDDLE_AI":
                    switchMiddleLayout(0); // AI聊天
                    break;
                case "MIDDLE_MARKET":
                    switchMiddleLayout(4); // 市场
                    break;
                case "BOTTOM_APPLE":
                    switchBottomStyle(1); // 苹果
                    break;
                case "BOTTOM_HUAWEI":
                    switchBottomStyle(2); // 华为
                    break;
                case "BOTTOM_WIN":
                    switchBottomStyle(3); // Win
                    break;
                case "BOTTOM_GRID":
                    switchBottomStyle(0); // 默认(栅格)
                    break;
                case "BOTTOM_TRAPEZOID":
                    switchBottomStyle(4); // 梯形
                    break;
                // The plain and BOTTOM_ sizes make the same calls: 2 large, 1 medium, 0 small.
                case "SIZE_LARGE":
                    switchIconSize(2); // 大图标
                    break;
                case "SIZE_MEDIUM":
                    switchIconSize(1); // 中图标
                    break;
                case "SIZE_SMALL":
                    switchIconSize(0); // 小图标
                    break;
                case "BOTTOM_SIZE_LARGE":
                    switchIconSize(2);
                    break;
                case "BOTTOM_SIZE_MEDIUM":
                    switchIconSize(1);
                    break;
                case "BOTTOM_SIZE_SMALL":
                    switchIconSize(0);
                    break;
                default:
                    Log.w(TAG, "未知动作: " + actionName);
                    break;
            }

        } catch (Exception e) {
            Log.e(TAG, "执行动作失败", e);
            speakText("操作失败");
        }
    }

    /**
     * Reports connectivity only and measures no speed. If the connectivity service is null,
     * nothing is spoken.
     */
    public final void testNetworkSpeed() {
        try {
            android.net.ConnectivityManager connectivityManager =
                    (android.net.ConnectivityManager) getSystemService(
                            android.content.Context.CONNECTIVITY_SERVICE
                    );

            if (connectivityManager != null) {
                android.net.NetworkInfo networkInfo =
                        connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnected()) {
                    speakText("网络连接正常，具体速度需要实际测试");
                } else {
                    speakText("网络未连接，无法测速");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "网速测试失败", e);
        }
    }

    public final void toggleTopStyle() {
        try {
            Log.d(TAG, "========== 执行切换顶部命令 ==========");
            // The stored value can be any int, but newTop is always 0–2, so indexing topStyleNames
            // below stays in range. For example, 2 → 0.
            int currentTop = Hawk.get("top_style", 0);
            int newTop = (currentTop + 1) % 3;
            Log.d(TAG, "当前顶部风格: " + currentTop + " → 新风格: " + newTop);

            // 设置新风格
            Hawk.put("top_style", newTop);

            // 应用顶部样式
            applyTopStyle();

            // 重新加载顶部组件
            if (dialogHelper != null) {
                dialogHelper.f(newTop);
            }

            // 发送广播通知其他组件刷新
            Intent refreshIntent = new Intent("com.jalrezo.home.REFRESH_TOP_STYLE");
            sendBroadcast(refreshIntent);

            String[] topStyleNames = {"默认风格", "隐藏顶部", "简洁风格"};
            Log.d(TAG, "✓ 顶部已切换为" + topStyleNames[newTop]);
            gn.b(this, "✓ 顶部已切换为" + topStyleNames[newTop]);
        } catch (Exception e) {
            Log.e(TAG, "切换顶部失败", e);
        }
    }

    /**
     * Posting to the container defers the update to the view's message queue, after work already
     * queued there. Without a container, nothing is scheduled.
     */
    public final void postBottomBarUpdate() {
        // 延迟确保底部菜单准备就绪
        if (bottomContainer != null) {
            bottomContainer.post(new w50(this, 0));
        }
    }

}
