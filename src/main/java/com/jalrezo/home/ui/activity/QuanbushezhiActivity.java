/*
 * Hosts a settings screen with a left sidebar of menu items and a right content container that
 * shows one settings fragment at a time. init wires click, focus and key listeners onto the menu
 * items, picks the starting item from the intent's "target_menu" or "focus_target" extra, loads
 * its fragment and focuses it. showMenuFragment maps a menu id to a fragment and tag and swaps it
 * into content_container, and selectedMenuId is the shared state read by the back, key, tint and
 * reload logic. dispatchKeyEvent sends D-pad left presses from the content area back to the
 * selected menu item when nothing lies further left there, and onBackPressed lets the file page
 * step up directories before the screen closes.
 */
package com.jalrezo.home.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.base.UserFragment;
import androidx.base.SidebarWidthUpdateListener;
import androidx.base.ChildFocusRestorer;
import androidx.base.WangluoFragment;
import androidx.base.BaseSettingFragment;
import androidx.base.TuisongFragment;
import androidx.base.WenjianFragment;
import androidx.base.XitongFragment;
import androidx.base.IndexedHostRunnable;
import androidx.base.IndexedFocusListener;
import androidx.base.StatusBarMode;
import androidx.base.WallpaperFragment;
import androidx.base.IndexedHostTask;
import androidx.base.PifuFragment;
import androidx.base.ZhidaFragment;
import androidx.base.ErrorLog;
import androidx.base.IndexedViewRunnable;
import androidx.base.WomenFragment;
import androidx.base.StatusBarHelper;
import androidx.base.MenuKeyListener;
import androidx.base.GlobalFocusListener;
import androidx.base.ThemeHelper;
import androidx.base.MonitorFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;

import java.io.File;

