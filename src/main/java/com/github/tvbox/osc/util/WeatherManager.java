package com.github.tvbox.osc.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.av;
import androidx.base.c;
import androidx.base.em0;
import androidx.base.ey;
import androidx.base.il0;
import androidx.base.yq;

import com.bumptech.glide.Glide;
import com.github.tvbox.osc.beanry.WeatherBean;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherManager {
    private static final String TAG = "WeatherManager";
    private static WeatherManager instance;
    private WeatherBean weatherBean;
    private List<WeatherCallback> callbacks = new ArrayList<>();

    // 防重复请求
    private boolean isWeatherRequesting = false;
    private String cachedWeatherData = null;
    private String cachedLocation = null;
    private long lastWeatherSuccessTime = 0;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getWeatherInfo();

            long interval = Hawk.get("weather_update_interval", 3000 * 1000L);
            mHandler.postDelayed(this, interval);
        }
    };

    private WeatherManager() {
        loadCachedData();
    }

    public static synchronized WeatherManager getInstance() {
        if (instance == null) {
            instance = new WeatherManager();
        }
        return instance;
    }

    private void loadCachedData() {
        cachedWeatherData = Hawk.get("weather_cached_data", null);
        cachedLocation = Hawk.get("weather_cached_location", null);
        lastWeatherSuccessTime = Hawk.get("weather_last_update_time", 0L);
    }

    private void updateWeatherCache(String location, String weatherData) {
        cachedLocation = location;
        cachedWeatherData = weatherData;
        lastWeatherSuccessTime = System.currentTimeMillis();

        Hawk.put("weather_cached_data", weatherData);
        Hawk.put("weather_cached_location", location);
        Hawk.put("weather_last_update_time", lastWeatherSuccessTime);
    }

    private String getCurrentWeekDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        return sdf.format(new Date());
    }

    public void destroy() {
        stopWeatherUpdate();
        callbacks.clear();
        weatherBean = null;
    }

    public void setWeatherTextToTextView(TextView weatherTextView) {
        if (weatherTextView != null && cachedWeatherData != null) {
            weatherTextView.setText(cachedWeatherData);
            weatherTextView.setVisibility(View.VISIBLE);
        } else {
            if (weatherTextView != null) {
                weatherTextView.setVisibility(View.GONE);
            }
        }
    }

    public void setWeatherToUI(ImageView weatherIcon, TextView city, TextView weekDay, TextView weather) {
        if (weatherBean == null) {
            return;
        }

        try {
            if (weatherIcon != null && weatherBean.getWeatherIcon() != null) {
                Glide.with(weatherIcon.getContext())
                        .c(weatherBean.getWeatherIcon())
                        .x(((il0) new il0().e(yq.a)).r(false))
                        .A(weatherIcon);
            }

            if (city != null) {
                city.setText(weatherBean.getCity() != null ? weatherBean.getCity() : "");
            }

            if (weekDay != null) {
                weekDay.setText(getCurrentWeekDay());
            }

            if (weather != null) {
                String weatherInfo = (weatherBean.getWeather() != null ? weatherBean.getWeather() : "") + " " +
                        (weatherBean.getTemperature() != null ? weatherBean.getTemperature() : "");
                weather.setText(weatherInfo);
            }
        } catch (Exception e) {
            av.d(e, new StringBuilder("设置天气UI失败: "), TAG);
        }
    }

    public void startWeatherUpdate() {
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 1000L);
    }

    public void stopWeatherUpdate() {
        mHandler.removeCallbacks(mRunnable);
    }

    public void getWeatherInfo() {
        // 检查是否启用了缓存和缓存是否有效
        boolean cacheEnabled = Hawk.get("weather_cache_enabled", true);
        if (cacheEnabled && cachedWeatherData != null) {
            // 缓存时间（小时）转换为毫秒
            int cacheHours = Hawk.get("weather_cache_duration", 12);
            long cacheDuration = cacheHours * 60 * 60 * 1000L;
            if (System.currentTimeMillis() - lastWeatherSuccessTime < cacheDuration) {
                Log.d(TAG, "使用缓存的天气数据");
                notifyWeatherTextUpdated(cachedWeatherData);
                return;
            }
        }

        // 防重复请求
        if (isWeatherRequesting) {
            return;
        }

        fetchIpAndGetWeather();
    }

    private void fetchIpAndGetWeather() {
        isWeatherRequesting = true;
        Log.d(TAG, "开始获取IP和天气信息");

        String locationApiUrl = "http://www.box-service.example/api.php?app=YOUR_BOX_APP_ID&act=ip";
        new ey<String>(locationApiUrl)
                .execute(new c<String>() {
                    @Override
                    public void onSuccess(em0<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.a);
                            if (jsonObject.getInt("code") == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String district = data.getString("district");
                                String city = data.getString("city");
                                String finalLocation = TextUtils.isEmpty(district) ? city : district;

                                // 记录IP到数据库
                                String ip = data.optString("ip", "");
                                String continent = data.optString("continent", "");
                                String country = data.optString("country", "");
                                String province = data.optString("province", "");
                                String cityName = data.optString("city", "");
                                String districtName = data.optString("district", "");
                                String isp = data.optString("isp", "");
                                String areacode = data.optString("areacode", "");
                                String countrycode = data.optString("countrycode", "");
                                String countryenglish = data.optString("countryenglish", "");
                                String timezone = data.optString("timezone", "");
                                String latitude = data.optString("latitude", "");
                                String longitude = data.optString("longitude", "");

                                recordIpToDatabase(ip, continent, country, province, cityName, districtName,
                                        isp, areacode, countrycode, countryenglish, timezone, latitude, longitude);

                                if (finalLocation.equals(cachedLocation) && cachedWeatherData != null) {
                                    notifyWeatherTextUpdated(cachedWeatherData);
                                    isWeatherRequesting = false;
                                } else {
                                    requestWeatherData(finalLocation);
                                }
                            } else {
                                isWeatherRequesting = false;
                                tryBackupIpApi();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "IP获取失败", e);
                            isWeatherRequesting = false;
                            tryBackupIpApi();
                        }
                    }

                    @Override
                    public void onError(em0<String> response) {
                        Log.e(TAG, "IP获取失败: " + response.c());
                        isWeatherRequesting = false;
                        tryBackupIpApi();
                    }

                    @Override
                    public String convertResponse(Response response) throws IOException {
                        return response.body() != null ? response.body().string() : null;
                    }
                });
    }

    private void requestWeatherData(String location) {
        String weatherUrl = "https://www.mxnzp.com/api/weather/current/" + location +
                "?app_id=YOUR_MXNZP_APP_ID&app_secret=YOUR_MXNZP_APP_SECRET";

        new ey<String>(weatherUrl)
                .execute(new c<String>() {
                    @Override
                    public void onSuccess(em0<String> response) {
                        isWeatherRequesting = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response.a);
                            if (jsonObject.getInt("code") == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String weather = data.getString("weather");
                                String temperature = data.getString("temp");
                                String weatherData = location + " " + weather + " " + temperature;

                                updateWeatherCache(location, weatherData);

                                weatherBean = new WeatherBean();
                                weatherBean.setCity(location);
                                weatherBean.setWeather(weather);
                                weatherBean.setTemperature(temperature);

                                notifyWeatherUpdated(weatherBean);
                                notifyWeatherTextUpdated(weatherData);

                                Log.d(TAG, "天气数据获取成功: " + weatherData);
                            } else {
                                Log.e(TAG, "天气API返回错误: " + jsonObject.optString("msg", "未知错误"));
                                notifyWeatherError("天气数据获取失败");
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "天气数据解析失败", e);
                            notifyWeatherError("天气数据解析失败");
                        }
                    }

                    @Override
                    public void onError(em0<String> response) {
                        isWeatherRequesting = false;
                        Log.e(TAG, "天气数据请求失败: " + response.c());
                        notifyWeatherError("天气数据请求失败");
                    }

                    @Override
                    public String convertResponse(Response response) throws IOException {
                        return response.body() != null ? response.body().string() : null;
                    }
                });
    }

    private void tryBackupIpApi() {
        String backupIpUrl = "http://www.box-service.example/api.php?app=YOUR_BOX_APP_ID&act=dqip";
        new ey<String>(backupIpUrl)
                .execute(new c<String>() {
                    @Override
                    public void onSuccess(em0<String> response) {
                        try {
                            JSONObject ipJson = new JSONObject(response.a);
                            String publicIp = ipJson.getString("ip");
                            String ipUrl = "https://api.qqsuu.cn/api/dm-ipquery?ip=" + URLEncoder.encode(publicIp);

                            new ey<String>(ipUrl)
                                    .execute(new c<String>() {
                                        @Override
                                        public void onSuccess(em0<String> response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.a);
                                                if (jsonObject.getInt("code") == 200) {
                                                    JSONObject data = jsonObject.getJSONObject("data");

                                                    // 记录IP到数据库
                                                    recordIpToDatabase(publicIp,
                                                            data.optString("continent", ""),
                                                            data.getString("country"),
                                                            data.getString("province"),
                                                            data.getString("city"),
                                                            data.getString("district"),
                                                            data.getString("isp"),
                                                            data.getString("areacode"),
                                                            data.getString("countrycode"),
                                                            data.getString("countryenglish"),
                                                            data.getString("timezone"),
                                                            data.getString("latitude"),
                                                            data.getString("longitude"));

                                                    if (!TextUtils.isEmpty(data.getString("district"))) {
                                                        requestWeatherData(data.getString("district"));
                                                    } else if (!TextUtils.isEmpty(data.getString("city"))) {
                                                        requestWeatherData(data.getString("city"));
                                                    } else {
                                                        notifyWeatherError("天气数据获取失败");
                                                    }
                                                } else {
                                                    notifyWeatherError("天气数据获取失败");
                                                }
                                            } catch (JSONException e) {
                                                Log.e(TAG, "备用IP接口数据解析失败", e);
                                                notifyWeatherError("天气数据获取失败");
                                            }
                                        }

                                        @Override
                                        public void onError(em0<String> response) {
                                            Log.e(TAG, "备用IP查询失败: " + response.c());
                                            notifyWeatherError("天气数据获取失败");
                                        }

                                        @Override
                                        public String convertResponse(Response response) throws IOException {
                                            return response.body().string();
                                        }
                                    });
                        } catch (JSONException e) {
                            Log.e(TAG, "备用IP接口失败", e);
                            notifyWeatherError("天气数据获取失败");
                        }
                    }

                    @Override
                    public void onError(em0<String> response) {
                        Log.e(TAG, "备用IP接口失败: " + response.c());
                        notifyWeatherError("天气数据获取失败");
                    }

                    @Override
                    public String convertResponse(Response response) throws IOException {
                        return response.body().string();
                    }
                });
    }

    public void recordIpToDatabase(String ip, String continent, String country, String province,
                                   String city, String district, String isp, String areacode,
                                   String countrycode, String countryenglish, String timezone,
                                   String latitude, String longitude) {
        if (TextUtils.isEmpty(ip)) return;

        // 构建API URL
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("http://www.box-service.example/api.php?app=YOUR_BOX_APP_ID&act=scip&ip=")
                .append(URLEncoder.encode(ip))
                .append("&continent=").append(URLEncoder.encode(continent))
                .append("&country=").append(URLEncoder.encode(country))
                .append("&province=").append(URLEncoder.encode(province))
                .append("&city=").append(URLEncoder.encode(city))
                .append("&district=").append(URLEncoder.encode(district))
                .append("&isp=").append(URLEncoder.encode(isp))
                .append("&areacode=").append(URLEncoder.encode(areacode))
                .append("&countrycode=").append(URLEncoder.encode(countrycode))
                .append("&countryenglish=").append(URLEncoder.encode(countryenglish))
                .append("&timezone=").append(URLEncoder.encode(timezone))
                .append("&latitude=").append(URLEncoder.encode(latitude))
                .append("&longitude=").append(URLEncoder.encode(longitude));

        String apiUrl = urlBuilder.toString();

        new ey<String>(apiUrl)
                .execute(new c<String>() {
                    @Override
                    public void onSuccess(em0<String> response) {
                        Log.d(TAG, "IP记录成功");
                    }

                    @Override
                    public void onError(em0<String> response) {
                        Log.e(TAG, "IP记录失败: " + response.b.getMessage());
                    }

                    @Override
                    public String convertResponse(Response response) throws IOException {
                        return response.body() != null ? response.body().string() : null;
                    }
                });
    }

    public void registerCallback(WeatherCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(WeatherCallback callback) {
        callbacks.remove(callback);
    }

    private void notifyWeatherTextUpdated(String weatherText) {
        for (WeatherCallback callback : callbacks) {
            if (callback != null) {
                callback.onWeatherTextUpdated(weatherText);
            }
        }
    }

    private void notifyWeatherUpdated(WeatherBean weather) {
        for (WeatherCallback callback : callbacks) {
            if (callback != null) {
                callback.onWeatherUpdated(weather);
            }
        }
    }

    private void notifyWeatherError(String error) {
        for (WeatherCallback callback : callbacks) {
            if (callback != null) {
                callback.onWeatherError(error);
            }
        }
    }

    public void refreshWeather() {
        isWeatherRequesting = false;
        cachedWeatherData = null;
        cachedLocation = null;
        lastWeatherSuccessTime = 0;
        getWeatherInfo();
    }

    public String getCurrentCity() {
        return weatherBean != null && weatherBean.getCity() != null ? weatherBean.getCity() : "";
    }

    public String getCurrentWeather() {
        return weatherBean != null && weatherBean.getWeather() != null ? weatherBean.getWeather() : "";
    }

    public String getCurrentTemperature() {
        return weatherBean != null && weatherBean.getTemperature() != null ? weatherBean.getTemperature() : "";
    }

    public String getWeatherIconUrl() {
        return weatherBean != null && weatherBean.getWeatherIcon() != null ? weatherBean.getWeatherIcon() : "";
    }

    public WeatherBean getWeatherBean() {
        return weatherBean;
    }

    public interface WeatherCallback {
        void onWeatherTextUpdated(String weatherText);
        void onWeatherUpdated(WeatherBean weather);
        void onWeatherError(String error);
    }
}
