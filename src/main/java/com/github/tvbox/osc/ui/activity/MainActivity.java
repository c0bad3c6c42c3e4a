/*
 * Shows a storage-picker screen where a left menu of three entries (internal, external, network)
 * controls which of three detail panels is visible and which entry is highlighted, by click and by
 * focus alike. The internal and external panels each hold a horizontal RecyclerView whose
 * StorageAdapter reads a list owned by the activity. updateInternalStorageList and
 * updateExternalStorageList rebuild those lists in place and then notify the matching adapter.
 * onCreate creates the adapters before the first update, and registers a media mount/unmount
 * receiver that rebuilds both lists; onDestroy unregisters it. Tapping a storage card starts
 * FileBrowserActivity rooted at that card's directory.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.AnimatorLauncher;
import androidx.base.FocusGainEffect;
import androidx.base.FocusLossEffect;
import androidx.base.ViewScaleAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Setup happens in onCreate, not in init. The adapters must exist before any update method runs,
 * because every update ends by notifying them.
 */
public class MainActivity extends BaseActivity {
    private RecyclerView storageList;
    private RecyclerView externalStorageList;
    private StorageAdapter storageAdapter;
    private StorageAdapter externalStorageAdapter;
    /**
     * The adapter keeps this same list object, so updates must clear and refill it in place;
     * assigning a new list here would leave the adapter showing stale data.
     */
    private List<StorageItem> storageItems = new ArrayList<>();
    /**
     * Besides feeding externalStorageAdapter, this list's identity decides the icon in
     * onBindViewHolder, so it must stay the same object.
     */
    private List<StorageItem> externalStorageItems = new ArrayList<>();
    /**
     * Created and registered in onCreate and unregistered in onDestroy; the null check there
     * covers the case where onCreate never reached the assignment.
     */
    private BroadcastReceiver usbReceiver;
    private StorageManager storageManager;

    @Override
    public int getLayoutResID() {
        // Used by onCreate's setContentView, which must run before any findViewById in this class.
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // Only logs; all view wiring and list loading is done in onCreate.
        Log.d("MainActivity", "init() called");
    }

