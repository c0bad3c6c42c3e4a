/*
 * Shows a centred white-on-black text as the whole content view, with one click listener built
 * from this activity and the fixed index 3.
 */
package com.jalrezo.home.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.base.IndexedClickListener;

public class SimpleTestActivity extends Activity {
    public static final int defaultValue = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("测试Activity - 点击成功！");
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.BLACK);
        // setTextSize with a plain number uses scaled sp units, so 30 grows with the user's font
        // scale.
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);
        
        textView.setOnClickListener(new IndexedClickListener(this, 3));
        
        setContentView(textView);
    }
}
