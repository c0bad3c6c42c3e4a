/*
 * Shows a grid of wallpapers from the shared WallpaperApiManager singleton, a large preview of the
 * current wallpaper, a random-mode switch and how many wallpapers have been copied to local
 * storage. init finds the views and fills the adapter from the manager's wallpaperData, or
 * requests the list with the user's id when nothing is cached. It then starts localizeAll when
 * fewer files are local than listed. The isAutoDownloading flag links init, refreshLocalizeStatus
 * and initRecycle, and the manager's settingsInFront is set in init and cleared in onDestroy.
 * onResume and initRecycle read wallpaperData again, so the grid, preview and status follow
 * whatever the manager holds at that moment.
 */
package com.jalrezo.home.ui.activity;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.base.ea;
import androidx.base.em0;
import androidx.base.fs0;
import androidx.base.i71;
import androidx.base.WallpaperClickListener;
import androidx.base.l71;
import androidx.base.AccountManager;
import androidx.base.WallpaperApiManager;
import androidx.base.ErrorLog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸选择 Activity
 */
public class WallpaperActivity extends BaseHomeActivity {

    private static final String TAG = "WallpaperActivity";

    public static final int DEFAULT_POSITION = 0;
    // 壁纸列表 RecyclerView
    public RecyclerView wallpaperRecycler;
    // 壁纸管理类

    public WallpaperApiManager wallpaperManager2;
    // 壁纸列表适配器
    public WallpaperAdapter wallpaperAdapter;
    // 预览图
    public ImageView previewImage;
    // 随机开关
    public SwitchCompat randomSwitch;

    public boolean hasUserSelection = false; // 是否有用户选中
    // 本地化状态文本
    public TextView localizeStatus;

    // 本地化进度条
    public ProgressBar localizeProgress;

    // 本地化图标
    public ImageView localizeIcon;

