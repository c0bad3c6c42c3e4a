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
 * location (else of the city of this device's IP, from the vendor API's act=ip). {@link #current()} gives
 * what is known (the last fetch, else the parts stored under weather_city / weather_desc /
 * weather_temp); {@link #fetch()} fetches anew from the weather API
 * ("current/&lt;location&gt;", answer {"code":1,"data":{"weather","temp","humidity","windDirection","windPower"}})
 * whose base URL is the host setting talrora.weather.url, and stores the parts.
 */
public final class WeatherManager {
    private static final String TAG = "WeatherManager";
    public static final String DEFAULT_URL = "https://www.mxnzp.com/api/weather/current/";
    private static WeatherManager instance;

    public WeatherBean weather;
    public boolean fetching;
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .build();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Run on the main thread after each successful fetch: the last one given to {@link #fetch(Runnable)}. */
    public Runnable onFetched;

    private WeatherManager() {
    }

    public static synchronized WeatherManager getInstance() {
        if (instance == null) {
            instance = new WeatherManager();
        }
        return instance;
    }

    /** The current weather, or null when nothing is known yet. */
    public final WeatherBean current() {
        if (weather != null) {
            return weather;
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

    /** As {@link #fetch()}; done becomes {@link #onFetched}, run after the fetch (this one or the one in progress). */
    public final void fetch(Runnable done) {
        onFetched = done;
        fetch();
    }

    /**
     * Fetches the weather of the stored location in the background, or, with none stored, of the
     * city the vendor API's act=ip gives for this device (district, else city; kept as weather_city
     * with the weather). A fetch in progress is not repeated.
     */
    public final void fetch() {
        final String stored = Hawk.get("location", Hawk.get("weather_city", ""));
        if (fetching) {
            return;
        }
        fetching = true;
        new Thread(() -> {
            try {
                String location = TextUtils.isEmpty(stored) ? ipLocation() : stored;
                if (TextUtils.isEmpty(location)) {
                    Log.w(TAG, "跳过天气请求，没有位置");
                    return;
                }
                String url = System.getProperty("talrora.weather.url", DEFAULT_URL) + URLEncoder.encode(location, "UTF-8");
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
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
                    mainHandler.post(() -> {
                        // Stored on the main thread, so the screens reading the parts never see half of them.
                        Hawk.put("weather_city", location);
                        Hawk.put("weather_desc", bean.getWeather());
                        Hawk.put("weather_temp", bean.getTemperature());
                        weather = bean;
                        if (onFetched != null) {
                            onFetched.run();
                        }
                    });
                    Log.d(TAG, "天气数据获取成功: " + location + " " + bean.getWeather() + " " + bean.getTemperature());
                }
            } catch (Exception ex) {
                Log.e(TAG, "天气数据请求失败", ex);
            } finally {
                fetching = false;
            }
        }, "WeatherManager").start();
    }

    /** The city of this device's IP from the vendor API's act=ip ({"code":200,"data":{"city","district",...}}), "" without one. */
    private String ipLocation() throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(AppUtils.getApiUrl("ip")).build()).execute()) {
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
