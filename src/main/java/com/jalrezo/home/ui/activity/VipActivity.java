package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.base.bp0;
import androidx.base.AccountManager;
import androidx.base.AppUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.VipGoodsData;
import com.jalrezo.home.beanry.GoodsBean;
import com.jalrezo.home.beanry.ReUserBean;

import java.util.ArrayList;

/**
 * VIP screen: shows the account's VIP state and the VIP plans (goods) of the vendor API. It only
 * shows the plans and how to get them; nothing here grants or extends VIP.
 */
public class VipActivity extends BaseActivity implements VipGoodsAdapter.OnItemClickListener {

    public GoodsBean goodsBean;
    public final ArrayList<VipGoodsData> goodsList = new ArrayList<>();
    public VipGoodsAdapter goodsAdapter;
    public RecyclerView goodsRecyclerView;
    public TextView statusText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public final void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        statusText = findViewById(R.id.tv_vip_status);
        goodsRecyclerView = findViewById(R.id.rv_vip_goods);
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        showVipStatus();
        loadGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
        showVipStatus();
    }

    /** Shows whether the logged-in account has VIP and until when. */
    public final void showVipStatus() {
        if (statusText == null) {
            return;
        }
        ReUserBean user = AccountManager.getUser();
        if (user == null || user.msg == null || user.msg.info == null || !AppUtils.isNotEmpty(user.msg.token)) {
            statusText.setText("未登录，请先登录账号");
            return;
        }
        Integer vip = user.msg.info.vip;
        long now = System.currentTimeMillis() / 1000;
        if (vip == null || vip <= now) {
            statusText.setText("账号: " + user.msg.info.name + "    VIP: 未开通或已过期");
        } else {
            statusText.setText("账号: " + user.msg.info.name + "    VIP到期: " + AppUtils.q(vip));
        }
    }

    /** Asks the vendor API for the VIP plans; VipGoodsCallback fills the list. */
    public final void loadGoods() {
        ReUserBean user = AccountManager.getUser();
        int uid = user != null && user.msg != null && user.msg.info != null && user.msg.info.id != null
                ? user.msg.info.id : 0;
        ((bp0) ((bp0) ((bp0) new bp0<String>(AppUtils.getApiUrl("goods"))
                .params("uid", uid, new boolean[0]))
                .params("t", System.currentTimeMillis() / 1000L, new boolean[0]))
                .params("sign", AppUtils.p("null"), new boolean[0]))
                .execute(new VipGoodsCallback(this));
    }

    /** A plan was chosen: shows its details and how to obtain it. */
    @Override
    public final void onItemClick(int position) {
        if (goodsBean == null || goodsBean.msg == null || position < 0 || position >= goodsBean.msg.size()) {
            return;
        }
        GoodsBean.MsgDTO goods = goodsBean.msg.get(position);
        StringBuilder message = new StringBuilder();
        message.append("价格: ").append(goods.gmoney).append(" 元");
        if (AppUtils.isNotEmpty(goods.cv)) {
            message.append("\n\n").append(goods.cv);
        }
        message.append("\n\n");
        message.append(AppUtils.isNotEmpty(goods.obtain) ? goods.obtain : "请联系客服购买");
        new AlertDialog.Builder(this)
                .setTitle(goods.gname)
                .setMessage(message.toString())
                .setPositiveButton("知道了", null)
                .show();
    }
}
