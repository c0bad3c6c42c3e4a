/*
 * Lists apps the user can remove. Each item_renew row shows the title, an image loaded from
 * getImgurl through Glide and the fixed label "点击卸载". Tapping a row passes its getBm value to
 * ToolUtils.uninstallAppByPackageName. unInstallApp later drops the row whose getBm matches and
 * redraws the whole list.
 */
package com.github.tvbox.osc.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.base.cf;

import com.chad.library.adapter.base.a;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.RenewBean;
import com.github.tvbox.osc.util.ToolUtils;

import java.util.List;

public class UnInstallAdapter extends a<RenewBean, cf> {
    public UnInstallAdapter(@Nullable List<RenewBean> data) {
        super(R.layout.item_renew, data);
    }

    @Override
    public void convert(cf helper, RenewBean item) {
        helper.c(R.id.tv_name,item.getTitle());
        ImageView img = helper.b(R.id.iv_img);
        com.bumptech.glide.a.g(mContext).c(item.getImgurl()).A(img);
        helper.c(R.id.tv_install,"点击卸载");
        helper.itemView.setOnClickListener(v -> {
            handleUninstall(item, v);
        });
    }

    private void handleUninstall(RenewBean item, View v) {
        ToolUtils.uninstallAppByPackageName(mContext, item.getBm());
    }

    public void unInstallApp(String appBm) {
        int unInstallPosition = -1;
        // The loop does not stop at a match, so the last matching row is removed. With matches at
        // 1 and 3 only row 3 goes; with none the list is left as is.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getBm().equals(appBm)) {
                unInstallPosition = i;
            }
        }
        if (unInstallPosition == -1) return;
        mData.remove(unInstallPosition);
        notifyDataSetChanged();
    }

    public interface UnInstallApp {
        void unInstall();
    }

    private UnInstallApp installApp;

    public void setInstallApp(UnInstallApp installApp) {
        this.installApp = installApp;
    }
}
