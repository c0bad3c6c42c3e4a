/*
 * Shows a list of AppInfo rows, each with a label and an icon, and lets the user copy an app's
 * installed APK to external storage. convert puts a key listener on each row's bt view. Holding
 * the remote's center key opens a confirmation dialog, and confirming calls backupApp, which
 * copies the package's sourceDir file into an apk folder under a name built from the package.
 * getRoundBitmap is a standalone static helper that masks a bitmap to rounded corners, with a
 * separate radius for each corner.
 */
package com.github.tvbox.osc.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.base.cf;
import androidx.base.dl0;
import androidx.base.rk0;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.AppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AppgengxinAdapter extends BaseQuickAdapter<AppInfo, cf> {
    private List<AppInfo> appInfoList;
    private Context context;

    public AppgengxinAdapter() {
        // Starts with an empty mutable list, so rows appear only once data is set through the base
        // adapter.
        super(R.layout.item_appgengxin, new ArrayList<>());
    }


    // 在适配器中备份应用的方法
    private void backupApp(String packageName) {
        // Any lookup or copy failure is only logged, so the caller gets no signal of whether the
        // backup exists.
        try {
            PackageManager packageManager = mContext.getPackageManager();
            // Throws NameNotFoundException when the package is not installed, which skips the copy
            // entirely.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

            // sourceDir is the path of the installed base APK file, which is read directly below.
            String appApkPath = applicationInfo.sourceDir;
            File backupDir = new File(Environment.getExternalStorageDirectory(), "apk");
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output stream fails with an IOException that the outer catch logs.
            if (!backupDir.exists()) {
                backupDir.mkdirs();
            }

            // The name depends only on the package, so backing up the same app again overwrites
            // the previous copy, since FileOutputStream truncates an existing file.
            String backupFileName = packageName + ".apk";
            File backupFile = new File(backupDir, backupFileName);

            // Both streams are closed by try-with-resources even when a read or write throws.
            try (FileInputStream inputStream = new FileInputStream(appApkPath);
                 FileOutputStream outputStream = new FileOutputStream(backupFile)) {

                byte[] buffer = new byte[1024];
                int read;
                // Copies in 1 KB chunks until read returns -1 at end of file; a 3000-byte APK is
                // written as 1024, 1024 and then 952 bytes.
                while ((read = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, read);
                }
            }
            Log.d("AppgengxinAdapter", "应用备份成功：" + backupFile.getAbsolutePath());
        } catch (PackageManager.NameNotFoundException | IOException e) {
            e.printStackTrace();
            Log.e("AppgengxinAdapter", "应用备份失败：" + e.getMessage());
        }
    }
    /**
     * Returns a new ARGB_8888 bitmap the size of the input in which only the rounded shape is
     * painted, with pixels supplied by a clamped BitmapShader; everything outside the shape stays
     * transparent. Each radius argument is the side of the square that holds that corner's quarter
     * circle, so the visible curve's radius is half the argument.
     */
    public static Bitmap getRoundBitmap(Bitmap bitmap, float leftTopRadius, float rightTopRadius, float rightBottomRadius, float leftBottomRadius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // 角度
        int angle = 90;
        // 开始绘制四角的扇形
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        // Pie slices drawn with useCenter true fill each corner quadrant, covering the notch that
        // the path below cuts off.
        canvas.drawArc(new RectF(0, 0, leftTopRadius, leftTopRadius), 180, angle, true, paint); // 左上角
        canvas.drawArc(new RectF(bitmapWidth - rightTopRadius, 0, bitmapWidth, rightTopRadius), 270, angle, true, paint); // 右上角
        canvas.drawArc(new RectF(bitmapWidth - rightBottomRadius, bitmapHeight - rightBottomRadius, bitmapWidth, bitmapHeight), 0, angle, true, paint); // 右下角
        canvas.drawArc(new RectF(0, bitmapHeight - leftBottomRadius, leftBottomRadius, bitmapHeight), 90, angle, true, paint); // 左下角

        // 计算线之间路径
        float leftTopRadiusHalf = leftTopRadius / 2;
        float rightTopRadiusHalf = rightTopRadius / 2;
        float rightBottomRadiusHalf = rightBottomRadius / 2;
        float leftBottomRadiusHalf = leftBottomRadius / 2;
        // For a 100x80 bitmap with all radii 20, the outline runs from (10,0) to (90,0), through
        // (90,10) to (100,10), down to (100,70), then through (90,70), (90,80), (10,80), (10,70),
        // (0,70) and (0,10), and close joins (0,10) back to (10,0). Each cut-off corner is then
        // covered by a slice centred on (10,10) or its mirror.
        Path path = new Path();
        // 左上角到右上角的线
        path.moveTo(0, leftTopRadiusHalf);
        path.moveTo(leftTopRadiusHalf, leftTopRadiusHalf);
        // Consecutive moveTo calls replace one another, so the contour starts at this last point
        // (leftTopRadiusHalf, 0).
        path.moveTo(leftTopRadiusHalf, 0);
        path.lineTo(bitmapWidth - rightTopRadiusHalf, 0);

        // 右上角到右下角的线
        path.lineTo(bitmapWidth - rightTopRadiusHalf, rightTopRadiusHalf);
        path.lineTo(bitmapWidth, rightTopRadiusHalf);
        path.lineTo(bitmapWidth, bitmapHeight - rightBottomRadiusHalf);
        path.lineTo(bitmapWidth - rightBottomRadiusHalf, bitmapHeight - rightBottomRadiusHalf);
        path.lineTo(bitmapWidth - rightBottomRadiusHalf, bitmapHeight);
        path.lineTo(leftBottomRadiusHalf, bitmapHeight);
        path.lineTo(leftBottomRadiusHalf, bitmapHeight - leftBottomRadiusHalf);
        path.lineTo(0, bitmapHeight - leftBottomRadiusHalf);
        path.lineTo(0, leftTopRadiusHalf);
        path.close();
        // 绘制线
        canvas.drawPath(path, paint);

        return output;
    }
    private void loadRoundImage(ImageView imageView, Object object) {
        // Builds a Drawable request straight from the request manager that Glide.with returns for
        // mContext, then passes it the model object and the target ImageView.
        dl0 requestManager = Glide.with(mContext);
        rk0<Drawable> requestBuilder = new rk0<>(requestManager.a, requestManager, Drawable.class, requestManager.b);

            requestBuilder.D(object).A(imageView);
    }
    private void showBackupDialog(String packageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("备份应用");
        builder.setMessage("是否备份此应用？");
        // The copy runs inside the click callback on the UI thread, so the dialog is dismissed
        // only after the whole APK has been written.
        builder.setPositiveButton("备份", (dialog, which) -> {
            backupApp(packageName);
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }
    @Override
    public void convert(cf helper, AppInfo item) {
        // 设置应用名称
        helper.c(R.id.tv, item.getLabel());

        // 设置应用图标
        final ImageView iv = helper.b(R.id.iv);
        final RelativeLayout cw = helper.b(R.id.bt);

       loadRoundImage(iv,item.getIcon());

        helper.a(R.id.bt);
        cw.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 检测是否为遥控器确认按键且持续按下触发长按事件
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0) {
                    // 弹出备份应用的对话框
                    if (event.getRepeatCount() == 1) {
                        showBackupDialog(item.getPackage_name());
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
