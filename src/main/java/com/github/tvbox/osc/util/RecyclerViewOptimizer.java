/*
 * Tunes RecyclerView lists and grids through static setup and reusable parts that callers attach
 * themselves. optimizeRecyclerView applies one-time settings to an existing view. Item views are
 * adjusted when an OptimizedViewHolder is constructed. During scrolling, the layout manager can
 * block scrolling and retries a layout pass that failed with an index error, while the scroll
 * listener pauses Picasso requests tagged "GridAdapter" and resumes them when scrolling stops. The
 * decoration spaces items evenly, with a top margin only on the first adapter position.
 */
package com.github.tvbox.osc.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

/**
 * RecyclerView性能优化工具类
 */
public class RecyclerViewOptimizer {
    
    private static final String TAG = "RecyclerViewOptimizer";
    
    /**
     * 优化RecyclerView性能
     */
    public static void optimizeRecyclerView(RecyclerView recyclerView, Context context) {
        // A null view returns silently; an exception in any later step is logged, and the steps
        // after it are skipped.
        if (recyclerView == null) return;
        
        try {
            // 设置固定大小，提高性能
            recyclerView.setHasFixedSize(true);
            
            // 设置缓存策略
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            
            // 设置RecycledViewPool
            RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
            // Raises the pool limits only for view types 0 and 1; other types keep the pool's
            // default limit.
            pool.setMaxRecycledViews(0, 20);
            pool.setMaxRecycledViews(1, 10);
            
            // 优化动画
            recyclerView.setItemAnimator(null);
            
            // 设置LayoutManager优化
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids also get this prefetch
                // count.
                layoutManager.setInitialPrefetchItemCount(4);
            }
            
            // 设置滑动优化
            recyclerView.setNestedScrollingEnabled(false);
            
            Log.d(TAG, "RecyclerView性能优化完成");
            
        } catch (Exception e) {
            Log.e(TAG, "RecyclerView优化失败: " + e.getMessage());
        }
    }
    
    /**
     * ViewHolder基类，提供性能优化
     */
    public static abstract class OptimizedViewHolder extends RecyclerView.ViewHolder {
        
        public OptimizedViewHolder(View itemView) {
            super(itemView);
            // Only a ViewGroup root gets the hardware layer, and only its direct children are
            // adjusted, not deeper descendants.
            optimizeItemView(itemView);
        }
        
        /**
         * 优化ItemView
         */
        private void optimizeItemView(View itemView) {
            try {
                if (itemView instanceof ViewGroup) {
                    // 设置硬件加速
                    ((ViewGroup) itemView).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    
                    // 优化子视图
                    for (int i = 0; i < ((ViewGroup) itemView).getChildCount(); i++) {
                        View child = ((ViewGroup) itemView).getChildAt(i);
                        optimizeChildView(child);
                    }
                }
                
            } catch (Exception e) {
                Log.e(TAG, "优化ItemView失败: " + e.getMessage());
            }
        }
        
        /**
         * 优化子视图
         */
        private void optimizeChildView(View view) {
            // ImageView优化
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // MATRIX replaces any scale type set in the layout.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
            }
            
            // TextView优化
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextIsSelectable(false);
            }
        }
    }
    
    /**
     * 优化的LinearLayoutManager
     */
    public static class OptimizedLinearLayoutManager extends LinearLayoutManager {
        
        private static final int PREFETCH_COUNT = 4;
        private boolean isScrollEnabled = true;
        
        public OptimizedLinearLayoutManager(Context context) {
            super(context);
            // Both constructors set the same prefetch count of 4.
            setInitialPrefetchItemCount(PREFETCH_COUNT);
        }
        
        public OptimizedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
            setInitialPrefetchItemCount(PREFETCH_COUNT);
        }
        
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                // On IndexOutOfBoundsException, one retry is posted to the main thread with the
                // same recycler and state. A second failure is only logged, and no further retries
                // follow.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e(TAG, "LayoutManager布局异常: " + e.getMessage());
                // 尝试重新布局
                ThreadPoolManager.getInstance().executeMain(() -> {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception e2) {
                        Log.e(TAG, "重新布局仍然失败: " + e2.getMessage());
                    }
                });
            }
        }
        
        @Override
        public boolean canScrollVertically() {
            // When disabled, scrolling is refused in both directions regardless of orientation.
            return isScrollEnabled && super.canScrollVertically();
        }
        
        @Override
        public boolean canScrollHorizontally() {
            return isScrollEnabled && super.canScrollHorizontally();
        }
        
        /**
         * 设置滚动是否启用
         */
        public void setScrollEnabled(boolean enabled) {
            this.isScrollEnabled = enabled;
        }
    }
    
    /**
     * 滚动监听器，优化滚动时的性能
     */
    public static class ScrollStateListener extends RecyclerView.OnScrollListener {
        
        /**
         * Starts true, so the first DRAGGING event pauses loading. A DRAGGING to SETTLING change
         * does not pause again, and only a later IDLE resumes. Subclasses that override the hooks
         * without calling super lose the pause and resume.
         */
        private boolean isIdle = true;
        
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (!isIdle) {
                        isIdle = true;
                        onScrollIdle(recyclerView);
                    }
                    break;
                    
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (isIdle) {
                        isIdle = false;
                        onScrollStart(recyclerView);
                    }
                    break;
            }
        }
        
        /**
         * 滚动空闲时调用
         */
        public void onScrollIdle(RecyclerView recyclerView) {
            // 恢复图片加载
            resumeImageLoading();
        }
        
        /**
         * 滚动开始时调用
         */
        public void onScrollStart(RecyclerView recyclerView) {
            // 暂停图片加载
            pauseImageLoading();
        }
        
        /**
         * 暂停图片加载
         */
        private void pauseImageLoading() {
            // Affects only Picasso requests tagged with the same string "GridAdapter".
            try {
                // 暂停标签为"GridAdapter"的Picasso请求
                Picasso.get().pauseTag("GridAdapter");
            } catch (Exception e) {
                Log.e(TAG, "暂停图片加载失败: " + e.getMessage());
            }
        }
        
        /**
         * 恢复图片加载
         */
        private void resumeImageLoading() {
            try {
                // 恢复标签为"GridAdapter"的Picasso请求
                Picasso.get().resumeTag("GridAdapter");
            } catch (Exception e) {
                Log.e(TAG, "恢复图片加载失败: " + e.getMessage());
            }
        }
    }
    
    /**
     * 网格间距装饰器
     */
    public static class OptimizedItemDecoration extends RecyclerView.ItemDecoration {
        
        private final int spacing;
        
        public OptimizedItemDecoration(int spacing) {
            this.spacing = spacing;
        }
        
        /**
         * Every item gets spacing on its left, right and bottom. With a spacing of 8, items side
         * by side end up 16 apart, and items stacked vertically end up 8 apart.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, 
                                 RecyclerView parent, RecyclerView.State state) {
            // 设置间距
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            
            // 第一项需要顶部间距
            if (parent.getChildAdapterPosition(view) == 0) {
                // Only adapter position 0 gets a top margin; items in the rest of a grid's first
                // row, and views with no adapter position, get 0.
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }
}
