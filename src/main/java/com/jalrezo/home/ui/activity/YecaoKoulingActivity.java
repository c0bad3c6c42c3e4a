/*
 * A TV-oriented screen that lists apps by category, lets the user search them locally, copy an
 * app's share code or confirm a download, and moves D-pad focus between its widgets. init binds
 * the views, builds a horizontal category strip and a horizontal app strip, and then asks
 * YecaoApiManager for categories and all apps through callback objects that receive this activity.
 * Both searchApps and switchCategory filter the in-memory allApps list and hand the result to
 * appAdapter, so neither shows anything new until allApps has been filled. dispatchKeyEvent turns
 * focus off the search box when the user navigates away, and the searchLayout click handler is
 * what makes it focusable again.
 */
package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.base.AppAdapter;
import androidx.base.AppItemClickListener;
import androidx.base.AllAppsCallback;
import androidx.base.CategoriesCallback;
import androidx.base.CategoryAdapter;
import androidx.base.CategoryItemListener;
import androidx.base.DownloadClickListener;
import androidx.base.DownloadConfirmListener;
import androidx.base.SearchEditorActionListener;
import androidx.base.SearchTextWatcher;
import androidx.base.SpaceItemDecoration;

import com.talrora.app.R;
import com.jalrezo.home.api.YecaoApiManager;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.YecaoApp;
import com.jalrezo.home.bean.YecaoCategory;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Holds the widgets, adapters and app list as public fields, so the listener and callback classes
 * constructed with this activity can reach them.
 */
public class YecaoKoulingActivity extends BaseActivity implements View.OnClickListener {

    // 分类列表
    public TvRecyclerView categoryList;

    // 应用列表
    public TvRecyclerView appList;

    // 搜索栏与按钮
    public EditText searchInput;
    public LinearLayout searchLayout;
    public TextView searchButton;
    public ImageView helperButton;
    public ImageView shareButton;
    public ImageView backButton;

    public ProgressDialog progressDialog;

    // 适配器
    public CategoryAdapter categoryAdapter;
    public AppAdapter appAdapter;

    // 特殊分类ID：全部
    public static final int ALL_CATEGORY_ID = 0;