    @Nullable
    private File getUsbPathFromVolume(StorageVolume volume) {
        // getPath is looked up by name at run time. Any failure, such as a missing method, an
        // access error or an invocation error, is caught and printed, so callers get null instead
        // of an exception, just as they do below API N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return (File) StorageVolume.class.getMethod("getPath").invoke(volume);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 初始化标题栏返回按钮点击事件
     */
    private void initBackButton() {
        LinearLayout backButton = findViewById(R.id.title_back_button);
        if (backButton != null) {
            // The click goes to handleBackButtonClick, which finishes the activity.
            backButton.setOnClickListener(this::handleBackButtonClick);
        } else {
            // A layout without the back button is only logged, and the rest of the screen is still
            // set up.
            Log.e("MainActivity", "找不到title_back_button");
        }
    }

    /**
     * 初始化菜单项的点击和焦点变化监听器
     */
    private void initMenuListeners() {
        // 存储菜单点击事件
        findViewById(R.id.menu_internal_storage).setOnClickListener(this::onMenuClick);
        findViewById(R.id.menu_external_storage).setOnClickListener(this::onMenuClick);
        findViewById(R.id.menu_network_storage).setOnClickListener(this::onMenuClick);

        // 菜单焦点变化事件
        setupMenuFocusListener(findViewById(R.id.menu_internal_storage));
        // With focus listeners, moving focus onto an entry with the D-pad switches panels on its
        // own, with no click needed.
        setupMenuFocusListener(findViewById(R.id.menu_external_storage));
        setupMenuFocusListener(findViewById(R.id.menu_network_storage));
        
        // 显示默认详情面板
        showDetailPanel(R.id.detail_internal_storage);
        // Sets a consistent default (internal panel shown and highlighted) even if the focus
        // request that follows does not land.
        updateMenuSelection(R.id.menu_internal_storage);
        
        // 将焦点设置到左侧菜单，初始焦点设置为内部存储按钮
        findViewById(R.id.menu_internal_storage).requestFocus();
    }

    /**
     * 将焦点设置到左侧菜单
     */
    private void requestLeftMenuFocus() {
        // Posted about 100 ms after onCreate by ensureFocusOnLeftMenu, as a second request after
        // the immediate one in initMenuListeners. If findViewById returns null, the resulting
        // exception is caught and logged.
        try {
            // 将焦点设置到左侧菜单的第一个选项（内部存储）
            findViewById(R.id.menu_internal_storage).requestFocus();
            
            // 记录焦点设置成功
            Log.d("MainActivity", "焦点已设置到左侧菜单");
        } catch (Exception e) {
            Log.e("MainActivity", "设置焦点失败: " + e.getMessage());
        }
    }

    /**
     * 处理返回按钮点击事件
     */
    private void handleBackButtonClick(View v) {
        // 处理返回键事件
        Log.d("MainActivity", "返回按钮被点击");
        // Finishing leads to onDestroy, which unregisters the media receiver.
        finish();
    }

    /**
     * 处理菜单点击事件
     */
    private void onMenuClick(View view) {
        // Each menu id maps to its panel and to its own highlight. Ids other than these three are
        // ignored, so the current panel stays. showDetailPanelForFocus uses the same mapping, so
        // any new entry must be added to both switches.
        switch (view.getId()) {
            case R.id.menu_internal_storage:
                showDetailPanel(R.id.detail_internal_storage);
                updateMenuSelection(R.id.menu_internal_storage);
                break;
            case R.id.menu_external_storage:
                showDetailPanel(R.id.detail_external_storage);
                updateMenuSelection(R.id.menu_external_storage);
                break;
            case R.id.menu_network_storage:
                showDetailPanel(R.id.detail_network_storage);
                updateMenuSelection(R.id.menu_network_storage);
                break;
        }
    }

    /**
     * 打开文件浏览器
     */
    private void openFileBrowser(File rootPath, String storageName) {
        // rootPath must be non-null, because getAbsolutePath is called on it.
        Intent intent = new Intent(this, FileBrowserActivity.class);
        // ROOT_PATH and STORAGE_NAME are the extra keys passed to FileBrowserActivity; changing
        // them here means changing them where the extras are read.
        intent.putExtra("ROOT_PATH", rootPath.getAbsolutePath());
        intent.putExtra("STORAGE_NAME", storageName);
        startActivity(intent);
    }

    /**
     * 更新菜单选中状态
     */
    private void updateMenuSelection(int selectedMenuId) {
        // 清除所有菜单项的选中状态
        findViewById(R.id.menu_internal_storage).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // All three entries are reset before the selected one is painted, so at most one is blue.
        // Reversing the order would wipe the new highlight. selectedMenuId must be one of these
        // ids, or findViewById returns null and painting it throws.
        findViewById(R.id.menu_external_storage).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        findViewById(R.id.menu_network_storage).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // 设置当前选中项的背景为蓝色
        findViewById(selectedMenuId).setBackgroundColor(getResources().getColor(R.color.color_1890FF));
    }

    /**
     * 显示指定的详情面板
     */
    private void showDetailPanel(int panelId) {
        // 隐藏所有详情面板
        findViewById(R.id.detail_internal_storage).setVisibility(View.GONE);
        // Hides all three panels, then shows one, so exactly one is visible. panelId must be one
        // of the three detail ids.
        findViewById(R.id.detail_external_storage).setVisibility(View.GONE);
        findViewById(R.id.detail_network_storage).setVisibility(View.GONE);

        // 显示选中的面板
        findViewById(panelId).setVisibility(View.VISIBLE);
    }

    /**
     * 在焦点变化时显示对应的详情面板
     */
    private void showDetailPanelForFocus(int menuId) {
        // Called from the focus listener, so focus movement alone keeps the panel and highlight in
        // step with the focused entry.
        switch (menuId) {
            case R.id.menu_internal_storage:
                showDetailPanel(R.id.detail_internal_storage);
                updateMenuSelection(R.id.menu_internal_storage);
                break;
            case R.id.menu_external_storage:
                showDetailPanel(R.id.detail_external_storage);
                updateMenuSelection(R.id.menu_external_storage);
                break;
            case R.id.menu_network_storage:
                showDetailPanel(R.id.detail_network_storage);
                updateMenuSelection(R.id.menu_network_storage);
                break;
        }
    }

    /**
     * 更新外部存储列表
     */
    private void updateExternalStorageList() {
        // Clearing first keeps repeated calls, one per mount or unmount broadcast, from
        // duplicating entries.
        externalStorageItems.clear();
        
        // 直接查找 /storage/ 目录下的设备
        File storageDir = new File("/storage/");
        // listFiles returns null when the directory can't be read, in which case the list stays
        // empty.
        if (storageDir.exists() && storageDir.listFiles() != null) {
            for (File path : storageDir.listFiles()) {
                // 只添加可列出内容的目录
                if (path.isDirectory() && path.list() != null) {
                    // Only directories whose list() is non-null, meaning their contents can be
                    // read, become entries, and all of them get the same label. getTotalSpace and
                    // getFreeSpace return 0 for a path that does not name a partition, which
                    // formatSize then shows as "0B".
                    long totalSpace = path.getTotalSpace();
                    long freeSpace = path.getFreeSpace();
                    
                    // 创建存储项
                    StorageItem item = new StorageItem(
                        "外部存储",
                        path,
                        totalSpace,
                        freeSpace
                    );
                    
                    // Entries keep the order listFiles returns, which File does not guarantee.
                    externalStorageItems.add(item);
                }
            }
        }
        
        // 只通知外部存储列表的适配器数据变化
        externalStorageAdapter.notifyDataSetChanged();
    }

    /**
     * 更新内部存储列表
     */
    private void updateInternalStorageList() {
        // After this method the list always holds exactly one entry, the primary external-storage
        // directory.
        storageItems.clear();

        // 获取主存储空间信息
        File externalStorageDir = Environment.getExternalStorageDirectory();
        // Sizes are read once here. Cards show this snapshot until the next update, not live
        // values.
        long totalSpace = externalStorageDir.getTotalSpace();
        long freeSpace = externalStorageDir.getFreeSpace();
        
        // 创建主存储项
        StorageItem mainStorage = new StorageItem(
            "本地存储",
            externalStorageDir,
            totalSpace,
            freeSpace
        );
        storageItems.add(mainStorage);
        
        // 只通知内部存储列表的适配器数据变化
        storageAdapter.notifyDataSetChanged();
    }

    /**
     * 更新所有存储列表
     */
    private void updateStorageList() {
        // Each half notifies only its own adapter, so the two lists refresh independently.
        updateInternalStorageList();
        updateExternalStorageList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(getLayoutResID());
        
        // 初始化标题栏及其返回按钮
        initBackButton();

        // 初始化存储列表
        storageList = findViewById(R.id.storage_list);
        // Both lists scroll horizontally, one card per storage entry.
        storageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the activity's list object itself, so later in-place changes reach
        // it through notifyDataSetChanged.
        storageAdapter = new StorageAdapter(storageItems);
        storageList.setAdapter(storageAdapter);

        // 初始化外部存储列表
        externalStorageList = findViewById(R.id.external_storage_list);
        externalStorageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        externalStorageAdapter = new StorageAdapter(externalStorageItems);
        externalStorageList.setAdapter(externalStorageAdapter);

        // 初始化 StorageManager
        storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);

        // 注册广播接收器
        usbReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Log.d("USBReceiver", "Action received: " + action);
                // Only mount and unmount trigger a refresh. The volume path is just logged, and
                // both lists are rebuilt whichever volume changed.
                if (Intent.ACTION_MEDIA_MOUNTED.equals(action) || 
                    Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String path = uri.getPath();
                        Log.d("USBReceiver", "Storage path: " + path);
                    }
                    // registerReceiver without a Handler delivers on the main thread, so the
                    // adapters are notified on the UI thread.
                    updateStorageList();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Media broadcasts carry a file: URI, and an IntentFilter with no data scheme would not
        // match intents that carry data.
        filter.addDataScheme("file");
        // Registered before the first updateStorageList, so a mount arriving during setup still
        // triggers a rebuild.
        registerReceiver(usbReceiver, filter);

        // 初始化存储信息
        updateStorageList();

        // 初始化菜单事件监听
        initMenuListeners();
        
        // 确保左侧菜单获得焦点
        ensureFocusOnLeftMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registerReceiver in onCreate.
        if (usbReceiver != null) {
            unregisterReceiver(usbReceiver);
        }
    }

