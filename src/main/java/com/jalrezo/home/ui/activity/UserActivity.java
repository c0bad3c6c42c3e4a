package com.jalrezo.home.ui.activity;

import android.widget.TextView;

import androidx.base.AccountManager;
import androidx.base.AppUtils;

import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.beanry.ReUserBean;
import com.talrora.app.R;

/** The user centre: the logged-in account's name, id, VIP end and points, or that nobody is logged in. */
public class UserActivity extends BaseActivity {
    public TextView nameView;
    public TextView idView;
    public TextView vipView;
    public TextView fenView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public final void init() {
        nameView = findViewById(R.id.tv_user_name);
        idView = findViewById(R.id.tv_user_id);
        vipView = findViewById(R.id.tv_user_vip);
        fenView = findViewById(R.id.tv_user_fen);
        ReUserBean user = AccountManager.getUser();
        if (user == null || user.msg == null || user.msg.info == null) {
            nameView.setText("未登录");
            return;
        }
        ReUserBean.InfoDTO info = user.msg.info;
        nameView.setText(info.name != null ? info.name : "");
        idView.setText("ID: " + info.id);
        long vip = info.vip != null ? info.vip : 0L;
        if (vip <= 0) {
            vipView.setText("未开通会员");
        } else if (vip * 1000L < System.currentTimeMillis()) {
            vipView.setText("会员已到期");
        } else {
            vipView.setText("会员有效期至 " + AppUtils.q(vip));
        }
        fenView.setText("积分: " + (info.fen != null ? info.fen : 0));
    }
}