    // 存储全部应用数据（用于本地筛选）
    public final ArrayList<YecaoApp> allApps = new ArrayList<>();
    private final Handler handler = new Handler();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_yecao_kouling;
    }

    /**
     * Every view lookup is null-checked, so a layout that lacks a widget only skips that widget's
     * setup instead of crashing. The two network requests come last, after both adapters and
     * listeners are in place.
     */
    @Override
    public final void init() {
        Log.d("YecaoKoulingActivity", "YecaoKoulingActivity init() 开始");

        // 初始化视图
        Log.d("YecaoKoulingActivity", "initViews() 开始");
        // These fields stay null if the layout has no view with the matching id, and later code
        // checks them before use.
        categoryList = findViewById(R.id.rvCategory);
        appList = findViewById(R.id.rvAppList);
        searchInput = findViewById(R.id.etSearch);
        searchLayout = findViewById(R.id.llSearch);
        searchButton = findViewById(R.id.btnSearch);
        helperButton = findViewById(R.id.btnYecaoHelper);
        shareButton = findViewById(R.id.btnShare);
        backButton = findViewById(R.id.btnBack);

        Log.d("YecaoKoulingActivity", "rvCategory=" + (categoryList != null) +
              ", rvAppList=" + (appList != null));

        // 设置单个点击事件
        if (searchButton != null) searchButton.setOnClickListener(this);
        // All four buttons route to the shared onClick below, which tells them apart by view id.
        if (helperButton != null) helperButton.setOnClickListener(this);
        if (shareButton != null) shareButton.setOnClickListener(this);
        if (backButton != null) backButton.setOnClickListener(this);
        // Clicking the search area restores focusability on the input, which dispatchKeyEvent
        // turns off when the user leaves it with the D-pad; selectAll lets new typing replace the
        // old keyword.
        if (searchLayout != null) searchLayout.setOnClickListener(v -> {
            // 点击搜索区域时聚焦到搜索框
            if (searchInput != null) {
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
                searchInput.requestFocus();
                searchInput.selectAll();
            }
        });

        Log.d("YecaoKoulingActivity", "initViews() 完成");

        // 初始化分类列表
        Log.d("YecaoKoulingActivity", "initCategoryList() 开始");
        // When the category list is missing, categoryAdapter stays null; switchCategory then finds
        // no keywords and shows all apps.
        if (categoryList == null) {
            Log.e("YecaoKoulingActivity", "rvCategory is null!");
        } else {
            categoryAdapter = new CategoryAdapter();
            // Categories scroll horizontally with 5 dp gaps, converted to pixels by AutoSizeUtils
            // for the screen density.
            categoryList.setLayoutManager(new V7LinearLayoutManager(this, V7LinearLayoutManager.HORIZONTAL));
            categoryList.setSpacingWithMargins(0, AutoSizeUtils.dp2px(this, 5));
            categoryList.setAdapter(categoryAdapter);
            Log.d("YecaoKoulingActivity", "分类适配器已设置");
            categoryList.setOnItemListener(new CategoryItemListener(this));
            Log.d("YecaoKoulingActivity", "initCategoryList() 完成");
        }

        // 初始化应用列表
        Log.d("YecaoKoulingActivity", "initAppList() 开始");
        if (appList == null) {
            Log.e("YecaoKoulingActivity", "rvAppList is null!");
        } else {
            appAdapter = new AppAdapter();
            // The app strip also scrolls horizontally; setHasFixedSize(false) lets it re-measure
            // when setApps swaps in lists of different lengths.
            appList.setLayoutManager(new V7LinearLayoutManager(this, V7LinearLayoutManager.HORIZONTAL));
            appList.setHasFixedSize(false);
            // 设置间距
            int spacing = AutoSizeUtils.dp2px(this, 10);
            appList.addItemDecoration(new SpaceItemDecoration(spacing));
            appList.setAdapter(appAdapter);

            // 设置点击事件
            appAdapter.setOnDownloadClickListener(new DownloadClickListener(this));
            appAdapter.setOnItemClickListener(new AppItemClickListener(this));
            Log.d("YecaoKoulingActivity", "initAppList() 完成，适配器已设置");
        }

        // 设置搜索监听
        if (searchInput != null) {
            // The text watcher and the editor-action listener both receive this activity, so
            // typing and the keyboard's action key can drive the same filtering as the search
            // button.
            searchInput.addTextChangedListener(new SearchTextWatcher(this));
            searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        }

        // 加载数据
        Log.d("YecaoKoulingActivity", "loadCategories() 开始加载分类数据");
        // The categories and the app list are requested one after the other, and nothing here
        // orders their replies.
        YecaoApiManager.get().getCategories(new CategoriesCallback(this));

        Log.d("YecaoKoulingActivity", "loadAllApps() 开始加载应用数据");
        YecaoApiManager.get().getAllApps(new AllAppsCallback(this));

        Log.d("YecaoKoulingActivity", "YecaoKoulingActivity init() 完成");
    }

    /**
     * 筛选应用（本地筛选）
     */
    public final void searchApps(String keyword) {
        // Returns early while allApps is empty, so searching before the data has loaded leaves the
        // list unchanged. An empty or null keyword restores the full list without resetting the
        // scroll position.
        if (allApps == null || allApps.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(keyword)) {
            // 搜索为空时显示全部应用
            appAdapter.setApps(allApps);
            return;
        }

        ArrayList<YecaoApp> filteredList = new ArrayList<>();

        // 本地筛选：匹配应用名称、描述、口令
        String searchKeyword = keyword.toLowerCase();
        // The match is case-insensitive and partial on name, description or share code. For
        // example, the keyword "Tv" lowercases to "tv" and matches an app named "MyTV Box". Null
        // fields are skipped instead of failing.
        for (YecaoApp app : allApps) {
            boolean match = (app.name != null && app.name.toLowerCase().contains(searchKeyword)) ||
                           (app.description != null && app.description.toLowerCase().contains(searchKeyword)) ||
                           (app.shareCode != null && app.shareCode.toLowerCase().contains(searchKeyword));
            if (match) {
                filteredList.add(app);
            }
        }

        // Filtered results always scroll back to the first item, so the user is not left past the
        // end of a shorter list.
        appAdapter.setApps(filteredList);
        if (appList != null) {
            appList.scrollToPosition(0);
        }
    }

    /**
     * 复制口令到剪贴板
     */
    public final void copyShareCode(YecaoApp app) {
        // A null or empty share code only shows a toast. Otherwise the code is put on the system
        // clipboard as plain text and echoed back in the toast.
        if (app.shareCode != null && !app.shareCode.isEmpty()) {
            android.content.ClipboardManager cm = (android.content.ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData cd = android.content.ClipData.newPlainText("口令码", app.shareCode);
            cm.setPrimaryClip(cd);
            Toast.makeText(this, "口令码 " + app.shareCode + " 已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "该应用暂无口令码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 确认下载
     */
    public final void confirmDownload(YecaoApp app) {
        // With no download URL, the user gets a toast and no dialog. The actual download runs only
        // from DownloadConfirmListener when the positive button is pressed; cancel simply closes
        // the dialog.
        if (app.downloadUrl == null || app.downloadUrl.isEmpty()) {
            Toast.makeText(this, "暂无下载链接", Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("下载应用")
                .setMessage("确定要下载 " + app.name + " 吗？")
                .setPositiveButton("下载", new DownloadConfirmListener(this, app))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The trimmed text from the input goes through the same searchApps path as other searches, and
     * then the soft keyboard is hidden.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSearch) {
            // 搜索按钮点击
            String keyword = searchInput.getText().toString().trim();
            searchApps(keyword);
            // 收起键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        } else if (id == R.id.btnYecaoHelper) {
            // 打开野草助手逻辑
            boolean isOpened = false;
            // The helper button tries two package names in order and launches the first one that
            // is installed and has a launch intent. NameNotFoundException means that package is
            // absent, so the second name is tried.
            try {
                getPackageManager().getPackageInfo("fun.yecao.helper", 0);
                Intent intent = getPackageManager().getLaunchIntentForPackage("fun.yecao.helper");
                if (intent != null) {
                    startActivity(intent);
                    isOpened = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                isOpened = false;
            }

            if (!isOpened) {
                try {
                    getPackageManager().getPackageInfo("fun.xiaomi.helper", 0);
                    Intent intent = getPackageManager().getLaunchIntentForPackage("fun.xiaomi.helper");
                    if (intent != null) {
                        startActivity(intent);
                        isOpened = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    isOpened = false;
                }
            }

            // The toast appears only when neither package could be started.
            if (!isOpened) {
                Toast.makeText(this, "你未下载野草助手", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btnShare) {
            // 分享APP逻辑
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Shares a fixed plain-text message through the system chooser, so the user picks the
            // target app.
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "野草口令查询APP");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "【野草口令查询APP】\n" +
                    "一款实用的口令查询工具，帮你快速找到各种应用的野草口令！\n\n" +
                    "野草口令：1370\n" +
                    "野草助手官网：www.yecao.net\n\n" +
                    "快来下载体验吧！");
            startActivity(Intent.createChooser(shareIntent, "分享到"));
        } else if (id == R.id.btnBack) {
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes this screen and consumes the key, and other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 版本号转整数
     */
    public static long parseVersion(String version) {
        // Keeps only digits and dots, then packs up to three segments into one number with weights
        // 1,000,000, 1,000 and 1. For example, "v1.2.3" becomes "1.2.3" and then 1,002,003, and
        // "2.10" becomes 2,010,000. A segment that fails to parse adds nothing but still uses up
        // its weight, and an empty string yields 0.
        version = version.replaceAll("[^0-9.]", "").trim();
        String[] subs = version.split("\\.");
        long num = 0;
        int len = 1000000;
        for (int i = 0; i < Math.min(subs.length, 3); i++) {
            try {
                num += (long) Integer.parseInt(subs[i].trim()) * len;
            } catch (NumberFormatException ignore) {
            }
            len /= 1000;
        }
        return num;
    }

    /**
     * 切换分类，筛选应用（本地筛选）
     */
    public static void switchCategory(YecaoKoulingActivity activity, int categoryId, String categoryName) {
        // Static and given the activity explicitly, so it can be called from outside with
        // whichever instance owns the lists. It does nothing while allApps is empty.
        Log.d("YecaoKoulingActivity", "切换分类: " + categoryName + ", ID: " + categoryId);

        // 如果全部应用数据为空，不执行筛选
        if (activity.allApps == null || activity.allApps.isEmpty()) {
            Log.e("YecaoKoulingActivity", "全部应用数据为空，无法筛选");
            return;
        }

        // 获取该分类的关键词
        String keywords = "";
        // Finds the category's comma-separated keywords by scanning the adapter items for a
        // matching id. An unknown id, a null adapter or null keywords leave the string empty,
        // which shows every app.
        if (activity.categoryAdapter != null) {
            for (int i = 0; i < activity.categoryAdapter.items.size(); i++) {
                YecaoCategory cat = activity.categoryAdapter.getItem(i);
                if (cat != null && cat.id == categoryId) {
                    keywords = cat.keywords != null ? cat.keywords : "";
                    break;
                }
            }
        }
        Log.d("YecaoKoulingActivity", "分类关键词: " + keywords);

        // 本地筛选应用
        ArrayList<YecaoApp> filteredApps = new ArrayList<>();
        // Each keyword is trimmed and lowercased, and an app matches if any non-empty keyword
        // occurs in its lowercased name, description and package name joined together. For
        // example, keywords "video, tv" match package "com.example.tv" through "tv".
        if (categoryId == ALL_CATEGORY_ID || keywords.isEmpty()) {
            // 全部应用或无关键词，显示所有应用
            filteredApps.addAll(activity.allApps);
        } else {
            // 根据关键词筛选应用：名称、描述、包名中包含任一关键词即匹配
            String[] keywordArray = keywords.split(",");
            for (YecaoApp app : activity.allApps) {
                boolean match = true;
                if (keywordArray != null && keywordArray.length != 0) {
                    // Null fields add nothing to the searchable text. If the split leaves no
                    // entries at all (keywords ","), match stays true and every app is kept.
                    StringBuilder searchText = new StringBuilder();
                    if (app.name != null) searchText.append(app.name.toLowerCase());
                    if (app.description != null) searchText.append(app.description.toLowerCase());
                    if (app.packageName != null) searchText.append(app.packageName.toLowerCase());
                    String text = searchText.toString();

                    // From here an app is excluded unless some keyword hits, so keywords made only
                    // of spaces and commas, like " , ", match no app.
                    match = false;
                    for (String keyword : keywordArray) {
                        String trimmedKeyword = keyword.trim().toLowerCase();
                        if (!trimmedKeyword.isEmpty() && text.contains(trimmedKeyword)) {
                            match = true;
                            break;
                        }
                    }
                }
                if (match) {
                    filteredApps.add(app);
                }
            }
        }

        Log.d("YecaoKoulingActivity", "筛选结果: " + filteredApps.size() + " 个应用");
        // Replaces the adapter contents with a new list and scrolls to the start, so allApps
        // itself is never modified.
        activity.appAdapter.setApps(filteredApps);
        if (activity.appList != null) {
            activity.appList.scrollToPosition(0);
        }
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(YecaoKoulingActivity activity, long size) {
        // Uses 1024-based units with one decimal place. For example, 1023 gives "1023 B", 1536
        // gives "1.5 KB" and 5,242,880 gives "5.0 MB". String.format uses the default locale, so
        // the decimal separator can vary.
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format("%.1f KB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format("%.1f MB", size / (1024.0 * 1024.0));
        } else {
            return String.format("%.1f GB", size / (1024.0 * 1024.0 * 1024.0));
        }
    }

    /**
     * Only key-down events are handled here. Each handled arrow key returns true to stop the
     * default focus search.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // The focused view decides the mapping: the search input and the search area both send
            // down to the first app, left to the first category, right to the search button and up
            // to the back button.
            android.view.View focusedView = getCurrentFocus();

            // 搜索框焦点处理
            if (focusedView != null && focusedView.getId() == R.id.etSearch) {
                // When leaving the search input, it is made unfocusable and the keyboard is hidden
                // first, so arrow keys cannot land back in it. Only a click on the search area
                // makes it focusable again. If the target list has no children yet, the input has
                // still lost focus, and the event falls through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // 搜索框按下键：取消焦点，隐藏软键盘，聚焦应用列表
                    searchInput.setFocusable(false);
                    searchInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    }
                    if (appList != null && appList.getChildCount() > 0) {
                        appList.getChildAt(0).requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // 搜索框按左键：取消焦点，隐藏软键盘，聚焦分类列表
                    searchInput.setFocusable(false);
                    searchInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    }
                    if (categoryList != null && categoryList.getChildCount() > 0) {
                        categoryList.getChildAt(0).requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // 搜索框按右键：取消焦点，隐藏软键盘，聚焦搜索按钮
                    searchInput.setFocusable(false);
                    searchInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    }
                    if (searchButton != null) {
                        searchButton.requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // 搜索框按上键：取消焦点，隐藏软键盘，聚焦返回按钮
                    searchInput.setFocusable(false);
                    searchInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    }
                    if (backButton != null) {
                        backButton.requestFocus();
                        return true;
                    }
                }
            }

            // 搜索区域焦点处理
            if (focusedView != null && focusedView.getId() == R.id.llSearch) {
                // The search area container moves focus the same way but does not touch the
                // keyboard or focusability, because the input is not what holds focus here.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // 搜索区域按下键：聚焦应用列表
                    if (appList != null && appList.getChildCount() > 0) {
                        appList.getChildAt(0).requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // 搜索区域按左键：聚焦分类列表
                    if (categoryList != null && categoryList.getChildCount() > 0) {
                        categoryList.getChildAt(0).requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // 搜索区域按右键：聚焦搜索按钮
                    if (searchButton != null) {
                        searchButton.requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // 搜索区域按上键：聚焦返回按钮
                    if (backButton != null) {
                        backButton.requestFocus();
                        return true;
                    }
                }
            }
        }
        // Key-up events and any arrow key that could not be redirected reach the default dispatch,
        // which also lets onKeyDown handle Back.
        return super.dispatchKeyEvent(event);
    }

}
