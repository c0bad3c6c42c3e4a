package androidx.base;

import android.view.View;
import android.widget.TextView;

import com.talrora.app.R;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.ui.activity.DeviceBindActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Settings page "会员中心": the logged-in account, its VIP state (valid only while the stored
 * expiry, in seconds, is later than now) and the device-bind screen.
 */
public class UserFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_user;
    }

    @Override
    public void initView(View root) {
        bindActivity(root, R.id.btn_setting_open, DeviceBindActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            ((TextView) rootView.findViewById(R.id.tv_setting_status)).setText(accountText());
        }
    }

    public final String accountText() {
        ReUserBean user = AccountManager.getUser();
        if (user == null || user.msg == null || user.msg.info == null) {
            return "未登录";
        }
        ReUserBean.InfoDTO info = user.msg.info;
        StringBuilder text = new StringBuilder("账号：").append(info.name != null ? info.name : "");
        long now = System.currentTimeMillis() / 1000;
        if (info.vip != null && info.vip > now) {
            String expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(info.vip * 1000L));
            text.append("\nVIP：有效，到期 ").append(expiry);
        } else {
            text.append("\nVIP：未开通或已过期");
        }
        if (info.ban != null && !info.ban.isEmpty()) {
            text.append("\n状态：已禁用");
        }
        return text.toString();
    }
}
