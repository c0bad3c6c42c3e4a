package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.WangluoActivity;

/** Settings page "网络设置": the current connection, the network screen and the system's network settings. */
public class WangluoFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_wangluo;
    }

    @Override
    public void initView(View root) {
        bindActivity(root, R.id.btn_setting_open, WangluoActivity.class);
        bindIntent(root, R.id.btn_setting_system, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            ((TextView) rootView.findViewById(R.id.tv_setting_status)).setText(connectionText());
        }
    }

    /** The active connection's kind, or that there is none. */
    public final String connectionText() {
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "当前网络：未连接";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "当前网络：WiFi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "当前网络：有线网络";
            default:
                return "当前网络：" + info.getTypeName();
        }
    }
}
