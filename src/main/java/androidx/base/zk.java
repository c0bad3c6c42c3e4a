package androidx.base;

import android.view.View;

import com.jalrezo.home.bean.MovieSort;
import com.jalrezo.home.ui.activity.BofangqiActivity;

import java.util.ArrayList;

/**
 * A choice in one row of BofangqiActivity's filter bar: stores the chosen value for the filter key
 * in the category's filterSelect, marks the choice, and reloads the grid page shown.
 */
public final class zk implements GridFilterKVAdapter.OnItemClickListener {
    public final BofangqiActivity a;
    public final MovieSort.SortData b;
    public final String c;
    public final ArrayList<String> d;
    public final ArrayList<String> e;
    public final GridFilterKVAdapter f;

    public zk(BofangqiActivity activity, MovieSort.SortData sortData, String key, ArrayList<String> keys,
              ArrayList<String> values, GridFilterKVAdapter adapter) {
        this.a = activity;
        this.b = sortData;
        this.c = key;
        this.d = keys;
        this.e = values;
        this.f = adapter;
    }

    @Override
    public final void onItemClick(GridFilterKVAdapter adapter, View view, int position) {
        String value = e.get(position);
        if (value.equals(b.filterSelect.get(c))) {
            return;
        }
        b.filterSelect.put(c, value);
        f.setKey(d.get(position));
        if (a.currentIndex >= 0 && a.currentIndex < a.fragments.size()) {
            eh fragment = a.fragments.get(a.currentIndex);
            if (fragment instanceof GridFragment) {
                ((GridFragment) fragment).reload();
            }
        }
    }
}
