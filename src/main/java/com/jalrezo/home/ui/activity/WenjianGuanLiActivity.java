/*
 * Lists the device's storage volumes as a grid of tappable cards, each showing a name, an icon and
 * free/total space, and labels the user's VIP status. init applies the theme, then gets storage
 * access by API level: all-files access on Android 11+, a runtime read/write request on 6–10, and
 * nothing below 6. It loads devices at once if access is already held; otherwise loading waits for
 * onActivityResult or onRequestPermissionsResult, and a refusal closes the screen.
 * loadStorageDevices refills storageItems and externalStorageItems, then createStorageButtons
 * rebuilds the grid from both lists. isDarkTheme is cached so onResume can redo the theme, and the
 * cards, only when the system mode has changed.
 */
package com.jalrezo.home.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.ab;
import androidx.base.ip;
import androidx.base.jl;
import androidx.base.le;
import androidx.base.AccountManager;
import androidx.base.ThemeHelper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.beanry.ReUserBean;

import java.io.File;
import java.util.ArrayList;

public class WenjianGuanLiActivity extends BaseActivity {
    /**
     * Holds only the primary shared-storage entry. It is cleared and refilled on each load, and
     * its items come before the external ones in the grid.
     */
    public final ArrayList<StorageItem> storageItems = new ArrayList<>();
    /**
     * Holds one entry per readable directory under /storage other than "emulated" and "self". It
     * is rebuilt on each load.
     */
    public final ArrayList<StorageItem> externalStorageItems = new ArrayList<>();