    /**
     * 设置菜单项的焦点监听器
     */
    private void setupMenuFocusListener(View menuItem) {
        menuItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus scales the entry to 1.05 with a bounce over 300 ms, then selects
                // its panel and highlight. Losing focus scales it back over 200 ms and clears its
                // background, so the blue highlight leaves with the focus.
                if (hasFocus) {
                    // 获得焦点时动画
                    ViewScaleAnimator.scaleTo(v, 1.05f, 1.05f, 300)
                        .setInterpolator(new BounceInterpolator())
                        .start();
                    
                    // 根据焦点变化显示对应的详情面板
                    int menuId = v.getId();
                    showDetailPanelForFocus(menuId);
                } else {
                    // 失去焦点时动画
                    AnimatorLauncher.launch(ViewScaleAnimator.scaleTo(v, 1.0f, 1.0f, 200));
                    // 将背景色设置为透明
                    v.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }
            }
        });
    }

    // 确保左侧菜单获得焦点
    private void ensureFocusOnLeftMenu() {
        // 使用Handler延迟执行，确保UI完全加载后再设置焦点
        new Handler(Looper.getMainLooper()).postDelayed(this::requestLeftMenuFocus, 100);
    }

    // 单独的存储适配器类
    public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.ViewHolder> {
        /**
         * Holds one of the activity's two lists by reference, never a copy. onBindViewHolder
         * compares this reference with externalStorageItems.
         */
        private List<StorageItem> items;

        public StorageAdapter(List<StorageItem> items) {
            this.items = items;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but false keeps the parent's layout params without
            // attaching the view, since RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_storage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The click listener is set again on every bind and captures this position's item, so
            // a recycled holder opens the directory of the item it now shows.
            StorageItem item = items.get(position);
            holder.storageName.setText(item.getName());
            // 合并显示可用空间和总空间信息
            holder.storageText.setText(formatStorageCapacity(item));
            
            // 设置存储图标
            if (item.getName().contains("U盘") || items == externalStorageItems) {
                // The USB icon is used when the name contains that substring or when this adapter
                // is bound to the external list, compared by reference. With the labels the update
                // methods set, only external cards get it, and internal cards get the folder icon.
                holder.storageIcon.setImageResource(R.drawable.ic_usb);
            } else {
                holder.storageIcon.setImageResource(R.drawable.ic_folder1);
            }

            // 设置点击事件
            holder.itemView.setOnClickListener(v -> openFileBrowser(item.getPath(), item.getName()));
        }

        @Override
        public int getItemCount() {
            // Matches the current size of the shared list, so it changes only after an update
            // rebuilds the list.
            return items.size();
        }

        /**
         * Looks up the three child views once per inflated card so binds don't search the tree
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView storageIcon;
            TextView storageName;
            TextView storageText;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                storageIcon = itemView.findViewById(R.id.storage_icon);
                storageName = itemView.findViewById(R.id.storage_name);
                storageText = itemView.findViewById(R.id.storage_text);
                
                // 添加焦点效果
                itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    // Cards scale to 1.05 over 200 ms on focus and back to 1.0 on blur, together
                    // with the FocusGainEffect and FocusLossEffect calls.
                    if (hasFocus) {
                        // 获得焦点时放大
                        v.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200).start();
                        FocusGainEffect.apply(v);
                    } else {
                        // 失去焦点时恢复大小
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                        FocusLossEffect.apply(v);
                    }
                });
            }
        }

        /**
         * 格式化文件大小为易读格式
         */
        private String formatSize(long size) {
            // Zero or negative sizes give "0B". digitGroups is the whole part of log base 1024.
            // For example, 1536 gives about 1.06, which truncates to 1, and 1536/1024 prints as
            // "1.5KB"; 500 gives 0 and prints as "500.0B". String.format uses the default locale,
            // so the decimal mark can differ by device.
            if (size <= 0) return "0B";
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
            return String.format("%.1f%s", size / Math.pow(1024, digitGroups), units[digitGroups]);
        }

        /**
         * 格式化存储容量信息
         */
        private String formatStorageCapacity(StorageItem item) {
            // Both values go through formatSize, so a free size of 1536 and a total of 68719476736
            // show as "1.5KB可用/共64.0GB".
            String totalSpace = formatSize(item.getTotalSpace());
            String freeSpace = formatSize(item.getFreeSpace());
            return freeSpace + "可用/共" + totalSpace;
        }
    }

    /**
     * A fixed snapshot of one storage root: a display name, the directory opened on tap, and total
     * and free sizes in bytes taken when the item was built. It has no setters, so refreshing
     * means building new items.
     */
    public static class StorageItem {
        private String name;
        private File path;
        private long totalSpace;
        private long freeSpace;

        public StorageItem(String name, File path, long totalSpace, long freeSpace) {
            this.name = name;
            this.path = path;
            this.totalSpace = totalSpace;
            this.freeSpace = freeSpace;
        }

        // Getters
        public String getName() { return name; }
        public File getPath() { return path; }
        public long getTotalSpace() { return totalSpace; }
        public long getFreeSpace() { return freeSpace; }
    }
}
