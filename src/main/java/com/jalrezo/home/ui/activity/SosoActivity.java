/*
 * Runs a search screen that queries many sources at once and merges their results as they arrive.
 * init wires the views, listeners, history and hot-word lists, starts a local server whose address
 * is shown with a QR code, checks the stored login, and starts the staged config load in
 * loadConfig2. startSearch cancels requests tagged "search", resets the result adapter and
 * allRunCount, and submits one SearchTask per searchable source to a five-thread pool.
 * handleSearchResult is reached through ResultEvent type 6 on the main thread; it filters each
 * batch by keyword, appends it, and decrements allRunCount until the count ends the search.
 * SearchEvent type 2 starts a search with the keyword it carries, and onDestroy stops the pool,
 * unregisters from EventBus and cancels tagged requests.
 */
package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.base.SearchEvent;
import androidx.base.SearchPageState;
import androidx.base.ResultEvent;
import androidx.base.z0;
import androidx.base.rt0;
import androidx.base.x20;
import androidx.base.bp0;
import androidx.base.SearchResultAdapter;
import androidx.base.SearchWordAdapter;
import androidx.base.SearchViewModel;
import androidx.base.SuggestCallback;
import androidx.base.WordItemClickListener;
import androidx.base.ResultItemClickListener;
import androidx.base.BackClickListener;
import androidx.base.TitleClickListener;
import androidx.base.SearchClickListener;
import androidx.base.ClearClickListener;
import androidx.base.KeyListener;
import androidx.base.FocusChangeListener;
import androidx.base.SearchTask;
import androidx.base.AutoSearchRunnable;
import androidx.base.HotSearchCallback;
import androidx.base.LoadingCallback;
import androidx.base.EmptyCallback;
import androidx.base.AccountManager;
import androidx.base.AppUtils;
import androidx.base.DeviceInfo;
import androidx.base.LocalServer;
import androidx.base.Prefs;
import com.github.tvbox.osc.ui.tv.QRCodeGen;
import androidx.base.pl0;
import androidx.base.StatusBarHelper;
import androidx.base.StatusBarMode;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talrora.app.R;
import com.kingja.loadsir.core.LoadSir;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.AbsXml;
import com.jalrezo.home.bean.Movie;
import com.jalrezo.home.bean.SourceBean;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.ui.tv.widget.SearchKeyboard;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * SosoActivity - 搜索活动主页面
 *
 * 功能：
 * 1. 提供搜索功能，支持关键词搜索
 * 2. 多数据源并行搜索
 * 3. 搜索结果按关键词匹配过滤
 * 4. 搜索历史记录显示
 * 5. 热门搜索词推荐
 * 6. 搜索词联想建议
 * 7. 远程搜索服务（二维码连接）
 * 8. 自动登录/注册功能
 *
 * 搜索流程：
 * 1. 检查API配置是否已初始化
 * 2. 获取所有可搜索的数据源
 * 3. 使用ExecutorService并发执行多源搜索
 * 4. 过滤匹配的结果
 * 5. 实时更新UI显示搜索结果
 */
public class SosoActivity extends BaseActivity {

    /**
     * 界面控件
     */
    public LinearLayout rootLayout;             // 根布局（用于LoadSir）
    public EditText searchInput;               // 搜索输入框
    public TextView searchButton, clearButton;  // 搜索按钮和清空按钮
    public TextView addressText;               // 远程搜索地址显示
    public ImageView qrCodeImage;              // 远程搜索二维码
    public TvRecyclerView resultGridView;      // 搜索结果网格视图
    public TvRecyclerView historyTagView;      // 搜索历史标签视图
    public TvRecyclerView hotWordTagView;      // 热门搜索词标签视图
    public SearchKeyboard keyboard;            // 搜索键盘
    public SearchViewModel viewModel;          // 搜索ViewModel

    /**
     * Adapter和数据管理
     */
    public SearchResultAdapter resultAdapter;       // 搜索结果适配器
    public SearchWordAdapter historyTagAdapter;     // 搜索历史标签适配器
    public SearchWordAdapter hotWordTagAdapter;     // 热门词标签适配器
    /**
     * startSearch stores the active keyword here, and handleSearchResult keeps only videos whose
     * name contains it.
     */
    public String keyword = "";  // 当前搜索关键词