    /**
     * Theme mode last applied. onResume compares it with the current mode so the views are only
     * restyled on a change.
     */
    public boolean isDarkTheme = false;
    public TextView vipStatusText;
    /**
     * Count shown when there are no devices, giving "0个设备".
     */
    public static final int initialCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wenjianguanli;
    }

    @Override
    public final void init() {
        //检测主题模式
        isDarkTheme = ThemeHelper.isDarkMode(this);
        //返回
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Tapping the title also closes the screen, the same as the back icon.
        findViewById(R.id.tv_title).setOnClickListener(view -> finish());
        LinearLayout containerLinearLayout = findViewById(R.id.storage_buttons_container);
        LinearLayout loadingLayout = findViewById(R.id.loading_layout);
        LinearLayout emptyLayout = findViewById(R.id.empty_layout);
        TextView countText = findViewById(R.id.tv_storage_count);
        // The label is looked up before applyTheme, which sets its background by the same id.
        vipStatusText = findViewById(R.id.tv_storage_vip_status);
        // 应用主题
        applyTheme();

        // 检查并请求存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 检查所有文件访问权限
            if (!Environment.isExternalStorageManager()) {
                // 请求所有文件访问权限
                try {
                    // Opens this app's own all-files access page. The result comes back to
                    // onActivityResult under request code 1002, and loading is deferred until
                    // then.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 1002);
                    // 提示用户
                    Toast.makeText(this, "请允许访问所有文件", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // 如果无法直接打开特定应用的权限设置，则打开所有文件访问权限页面
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    // Fallback when the app-specific page cannot be opened. It opens the general
                    // list page under the same request code, without the Toast.
                    startActivityForResult(intent, 1002);
                }
            } else {
                // 已经有权限，加载存储设备信息
                loadStorageDevices();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6-10 动态申请存储权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Asks for read and write together under code 1001. onRequestPermissionsResult
                // then checks only the first result, which is READ_EXTERNAL_STORAGE.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                // 已经有权限，加载存储设备信息
                loadStorageDevices();
            }
        } else {
            // Android 6.0 以下默认加载存储设备信息
            loadStorageDevices();
        }
        vipStatusText = findViewById(R.id.tv_storage_vip_status);
        // The click handler is an ab built with selector 3 and this activity.
        vipStatusText.setOnClickListener(new ab(3, this));
        //vip状态
        try {
            //VIP状态显示
            if (vipStatusText != null) {
                // When isVipValid is false, the branch below reads the same user again. If the
                // user or any nested field is null, the exception falls through to the catch and
                // the label reads "需要VIP".
                if (isVipValid()) {
                    vipStatusText.setText("✅ VIP可用");
                    vipStatusText.setTextColor(getResources().getColor(R.color.color_00FF0A));
                } else {
                    ReUserBean reUserBean = AccountManager.getUser();
                    long currentTimestamp = System.currentTimeMillis() / 1000L;
                    // The expiry is compared in epoch seconds. A value equal to the current second
                    // counts as expired. For example, vip 1000 at second 1000 shows "VIP已过期".
                    int vipTimestamp = reUserBean.msg.info.vip.intValue();
                    if (vipTimestamp <= currentTimestamp) {
                        vipStatusText.setText("⏰ VIP已过期");
                        vipStatusText.setTextColor(getResources().getColor(R.color.color_FF0057));
                    } else {
                        vipStatusText.setText("✅ VIP可用");
                        vipStatusText.setTextColor(getResources().getColor(R.color.color_00FF0A));
                    }
                }
            }
        } catch (Exception e) {
            if (vipStatusText != null) {
                // Reached when reading the account throws. The label then shows a third, neutral
                // state instead of valid or expired.
                vipStatusText.setText("❌ 需要VIP");
                vipStatusText.setTextColor(getResources().getColor(R.color.color_FFB800));
            }
        }
    }

    /**
     * 应用主题
     */
    public final void applyTheme() {

        // 使用通用方法设置背景颜色
        int[] cardViewIds = {R.id.card_storage};
        // The card container id is passed with this activity to ip.a for its background.
        ip.a(this, cardViewIds);


        // 设置文字颜色
        int textPrimaryColorRes = isDarkTheme ? R.color.apple_text_primary_dark : R.color.apple_text_primary;
        
        // 次要文字颜色
        int textSecondaryColor = isDarkTheme ? 0xFF98989D : 0xFF8E8E93;

        // 存储标题
        android.widget.TextView storageTitle = findViewById(R.id.tv_storage_title);
        // Every view lookup is null-checked, so a layout missing any of these ids is skipped
        // instead of crashing.
        if (storageTitle != null) {
            storageTitle.setTextColor(getResources().getColorStateList(textPrimaryColorRes));
        }

        // 存储数量
        android.widget.TextView countText = findViewById(R.id.tv_storage_count);
        if (countText != null) {
            countText.setTextColor(textSecondaryColor);
        }

        // 加载文本
        android.widget.TextView loadingText = findViewById(R.id.tv_loading_text);
        if (loadingText != null) {
            loadingText.setTextColor(getResources().getColorStateList(textPrimaryColorRes));
        }

        // 空状态标题
        android.widget.TextView emptyTitle = findViewById(R.id.tv_empty_title);
        if (emptyTitle != null) {
            emptyTitle.setTextColor(getResources().getColorStateList(textPrimaryColorRes));
        }

        // 空状态副标题
        android.widget.TextView emptySubtitle = findViewById(R.id.tv_empty_subtitle);
        if (emptySubtitle != null) {
            emptySubtitle.setTextColor(textSecondaryColor);
        }

        // 空状态图标
        ImageView emptyIcon = findViewById(R.id.iv_empty_icon);
        if (emptyIcon != null) {
            emptyIcon.setAlpha(isDarkTheme ? 0.4f : 0.3f);
        }

        // 设置VIP按钮背景
        View vipStatusButton = findViewById(R.id.tv_storage_vip_status);
        if (vipStatusButton != null) {
            // The VIP label's background is set to the same drawable in both themes.
            vipStatusButton.setBackgroundResource(R.drawable.btn_apple_test);
        }

        // 重新创建存储按钮以应用主题
        if (!storageItems.isEmpty() || !externalStorageItems.isEmpty()) {
            createStorageButtons();
        }

        Log.d("WenjianGuanLiActivity", "🎨 主题已应用: " + (isDarkTheme ? "暗色" : "浅色"));
    }

    /**
     * 创建存储按钮
     */
    public final void createStorageButtons() {
        // Views are looked up again because init keeps them only in locals.
        LinearLayout containerLinearLayout = findViewById(R.id.storage_buttons_container);
        LinearLayout loadingLayout = findViewById(R.id.loading_layout);
        LinearLayout emptyLayout = findViewById(R.id.empty_layout);
        TextView countText = findViewById(R.id.tv_storage_count);

        Log.d("WenjianGuanLiActivity", "createStorageButtons 被调用");
        Log.d("WenjianGuanLiActivity", "storageItems 大小: " + storageItems.size());
        Log.d("WenjianGuanLiActivity", "externalStorageItems 大小: " + externalStorageItems.size());

        // Without the container nothing changes, not even the loading view, so the spinner stays
        // visible.
        if (containerLinearLayout == null) return;

        // 清空容器
        containerLinearLayout.removeAllViews();

        // 合并所有存储设备
        ArrayList<StorageItem> allStorageItems = new ArrayList<>();
        // Internal storage comes first, then external volumes, and this order sets the grid order.
        allStorageItems.addAll(storageItems);
        allStorageItems.addAll(externalStorageItems);

        Log.d("WenjianGuanLiActivity", "总共 " + allStorageItems.size() + " 个存储设备");

        // 打印每个存储设备的信息
        for (int i = 0; i < allStorageItems.size(); i++) {
            StorageItem item = allStorageItems.get(i);
            Log.d("WenjianGuanLiActivity", "存储设备 " + i + ": " + item.name + ", 路径: " + item.path.getAbsolutePath());
        }

        // 隐藏加载动画
        if (loadingLayout != null) {
            // The loading view is hidden in both the empty and non-empty cases.
            loadingLayout.setVisibility(View.GONE);
        }

        // 如果没有存储设备，显示空状态
        if (allStorageItems.isEmpty()) {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if (countText != null) {
                countText.setText(initialCount + "个设备");
            }
            // With no items, the grid stays empty and only the empty-state view is shown.
            return; // 不加载任何存储卡片
        }

        // 隐藏空状态
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        
        // 更新存储数量
        if (countText != null) {
            countText.setText((allStorageItems.size()) + "个设备");
        }

        // 获取屏幕方向
        int orientation = getResources().getConfiguration().orientation;
        // Two columns in portrait, four otherwise. Rows are rounded up. For example, 5 items in
        // portrait give ceil(5/2) = 3 rows, and the last row holds one card.
        int columns = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 2 : 4;
        int totalRows = (int) Math.ceil((double) allStorageItems.size() / columns);

        int currentIndex = 0;
        for (int row = 0; row < totalRows; row++) {
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowLayout.setLayoutParams(rowLayoutParams);

            // 设置行间距
            LinearLayout.LayoutParams updatedRowLayoutParams = (LinearLayout.LayoutParams) rowLayout.getLayoutParams();
            // getDimension returns pixels as a float, and the cast truncates it.
            updatedRowLayoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.vs_15);
            rowLayout.setLayoutParams(updatedRowLayoutParams);

            // 添加按钮到行中
            int buttonsInRow = Math.min(columns, allStorageItems.size() - currentIndex);
            for (int col = 0; col < buttonsInRow; col++) {
                StorageItem item = allStorageItems.get(currentIndex);

                // 创建存储项布局
                LinearLayout storageItemLayout = new LinearLayout(this);
                storageItemLayout.setOrientation(LinearLayout.VERTICAL);
                storageItemLayout.setGravity(Gravity.CENTER);
                storageItemLayout.setBackgroundResource(isDarkTheme ? R.drawable.btn_network_item_dark : R.drawable.btn_network_item);
                storageItemLayout.setFocusable(true);
                storageItemLayout.setClickable(true);
                storageItemLayout.setPadding(
                    (int) getResources().getDimension(R.dimen.vs_10),
                    (int) getResources().getDimension(R.dimen.vs_12),
                    (int) getResources().getDimension(R.dimen.vs_10),
                    (int) getResources().getDimension(R.dimen.vs_12)
                );

                // 创建图标
                ImageView iconView = new ImageView(this);
                // The icon is 40dp square, converted by density. At density 2.0 that is 80px.
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    (int) (40 * getResources().getDisplayMetrics().density),
                    (int) (40 * getResources().getDisplayMetrics().density)
                );
                iconParams.bottomMargin = (int) getResources().getDimension(R.dimen.vs_6);
                iconView.setLayoutParams(iconParams);

                // 设置图标（根据存储类型选择不同图标）
                if (item.name.contains("本地") || item.name.contains("内部")) {
                    iconView.setImageResource(R.drawable.icon_usb_storage_raw_s);
                    iconView.setColorFilter(0xFF007AFF); // 蓝色 - 内部存储
                } else if (item.name.contains("SD") || item.name.toLowerCase().contains("sd")) {
                    iconView.setImageResource(R.drawable.ic_user_kaquan);
                    iconView.setColorFilter(0xFF34C759); // 绿色 - SD卡
                } else if (item.name.contains("USB") || item.name.toLowerCase().contains("usb")) {
                    iconView.setImageResource(R.drawable.icon_usb_storage_raw_s);
                    iconView.setColorFilter(0xFFFF9500); // 橙色 - USB
                } else {
                    iconView.setImageResource(R.drawable.icon_usb_storage_raw_s);
                    iconView.setColorFilter(0xFF5AC8FA); // 浅蓝色 - 其他存储
                }
                storageItemLayout.addView(iconView);

                // 创建存储名称
                TextView nameText = new TextView(this);
                nameText.setText(item.name);
                
                // 应用主题对应的文字颜色
                int textPrimaryColorRes = isDarkTheme ? R.color.apple_text_primary_dark : R.color.apple_text_primary;
                nameText.setTextColor(getResources().getColorStateList(textPrimaryColorRes));
                nameText.setTextSize(17);
                nameText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                nameText.setGravity(Gravity.CENTER);
                nameText.setMaxLines(1);
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
                nameParams.bottomMargin = (int) getResources().getDimension(R.dimen.vs_4);
                nameText.setLayoutParams(nameParams);
                storageItemLayout.addView(nameText);

                // 创建存储空间信息
                TextView spaceText = new TextView(this);
                // Shows free space first, then total, as in "12.3 GB / 64.0 GB". One line with end
                // ellipsis keeps long values from breaking the card height.
                String spaceInfo = formatSize(item.freeSpace) + " / " + formatSize(item.totalSpace);
                spaceText.setText(spaceInfo);
                spaceText.setTextColor(isDarkTheme ? 0xFF98989D : 0xFF8E8E93); // 次要文字颜色
                spaceText.setTextSize(13);
                spaceText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                spaceText.setGravity(Gravity.CENTER);
                spaceText.setMaxLines(1);
                spaceText.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
                spaceParams.topMargin = (int) getResources().getDimension(R.dimen.vs_2);
                spaceText.setLayoutParams(spaceParams);
                storageItemLayout.addView(spaceText);

                // 设置点击事件
                storageItemLayout.setOnClickListener(new jl(1, this, item));

                // 设置布局参数
                float buttonWeight = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 0.5f : 0.25f;
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                        0,
                        (int) (140 * getResources().getDisplayMetrics().density),
                        buttonWeight
                );
                buttonParams.leftMargin = (int) getResources().getDimension(R.dimen.vs_8);
                buttonParams.rightMargin = (int) getResources().getDimension(R.dimen.vs_8);
                storageItemLayout.setLayoutParams(buttonParams);

                rowLayout.addView(storageItemLayout);
                currentIndex++;
            }

            // 如果当前行按钮不足，填充空白占位
            for (int col = buttonsInRow; col < columns; col++) {
                View emptyView = new View(this);
                float emptyWeight = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 0.5f : 0.25f;
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(
                        0,
                        (int) (140 * getResources().getDisplayMetrics().density),
                        emptyWeight
                );
                emptyView.setLayoutParams(emptyParams);
                rowLayout.addView(emptyView);
            }

            containerLinearLayout.addView(rowLayout);

        }
    }


    /**
     * 格式化文件大小
     */
    public final String formatSize(long size) {
        // Thresholds use 1024 steps, with one decimal above bytes. For example, 1536 gives "1.5
        // KB" and 1023 gives "1023 B". Anything from 1 GiB up stays in GB.
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format("%.1f KB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format("%.1f MB", size / (1024.0 * 1024));
        } else {
            return String.format("%.1f GB", size / (1024.0 * 1024 * 1024));
        }
    }

    /**
     * Immutable snapshot of one volume. totalSpace and freeSpace are the byte counts read when the
     * item was made, and they do not update afterwards.
     */
    public static final class StorageItem {
        public final String name;
        public final File path;
        public final long totalSpace;
        public final long freeSpace;

        public StorageItem(String name, File path, long totalSpace, long freeSpace) {
            this.name = name;
            this.path = path;
            this.totalSpace = totalSpace;
            this.freeSpace = freeSpace;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1001, from the Android 6–10 branch of init, is handled. An empty grantResults,
        // as when the request is cancelled, is treated as a refusal.
        if (requestCode == 1001) { // Android 6-10 权限请求
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，加载存储设备信息
                loadStorageDevices();
            } else {
                // 权限被拒绝，提示用户
                Toast.makeText(this, "需要存储权限才能使用文件管理功能", Toast.LENGTH_LONG).show();
                // The screen closes on refusal, so it never shows without access.
                finish();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1002 is only sent on Android 11+. The check here is on the current access state,
        // not on resultCode, because the settings page does not report the choice.
        if (requestCode == 1002 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 从所有文件访问权限设置页返回
            if (Environment.isExternalStorageManager()) {
                // 权限被授予，加载存储设备信息
                loadStorageDevices();
            } else {
                // 权限被拒绝，提示用户
                Toast.makeText(this, "需要所有文件访问权限才能使用文件管理功能", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        //检查主题变化
        boolean currentTheme = ThemeHelper.isDarkMode(this);
        // When the mode has not changed, the views are left as they are. When it has, applyTheme
        // restyles the static views and rebuilds the cards.
        if (currentTheme != isDarkTheme) {
            isDarkTheme = currentTheme;
            applyTheme();
        }
    }

    /**
     * Runs synchronously on the calling thread. It reads sizes for every volume before drawing,
     * then always ends by rebuilding the grid.
     */
    public final void loadStorageDevices() {
        // 清空列表，避免重复加载
        storageItems.clear();

        // 获取内部存储信息
        File hddFile = Environment.getExternalStorageDirectory();

        Log.d("WenjianGuanLiActivity", "内部存储路径: " + hddFile.getAbsolutePath());
        Log.d("WenjianGuanLiActivity", "内部存储是否存在: " + hddFile.exists());
        Log.d("WenjianGuanLiActivity", "内部存储是否可读: " + hddFile.canRead());

        // 确保获取正确的存储空间信息
        long hddSize = hddFile.getTotalSpace();
        long hddFreeSize = hddFile.getFreeSpace();

        Log.d("WenjianGuanLiActivity", "内部存储容量: " + formatSize(hddFreeSize) + " / " + formatSize(hddSize));

        // The primary volume is always added, even if it is missing or unreadable. Its sizes are
        // then whatever File reports for that path.
        storageItems.add(new StorageItem("本地储存", hddFile, hddSize, hddFreeSize));

        // 获取外部存储信息
        externalStorageItems.clear(); // 清空外部存储列表
        // Volumes are found by scanning the /storage directory. "emulated" and "self" are skipped,
        // and any other readable subdirectory becomes a card named after its directory.
        File obbDir = new File("/storage/");
        if (obbDir.exists() && obbDir.listFiles() != null) {
            File[] listFiles = obbDir.listFiles();
            // listFiles is called a second time, so its result is null-checked again before use.
            if (listFiles != null) {
                for (File scard : listFiles) {
                    if (scard.isDirectory() && scard.canRead() && !scard.getName().equals("emulated") && !scard.getName().equals("self")) {
                        long externalSize = scard.getTotalSpace();
                        long externalFreeSize = scard.getFreeSpace();
                        externalStorageItems.add(new StorageItem(scard.getName(), scard, externalSize, externalFreeSize));
                    }
                }
            }
        }


        // 创建存储按钮
        createStorageButtons();
    }


    /**
     * Reports true only when the stored vip value is strictly greater than the current epoch
     * second. Any exception, including a null user or field, is passed to le.b with a message
     * prefix and gives false.
     */
    public final boolean isVipValid() {
        try {
            ReUserBean reUserBean = AccountManager.getUser();
            long currentTimestamp = System.currentTimeMillis() / 1000;
            return reUserBean.msg.info.vip > currentTimestamp;
        } catch (Exception e) {
            le.b(e, new StringBuilder("检查VIP状态失败: "), "WenjianGuanLiActivity", e);
            return false;
        }
    }

}
