/*
 * Shows app rows with title, description, icon and an install-state button, and works out each
 * row's state off the main thread. A three-thread pool runs the installed, update and
 * downloaded-APK checks. Results are posted back to the main thread and applied only if the holder
 * still sits at the same position. Rows can be replaced at once or in two steps, first twenty and
 * then the full list after 800 ms, and each newer update cancels a pending second step. A receiver
 * registered in the constructor refreshes one row or the whole list on an install-success
 * broadcast, and release unregisters it and stops the pool.
 */
package com.github.tvbox.osc.ui.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.base.yq;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.apk.AppChecker;
import com.github.tvbox.osc.apk.TestAPK;
import com.github.tvbox.osc.apk.UpdateChecker;
import com.github.tvbox.osc.bean.AllBean;
import com.github.tvbox.osc.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<AllBean.row> list;
    private TestAPK apk = new TestAPK();
    private Context mContext;
    
    // RecyclerView引用
    private RecyclerView recyclerView;

    // 常量定义
    private static final int MAX_INITIAL_ITEMS = 20; // 懒加载初始显示数量

    // 线程池用于后台执行耗时操作
    private ExecutorService backgroundExecutor = Executors.newFixedThreadPool(3);
    /**
     * Later list swaps and adapter notifications are posted through this main-looper handler, so
     * the list is replaced on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the delayed second step of updateDataLazy, so a newer update can remove it before it
     * runs.
     */
    private Runnable pendingFullLoad;
    
    // 广播接收器用于监听安装成功事件
    private static final String ACTION_INSTALL_SUCCESS = "com.example.INSTALL_SUCCESS";
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_INSTALL_SUCCESS.equals(intent.getAction())) {
                String packageName = intent.getStringExtra("package_name");
                // A missing or out-of-range position, such as the default -1, falls back to
                // redrawing the whole list.
                int position = intent.getIntExtra("position", -1);
                
                Log.d("AppListAdapter", "收到安装成功广播 - packageName: " + packageName + ", position: " + position);
                
                if (position >= 0 && position < list.size()) {
                    // 刷新单个项目
                    Log.d("AppListAdapter", "刷新单个项目: " + position);
                    refreshSingleItem(position);
                } else {
                    // 如果没有位置信息，才刷新整个列表
                    Log.d("AppListAdapter", "没有位置信息，刷新整个列表");
                    safeNotifyDataSetChanged();
                }
            }
        }
    };

    public AppListAdapter(List<AllBean.row> data, Context context) {
        this.list = data;
        this.mContext = context;
        
        // 注册广播接收器
        IntentFilter filter = new IntentFilter(ACTION_INSTALL_SUCCESS);
        // Registered on the passed context; release unregisters it, so release belongs before that
        // context goes away.
        context.registerReceiver(installReceiver, filter);
    }
    
    // 刷新单个项目
    private void refreshSingleItem(int position) {
        // The bounds are checked when the refresh is requested and the notify runs later on the
        // main thread. If RecyclerView rejects it with IllegalStateException, it is retried once
        // after 50 ms and then only logged.
        if (position >= 0 && position < list.size()) {
            mainHandler.post(() -> {
                try {
                    notifyItemChanged(position);
                    Log.d("AppListAdapter", "刷新单个项目: " + position);
                } catch (IllegalStateException e) {
                    // 如果当前RecyclerView正在布局过程中，延迟执行
                    mainHandler.postDelayed(() -> {
                        try {
                            notifyItemChanged(position);
                            Log.d("AppListAdapter", "延迟刷新单个项目: " + position);
                        } catch (IllegalStateException e2) {
                            Log.w("AppListAdapter", "无法刷新单个项目: " + e2.getMessage());
                        }
                    }, 50);
                }
            });
        }
    }
    
    // 释放资源
    public void release() {
        // release is meant to be called once when the adapter is finished; after shutdown the pool
        // refuses new status checks, so no rows should be bound afterwards.
        if (mContext != null && installReceiver != null) {
            mContext.unregisterReceiver(installReceiver);
        }
        if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
            backgroundExecutor.shutdown();
        }
    }
    
    /**
     * Stores the caller's list itself, not a copy, and cancels any pending lazy second step so it
     * cannot overwrite this data.
     */
    public void updateData(List<AllBean.row> data) {
        mainHandler.removeCallbacks(pendingFullLoad);
        mainHandler.post(() -> {
            this.list = data;
            notifyDataSafely();
        });
    }

    /**
     * 懒加载更新数据 - 分批加载
     */
    public synchronized void updateDataLazy(List<AllBean.row> data) {
        mainHandler.removeCallbacks(pendingFullLoad);
        // Null or empty input posts an empty list and schedules nothing else.
        if (data == null || data.isEmpty()) {
            mainHandler.post(() -> replaceList(new ArrayList<>()));
            return;
        }

        // 创建新数据的副本
        List<AllBean.row> fullData = new ArrayList<>(data);

        // 首先显示前MAX_INITIAL_ITEMS个项目以提升初始加载速度
        int initialCount = Math.min(fullData.size(), MAX_INITIAL_ITEMS);
        // For 50 rows, rows 0 to 19 are posted at once and all 50 replace them 800 ms later; for
        // 15 rows only those 15 are posted and no second step is scheduled.
        List<AllBean.row> initialData = new ArrayList<>(fullData.subList(0, initialCount));

        mainHandler.post(() -> replaceList(initialData));


        // 延迟加载剩余的数据
        if (fullData.size() > MAX_INITIAL_ITEMS) {
            pendingFullLoad = new Runnable() {
                @Override
                public void run() {
                    replaceList(fullData);
                }
            };
            mainHandler.postDelayed(pendingFullLoad, 800); // 延迟800ms加载剩余数据
        }
    }

    /**
     * 替换整个列表
     */
    private synchronized void replaceList(List<AllBean.row> newList) {
        // Copies newList so later changes to the caller's list do not reach the adapter; it runs
        // from runnables posted to the main thread.
        this.list = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    /**
     * 安全地获取列表数据
     */
    public synchronized List<AllBean.row> getData() {
        // Returns a snapshot so callers cannot change the adapter's list directly.
        return new ArrayList<>(list);
    }

    /**
     * 设置RecyclerView引用
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载每一项list-item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        //返回ViewHolder对象
        return new ViewHolder(view,mContext,list);
    }

    /**
     * Positions beyond the current list leave the holder as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 安全检查，防止索引越界
        if (position >= list.size()) {
            return;
        }

        AllBean.row item = list.get(position);
        holder.tv.setText(item.getTitle());
        holder.tv_content.setText(item.getContent());


        // 加载图标，使用应用自带的占位图
        com.bumptech.glide.a.g(mContext)
            .c(item.getImgurl())
            .m(R.drawable.icon_img_placeholder)
            .g(R.drawable.icon_img_placeholder)
            .e(yq.a )
            .r(false)
            .A(holder.imageView);

        // 异步查询按钮状态，避免启动时卡顿
        updateButtonStateAsync(holder, item, position);
    }
    
    /**
     * 异步更新按钮状态，避免阻塞主线程
     */
    private void updateButtonStateAsync(ViewHolder holder, AllBean.row item, int position) {
        // 先显示默认状态
        holder.bt.setText("检查中...");
        // Placeholder text is set first, because a recycled holder would otherwise show the
        // previous row's state until the check finishes.
        holder.tv_1.setText("检查中");
        holder.tv_1.setBackgroundResource(R.drawable.status_not_installed);
        
        // 在后台线程检查状态
        backgroundExecutor.execute(() -> {
            // bg starts as status_installed, so the 可安装 case keeps that background while the 下载
            // cases switch to status_not_installed.
            int bg = R.drawable.status_installed;
            String buttonText = "下载";
            String statusText = "未安装";
            
            try {
                boolean isInstalled = AppChecker.isAppInstalled(mContext, item.getBm());
                if (isInstalled) {
                    // 检查是否有更新
                    UpdateChecker checker = new UpdateChecker();
                    // An installed app with an available update gives 更新 with status_update;
                    // otherwise it gives 打开 with status_installed.
                    boolean hasUpdate = checker.isUpdateAvailable(mContext, item.getBm(), item.getBbh());
                    
                    if (hasUpdate) {
                        buttonText = "更新";
                        statusText = "有更新";
                        bg = R.drawable.status_update;
                    } else {
                        buttonText = "打开";
                        statusText = "已安装";
                        bg = R.drawable.status_installed;
                    }
                } else {
                    // 检查APK是否存在
                    try {
                        // The file name is the text after the last slash of getAuthor(), for
                        // example "dir/app.apk" gives "app.apk", or the whole string when there is
                        // no slash. The APK is looked up under that name in this app's files
                        // directory.
                        String url = item.getAuthor().substring(item.getAuthor().lastIndexOf("/") + 1);
                        String apkpath = "/data/data/" + ToolUtils.getCurrentPackageName(mContext) + "/files/" + url;
                        boolean isOk = apk.testAPK(apkpath);
                        
                        if (isOk) {
                            buttonText = "安装";
                            statusText = "可安装";
                        } else {
                            bg = R.drawable.status_not_installed;
                        }
                    } catch (Exception e) {
                        // Any failure here, such as a null author, is treated as not downloaded.
                        bg = R.drawable.status_not_installed;
                    }
                }
                
                // 在主线程更新UI
                final String finalButtonText = buttonText;
                final String finalStatusText = statusText;
                final int finalBg = bg;
                
                mainHandler.post(() -> {
                    // Results for a holder that was rebound to another position since the check
                    // started are dropped.
                    if (holder.getAdapterPosition() == position) { // 确保ViewHolder还是同一个位置
                        holder.bt.setText(finalButtonText);
                        holder.tv_1.setText(finalStatusText);
                        holder.tv_1.setBackgroundResource(finalBg);
                    }
                });
                
            } catch (Exception e) {
                // 异常处理
                mainHandler.post(() -> {
                    if (holder.getAdapterPosition() == position) {
                        holder.bt.setText("下载");
                        holder.tv_1.setText("未安装");
                        holder.tv_1.setBackgroundResource(R.drawable.status_not_installed);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 安全地通知数据集变化，避免RecyclerView不一致状态
     */
    private void safeNotifyDataSetChanged() {
        // Posting delays the notify until the main thread has finished its current work.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSafely();
            }
        });
    }

    /**
     * 更新数据，失败时延迟重试一次
     */
    private void notifyDataSafely() {
        // A notify rejected with IllegalStateException is retried once after 50 ms and otherwise
        // only logged.
        try {
            notifyDataSetChanged();
        } catch (IllegalStateException e) {
            // 延迟重试
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        notifyDataSetChanged();
                    } catch (IllegalStateException retryException) {
                        Log.w("AppListAdapter", "无法更新RecyclerView数据: " + retryException.getMessage());
                    }
                }
            }, 50);
        }

    }
}
