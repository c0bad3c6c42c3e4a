/**
 * Stand-in for AndroidX's LinearLayoutManager (androidx.recyclerview.widget): lays a RecyclerView's items out
 * one after another, vertically or horizontally, optionally reversed or stacked from the end, and finds
 * which items are on screen.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;
    boolean mReverseLayout;
    boolean mStackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    int layoutOrientation() {
        return mOrientation;
    }

    @Override
    boolean layoutReversed() {
        return mReverseLayout;
    }

    @Override
    boolean layoutFromEnd() {
        return mStackFromEnd;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    /** Adapter position of the first or last item inside the scrolled viewport, or NO_POSITION. */
    private int findVisible(boolean first, boolean completely) {
        RecyclerView rv = mRecyclerView;
        if (rv == null) return RecyclerView.NO_POSITION;
        int visLeft = rv.getScrollX() + rv.getPaddingLeft();
        int visRight = rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
        int visTop = rv.getScrollY() + rv.getPaddingTop();
        int visBottom = rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom();
        int result = RecyclerView.NO_POSITION;
        int best = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            boolean inside = completely
                    ? child.getLeft() >= visLeft && child.getRight() <= visRight && child.getTop() >= visTop && child.getBottom() <= visBottom
                    : child.getRight() > visLeft && child.getLeft() < visRight && child.getBottom() > visTop && child.getTop() < visBottom;
            if (!inside) continue;
            int pos = rv.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) continue;
            if (result == RecyclerView.NO_POSITION || (first ? pos < best : pos > best)) {
                result = pos;
                best = pos;
            }
        }
        return result;
    }
}
