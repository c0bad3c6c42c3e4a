/*
 * Keeps HomedbActivity's weather line in step with weather text. Text updates and errors are both
 * posted to the UI thread, where the tvWeather view is shown when it has non-empty text and hidden
 * otherwise. An error therefore hides the line instead of leaving old text visible.
 */
package com.github.tvbox.osc.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.base.hd0;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.beanry.WeatherBean;
import com.github.tvbox.osc.util.WeatherManager;

class HomedbActivity$9 implements WeatherManager.WeatherCallback {
    final HomedbActivity this$0;

    public HomedbActivity$9(HomedbActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.github.tvbox.osc.util.WeatherManager.WeatherCallback
    public void onWeatherUpdated(WeatherBean weather) {
    }

    @Override // com.github.tvbox.osc.util.WeatherManager.WeatherCallback
    public void onWeatherTextUpdated(String weatherText) {
        this.this$0.runOnUiThread(() -> showWeatherText(weatherText));
    }

    @Override // com.github.tvbox.osc.util.WeatherManager.WeatherCallback
    public void onWeatherError(String error) {
        // The error is logged on the calling thread; only the view change needs the UI thread.
        hd0.a("天气获取失败: ", error, "HomedbActivity");
        this.this$0.runOnUiThread(() -> hideWeatherView());
    }

    private void showWeatherText(String weatherText) {
        TextView tvWeather = (TextView) this.this$0.findViewById(R.id.tvWeather);
        if (tvWeather != null) {
            // TextUtils.isEmpty is true for both null and "", so either one hides the view instead
            // of showing a blank line.
            if (!TextUtils.isEmpty(weatherText)) {
                tvWeather.setText(weatherText);
                // 0 is View.VISIBLE, so a line hidden by an earlier error or empty text reappears
                // with the new text.
                tvWeather.setVisibility(0);
                return;
            }
            // 8 is View.GONE, which hides the line and also frees the space it took in the layout.
            tvWeather.setVisibility(8);
        }
    }

    private void hideWeatherView() {
        TextView tvWeather = (TextView) this.this$0.findViewById(R.id.tvWeather);
        if (tvWeather != null) {
            tvWeather.setVisibility(8);
        }
    }
}
