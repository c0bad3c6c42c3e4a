/*
 * Shows two QR codes: a fixed download code, and a bind code built from the logged-in user's id,
 * the current time in seconds and, when present, the token. Without a user id no bind code is
 * drawn and a login prompt toast appears instead. If bitmap generation fails, an error toast is
 * shown. Both the back icon and Back finish the screen.
 */
package com.jalrezo.home.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.base.AccountManager;
import com.github.tvbox.osc.ui.tv.QRCodeGen;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.beanry.ReUserBean;

public class DeviceBindActivity extends BaseActivity {

    public static final int DEFAULT_ZERO = 0;
    public ImageView qrDownloadView;
    public ImageView qrBindView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_device_bind;
    }

    @Override
    public final void init() {
        qrDownloadView = findViewById(R.id.ivQrCodeDownload);
        qrBindView = findViewById(R.id.ivQrCodeBind);

        // 返回按钮
        View backBtn = findViewById(R.id.iv_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> finish());
        }

        // 生成固定下载二维码
        if (qrDownloadView != null) {
            // A 400 by 400 bitmap; a null result just leaves the view empty.
            int qrSize = 400;
            Bitmap downloadBmp = QRCodeGen.generateBitmap("http://www.appbox.example/?hzllq", qrSize, qrSize,0);
            if (downloadBmp != null) {
                qrDownloadView.setImageBitmap(downloadBmp);
            }
        }

        // 生成动态绑定二维码，附带用户 token
        if (qrBindView != null) {
            String qrContent = "";
            String userId = "";
            String token = "";
            
            try {
                // 获取用户信息
                ReUserBean userBean = AccountManager.getUser();
                if (userBean != null && userBean.msg != null) {
                    // 获取用户ID
                    if (userBean.msg.info != null && userBean.msg.info.id != null) {
                        userId = String.valueOf(userBean.msg.info.id);
                    }
                    // 获取 token
                    if (userBean.msg.token != null) {
                        token = userBean.msg.token;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                token = "";
            }
            
            // 生成二维码内容
            long timestamp = System.currentTimeMillis() / 1000;
            if (!TextUtils.isEmpty(userId)) {
                // 绑定二维码：DEVICE_BIND_USER:用户ID:时间戳:token
                if (!TextUtils.isEmpty(token)) {
                    qrContent = "DEVICE_BIND_USER:" + userId + ":" + timestamp + ":" + token;
                } else {
                    qrContent = "DEVICE_BIND_USER:" + userId + ":" + timestamp;
                }
            }
            
            if (!TextUtils.isEmpty(qrContent)) {
                int qrSize = 400;
                Bitmap bindBmp = QRCodeGen.generateBitmap(qrContent, qrSize, qrSize, 0);
                if (bindBmp != null) {
                    qrBindView.setImageBitmap(bindBmp);
                } else {
                    Toast.makeText(this, "生成绑定二维码失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
