/**
 * Stand-in for AndroidX's RecyclerView (androidx.recyclerview.widget): a scrolling ViewGroup that shows the
 * items of an Adapter. On layout it brings its children in line with the adapter (one ViewHolder per
 * item, reused in place when the view type matches, spare holders kept in a pool by type), lets its
 * LayoutManager measure and place them as a list or grid in content coordinates, and scrolls with
 * View.scrollTo: to keep the focused item in view, to a position asked for, or by dragging.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private static final int MAX_POOL_PER_TYPE = 5;

    Adapter mAdapter;
    LayoutManager mLayout;
    final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    final State mState = new State();
    private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    private final RecyclerViewDataObserver mObserver = new RecyclerViewDataObserver();
    private boolean mDataSetChanged;
    /** Positions to bind again; a null list means a full bind, otherwise the payloads to pass. */
    private final TreeMap<Integer, List<Object>> mChangedItems = new TreeMap<>();
    private boolean mHasFixedSize;
    private ItemAnimator mItemAnimator;
    private int mItemViewCacheSize = 2;
    private int mPendingScrollPosition = NO_POSITION;
    private boolean mRevealFocusAfterLayout;
    private boolean mFirstLayoutDone;
    /** Size of the laid-out items, without padding, from the last layout. */
    int mContentWidth;
    int mContentHeight;
    private final Rect mTempRect = new Rect();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;
    private boolean mInLayout;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    // ------------------------------------------------------------------ adapter and layout manager

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            removeAllViews();
            mAdapter.onDetachedFromRecyclerView(this);
        } else {
            removeAllViews();
        }
        mPool.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        mDataSetChanged = true;
        mChangedItems.clear();
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) return;
        if (mLayout != null) mLayout.mRecyclerView = null;
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.mRecyclerView = this;
        }
        mLayout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public void setItemViewCacheSize(int size) {
        mItemViewCacheSize = size;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (mItemDecorations.isEmpty()) setWillNotDraw(false);
        if (index < 0) mItemDecorations.add(decor);
        else mItemDecorations.add(index, decor);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        requestLayout();
    }

    // ------------------------------------------------------------------ children and holders

    public ViewHolder getChildViewHolder(View child) {
        if (child == null || child.getParent() != this) return null;
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        if (isLayoutRequested() && (mDataSetChanged || !mChangedItems.isEmpty())) return null;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null && holder.getAdapterPosition() == position) return holder;
        }
        return null;
    }

    /** True while the children are being brought in line with the adapter or measured and placed. */
    public boolean isComputingLayout() {
        return mInLayout;
    }

    public int getScrollState() {
        return mDragging ? SCROLL_STATE_DRAGGING : SCROLL_STATE_IDLE;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    /** Called when an item view is added to this RecyclerView. */
    public void onChildAttachedToWindow(View child) {
    }

    /** Called when an item view is taken out of this RecyclerView. */
    public void onChildDetachedFromWindow(View child) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder != null && mAdapter != null) mAdapter.onViewAttachedToWindow(holder);
        onChildAttachedToWindow(child);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        onChildDetachedFromWindow(child);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        ViewHolder holder = lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
        if (holder != null) {
            if (mAdapter != null) mAdapter.onViewDetachedFromWindow(holder);
            holder.mOwnerRecyclerView = null;
        }
    }

    /** Brings the children in line with the adapter after notifications; runs at measure and layout. */
    @SuppressWarnings("unchecked")
    private void processAdapterUpdates() {
        if (mAdapter == null) {
            if (getChildCount() > 0) removeAllViewsInLayout();
            mDataSetChanged = false;
            mChangedItems.clear();
            return;
        }
        if (!mDataSetChanged && mChangedItems.isEmpty()) return;
        boolean all = mDataSetChanged;
        TreeMap<Integer, List<Object>> changed = new TreeMap<>(mChangedItems);
        mDataSetChanged = false;
        mChangedItems.clear();
        int count = mAdapter.getItemCount();
        mState.mItemCount = count;
        if (all) {
            for (int i = getChildCount() - 1; i >= count; i--) recycleChildAt(i);
            for (int pos = 0; pos < count; pos++) {
                bindPosition(pos, null);
            }
        } else {
            for (Map.Entry<Integer, List<Object>> e : changed.entrySet()) {
                int pos = e.getKey();
                if (pos >= 0 && pos < count) bindPosition(pos, e.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void bindPosition(int pos, List<Object> payloads) {
        int type = mAdapter.getItemViewType(pos);
        ViewHolder holder = pos < getChildCount() ? getChildViewHolder(getChildAt(pos)) : null;
        if (holder != null && holder.mItemViewType != type) {
            recycleChildAt(pos);
            holder = null;
        }
        boolean isNew = holder == null;
        if (isNew) holder = obtainHolder(type);
        holder.mOwnerRecyclerView = this;
        mAdapter.bindViewHolder(holder, pos, payloads == null ? Collections.emptyList() : payloads);
        if (isNew) {
            View v = holder.itemView;
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            LayoutParams rvlp;
            if (lp == null) {
                rvlp = (LayoutParams) generateDefaultLayoutParams();
            } else if (!checkLayoutParams(lp)) {
                rvlp = (LayoutParams) generateLayoutParams(lp);
            } else {
                rvlp = (LayoutParams) lp;
            }
            rvlp.mViewHolder = holder;
            holder.mOwnerRecyclerView = this;
            addViewInLayout(v, Math.min(pos, getChildCount()), rvlp, true);
        }
    }

    private ViewHolder obtainHolder(int type) {
        ArrayList<ViewHolder> scrap = mPool.get(type);
        if (scrap != null && !scrap.isEmpty()) return scrap.remove(scrap.size() - 1);
        return mAdapter.createViewHolder(this, type);
    }

    @SuppressWarnings("unchecked")
    private void recycleChildAt(int index) {
        View v = getChildAt(index);
        ViewHolder holder = getChildViewHolder(v);
        removeViewsInLayout(index, 1);
        if (holder == null) return;
        holder.mPosition = NO_POSITION;
        if (mAdapter != null) mAdapter.onViewRecycled(holder);
        ArrayList<ViewHolder> scrap = mPool.get(holder.mItemViewType);
        if (scrap == null) {
            scrap = new ArrayList<>();
            mPool.put(holder.mItemViewType, scrap);
        }
        if (scrap.size() < MAX_POOL_PER_TYPE) scrap.add(holder);
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        mInLayout = true;
        try {
            measureContent(widthSpec, heightSpec);
        } finally {
            mInLayout = false;
        }
    }

    private void measureContent(int widthSpec, int heightSpec) {
        processAdapterUpdates();
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        mState.mItemCount = mAdapter != null ? mAdapter.getItemCount() : 0;
        mLayout.layoutChildren(widthSpec, heightSpec);
        int w = resolveContentSize(widthSpec, mContentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        int h = resolveContentSize(heightSpec, mContentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(w, h);
    }

    private static int resolveContentSize(int spec, int content, int min) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(content, min));
            default:
                return Math.max(content, min);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mInLayout = true;
        try {
            layoutContent(l, t, r, b);
        } finally {
            mInLayout = false;
        }
        afterLayout();
    }

    private void layoutContent(int l, int t, int r, int b) {
        processAdapterUpdates();
        if (mLayout != null) {
            mState.mItemCount = mAdapter != null ? mAdapter.getItemCount() : 0;
            mLayout.layoutChildren(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.layout(lp.mLeft, lp.mTop, lp.mLeft + child.getMeasuredWidth(), lp.mTop + child.getMeasuredHeight());
            }
        }
    }

    private void afterLayout() {
        boolean first = !mFirstLayoutDone && getChildCount() > 0;
        if (first) mFirstLayoutDone = true;
        scrollTo(getScrollX(), getScrollY());
        if (mPendingScrollPosition != NO_POSITION) {
            int pos = mPendingScrollPosition;
            if (pos < getChildCount()) {
                mPendingScrollPosition = NO_POSITION;
                revealChild(getChildAt(pos));
            }
        } else if (first && mLayout instanceof LinearLayoutManager && ((LinearLayoutManager) mLayout).getStackFromEnd()) {
            scrollTo(maxScrollX(), maxScrollY());
        }
        if (mRevealFocusAfterLayout) {
            mRevealFocusAfterLayout = false;
            View focused = getFocusedChild();
            if (focused != null) revealChild(focused);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof ViewGroup.MarginLayoutParams) return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Sums the offsets every ItemDecoration asks for around child into its LayoutParams. */
    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        for (ItemDecoration decor : mItemDecorations) {
            mTempRect.set(0, 0, 0, 0);
            decor.getItemOffsets(mTempRect, child, this, mState);
            insets.left += mTempRect.left;
            insets.top += mTempRect.top;
            insets.right += mTempRect.right;
            insets.bottom += mTempRect.bottom;
        }
        return insets;
    }

    // ------------------------------------------------------------------ scrolling

    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    private boolean canScrollH() {
        return mLayout != null && mLayout.canScrollHorizontally();
    }

    private boolean canScrollV() {
        return mLayout != null && mLayout.canScrollVertically();
    }

    private int maxScrollX() {
        return canScrollH() ? Math.max(0, mContentWidth + getPaddingLeft() + getPaddingRight() - getWidth()) : 0;
    }

    private int maxScrollY() {
        return canScrollV() ? Math.max(0, mContentHeight + getPaddingTop() + getPaddingBottom() - getHeight()) : 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        x = Math.max(0, Math.min(x, maxScrollX()));
        y = Math.max(0, Math.min(y, maxScrollY()));
        if (x != getScrollX() || y != getScrollY()) super.scrollTo(x, y);
    }

    /** Scrolls the least needed to show the whole of child with its decoration and margins. */
    private void revealChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int left = child.getLeft() - lp.mDecorInsets.left - lp.leftMargin;
        int right = child.getRight() + lp.mDecorInsets.right + lp.rightMargin;
        int top = child.getTop() - lp.mDecorInsets.top - lp.topMargin;
        int bottom = child.getBottom() + lp.mDecorInsets.bottom + lp.bottomMargin;
        int x = getScrollX();
        int y = getScrollY();
        if (canScrollH()) {
            int visLeft = x + getPaddingLeft();
            int visRight = x + getWidth() - getPaddingRight();
            if (left < visLeft || right - left > visRight - visLeft) x = left - getPaddingLeft();
            else if (right > visRight) x = right - getWidth() + getPaddingRight();
        }
        if (canScrollV()) {
            int visTop = y + getPaddingTop();
            int visBottom = y + getHeight() - getPaddingBottom();
            if (top < visTop || bottom - top > visBottom - visTop) y = top - getPaddingTop();
            else if (bottom > visBottom) y = bottom - getHeight() + getPaddingBottom();
        }
        scrollTo(x, y);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child.getParent() != this) return;
        if (isLayoutRequested()) mRevealFocusAfterLayout = true;
        else revealChild(child);
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mContentWidth + getPaddingLeft() + getPaddingRight();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) startDragIfPast(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) startDragIfPast(e);
                if (mDragging) {
                    int dx = canScrollH() ? (int) (mLastX - e.getX()) : 0;
                    int dy = canScrollV() ? (int) (mLastY - e.getY()) : 0;
                    scrollTo(getScrollX() + dx, getScrollY() + dy);
                    mLastX = e.getX();
                    mLastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPast(MotionEvent e) {
        float dx = Math.abs(e.getX() - mDownX);
        float dy = Math.abs(e.getY() - mDownY);
        if ((canScrollH() && dx > mTouchSlop) || (canScrollV() && dy > mTouchSlop)) {
            mDragging = true;
            mLastX = e.getX();
            mLastY = e.getY();
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    // ------------------------------------------------------------------ drawing

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) decor.onDraw(c, this, mState);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) decor.onDrawOver(c, this, mState);
    }

    // ------------------------------------------------------------------ data observer

    private final class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            mDataSetChanged = true;
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                if (mChangedItems.containsKey(i)) {
                    List<Object> list = mChangedItems.get(i);
                    if (list != null && payload != null) list.add(payload);
                    else mChangedItems.put(i, null);
                } else {
                    List<Object> list = null;
                    if (payload != null) {
                        list = new ArrayList<>();
                        list.add(payload);
                    }
                    mChangedItems.put(i, list);
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    // ------------------------------------------------------------------ nested types

    public static class State {
        int mItemCount;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        int mLeft;
        int mTop;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;
        RecyclerView mOwnerRecyclerView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwnerRecyclerView != null ? mPosition : NO_POSITION;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition + "}";
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        final void bindViewHolder(VH holder, int position, List<Object> payloads) {
            holder.mPosition = position;
            if (mHasStableIds) holder.mItemId = getItemId(position);
            onBindViewHolder(holder, position, payloads);
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (!mObservers.contains(observer)) mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Item change animations; this RecyclerView changes items at once, so it only keeps the setting. */
    public abstract static class ItemAnimator {
    }

    /**
     * Measures and places the items. The base lays them out as a vertical list; LinearLayoutManager
     * adds the orientation and reversal, GridLayoutManager the spans.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public View findViewByPosition(int position) {
            if (mRecyclerView == null) return null;
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View child = mRecyclerView.getChildAt(i);
                ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                if (holder != null && holder.mPosition == position) return child;
            }
            return null;
        }

        public void requestLayout() {
            if (mRecyclerView != null) mRecyclerView.requestLayout();
        }

        int layoutOrientation() {
            return VERTICAL;
        }

        boolean layoutReversed() {
            return false;
        }

        boolean layoutFromEnd() {
            return false;
        }

        int layoutSpanCount() {
            return 1;
        }

        int layoutSpanSize(int position) {
            return 1;
        }

        /**
         * Measures every child and works out its place in content coordinates (padding included),
         * row by row: a row holds up to the span count of cells across, each cell an equal share
         * of the cross size. Sets the RecyclerView's content size.
         */
        final void layoutChildren(int widthSpec, int heightSpec) {
            RecyclerView rv = mRecyclerView;
            boolean vertical = layoutOrientation() == VERTICAL;
            int spans = Math.max(1, layoutSpanCount());
            int crossSpec = vertical ? widthSpec : heightSpec;
            int mainSpec = vertical ? heightSpec : widthSpec;
            int crossPadStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
            int crossPad = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            int mainPadStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
            int mainPad = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
            int crossMode = MeasureSpec.getMode(crossSpec);
            int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad);
            int mainMode = MeasureSpec.getMode(mainSpec);
            int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad);
            int n = rv.getChildCount();
            int[] outerMainStart = new int[n];
            int[] outerMainSize = new int[n];
            int mainOffset = 0;
            int crossMax = 0;
            int i = 0;
            while (i < n) {
                int col = 0;
                int rowMain = 0;
                int rowStart = i;
                int crossCursor = 0;
                while (i < n) {
                    int span = Math.min(spans, Math.max(1, layoutSpanSize(i)));
                    if (col + span > spans && i > rowStart) break;
                    View child = rv.getChildAt(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    Rect insets = rv.getItemDecorInsetsForChild(child);
                    int insetCross = vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                            : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
                    int insetMain = vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                            : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
                    int cellStart;
                    int childCrossSpec;
                    if (crossMode == MeasureSpec.UNSPECIFIED) {
                        cellStart = crossCursor;
                        childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                insetCross, vertical ? lp.width : lp.height);
                    } else {
                        cellStart = border(crossAvail, spans, col);
                        int cell = border(crossAvail, spans, col + span) - cellStart;
                        childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell,
                                        crossMode == MeasureSpec.EXACTLY || spans > 1 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST),
                                insetCross, vertical ? lp.width : lp.height);
                    }
                    int childMainSpec = mainChildSpec(mainAvail, mainMode, insetMain, vertical ? lp.height : lp.width);
                    if (vertical) child.measure(childCrossSpec, childMainSpec);
                    else child.measure(childMainSpec, childCrossSpec);
                    int measuredCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
                    int measuredMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
                    int crossStartInset = vertical ? insets.left + lp.leftMargin : insets.top + lp.topMargin;
                    int crossPos = crossPadStart + cellStart + crossStartInset;
                    if (vertical) lp.mLeft = crossPos;
                    else lp.mTop = crossPos;
                    crossCursor = cellStart + measuredCross + insetCross;
                    crossMax = Math.max(crossMax, crossCursor);
                    rowMain = Math.max(rowMain, measuredMain + insetMain);
                    col += span;
                    i++;
                    if (col >= spans) break;
                }
                for (int k = rowStart; k < i; k++) {
                    View child = rv.getChildAt(k);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    Rect insets = lp.mDecorInsets;
                    int insetMain = vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                            : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
                    int mainDim = vertical ? lp.height : lp.width;
                    int measuredMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
                    if (spans > 1 && mainDim == ViewGroup.LayoutParams.MATCH_PARENT && measuredMain + insetMain < rowMain) {
                        int exact = MeasureSpec.makeMeasureSpec(rowMain - insetMain, MeasureSpec.EXACTLY);
                        if (vertical) child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), exact);
                        else child.measure(exact, MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                    }
                    outerMainStart[k] = mainOffset;
                    outerMainSize[k] = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + insetMain;
                }
                mainOffset += rowMain;
            }
            int shift = 0;
            if (layoutFromEnd() && mainMode == MeasureSpec.EXACTLY && mainOffset < mainAvail) {
                shift = mainAvail - mainOffset;
            }
            for (int k = 0; k < n; k++) {
                View child = rv.getChildAt(k);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int start = layoutReversed() ? mainOffset - outerMainStart[k] - outerMainSize[k] : outerMainStart[k];
                int mainStartInset = vertical ? lp.mDecorInsets.top + lp.topMargin : lp.mDecorInsets.left + lp.leftMargin;
                int mainPos = mainPadStart + shift + start + mainStartInset;
                if (vertical) lp.mTop = mainPos;
                else lp.mLeft = mainPos;
            }
            if (vertical) {
                rv.mContentWidth = crossMax;
                rv.mContentHeight = mainOffset;
            } else {
                rv.mContentWidth = mainOffset;
                rv.mContentHeight = crossMax;
            }
        }

        private static int border(int total, int spans, int index) {
            return (int) ((long) total * index / spans);
        }

        private static int mainChildSpec(int avail, int mode, int padding, int childDimension) {
            if (childDimension >= 0) return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(Math.max(0, avail - padding), mode);
            }
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
    }
}