    /**
     * API配置初始化状态管理
     */
    public List<Runnable> pendingTasks = null;     // 待执行的搜索任务队列
    /**
     * loadConfig2 reads this flag and jarInitOk to pick its next stage; both set to true is its
     * terminal state.
     */
    public boolean dataInitOk = false;             // API数据源初始化完成标志
    public boolean jarInitOk = false;              // JAR包初始化完成标志
    /**
     * Limits the backup config URL to a single attempt, so a second load failure is logged instead
     * of looping.
     */
    public boolean backupConfigTried = false;      // 是否已尝试备用配置

    /**
     * 并发控制
     */
    public ExecutorService searchExecutor = null;  // 搜索线程池
    /**
     * Set by counting searchable sources in startSearch and decremented once per
     * handleSearchResult call; reaching zero or below ends the search and may show the empty view.
     */
    public final AtomicInteger allRunCount = new AtomicInteger(0);  // 待完成的搜索任务计数器

    public static final int DEFAULT_VALUE = 0;

    /**
     * InitBean - API配置初始化Bean对象
     */
    public InitBean initBean;

    /**
     * 加载搜索词联想建议
     */
    public static void loadSuggestions(SosoActivity activity, String keyword) {
        // The keyword is URI-encoded before being appended, so spaces and non-ASCII characters
        // stay valid in the query string; the reply goes to a SuggestCallback bound to this
        // activity.
        String url = "https://video.360kan.com/suggest.php?&fmt=jsonp&ac=richsug&kw=".concat(Uri.encode(keyword));
        new x20<String>(url).execute(new SuggestCallback(activity));
    }

