package androidx.base;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * ZjTianqiFragment, the home screen's simple (weather) layout: a large clock, the date and the
 * last known weather text, refreshed each time the layout comes back to the front; with none known,
 * WeatherManager fetches it.
 */
public class xd1 extends Fragment {
    private TextView weather;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextClock clock = new TextClock(context);
        clock.setFormat24Hour("HH:mm");
        clock.setFormat12Hour("HH:mm");
        clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
        root.addView(clock);
        TextClock date = new TextClock(context);
        date.setFormat24Hour("yyyy年M月d日 EEEE");
        date.setFormat12Hour("yyyy年M月d日 EEEE");
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        root.addView(date);
        weather = new TextView(context);
        weather.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        weather.setGravity(Gravity.CENTER);
        weather.setPadding(0, ud1.dp(context, 16), 0, 0);
        root.addView(weather);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        show();
        if (HomeActivity.getCachedWeatherText() == null) {
            // Nothing known yet: the weather manager fetches it (for the city of this device's IP) and it is shown.
            WeatherManager.getInstance().fetch(this::show);
        }
    }

    private void show() {
        if (weather != null) {
            String text = HomeActivity.getCachedWeatherText();
            weather.setText(text != null ? text : "");
            weather.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
    }
}
