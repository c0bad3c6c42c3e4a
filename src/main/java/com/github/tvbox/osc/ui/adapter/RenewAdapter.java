/*
 * Lists update entries as RenewBean rows whose status drives both the text shown and what a click
 * does. Status 0 waits for download, 1 is downloading, 2 and 3 are ready to install, 4 shows an
 * uninstall state, and an installed package always shows the open label. Clicks and renewAll start
 * downloads through ToolUtils and pass it the adapter's handler. The handler treats what-codes
 * 1001, 1002 and 1003 by setting status 1, 2 or 3 on the row with the matching id, and 1002 also
 * starts installation. installApp removes the first row whose bm equals the given package and then
 * calls the OnInstallSuccess listener if one is set.
 */
package com.github.tvbox.osc.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.cf;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.apk.AppChecker;
import com.github.tvbox.osc.bean.RenewBean;
import com.github.tvbox.osc.util.ToolUtils;

import java.util.List;

public class RenewAdapter extends BaseQuickAdapter<RenewBean, cf> {

    public OnInstallSuccess onInstallSuccess;
    private String lastInstallPackName = "";

    public RenewAdapter(@Nullable List<RenewBean> data) {
        super(R.layout.item_renew, data);
    }

    /**
     * Created on the looper of the thread that constructs the adapter, so its messages are handled
     * on that thread; msg.obj must be a RenewBean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001){
                RenewBean bean = (RenewBean) msg.obj;
                String pk = bean.getId();
                bean.setStatus(1);
                // Rows are matched by id and replaced with the message's bean; if none matches,
                // for example after the row was removed, the update is dropped.
                for (int i = 0; i < mData.size(); i++) {
                    if (pk.equals(mData.get(i).getId())) {
                        setData(i, bean);
                        break;
                    }
                }

            } else if (msg.what == 1002){
                RenewBean bean = (RenewBean) msg.obj;
                String pk = bean.getId();
                bean.setStatus(2);
                for (int i = 0; i < mData.size(); i++) {
                    if (pk.equals(mData.get(i).getId())) {
                        setData(i, bean);
                        // The install starts only when a matching row was found, right after that
                        // row is rebound with status 2.
                        ToolUtils.installApk(mContext, bean.getFilePath());
                        break;
                    }
                }
            }else if (msg.what == 1003){
                RenewBean bean = (RenewBean) msg.obj;
                String pk = bean.getId();
                bean.setStatus(3);
                for (int i = 0; i < mData.size(); i++) {
                    if (pk.equals(mData.get(i).getId())) {
                        setData(i, bean);
                        break;
                    }
                }
            }
        }
    };

    public void installApp(String packagename){
        for (int i = 0; i < mData.size(); i++) {
            // Only the first matching row is removed, and getBm() must not be null for any row
            // checked before it.
            if (mData.get(i).getBm().equals(packagename)){
                remove(i);
                if (onInstallSuccess != null){
                    onInstallSuccess.install();
                }
                break;
            }
        }
    }

    public void renewAll(){
        if (mData.isEmpty()) return;
        for (RenewBean bean : mData) {
            if (bean.getStatus() == 0){
                // The status is set before the download starts, so a second call skips this row.
                // The row is not rebound here, so its label changes only on the next bind or
                // handler update.
                bean.setStatus(1);
                ToolUtils.startDownloadApk(mContext,bean.getAuthor(),handler,bean,true);
            }
        }
    }

    public void unInstallApp(String packagename){
        for (int i = 0; i < mData.size(); i++) {
            RenewBean bean = mData.get(i);
            if (bean.getBm().equals(packagename)){
                // Remembers the last package passed to installApk, so repeated calls for the same
                // package start it only once. The value is never reset, so that package cannot
                // start it again until a different package has.
                if (!lastInstallPackName.equals(packagename)){
                    lastInstallPackName = packagename;
                    ToolUtils.installApk(mContext, bean.getFilePath());
                }
                break;
            }
        }
    }

    @Override
    public void convert(cf helper, RenewBean item) {
        helper.c(R.id.tv_name,item.getTitle());
        ImageView iv_img = helper.b(R.id.iv_img);
        Glide.with(mContext).c(item.getImgurl()).A(iv_img);
        // The installed check wins over any stored status, so a row whose app is present shows the
        // open label whatever its status.
        if (AppChecker.isAppInstalled(mContext, item.getBm())){
            helper.c(R.id.tv_install, "打开");
            helper.d(R.id.tv_progress, false);
        } else {
            // A status outside 0 to 4 leaves both views as they were from a previous bind.
            switch (item.getStatus()){
                case 0:
                    helper.c(R.id.tv_install, "点击下载");
                    helper.d(R.id.tv_progress, false);
                    break;
                case 1:
                    helper.c(R.id.tv_install, "下载中");
                    helper.c(R.id.tv_progress, "下载进度:"+item.getSize()+"%");
                    helper.d(R.id.tv_progress, true);
                    break;
                case 2:
                case 3:
                    helper.c(R.id.tv_install, "点击安装");
                    helper.c(R.id.tv_progress, "下载进度:"+item.getSize()+"%");
                    helper.d(R.id.tv_progress, true);
                    break;
                case 4:
                    helper.c(R.id.tv_install, "点击卸载");
                    helper.c(R.id.tv_progress, "卸载进度: "+item.getSize()+"%");
                    helper.d(R.id.tv_progress, true);
                    break;
            }
        }
        helper.itemView.setOnClickListener(view ->{
            if (AppChecker.isAppInstalled(mContext, item.getBm())){
                ToolUtils.launchApp(item.getBm(),mContext);
            } else {
                if (item.getStatus() == 0){
                    //开始下载
                    item.setStatus(1);
                    // getPosition is read at click time, so the rebind targets the row's current
                    // slot.
                    setData(helper.getPosition(), item);
                    ToolUtils.startDownloadApk(mContext,item.getAuthor(),handler,item,true);
                } else if (item.getStatus() == 2){
                    ToolUtils.installApk(mContext, item.getFilePath());
                } else if (item.getStatus() == 3){
                    ToolUtils.installApk(mContext, item.getFilePath());
                }
            }
        });
    }

    public void setOnInstallSuccess(OnInstallSuccess onInstallSuccess) {
        this.onInstallSuccess = onInstallSuccess;
    }

    public interface OnInstallSuccess{
        void install();
    }
}
