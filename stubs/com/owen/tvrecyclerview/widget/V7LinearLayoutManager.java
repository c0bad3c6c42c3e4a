/** Stand-in for TvRecyclerView's V7LinearLayoutManager (com.owen.tvrecyclerview.widget): the LinearLayoutManager a TvRecyclerView uses. */
package com.owen.tvrecyclerview.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class V7LinearLayoutManager extends LinearLayoutManager {
    public V7LinearLayoutManager(Context context) {
        super(context);
    }

    public V7LinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
}