public class QuanbushezhiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 是否为暗色主题
     */
    public boolean isDarkTheme = false;
    
    /**
     * Walked in init, setSidebarExpanded and updateIconTints; ids missing from the layout are
     * skipped at each use.
     */
    public static final int[] menuItemIds = {
        R.id.menu_network_settings,
        R.id.menu_auxiliary_features,
        R.id.menu_wallpaper_settings,
        R.id.menu_system_settings,
        R.id.menu_member_center,
        R.id.menu_about,
        R.id.menu_startup_settings,
        R.id.menu_file_manager,
        R.id.menu_remote_push,
        R.id.menu_monitor
    };

    /**
     * Id of the menu item whose fragment is showing, or -1 before the first load; resetting it to
     * -1 makes showMenuFragment reload even the same id, which reselectPendingMenu relies on.
     */
    public int selectedMenuId = -1;
    /**
     * Registered on the decor view's tree observer in init and removed in onDestroy, so the same
     * instance has to stay in this field.
     */
    public GlobalFocusListener focusListener;

    /**
     * View id to refocus after reselectPendingMenu rebuilds the page; 0 means none, and it is set
     * back to 0 as soon as it is read there.
     */
    public int pendingFocusId = 0;

    /**
     * Looked up in init; sidebarContainer is also the ancestor dispatchKeyEvent looks for to tell
     * sidebar focus from content focus, and animateSidebarWidth does nothing while it is null.
     */
    public LinearLayout sidebarContainer;
    public LinearLayout sidebarHeader;
    public LinearLayout sidebarMenuContainer;
    public boolean isSidebarExpanded = false;
    public boolean isContentFocused = false;

    /**
     * Pixel widths cached in init from 180 dp and 56 dp; at density 2.0 they are 360 and 112 px.
     */
    public int expandedWidth;
    public int collapsedWidth;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_quanbushezhi;
    }

    @Override
    public final void init() {
        // 🌟 初始化状态栏
        StatusBarHelper.apply(this, StatusBarMode.IMMERSIVE);
        
        // 📝 记录当前主题模式
        isDarkTheme = ThemeHelper.isDarkMode(this);
        Log.d("QuanbushezhiActivity", "🌓 当前主题模式: " + (isDarkTheme ? "暗色" : "浅色"));
        
        // 返回按钮
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_title).setOnClickListener(this);
        
        // 左侧菜单按钮
        findViewById(R.id.menu_network_settings).setOnClickListener(this);
        findViewById(R.id.menu_auxiliary_features).setOnClickListener(this);
        findViewById(R.id.menu_system_settings).setOnClickListener(this);
        findViewById(R.id.menu_about).setOnClickListener(this);
        findViewById(R.id.menu_member_center).setOnClickListener(this);
        
        // 启动设置入口
        View startupView = findViewById(R.id.menu_startup_settings);
        if (startupView != null) {
            startupView.setOnClickListener(this);
        }
        
        View fileManagerView = findViewById(R.id.menu_file_manager);
        if (fileManagerView != null) {
            fileManagerView.setOnClickListener(this);
        }
        
        View remotePushView = findViewById(R.id.menu_remote_push);
        if (remotePushView != null) {
            remotePushView.setOnClickListener(this);
        }
        View wallpaperView = findViewById(R.id.menu_wallpaper_settings);
        if (wallpaperView != null) {
            wallpaperView.setOnClickListener(this);
        }
        View monitorView = findViewById(R.id.menu_monitor);
        if (monitorView != null) {
            monitorView.setOnClickListener(this);
        }

        // 左侧菜单项焦点与按键监听
        for (int id : menuItemIds) {
            View item = findViewById(id);
            if (item != null) {
                item.setOnFocusChangeListener(new IndexedFocusListener(1, this));
                item.setOnKeyListener(new MenuKeyListener(this));
            }
        }
        
        // 获取侧边栏视图
        sidebarContainer = (LinearLayout) findViewById(R.id.sidebar_container);
        sidebarHeader = (LinearLayout) findViewById(R.id.sidebar_header);
        sidebarMenuContainer = (LinearLayout) findViewById(R.id.sidebar_menu_container);
        
        // 缓存展开/折叠宽度 (px)
        expandedWidth = dpToPx(180);
        collapsedWidth = dpToPx(56);
        
        // 监听全局焦点变化
        focusListener = new GlobalFocusListener(this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        
        // 处理目标菜单参数并设置默认选中项
        String targetMenu = getIntent().getStringExtra("target_menu");
        if (targetMenu == null) targetMenu = getIntent().getStringExtra("focus_target");
        int targetMenuId = R.id.menu_network_settings;  // 默认选中
        if (targetMenu != null) {
            switch (targetMenu) {
                case "theme":
                    targetMenuId = R.id.menu_auxiliary_features;
                    break;
                case "file":
                    targetMenuId = R.id.menu_file_manager;
                    break;
                case "push":
                    targetMenuId = R.id.menu_remote_push;
                    break;
                case "monitor":
                    targetMenuId = R.id.menu_monitor;
                    break;
                case "wallpaper":
                    targetMenuId = R.id.menu_wallpaper_settings;
                    break;
                case "member":
                // Two spellings select the member entry.
                case "menu_member_center":
                    targetMenuId = R.id.menu_member_center;
                    break;
                case "about":
                    targetMenuId = R.id.menu_about;
                    break;
                case "system":
                    targetMenuId = R.id.menu_system_settings;
                    break;
                case "startup":
                    targetMenuId = R.id.menu_startup_settings;
                    break;
                case "network":
                default:
                    targetMenuId = R.id.menu_network_settings;
                    break;
            }
        }
        // 显示目标菜单对应的页面
        showMenuFragment(targetMenuId);
        // 🎯 目标菜单项请求焦点
        View initialFocusView = findViewById(targetMenuId);
        if (initialFocusView != null) {
            initialFocusView.requestFocus();
        }
        
        // 🎨 根据主题设置背景
        View rootView = findViewById(android.R.id.content);
        View contentRoot = (rootView instanceof ViewGroup && ((ViewGroup) rootView).getChildCount() > 0) 
            ? ((ViewGroup) rootView).getChildAt(0) 
            : null;
        if (contentRoot != null) {
            contentRoot.setBackgroundResource(isDarkTheme ? R.drawable.bg_apple_style_dark : R.drawable.bg_apple_style);
        }
        
        findViewById(R.id.iv_back);

        
        // 🎨 侧边栏菜单项 Apple 风格背景
        int[] menuIds = {
            R.id.menu_network_settings,
            R.id.menu_auxiliary_features,
            R.id.menu_system_settings,
            R.id.menu_member_center,
            R.id.menu_about,
            R.id.menu_startup_settings,
            R.id.menu_file_manager,
            R.id.menu_remote_push,
            R.id.menu_monitor,
            R.id.menu_wallpaper_settings
        };
        for (int id : menuIds) {
            View item = findViewById(id);
            if (item != null) {
                item.setBackgroundResource(R.drawable.bg_sidebar_item_tv);
            }
        }
        
        Log.d("QuanbushezhiActivity", "🎨 主题已应用: " + (isDarkTheme ? "暗色" : "浅色"));
    }
    
    /**
     * 根据ID显示对应的Fragment
     */
    public final void showMenuFragment(int menuId) {
        // 防止重复加载同一个页面
        if (menuId == selectedMenuId) {
            return;
        }
        
        // 只更新数据，不改变样式
        selectedMenuId = menuId;
        
        // 创建对应的Fragment
        BaseSettingFragment fragment = null;
        String tag = null;
        
        if (menuId == R.id.menu_network_settings) {
            fragment = new WangluoFragment();
            tag = "WangluoFragment";
        } else if (menuId == R.id.menu_auxiliary_features) {
            fragment = new PifuFragment();
            tag = "PifuFragment";
        } else if (menuId == R.id.menu_system_settings) {
            fragment = new XitongFragment();
            tag = "XitongFragment";
        } else if (menuId == R.id.menu_member_center) {
            fragment = new UserFragment();
            tag = "UserFragment";
        } else if (menuId == R.id.menu_about) {
            fragment = new WomenFragment();
            tag = "WomenFragment";
        } else if (menuId == R.id.menu_wallpaper_settings) {
            fragment = new WallpaperFragment();
            tag = "WallpaperFragment";
        } else if (menuId == R.id.menu_startup_settings) {
            fragment = new ZhidaFragment();
            tag = "ZhidaFragment";
        } else if (menuId == R.id.menu_file_manager) {
            fragment = new WenjianFragment();
            tag = "WenjianFragment";
        } else if (menuId == R.id.menu_remote_push) {
            fragment = new TuisongFragment();
            tag = "TuisongFragment";
        } else if (menuId == R.id.menu_monitor) {
            fragment = new MonitorFragment();
            tag = "MonitorFragment";
        }
        
        if (fragment != null && tag != null) {
            try {
                // 替换前临时阻止 content_container 的子视图获取焦点
                FrameLayout container = (FrameLayout) findViewById(R.id.content_container);
                if (container != null) {
                    container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                
                // The tag lets onBackPressed find the file page by "WenjianFragment";
                // commitAllowingStateLoss does not throw when state was already saved, but the
                // change may then be lost on restore.
                transaction.replace(R.id.content_container, fragment, tag);
                transaction.commitAllowingStateLoss();
                
                Log.d("QuanbushezhiActivity", "加载Fragment: " + tag);
                
                // Two delayed tasks are posted on the container: one after 300 ms built from the
                // container alone and one after 150 ms that also gets this activity, so the 150 ms
                // task runs first.
                if (container != null) {
                    container.postDelayed(new IndexedViewRunnable(3, container), 300);
                }
                
                View reclaimContainer = findViewById(R.id.content_container);
                if (reclaimContainer != null) {
                    reclaimContainer.postDelayed(new IndexedHostTask(2, this, reclaimContainer), 150);
                }
                
            } catch (Exception e) {
                // Failures are only logged with this prefix and tag; nothing is rethrown and
                // selectedMenuId keeps the new id.
                ErrorLog.log(e, new StringBuilder("加载Fragment失败: "), "QuanbushezhiActivity");
            }
        }
    }
    
    /**
     * 将dp转换为px
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
    
    /**
     * 动画过渡改变侧边栏宽度
     */
    public final void animateSidebarWidth(int fromWidth, int toWidth) {
        if (sidebarContainer == null) return;
        ValueAnimator animator = ValueAnimator.ofInt(fromWidth, toWidth);
        animator.setDuration(200);
        animator.addUpdateListener(new SidebarWidthUpdateListener(this));
        animator.start();
    }

    /**
     * 根据展开/折叠状态切换侧边栏子项文字及居中对齐的方式
     */
    public final void setSidebarExpanded(boolean expanded) {
        // 遍历侧边栏内的每一个菜单项
        for (int id : menuItemIds) {
            View item = findViewById(id);
            if (item == null || item.getVisibility() == View.GONE) continue;
            if (!(item instanceof LinearLayout)) continue;
            
            LinearLayout menuItem = (LinearLayout) item;
            // 遍历菜单项内的子元素
            for (int i = 0; i < menuItem.getChildCount(); i++) {
                View child = menuItem.getChildAt(i);
                // 只操作文字视图，不影响图标
                if (child instanceof TextView) {
                    child.setVisibility(expanded ? View.VISIBLE : View.GONE);
                }
            }
            
            // 居中切换
            if (expanded) {
                menuItem.setGravity(Gravity.CENTER_VERTICAL);
                menuItem.setPadding(dpToPx(14), 0, dpToPx(14), 0);
            } else {
                menuItem.setGravity(Gravity.CENTER);
                menuItem.setPadding(dpToPx(4), 0, dpToPx(4), 0);
            }
        }
        
        // 调整菜单容器内边距
        if (sidebarMenuContainer != null) {
            if (expanded) {
                sidebarMenuContainer.setPadding(dpToPx(10), 0, dpToPx(10), dpToPx(24));
            } else {
                sidebarMenuContainer.setPadding(dpToPx(4), 0, dpToPx(4), dpToPx(24));
            }
        }
    }

    /**
     * 切换侧边栏子项的图标着色：expanded 为 true 时当前选中项图标着色，其余恢复原色
     */
    public final void updateIconTints(boolean expanded) {
        for (int id : menuItemIds) {
            int iconId = getMenuIconId(id);
            if (iconId == 0) continue;
            ImageView icon = (ImageView) findViewById(iconId);
            if (icon == null) continue;
            if (expanded && id == selectedMenuId) {
                // 当前选中项给予蓝色指示
                icon.setColorFilter(0xFF007AFF, PorterDuff.Mode.SRC_IN);
            } else {
                // 其余恢复原色
                icon.clearColorFilter();
            }
        }
    }

    /** 根据 menu_id 获取对应图标的 R.id */
    public static int getMenuIconId(int menuId) {
        if (menuId == R.id.menu_network_settings) return R.id.iv_network_settings;
        if (menuId == R.id.menu_auxiliary_features) return R.id.iv_auxiliary_features;
        if (menuId == R.id.menu_system_settings) return R.id.iv_system_settings;
        if (menuId == R.id.menu_member_center) return R.id.iv_member_center;
        if (menuId == R.id.menu_about) return R.id.iv_about;
        if (menuId == R.id.menu_wallpaper_settings) return R.id.iv_wallpaper_settings;
        if (menuId == R.id.menu_startup_settings) return R.id.iv_startup_settings;
        if (menuId == R.id.menu_file_manager) return R.id.iv_file_manager;
        if (menuId == R.id.menu_remote_push) return R.id.iv_remote_push;
        if (menuId == R.id.menu_monitor) return R.id.iv_monitor;
        return 0;
    }

    /**
     * 返回键：文件管理页面在目录浏览中时，先在页面内返回
     */
    @Override
    public final void onBackPressed() {
        if (selectedMenuId == R.id.menu_file_manager) {
            Fragment frag = getSupportFragmentManager().findFragmentByTag("WenjianFragment");
            if (frag instanceof WenjianFragment) {
                WenjianFragment fileFragment = (WenjianFragment) frag;
                if (fileFragment.isBrowsing) {
                    File currentDir;
                    // Example: with rootDir R and currentDir R/Music, one back goes to R; the next
                    // back finds currentDir equal to rootDir and calls exitBrowsing.
                    if (fileFragment.category.equals("all") && (currentDir = fileFragment.currentDir) != null
                            && !currentDir.equals(fileFragment.rootDir)) {
                        // 返回上一级目录
                        fileFragment.currentDir = fileFragment.currentDir.getParentFile();
                        fileFragment.updatePathText();
                        fileFragment.loadFiles();
                    } else {
                        fileFragment.exitBrowsing();
                    }
                    return;
                }
            }
        }
        super.onBackPressed();
    }
    
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.iv_back || vid == R.id.tv_title) {
            // 左上角点击返回，关闭页面
            finish();
        } else if (vid == R.id.menu_network_settings ||
                   vid == R.id.menu_auxiliary_features ||
                   vid == R.id.menu_wallpaper_settings ||
                   vid == R.id.menu_system_settings ||
                   vid == R.id.menu_member_center ||
                   vid == R.id.menu_about ||
                   vid == R.id.menu_startup_settings ||
                   vid == R.id.menu_file_manager ||
                   vid == R.id.menu_remote_push ||
                   vid == R.id.menu_monitor) {
            showMenuFragment(v.getId());
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (focusListener != null) {
            getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalFocusChangeListener(focusListener);
        }
    }
    
    /**
     * 加载嵌入式Fragment
     */
    public final void loadEmbeddedFragment(BaseSettingFragment fragment, String tag) {
        try {
            // 替换前临时阻止容器子视图获取焦点
            FrameLayout container = (FrameLayout) findViewById(R.id.content_container);
            if (container != null) {
                container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_container, fragment, tag);
            transaction.commitAllowingStateLoss();
            Log.d("QuanbushezhiActivity", "加载嵌入式Fragment: " + tag);
            
            if (container != null) {
                container.postDelayed(new IndexedHostRunnable(2, this, container), 300);
            }
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("加载嵌入式Fragment失败: "), "QuanbushezhiActivity");
        }
    }
    
    
    /**
     * 重新加载当前选中菜单的页面；有待恢复的焦点 id 时，延迟 400ms 后恢复焦点
     */
    public final void reselectPendingMenu() {
        int targetId = selectedMenuId; // 当前选中的菜单
        // With nothing loaded yet (-1) this does nothing and leaves pendingFocusId as it is.
        if (targetId != -1) {
            int savedChildFocusId = pendingFocusId;
            pendingFocusId = 0;
            selectedMenuId = -1;
            showMenuFragment(targetId);
            // 新页面加载后再把焦点交还给原来的控件
            if (savedChildFocusId != 0) {
                FrameLayout container = (FrameLayout) findViewById(R.id.content_container);
                if (container != null) {
                    container.postDelayed(new ChildFocusRestorer(this, savedChildFocusId), 400);
                }
            }
        }
    }

    /**
     * 遍历获取第一个可聚焦视图
     */
    public static View findFirstFocusable(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                View found = findFirstFocusable((ViewGroup) child);
                if (found != null) return found;
            }
            if (child.isFocusable() && child.getVisibility() == View.VISIBLE) {
                return child;
            }
        }
        return null;
    }

    /**
     * 遍历获取最后一个可聚焦视图
     */
    public static View findLastFocusable(ViewGroup root) {
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                View found = findLastFocusable((ViewGroup) child);
                if (found != null) return found;
            }
            if (child.isFocusable() && child.getVisibility() == View.VISIBLE) {
                return child;
            }
        }
        return null;
    }

    /**
     * 拦截左方向键：
     * -> 焦点在左侧侧边栏内时交给系统处理
     * -> 焦点在右侧内容区时，先在内容区内向左查找下一个焦点，找不到则回到当前选中的菜单项
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only D-pad left key-down events get special handling; key-up and every other key go
        // straight to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            View current = getCurrentFocus();
            if (current == null) return super.dispatchKeyEvent(event);

            // Walks up the parent chain from the focused view; the chain ends at the view root,
            // which is not a View, so the loop stops there.
            boolean isInLeftSidebar = false;
            Object parent = current;
            while (parent != null) {
                if (parent == sidebarContainer) {
                    isInLeftSidebar = true;
                    break;
                }
                parent = parent instanceof View ? ((View) parent).getParent() : null;
            }

            // 🌟 焦点已在左侧侧边栏内，交给系统处理
            if (isInLeftSidebar) {
                return super.dispatchKeyEvent(event);
            }

            // With no page selected (-1) the press falls through to the default handling.
            if (selectedMenuId != -1) {
                FrameLayout container = (FrameLayout) findViewById(R.id.content_container);
                if (container != null) {
                    // 在内容区内查找左侧的下一个焦点
                    View nextFocus = FocusFinder.getInstance().findNextFocus(container, current, View.FOCUS_LEFT);
                    if (nextFocus != null) {
                        nextFocus.requestFocus();
                        return true;
                    }
                }
                
                // 🌟 内容区左侧已无可聚焦控件，焦点交回当前选中的菜单项
                View targetMenu = findViewById(selectedMenuId);
                if (targetMenu != null) {
                    targetMenu.requestFocus();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
