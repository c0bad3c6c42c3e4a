package androidx.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jalrezo.home.beanry.WeatherBean;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The weather manager (R8 name f81), one per process: keeps the current weather of the stored
 * location (else of the city of this device's IP, from the vendor API's act=ip). {@link #e()} gives
 * what is known (the last fetch, else the parts stored under weather_city / weather_desc /
 * weather_temp); {@link #f()} fetches anew from the weather API
 * ("current/&lt;location&gt;", answer {"code":1,"data":{"weather","temp","humidity","windDirection","windPower"}})
 * whose base URL is the host setting talrora.weather.url, and stores the parts.
 */
public final class f81 {
    private static final String TAG = "WeatherManager";
    public static final String DEFAULT_URL = "https://www.mxnzp.com/api/weather/current/";
    private static f81 instance;

    public WeatherBean a;
    public boolean b;
    public final OkHttpClient c = new OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .build();
    public final Handler g = new Handler(Looper.getMainLooper());
    /** Run on the main thread after each successful fetch: the last one given to {@link #f(Runnable)}. */
    public Runnable h;

    private f81() {
    }

    public static synchronized f81 d() {
        if (instance == null) {
            instance = new f81();
        }
        return instance;
    }

    /** The current weather, or null when nothing is known yet. */
    public final WeatherBean e() {
        if (a != null) {
            return a;
        }
        String city = Hawk.get("weather_city", "");
        String desc = Hawk.get("weather_desc", "");
        String temp = Hawk.get("weather_temp", "");
        if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(temp)) {
            return null;
        }
        WeatherBean bean = new WeatherBean();
        bean.setCity(city);
        bean.setWeather(desc);
        bean.setTemperature(temp);
        return bean;
    }

    /** As {@link #f()}; done becomes {@link #h}, run after the fetch (this one or the one in progress). */
    public final void f(Runnable done) {
        h = done;
        f();
    }

    /**
     * Fetches the weather of the stored location in the background, or, with none stored, of the
     * city the vendor API's act=ip gives for this device (district, else city; kept as weather_city
     * with the weather). A fetch in progress is not repeated.
     */
    public final void f() {
        final String stored = Hawk.get("location", Hawk.get("weather_city", ""));
        if (b) {
            return;
        }
        b = true;
        new Thread(() -> {
            try {
                String location = TextUtils.isEmpty(stored) ? ipLocation() : stored;
                if (TextUtils.isEmpty(location)) {
                    Log.w(TAG, "跳过天气请求，没有位置");
                    return;
                }
                String url = System.getProperty("talrora.weather.url", DEFAULT_URL) + URLEncoder.encode(location, "UTF-8");
                try (Response response = c.newCall(new Request.Builder().url(url).build()).execute()) {
                    JSONObject json = new JSONObject(response.body() != null ? response.body().string() : "{}");
                    if (json.optInt("code") != 1) {
                        Log.e(TAG, "天气API返回错误: " + json.optString("msg", "未知错误"));
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    WeatherBean bean = new WeatherBean();
                    bean.setCity(location);
                    bean.setWeather(data.optString("weather", ""));
                    bean.setTemperature(data.optString("temp", ""));
                    bean.setHumidity(data.optString("humidity", ""));
                    bean.setWind(data.optString("windDirection", "") + data.optString("windPower", ""));
                    g.post(() -> {
                        // Stored on the main thread, so the screens reading the parts never see half of them.
                        Hawk.put("weather_city", location);
                        Hawk.put("weather_desc", bean.getWeather());
                        Hawk.put("weather_temp", bean.getTemperature());
                        a = bean;
                        if (h != null) {
                            h.run();
                        }
                    });
                    Log.d(TAG, "天气数据获取成功: " + location + " " + bean.getWeather() + " " + bean.getTemperature());
                }
            } catch (Exception ex) {
                Log.e(TAG, "天气数据请求失败", ex);
            } finally {
                b = false;
            }
        }, "WeatherManager").start();
    }

    /** The city of this device's IP from the vendor API's act=ip ({"code":200,"data":{"city","district",...}}), "" without one. */
    private String ipLocation() throws Exception {
        try (Response response = c.newCall(new Request.Builder().url(AppUtils.getApiUrl("ip")).build()).execute()) {
            JSONObject json = new JSONObject(response.body() != null ? response.body().string() : "{}");
            JSONObject data = json.optInt("code") == 200 ? json.optJSONObject("data") : null;
            if (data == null) {
                Log.e(TAG, "IP获取失败: " + json.optString("msg"));
                return "";
            }
            String district = data.optString("district", "");
            return TextUtils.isEmpty(district) ? data.optString("city", "") : district;
        }
    }
}
