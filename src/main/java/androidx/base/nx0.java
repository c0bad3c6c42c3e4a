package androidx.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Item spacing (R8 name nx0) from a map of "bottom_space", "left_space", "right_space" and
 * "top_space" in dp; missing keys give no space.
 */
public final class nx0 extends RecyclerView.ItemDecoration {
    public final Map map;

    public nx0(Map map) {
        this.map = map;
    }

    private int px(View view, String key) {
        Object value = map != null ? map.get(key) : null;
        if (!(value instanceof Number)) {
            return 0;
        }
        return (int) (((Number) value).floatValue() * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = px(view, "left_space");
        outRect.right = px(view, "right_space");
        outRect.top = px(view, "top_space");
        outRect.bottom = px(view, "bottom_space");
    }
}
