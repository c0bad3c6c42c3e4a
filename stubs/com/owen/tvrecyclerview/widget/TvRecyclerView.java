/**
 * Stand-in for TvRecyclerView (com.owen.tvrecyclerview.widget): a RecyclerView for remote-control use. It
 * tells an OnItemListener when an item gains focus (onItemSelected), loses it (onItemPreSelected) or is
 * clicked (onItemClick, for items with no click listener of their own), tells an
 * OnInBorderKeyEventListener when a D-pad key would leave the list, focuses the item given to
 * setSelection, returns focus to the last selected item, and puts spacing between items.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    private OnItemListener mOnItemListener;
    private OnInBorderKeyEventListener mOnInBorderKeyEventListener;
    private View mSelectedItem;
    private int mSelectedPosition;
    private boolean mPendingSelection;
    private SpacingDecoration mSpacing;

    private final View.OnClickListener mItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemListener != null && v.getParent() == TvRecyclerView.this) {
                mOnItemListener.onItemClick(TvRecyclerView.this, v, getChildAdapterPosition(v));
            }
        }
    };

    private final ViewTreeObserver.OnGlobalFocusChangeListener mFocusWatcher = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (mSelectedItem != null && !isInside(newFocus)) {
                View left = mSelectedItem;
                mSelectedItem = null;
                if (mOnItemListener != null && left.getParent() == TvRecyclerView.this) {
                    mOnItemListener.onItemPreSelected(TvRecyclerView.this, left, getChildAdapterPosition(left));
                }
            }
        }
    };

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        mOnInBorderKeyEventListener = listener;
    }

    /** Scrolls to position and gives its item the focus once it is laid out. */
    public void setSelection(int position) {
        mSelectedPosition = position;
        mPendingSelection = true;
        scrollToPosition(position);
    }

    /** Puts verticalSpacing between rows and horizontalSpacing between columns of items. */
    public void setSpacingWithMargins(int verticalSpacing, int horizontalSpacing) {
        if (mSpacing != null) removeItemDecoration(mSpacing);
        mSpacing = new SpacingDecoration(verticalSpacing, horizontalSpacing);
        addItemDecoration(mSpacing);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.hasOnClickListeners()) child.setOnClickListener(mItemClick);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child.getParent() != this || child == mSelectedItem) return;
        View previous = mSelectedItem;
        mSelectedItem = child;
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) mSelectedPosition = position;
        if (mOnItemListener != null) {
            if (previous != null && previous.getParent() == this) {
                mOnItemListener.onItemPreSelected(this, previous, getChildAdapterPosition(previous));
            }
            mOnItemListener.onItemSelected(this, child, position);
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        LayoutManager lm = getLayoutManager();
        View selected = lm != null ? lm.findViewByPosition(mSelectedPosition) : null;
        if (selected != null && selected.requestFocus(direction, previouslyFocusedRect)) return true;
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mOnInBorderKeyEventListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction = directionOf(event.getKeyCode());
            View focused = findFocus();
            if (direction != 0 && focused != null
                    && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null
                    && mOnInBorderKeyEventListener.onInBorderKeyEvent(direction, focused)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            default:
                return 0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mPendingSelection) {
            LayoutManager lm = getLayoutManager();
            View child = lm != null ? lm.findViewByPosition(mSelectedPosition) : null;
            if (child != null) {
                mPendingSelection = false;
                child.requestFocus();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(mFocusWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(mFocusWatcher);
        super.onDetachedFromWindow();
    }

    private boolean isInside(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == this) return true;
        }
        return false;
    }

    /** Spacing only between items: none before the first row or column. */
    private static final class SpacingDecoration extends ItemDecoration {
        private final int vertical;
        private final int horizontal;

        SpacingDecoration(int vertical, int horizontal) {
            this.vertical = vertical;
            this.horizontal = horizontal;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
            int pos = parent.getChildAdapterPosition(view);
            if (pos == NO_POSITION) pos = parent.indexOfChild(view);
            LayoutManager lm = parent.getLayoutManager();
            int spans = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
            boolean verticalList = !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == VERTICAL;
            int across = pos % spans;
            int along = pos / spans;
            if (verticalList) {
                if (across > 0) outRect.left = horizontal;
                if (along > 0) outRect.top = vertical;
            } else {
                if (across > 0) outRect.top = vertical;
                if (along > 0) outRect.left = horizontal;
            }
        }
    }
}
