package com.jalrezo.home.ui.tv.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * On-screen keyboard of the search screen, for remote controls: a "清空" (clear) and a "删除"
 * (delete) key, then A-Z and 1-0, six keys a row. Each key is focusable and reports its position
 * and text to the {@link OnSearchKeyListener}.
 */
public class SearchKeyboard extends LinearLayout {

    public interface OnSearchKeyListener {
        void onSearchKey(int pos, String key);
    }

    public static final String KEY_CLEAR = "清空";
    public static final String KEY_DELETE = "删除";
    private static final int COLUMNS = 6;

    private OnSearchKeyListener searchKeyListener;

    public SearchKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        buildKeys();
    }

    public void setOnSearchKeyListener(OnSearchKeyListener listener) {
        this.searchKeyListener = listener;
    }

    private void buildKeys() {
        java.util.List<String> keys = new java.util.ArrayList<>();
        keys.add(KEY_CLEAR);
        keys.add(KEY_DELETE);
        for (char c = 'A'; c <= 'Z'; c++) {
            keys.add(String.valueOf(c));
        }
        for (int i = 1; i <= 10; i++) {
            keys.add(String.valueOf(i % 10));
        }
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int pos = i;
            final String key = keys.get(i);
            TextView keyView = new TextView(getContext());
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextColor(Color.WHITE);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            keyView.setFocusable(true);
            keyView.setClickable(true);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            keyView.setPadding(pad, pad, pad, pad);
            keyView.setOnClickListener(v -> {
                if (searchKeyListener != null) {
                    searchKeyListener.onSearchKey(pos, key);
                }
            });
            keyView.setOnFocusChangeListener((v, hasFocus) -> {
                v.setBackgroundColor(hasFocus ? 0x33FFFFFF : Color.TRANSPARENT);
            });
            row.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