    /**
     * 获取布局ID
     * @return 布局资源ID
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_soso;
    }

    /**
     * 初始化活动
     * 1. 应用窗口配置
     * 2. 初始化用户登录
     * 3. 加载API配置
     * 4. 初始化UI控件
     * 5. 设置事件监听器
     * 6. 启动局域网服务器
     * 7. 加载热门搜索词
     */
    @Override
    public final void init() {
        // 应用窗口配置
        StatusBarHelper.apply(this, StatusBarMode.IMMERSIVE);
        // 🔑 第零步：检查用户登录状态
        try {
            // Any exception while reading the stored user, such as a null msg, is caught below and
            // handled the same way as a missing token: autoRegister runs.
            ReUserBean user = AccountManager.getUser();
            if (user != null && AppUtils.isNotEmpty(user.msg.token)) {
                Log.d("SearchActivity", "用户已登录");
            } else {
                Log.d("SearchActivity", "用户未登录，开始自动注册登录");
                autoRegister();
            }
        } catch (Exception e) {
            Log.e("SearchActivity", "检查登录状态失败", e);
            autoRegister();
        }
        // 🔧 第一步：确保API配置完全初始化
        Log.d("SearchActivity", "开始初始化API配置");
        // Read before loadConfig2 because that method's error path takes its backup config URLs
        // from initBean.msg.
        initBean = AccountManager.getInitBean();  // 获取API配置
        // Only starts the asynchronous load; the search flags change later, in the callbacks.
        loadConfig2();  // 加载数据源配置
        // 注册EventBus用于组件通信
        EventBus.getDefault().register(this);
        // 启动局域网服务器（用于远程搜索功能）
        LocalServer.get().start();
        // ==================== 初始化UI控件 ====================
        rootLayout = findViewById(R.id.llLayout);
        searchInput = findViewById(R.id.etSearch);
        searchButton = findViewById(R.id.tvSearch);
        clearButton = findViewById(R.id.tvClear);
        addressText = findViewById(R.id.tvAddress);          // 远程搜索地址
        qrCodeImage = findViewById(R.id.ivQRCode);      // 远程搜索二维码
        resultGridView = findViewById(R.id.mGridView);       // 搜索结果网格

        // ==================== 搜索键盘初始化 ====================
        keyboard = findViewById(R.id.keyBoardRoot);

        // ==================== 搜索历史标签初始化 ====================
        // 显示最近搜索过的关键词
        historyTagView = findViewById(R.id.mGridViewHistory);
        historyTagView.setHasFixedSize(true);  // 优化性能，避免重新测量布局
        historyTagView.setLayoutManager(new V7LinearLayoutManager(this.currentActivity, 0));  // 水平列表
        historyTagAdapter = new SearchWordAdapter();
        historyTagView.setAdapter(historyTagAdapter);

        // ==================== 热门搜索词标签初始化 ====================
        // 从网络加载，显示热门搜索词
        hotWordTagView = findViewById(R.id.mGridViewWord);
        hotWordTagView.setHasFixedSize(true);
        hotWordTagView.setLayoutManager(new V7LinearLayoutManager(this.currentActivity, 0));  // 水平列表
        hotWordTagAdapter = new SearchWordAdapter();
        hotWordTagView.setAdapter(hotWordTagAdapter);

        // 设置热门词点击事件
        hotWordTagAdapter.setOnItemClickListener(new WordItemClickListener(this));

        // ==================== 加载搜索历史 ====================
        // 搜索历史以#分隔存储在Prefs中
        String searchHistory = Prefs.getString("KEY_SEARCH", "");
        // Checking isEmpty first avoids the one-element [""] that split returns for an empty
        // string, so no blank tag appears; "a#b" gives ["a", "b"].
        String[] mArray = searchHistory.isEmpty() ? new String[0] : searchHistory.split("#");
        // Copied into an ArrayList because Arrays.asList returns a fixed-size view backed by the
        // array.
        ArrayList<String> searchHistoryList = new ArrayList<>(Arrays.asList(mArray));
        historyTagAdapter.g(searchHistoryList);

        // ==================== 初始化搜索结果展示视图 ====================
        // 支持两种布局：网格视图和列表视图
        resultGridView.setHasFixedSize(true);  // 优化性能
        // 根据设置决定使用网格或列表
        if (Hawk.get("search_view", 0) == 0) {
            // With the default "search_view" value of 0, results use a three-column grid; any
            // other stored value switches to a horizontal list.
            resultGridView.setLayoutManager(new V7GridLayoutManager(this.currentActivity, 3));  // 网格3列
        } else {
            resultGridView.setLayoutManager(new V7LinearLayoutManager(this.currentActivity, 0));  // 水平列表
        }
        resultAdapter = new SearchResultAdapter();
        resultGridView.setAdapter(resultAdapter);

        // 设置搜索结果点击事件
        resultAdapter.setOnItemClickListener(new ResultItemClickListener(this));

        // 设置返回按钮点击事件
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));

        // 设置搜索标题点击事件
        findViewById(R.id.tvSearchTitle).setOnClickListener(new TitleClickListener(this));

        // 设置搜索按钮点击事件
        searchButton.setOnClickListener(new SearchClickListener(this));

        // 设置清空按钮点击事件
        clearButton.setOnClickListener(new ClearClickListener(this));

        // ==================== 设置键盘搜索监听器 ====================
        keyboard.setOnSearchKeyListener(new KeyListener(this));

        // 设置焦点改变监听器
        FocusChangeListener focusChangeListener = new FocusChangeListener();
        searchButton.setOnFocusChangeListener(focusChangeListener);
        clearButton.setOnFocusChangeListener(focusChangeListener);
        findViewById(R.id.tvSearchTitle).setOnFocusChangeListener(focusChangeListener);

        // 使用LoadSir框架包装rootLayout，支持加载/空状态显示
        if (loadService == null) {  // 避免重复注册
            loadService = LoadSir.getDefault().register(rootLayout, new com.jalrezo.home.base.ReloadListener(this));
        }

        // 初始化ViewModel
        viewModel = ViewModelProvider.create(this, new ViewModelProvider.NewInstanceFactory(), androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SearchViewModel.class));

        // ==================== 显示远程搜索地址 ====================
        // 显示地址和二维码供同一WIFI下的手机/电脑访问
        try {
            // A null or empty address and any exception while building the QR code both lead to
            // the same not-started message with the image cleared.
            String address = LocalServer.get().getAddress(false);
            if (address != null && !address.isEmpty()) {
                addressText.setText(String.format("远程搜索使用【同WIFI的】手机/电脑扫描下面二维码或者直接浏览器访问地址\n%s", address));
                // The QR bitmap is 300 by 300 pixels and encodes the address string as shown in
                // the text.
                Bitmap qrBitmap = QRCodeGen.generateBitmap(address, 300, 300, 0);
                qrCodeImage.setImageBitmap(qrBitmap);
            } else {
                addressText.setText("远程搜索服务未启动，请先启动服务");
                qrCodeImage.setImageBitmap(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            addressText.setText("远程搜索服务未启动，请先启动服务");
            qrCodeImage.setImageBitmap(null);
        }

        // ==================== 处理来自外部Intent的搜索关键词 ====================
        // 支持从其他活动传递搜索关键词
        // Intent extras支持的key：
        // - search_keyword: 搜索关键词
        // - search_text: 搜索文本
        // - title: 标题（作为关键词并自动搜索）
        // - auto_search: 是否自动执行搜索
        Intent intent = getIntent();
        if (intent != null) {
            // The extras are checked in the order search_keyword, search_text, title, and the
            // first one present wins. For the first two, auto_search defaults to false. A title
            // keeps shouldAutoSearch at true, and an intent with none of these leaves it false.
            String searchKeyword = null;
            boolean shouldAutoSearch = true;  // 是否自动执行搜索

            // 按优先级检查各个extra
            if (intent.hasExtra("search_keyword")) {
                searchKeyword = intent.getStringExtra("search_keyword");
                shouldAutoSearch = intent.getBooleanExtra("auto_search", false);
            } else if (intent.hasExtra("search_text")) {
                searchKeyword = intent.getStringExtra("search_text");
                shouldAutoSearch = intent.getBooleanExtra("auto_search", false);
            } else if (intent.hasExtra("title")) {
                searchKeyword = intent.getStringExtra("title");
            } else {
                shouldAutoSearch = false;
            }

            // 如果有关键词，设置到搜索框
            if (searchKeyword != null && !searchKeyword.isEmpty()) {
                searchInput.setText(searchKeyword);

                // 如果需要自动搜索，延迟300ms后执行
                if (shouldAutoSearch) {
                    // Posted on the input view's queue with a 300 ms delay, so it runs only after
                    // init has returned; AutoSearchRunnable receives the same keyword that was put
                    // in the box.
                    searchInput.postDelayed(new AutoSearchRunnable(this, searchKeyword), 300);
                }
            }
        }

        // ==================== 加载热门搜索词 ====================
        // 从腾讯视频网络API获取当前热门搜索词
        String hotWordUrl = "https://node.video.qq.com/x/api/hot_mobilesearch";
        // The "_" parameter carries the current time in milliseconds, so the query differs on
        // every call; the reply is handled by HotSearchCallback with this activity.
        new x20<String>(hotWordUrl)
                .params("channdlId", "0")
                .params("_", System.currentTimeMillis())
                .execute(new HotSearchCallback(this));
    }

    // ==================== 用户登录/注册方法 ====================

    public final void loginOrRegister(String username, String password, boolean isLogin) {
        // isLogin chooses between the login and registration endpoint names, which
        // AppUtils.getApiUrl turns into the request URL.
        String api = isLogin ? "user_logon" : "user_reg";

        Log.d("SearchActivity", "执行" + (isLogin ? "登录" : "注册") + "操作，用户名: " + username);

        String url = AppUtils.getApiUrl(api);

        // The "autoLogin" tag is the same one onDestroy passes to pl0.b().a, which ties this
        // request to the activity's lifetime.
        new bp0<String>(url)
                .params("user", username)
                .params("passwd", password)
                .tag("autoLogin")
                .execute(new z0() {
                    @Override
                    public void onSuccess(rt0 response) {
                        try {
                            // The body string in response.a is decoded with SearchPageState.decode
                            // before JSON parsing, and a code of 200 is the only success case.
                            JSONObject json =
                                    new JSONObject(SearchPageState.decode((String) response.a));
                            int code = json.getInt("code");

                            if (code == 200) {
                                if (isLogin) {
                                    Log.d("SearchActivity", "✅ 自动登录成功");
                                    // The same decoded text is parsed a second time into
                                    // ReUserBean, which AccountManager.save stores together with
                                    // the username and password.
                                    ReUserBean obj = new Gson().fromJson(
                                            SearchPageState.decode((String) response.a),
                                            ReUserBean.class
                                    );
                                    AccountManager.save(obj, username, password);
                                    Log.d("SearchActivity", "✅ 用户信息已通过LoginManager保存");

                                } else {
                                    Log.d("SearchActivity", "✅ 自动注册成功，继续登录");
                                    // A successful registration chains straight into a login with
                                    // the same credentials, so a new device makes two requests
                                    // before a user is saved.
                                    loginOrRegister(username, password, true);
                                }
                            } else {
                                String errorMsg = json.optString("msg", "服务器错误");
                                Log.w("SearchActivity", "⚠️ " + (isLogin ? "登录" : "注册") + "失败: " + errorMsg);

                                // A registration failure whose message contains "已存在" (already
                                // exists) also falls through to a login. Any other failure,
                                // including a failed login, is only logged and never retried.
                                if (!isLogin && errorMsg.contains("已存在")) {
                                    Log.d("SearchActivity", "账号已存在，直接尝试登录");
                                    loginOrRegister(username, password, true);
                                } else {
                                    Log.w("SearchActivity", "自动登录失败: " + errorMsg);
                                }
                            }
                        } catch (Exception e) {
                            // Missing keys or malformed JSON end here and are only logged, so no
                            // user is saved.
                            Log.e("SearchActivity", "解析响应失败", e);
                        }
                    }

                    @Override
                    public void onError(rt0 response) {
                        Log.e("SearchActivity", "网络请求失败: " + response.b.getMessage());
                    }

                    @Override
                    public Object convertResponse(Response response) throws Throwable {
                        // Reads the body as a String, which is the type onSuccess casts response.a
                        // to.
                        return response.body().string();
                    }
                });
    }

    // ==================== API配置管理方法 ====================

    /**
     * 加载数据源配置
     * 根据初始化状态分多个阶段执行
     * 1. 如果数据已更新但JAR未更新 → 初始化JAR包
     * 2. 如果都未更新 → 加载API配置
     * 回调：
     * 成功：set dataInitOk = true，设置jarInitOk标志
     * 失败：尝试备用配置URL
     */
    public final void loadConfig2() {
        // Works as a small state machine: each callback updates dataInitOk or jarInitOk and calls
        // this method again, until both flags are true and this branch returns.
        if (dataInitOk && jarInitOk) {
            Log.d("SearchActivity", "数据源配置已完成，搜索功能可用");
            return;
        }

        // Stage two runs once the data config is loaded but the spider jar is not: the jar is
        // loaded when a spider is configured.
        if (dataInitOk && !jarInitOk) {
            if (!ApiConfig.get().getSpider().isEmpty()) {
                ApiConfig.get().loadJar(false, ApiConfig.get().getSpider(), new ApiConfig.LoadConfigCallback() {
                    @Override
                    public void success() {
                        // Success and error both set jarInitOk, so the next call reaches the
                        // terminal branch and a failed jar load does not block the search flags.
                        jarInitOk = true;
                        Log.d("SearchActivity", "JAR配置加载成功");
                        loadConfig2();
                    }

                    @Override
                    public void retry() {
                        // JAR不重试
                    }

                    @Override
                    public void error(String msg) {
                        jarInitOk = true;
                        Log.e("SearchActivity", "JAR配置加载失败: " + msg);
                        loadConfig2();
                    }
                });
            }
            // Returning here keeps the data config from being requested again while the jar stage
            // is pending.
            return;
        }
        ApiConfig.get().loadConfig(false, new ApiConfig.LoadConfigCallback() {
            @Override
            public void success() {
                // With no spider configured, jarInitOk is also set, which skips the jar stage and
                // lets the re-entry go straight to the terminal branch.
                dataInitOk = true;
                if (ApiConfig.get().getSpider().isEmpty()) {
                    jarInitOk = true;
                }

                Log.d("SearchActivity", "API配置加载成功，数据源数量: " + ApiConfig.get().getSourceBeanList().size());
                loadConfig2();
            }

            @Override
            public void retry() {
                Log.d("SearchActivity", "API配置加载重试");
                // dataInitOk is still false at this point, so re-entering issues a fresh
                // loadConfig request.
                loadConfig2();
            }

            @Override
            public void error(String msg) {
                // 配置加载完成标志
                if (msg.equalsIgnoreCase("-1")) {
                    dataInitOk = true;
                    jarInitOk = true;
                    Log.d("SearchActivity", "API配置加载完成（-1）");
                    loadConfig2();
                    return;
                }

                // 尝试使用备用配置URL
                if (initBean != null && !backupConfigTried) {
                    String backupUrl = null;

                    // appJsonb is preferred over appJsonc. The chosen URL is written to Hawk under
                    // "json_url", backupConfigTried is set, and the load is re-run. Without either
                    // URL, or on a second failure, control drops to the error log.
                    if (AppUtils.isNotEmpty(initBean.msg.appJsonb)) {
                        backupUrl = initBean.msg.appJsonb;
                    } else if (AppUtils.isNotEmpty(initBean.msg.appJsonc)) {
                        backupUrl = initBean.msg.appJsonc;
                    }

                    if (backupUrl != null) {
                        Hawk.put("json_url", backupUrl);
                        backupConfigTried = true;

                        Log.d("SearchActivity", "使用备用API配置: " + backupUrl);
                        loadConfig2();
                        return;
                    }
                }

                Log.e("SearchActivity", "API配置加载失败: " + msg);
            }
        }, this);
    }

    // ==================== 生命周期方法 ====================

    /**
     * Activity销毁时的清理工作
     * 1. 取消HTTP请求
     * 2. 关闭线程池避免内存泄漏
     * 3. 注销EventBus订阅者
     */
    @Override
    public final void onDestroy() {
        // Cancelling the "search" tag matches what startSearch and handleSearchResult cancel, so
        // in-flight source requests stop along with the pool.
        super.onDestroy();

        // 取消所有HTTP请求
        pl0.b().a("search");

        // 清理搜索线程池
        try {
            if (searchExecutor != null) {
                // shutdownNow interrupts running SearchTasks and drops queued ones; the field is
                // nulled so no later code reuses a dead pool.
                searchExecutor.shutdownNow();
                searchExecutor = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // 注销EventBus
        EventBus.getDefault().unregister(this);
        // 取消自动登录请求
        pl0.b().a("autoLogin");
    }

    /**
     * 恢复活动时执行等待的搜索任务
     */
    @Override
    public final void onResume() {
        // The fixed pool of five threads limits how many queued tasks run at once, and allRunCount
        // is set to the full task count before any is submitted.
        super.onResume();

        // 执行排队的搜索任务
        if (pendingTasks != null && pendingTasks.size() > 0) {
            // 创建新线程池处理待执行任务
            searchExecutor = Executors.newFixedThreadPool(5);

            // 初始化待完成任务计数器
            allRunCount.set(pendingTasks.size());

            // 提交所有待执行任务
            for (Runnable task : pendingTasks) {
                searchExecutor.execute(task);
            }

            // 清理待执行任务列表
            pendingTasks.clear();
            pendingTasks = null;
        }
    }

    // ==================== 用户自动登录方法 ====================

    /**
     * 自动注册登录
     * 使用设备MAC地址作为用户名和默认密码
     * 如果MAC地址获取失败，则使用Android ID
     */
    public final void autoRegister() {
        // 使用设备信息作为用户名
        Log.d("SearchActivity", "=== 开始执行自动注册登录 ===");
        // A null MAC, or one containing "00:00", is replaced by the Android ID. For example,
        // "02:00:00:00:00:00" contains "00:00", so the Android ID is used.
        String username = DeviceInfo.getMacAddress();
        if (username == null || username.contains("00:00")) {
            username = AppUtils.getAndroidId(this);
            Log.d("SearchActivity", "MAC地址获取失败，使用Android ID: " + username);
        }

        // 默认密码
        String password = "YOUR_DEFAULT_PASSWORD";

        Log.d("SearchActivity", "开始自动注册登录，用户名: " + username);
        // Registration goes first (isLogin false); the chain in loginOrRegister then performs the
        // login on success or when the account already exists.
        loginOrRegister(username, password, false);
    }

    // ==================== 核心搜索方法 ====================

    /**
     * 开始搜索
     * 1. 取消已有的搜索请求（防止重复搜索）
     * 2. 重置搜索状态和计数器
     * 3. 获取所有可搜索的数据源
     * 4. 创建搜索任务并提交到线程池
     *
     * @param keyword 搜索关键词
     */
    public final void startSearch(String keyword) {
        // 取消已有的搜索请求
        pl0.b().a("search");

        // 显示加载视图
        if (loadService != null) {
            // The loading view stays until the first batch passes through handleSearchResult or
            // the count ends the search.
            loadService.showCallback(LoadingCallback.class);
        }

        // 隐藏搜索结果视图
        this.keyword = keyword;
        // Kept invisible until handleSearchResult receives its first batch while the adapter is
        // empty.
        resultGridView.setVisibility(View.INVISIBLE);
        resultAdapter.g(new ArrayList<>());

        try {
            // 关闭旧的搜索线程池
            if (searchExecutor != null) {
                searchExecutor.shutdownNow();
                searchExecutor = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // 清空搜索结果
            resultAdapter.g(new ArrayList<>());
            // The counter is reset in finally, so it starts from zero even if shutting down the
            // old pool throws.
            allRunCount.set(0);
        }

        Log.d("SearchActivity", "开始搜索: " + keyword);
        Log.d("SearchActivity", "API配置状态 - dataInitOk: " + dataInitOk + ", jarInitOk: " + jarInitOk);

// 创建新的搜索线程池
        searchExecutor = Executors.newFixedThreadPool(5);

// 获取所有数据源
        List<SourceBean> siteList = new ArrayList<>();
        // The sources are copied into a new list, so the reordering below does not alter
        // ApiConfig's own list.
        siteList.addAll(ApiConfig.get().getSourceBeanList());

// 将首页源移到最前面（提升搜索优先级）
        SourceBean home = ApiConfig.get().getHomeSourceBean();
        // remove drops the first occurrence and add puts the home source at index 0, so [A, H, B]
        // becomes [H, A, B] and the home source is searched first.
        siteList.remove(home);
        siteList.add(0, home);

        Log.d("SearchActivity", "总数据源数量: " + siteList.size());

// 为每个可搜索的数据源创建搜索任务
        List<String> searchRequestList = new ArrayList<>();
        for (SourceBean site : siteList) {
            Log.d("SearchActivity", "检查数据源: " + site.getName() + ", 可搜索: " + site.isSearchable() + ", API: " + site.getApi());

            // 只搜索可搜索的数据源
            if (!site.isSearchable()) {
                continue;
            }

            // Every searchable source is counted before any task is submitted, so a task that
            // finishes early cannot drive the count to zero while others are still being added.
            searchRequestList.add(site.getKey());
            allRunCount.incrementAndGet();
        }

        Log.d("SearchActivity", "可搜索的数据源数量: " + searchRequestList.size());

        // With no searchable source, only a toast is shown: no task is submitted and allRunCount
        // stays at 0.
        if (searchRequestList.isEmpty()) {
            Log.e("SearchActivity", "没有可搜索的数据源！");
            android.widget.Toast.makeText(currentActivity, "没有可搜索的数据源，请检查配置", android.widget.Toast.LENGTH_SHORT).show();
        } else {

            // 提交所有搜索任务到线程池
            for (String key : searchRequestList) {
                Log.d("SearchActivity", "开始搜索数据源: " + key);
                // Each SearchTask receives this activity and one source key; the pool runs them
                // off the main thread.
                searchExecutor.execute(new SearchTask(this, key));
            }
        }
    }

    /**
     * 处理搜索结果
     * 执行流程：
     * 1. 过滤空结果和无效结果
     * 2. 根据关键词过滤搜索结果（过滤不匹配项）
     * 3. 更新搜索结果GridView
     * 4. 计数任务完成情况，全部完成时显示结果或空状态
     *
     * @param xml 搜索响应结果（包含影片列表）
     */
    public final void handleSearchResult(AbsXml xml) {
        Log.d("SearchActivity", "处理搜索结果: " + (xml != null ? "有数据" : "无数据"));

        // 过滤和收集匹配的搜索结果
        if (xml != null && xml.movie != null && xml.movie.videoList != null && xml.movie.videoList.size() > 0) {
            Log.d("SearchActivity", "找到视频列表，数量: " + xml.movie.videoList.size());
            // Holds the videos whose name contains keyword. String.contains is case-sensitive, so
            // with keyword "Abc" the name "Abc 2" is kept and "abc" is dropped.
            List<Movie.Video> data = new ArrayList<>();

            // 遍历所有搜索结果，过滤不相关的内容
            for (Movie.Video video : xml.movie.videoList) {
                // 只保留名称包含关键词的结果
                if (video.name.contains(keyword)) {
                    data.add(video);
                    Log.d("SearchActivity", "匹配到视频: " + video.name);
                }
            }

            Log.d("SearchActivity", "匹配结果数量: " + data.size());

            // 追加或设置搜索结果
            if (resultAdapter.h.size() > 0) {
                // 已有结果，追加新的搜索结果
                resultAdapter.h.addAll(data);
                // The inserted range starts at the old size. For example, 10 existing items plus 4
                // new ones give a size of 14, so the insertion is reported at position 10 with a
                // count of 4.
                resultAdapter.notifyItemRangeInserted(resultAdapter.h.size() - data.size(), data.size());
                // 追加后数量与新增数量一致时整体刷新
                if ((resultAdapter.h != null ? resultAdapter.h.size() : 0) == data.size()) {
                    resultAdapter.notifyDataSetChanged();
                }
                Log.d("SearchActivity", "追加搜索结果，总数量: " + resultAdapter.h.size());
            } else {
                // 第一次设置搜索结果，显示结果视图
                if (loadService != null) {
                    // This branch runs while the adapter's h is empty, even when this batch
                    // matched nothing; it shows the success view and makes the grid visible.
                    loadService.showSuccess();
                }
                resultGridView.setVisibility(View.VISIBLE);
                resultAdapter.g(data);
                Log.d("SearchActivity", "设置新的搜索结果，数量: " + data.size());
            }
        } else {
            Log.d("SearchActivity", "搜索结果为空或格式不正确");
        }

        // 计数已完成的搜索任务
        int count = allRunCount.decrementAndGet();
        Log.d("SearchActivity", "剩余搜索任务: " + count);
        // Each completed source brings the count down by one. With three sources the calls leave
        // 2, 1 and 0, and the call that reaches zero decides whether the empty view is shown.
        if (count <= 0) {
            // 所有搜索任务完成
            Log.d("SearchActivity", "所有搜索任务完成，总结果数量: " + resultAdapter.h.size());

            // 如果没有搜索结果，显示空状态
            if (resultAdapter.h.size() <= 0) {
                // When every source has reported and none produced a matching video, the empty
                // callback replaces the loading or success view.
                Log.d("SearchActivity", "没有搜索结果，显示空状态");
                if (loadService != null) {
                    loadService.showCallback(EmptyCallback.class);
                }
            }

            // 取消搜索请求
            pl0.b().a("search");
        }
    }

    // ==================== EventBus事件处理 ====================

    /**
     * 处理搜索结果事件
     * 接收搜索结果，更新UI
     *
     * @param event ResultEvent事件，包含搜索结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ResultEvent event) {
        // Only type 6 is handled; events of any other type are ignored.
        switch (event.type) {
            case 6:  // 搜索结果事件
                try {
                    // If event.data is not an AbsXml, the failed cast is caught and
                    // handleSearchResult(null) runs instead, so the source still counts as
                    // finished.
                    handleSearchResult(event.data == null ? null : (AbsXml) event.data);
                } catch (Exception ignored) {
                    handleSearchResult(null);
                }
                break;
        }
    }

    /**
     * 处理远程搜索事件
     * 当远程服务接收到搜索请求时触发
     *
     * @param event SearchEvent事件，包含搜索关键词
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void server(SearchEvent event) {
        // Only type 2 is handled, and its data is cast to the keyword String.
        switch (event.type) {
            case 2:  // 远程搜索事件
                String key = (String) event.data;
                // 显示加载视图并执行搜索
                if (loadService != null) {
                    loadService.showCallback(LoadingCallback.class);
                }
                // Goes through the same path as a local search, so it cancels any running search
                // and resets the results first.
                startSearch(key);
                break;
        }
    }

}