    /**
     * 自动下载标志（防止重复触发）
     */
    public boolean isAutoDownloading = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wallpaper;
    }

    @Override
    public final void init() {
        // 初始化壁纸管理类

        wallpaperManager2 = WallpaperApiManager.getInstance();
        // 设置前台可见标记
        wallpaperManager2.settingsInFront = true;
        // Runs before any localizing is started further down in init.
        WallpaperApiManager.ensureLocalDir();
        // 返回按钮
        findViewById(R.id.iv_back).setOnClickListener(new em0(this, 5));
        // 壁纸列表 RecyclerView
        wallpaperRecycler = findViewById(R.id.recycler_wallpaper_selection);

        previewImage = findViewById(R.id.iv_wallpaper_preview);
        // 随机开关
        randomSwitch = findViewById(R.id.switch_random_wallpaper);

        // 检查是否有用户手动选择记录
        int savedPosition = Hawk.get("user_selected_wallpaper_index", -1);
        // The default of -1 is returned when the key is absent and means no manual choice. Any
        // other stored value, including 0, counts as a selection and turns the random switch off
        // below.
        hasUserSelection = (savedPosition != -1);
        // 初始化 RecyclerView
        if (wallpaperRecycler == null) {
            Log.e(TAG, "recyclerWallpaperSelection 为 null");
        } else {
            // 根据横竖屏切换列数：横屏4列，竖屏3列
            int orientation = getResources().getConfiguration().orientation;
            // Only landscape gets 4 columns; portrait and any other orientation value get 3. The
            // count is read once, here in init.
            int spanCount = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 4 : 3;
            GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
            wallpaperRecycler.setLayoutManager(layoutManager);
            // 设置间距装饰器
            int spacing = getResources().getDimensionPixelSize(R.dimen.vs_8);
            // Each item gets half the spacing on every side. With a spacing of 16 px, that is 8 px
            // per side, 16 px between neighbouring items and 8 px at the grid's outer edge.
            wallpaperRecycler.addItemDecoration(new SpacingDecoration(spacing));

            // 初始化适配器
            wallpaperAdapter = new WallpaperAdapter();
            wallpaperRecycler.setAdapter(wallpaperAdapter);
            // Shows any list the manager already holds before the user id is looked up.
            ReLevelBean cachedData = wallpaperManager2.wallpaperData;
            if (cachedData != null && cachedData.msg != null && !cachedData.msg.isEmpty()) {
                wallpaperAdapter.setWallpapers(cachedData.msg);
            }
        }

        // 获取用户ID，失败时使用 "0"
        String userId;
        // Any exception, or a missing msg, info or user, gives the id "0", so loadWallpaperList
        // always receives a non-null string.
        try {
            ReUserBean user = AccountManager.getUser();
            if (user != null && user.msg != null && user.msg.info != null) {
                userId = String.valueOf(user.msg.info.id);
            } else {
                userId = "0";
            }
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("获取用户ID失败: "), TAG);
            userId = "0";
        }

        // 获取当前壁纸列表，为空则从服务器刷新
        ReLevelBean wallpaperData = wallpaperManager2.wallpaperData;
        if (wallpaperData != null && wallpaperData.msg != null && !wallpaperData.msg.isEmpty()) {
            // 有缓存数据，直接显示
            if (wallpaperAdapter != null) {
                wallpaperAdapter.setWallpapers(wallpaperData.msg);
            }
        } else {
            // 无缓存数据，从服务器刷新
            ToastUtils.b("正在加载壁纸列表...");
            // The empty list clears old rows while loadWallpaperList() fetches the data. The list is refilled in
            // onResume or by code outside this method.
            if (wallpaperAdapter != null) {
                wallpaperAdapter.setWallpapers(new ArrayList<>());
            }
            wallpaperManager2.loadWallpaperList(userId);
        }
        // 初始化随机开关状态（根据用户是否手动选择设置）
        if (randomSwitch != null) {
            // 设置 Switch 颜色
            randomSwitch.setTrackTintList(ContextCompat.getColorStateList(this, R.color.switch_track_color));
            randomSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.switch_thumb_color));
            // 随机模式：没有用户手动选择记录时为随机模式
            boolean isRandom = !hasUserSelection;
            // The switch is checked exactly when no saved index was found.
            randomSwitch.setChecked(isRandom);
            // 随机开关行点击
            LinearLayout randomRow = findViewById(R.id.card_random);
            if (randomRow != null) {
                randomRow.setOnClickListener(new ea(5, this));
            }
            // 开关切换监听
            randomSwitch.setOnCheckedChangeListener(new i71(this));
        }
        // 刷新预览图
        refreshPreview();
        // 本地化状态与进度
        localizeStatus = findViewById(R.id.tv_localize_status);
        localizeProgress = findViewById(R.id.progress_localize);
        localizeIcon = findViewById(R.id.iv_localize_icon);
        // Called only after the three localize views are found, because refreshLocalizeStatus
        // returns at once while localizeStatus is null.
        refreshLocalizeStatus();
        // 本地化未完成时自动下载
        ReLevelBean pendingData = wallpaperManager2.wallpaperData;
        if (pendingData != null && pendingData.msg != null && !pendingData.msg.isEmpty()) {
            int total = pendingData.msg.size();
            // Despite its name, pending holds the count already localized. With 7 of 10 wallpapers
            // local, 7 < 10 starts a download; with 10 of 10, nothing starts.
            int pending = wallpaperManager2.localizedCount();
            // isAutoDownloading stops a second download from starting. It is set before localizeAll() is
            // called and is cleared in initRecycle() once localizing ends.
            if (pending < total && !isAutoDownloading) {
                // 有未本地化的壁纸，触发自动下载
                ReLevelBean downloadData = wallpaperManager2.wallpaperData;
                if (downloadData != null && downloadData.msg != null && !downloadData.msg.isEmpty()) {
                    isAutoDownloading = true;
                    if (localizeProgress != null) {
                        localizeProgress.setVisibility(View.VISIBLE);
                        // The bar's scale is the list size and it starts at localizedCount(), the same count
                        // refreshLocalizeStatus shows as localized.
                        localizeProgress.setMax(downloadData.msg.size());
                        localizeProgress.setProgress(wallpaperManager2.localizedCount());
                    }
                    // The callback receives this activity. The progress bar stays visible until
                    // initRecycle hides it.
                    wallpaperManager2.localizeAll(new WallpaperCallback(this));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // 清除前台标记
        if (wallpaperManager2 != null) {
            // The null check covers the case where init never assigned the manager.
            wallpaperManager2.settingsInFront = false;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 刷新壁纸列表数据
        if (wallpaperAdapter != null) {
            // Only a non-empty list replaces the rows here, so an empty or null list keeps the old
            // rows. initRecycle, by contrast, also applies an empty list.
            ReLevelBean wallpaperData = wallpaperManager2.wallpaperData;
            if (wallpaperData != null && wallpaperData.msg != null && !wallpaperData.msg.isEmpty()) {
                wallpaperAdapter.setWallpapers(wallpaperData.msg);
            }
        }
        // Both are rebuilt on every resume from the manager's current index and local files.
        refreshPreview();
        refreshLocalizeStatus();
    }

    /**
     * 更新本地化状态显示
     */
    public final void refreshLocalizeStatus() {
        // Returns early when init has not run yet or the layout has no such view.
        if (localizeStatus == null) {
            return;
        }
        ReLevelBean wallpaperData = wallpaperManager2.wallpaperData;
        if (wallpaperData == null || wallpaperData.msg == null || wallpaperData.msg.isEmpty()) {
            localizeStatus.setText("壁纸数据加载中...");
            return;
        }
        int total = wallpaperData.msg.size();
        // 统计已本地化数量
        int localizedCount = wallpaperManager2.localizedCount();
        // This total covers every local copy and is measured apart from localizedCount.
        long totalBytes = WallpaperApiManager.localCopiesSize();
        String totalSize;
        // Binary thresholds with one decimal place: 1536 bytes gives "1.5 KB" and 5242880 gives
        // "5.0 MB". String.format uses the default locale, so the decimal mark may be a comma.
        if (totalBytes < 1024) {
            totalSize = totalBytes + " B";
        } else if (totalBytes < 1024L * 1024) {
            totalSize = String.format("%.1f KB", totalBytes / 1024.0);
        } else if (totalBytes < 1024L * 1024 * 1024) {
            totalSize = String.format("%.1f MB", totalBytes / (1024.0 * 1024));
        } else {
            totalSize = String.format("%.1f GB", totalBytes / (1024.0 * 1024 * 1024));
        }
        // Using >= means a local count above the list size, for example after the list shrinks,
        // still shows as complete. This branch is checked before isAutoDownloading, so a finished
        // state wins over the downloading text.
        if (localizedCount >= total) {
            // 全部已完成
            localizeStatus.setText("已全部本地化 (" + total + "张, " + totalSize + ")");
            if (localizeIcon != null) {
                localizeIcon.setImageResource(R.drawable.ic_check_circle);
                // An ARGB literal with full alpha. The icon is changed only in this branch; the
                // other branches leave it as it was.
                localizeIcon.setColorFilter(0xFF34C759);
            }
        } else if (isAutoDownloading) {
            // 正在自动下载
            localizeStatus.setText("正在自动下载 " + localizedCount + "/" + total + " 张...");
        } else {
            // 未完成，显示进度
            localizeStatus.setText("已本地化 " + localizedCount + "/" + total + " 张 (" + totalSize + ")");
        }
    }

    /** Called by WallpaperCallback once localizing ends: the list, status and preview show the new files. */
    public final void initRecycle() {
        // Cleared before refreshLocalizeStatus below, so the status shows the counts instead of
        // the "downloading" text.
        isAutoDownloading = false;
        if (localizeProgress != null) {
            localizeProgress.setVisibility(View.GONE);
        }
        ReLevelBean wallpaperData = wallpaperManager2.wallpaperData;
        // Unlike onResume, a non-null empty list is applied here as well.
        if (wallpaperAdapter != null && wallpaperData != null && wallpaperData.msg != null) {
            wallpaperAdapter.setWallpapers(wallpaperData.msg);
        }
        refreshLocalizeStatus();
        refreshPreview();
    }

    /** Called by WallpaperCallback with a localizing error. */
    public final void showErrorDialog(String message) {
        // A dialog built for an activity that is closing can fail to attach to its window, so none
        // is shown then.
        if (isFinishing()) return;
        // The null listener makes OK only dismiss the dialog.
        new android.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public final void refreshPreview() {
        if (previewImage == null) return;
        ReLevelBean wallpaperData = wallpaperManager2.wallpaperData;
        if (wallpaperData == null || wallpaperData.msg == null || wallpaperData.msg.isEmpty()) {
            return;
        }
        // The same index marks the selected row in WallpaperAdapter.onBindViewHolder.
        int currentIndex = wallpaperManager2.currentIndex;
        // currentIndex may point past a list that has shrunk or been replaced, so an out-of-range index
        // skips the preview.
        if (currentIndex < 0 || currentIndex >= wallpaperData.msg.size()) return;

        // A local file is preferred. The remote extend value is used only when localPath() returns null.
        String localPath = wallpaperManager2.localPath(currentIndex);
        String previewUrl = localPath;
        if (previewUrl == null) {
            previewUrl = wallpaperData.msg.get(currentIndex).extend;
        }

        ((fs0) ((fs0) com.bumptech.glide.a.e(this).h(this)
                .l(previewUrl)
                .l(R.drawable.default_wallpaper_placeholder))
                .g(R.drawable.default_wallpaper_placeholder))
                .A(previewImage);
    }

    // 壁纸列表适配器
    public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

        // 壁纸列表数据
        public List<ReLevelBean.MsgDTO> wallpapers = new ArrayList<>();

        public final void setWallpapers(List<ReLevelBean.MsgDTO> wallpapers) {
            // A null argument becomes an empty list, so getItemCount never meets null. A non-null
            // list is kept by reference, so the adapter shares the manager's list object.
            this.wallpapers = wallpapers != null ? wallpapers : new ArrayList<>();
            // Rebinds every row, which also refreshes each row's selected and localized markers.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public final WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_wallpaper_selection, parent, false);
            // The view is inflated with attachToRoot false because RecyclerView attaches item
            // views itself.
            return new WallpaperViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
            // Skips a position outside the current list instead of letting get throw.
            if (position >= wallpapers.size()) return;

            ReLevelBean.MsgDTO wallpaper = wallpapers.get(position);
            WallpaperActivity activity = WallpaperActivity.this;

            // 加载壁纸图片（优先从本地加载）
            String localPath = activity.wallpaperManager2.localPath(position);
            String wallpaperUrl = (localPath != null) ? localPath : wallpaper.extend;
            ((fs0) ((fs0) ((fs0) com.bumptech.glide.a.e(activity)
                    .h(activity)
                    .l(wallpaperUrl)
                    .l(R.drawable.default_wallpaper_placeholder))
                    .g(R.drawable.default_wallpaper_placeholder))
                    .b())
                    .A(holder.wallpaperImage);

            // 更新选中状态
            boolean isSelected = (position == activity.wallpaperManager2.currentIndex);
            // Only the row equal to currentIndex shows the marker, so other rows update only when
            // they are rebound after the index changes.
            holder.selectedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            // 更新本地化状态
            boolean isLocalized = activity.wallpaperManager2.hasLocalCopy(position);
            if (holder.localizedIcon != null) {
                holder.localizedIcon.setVisibility(isLocalized ? View.VISIBLE : View.GONE);
            }

            // 设置点击选中
            holder.itemView.setOnClickListener(new WallpaperClickListener(this, position));

            // 设置焦点监听（遥控器选择时触发）
            holder.itemView.setFocusable(true);
            // The row is made focusable just above so focus can land on it. The focus listener
            // receives the whole holder.
            holder.itemView.setOnFocusChangeListener(new l71(holder));
        }

        @Override
        public final int getItemCount() {
            // Counts only the adapter's own list, which can differ from wallpaperData until
            // setWallpapers is called again.
            return wallpapers.size();
        }

        // 壁纸列表ViewHolder
        public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

            // 壁纸图片
            public final ImageView wallpaperImage;
            // 选中图标
            public final ImageView selectedIcon;
            // 本地化已完成图标（小角标）
            public final ImageView localizedIcon;

            public WallpaperViewHolder(@NonNull View itemView) {
                super(itemView);
                wallpaperImage = itemView.findViewById(R.id.iv_wallpaper);
                selectedIcon = itemView.findViewById(R.id.iv_selected);
                localizedIcon = itemView.findViewById(R.id.iv_localized);
                // focusBorder is declared below the constructor. Java still allows assigning a
                // final field here, because field order in the class body doesn't matter for this.
                focusBorder = itemView.findViewById(R.id.view_focus_border);
            }

            // 焦点框
            public final View focusBorder;
        }
    }

    /**
     * Static, so the decoration holds no reference to the activity.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Each side gets spacing / 2 with integer division, so an odd spacing of 9 gives 4 per
            // side and 8 between items.
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }
    }
}
