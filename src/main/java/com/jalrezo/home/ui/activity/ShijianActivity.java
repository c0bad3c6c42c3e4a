package com.jalrezo.home.ui.activity;

import android.widget.CalendarView;
import android.widget.TextView;

import com.jalrezo.home.base.BaseActivity;
import com.talrora.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The calendar ("日历"): today's date and weekday over a month calendar. */
public class ShijianActivity extends BaseActivity {
    public TextView todayView;
    public CalendarView calendarView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shijian;
    }

    @Override
    public final void init() {
        todayView = findViewById(R.id.tv_shijian_today);
        calendarView = findViewById(R.id.cv_shijian);
        todayView.setText(new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(new Date()));
        calendarView.setDate(System.currentTimeMillis());
    }
}
