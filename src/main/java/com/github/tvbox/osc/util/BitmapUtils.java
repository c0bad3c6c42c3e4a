/*
 * Builds new bitmaps by first painting a mask onto a fresh canvas and then drawing source pixels
 * through it with SRC_IN, which keeps source pixels only where the mask already has alpha. One
 * method produces a vertically flipped reflection that fades from partly opaque to transparent,
 * and the other clips a bitmap to a rounded rectangle.
 */
package com.github.tvbox.osc.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public class BitmapUtils {
    /**
     * The result keeps the source width, and its height is width * newHeight / originalHeight,
     * e.g. width 200, newHeight 50 and originalHeight 100 give 100; originalHeight must be nonzero
     * or the integer division throws.
     */
    public static Bitmap getInvertedBitmap(Bitmap bitmap, int originalHeight, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int resultHeight = width * newHeight / originalHeight;
        Paint bitmapPaint = new Paint();

        //翻转矩阵
        Matrix matrix = new Matrix();
        //沿x轴正方向没有翻转，垂直翻转
        matrix.setScale(1, -1);

        //得到翻转图像
        Bitmap BackBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

        //创建望返的渐变图像
        Bitmap ReverseBitmap = Bitmap.createBitmap(width, resultHeight, bitmap.getConfig());
        // This canvas holds only the gradient mask, whose alpha runs from CF at row 0 down to zero
        // at the last row.
        Canvas reverseCanvas = new Canvas(ReverseBitmap);
        //创建渐变效果
        Shader shader = new LinearGradient(0, 0, 0, resultHeight,
                Color.parseColor("#CFFFFFFF"),
                Color.parseColor("#00000000"),
                Shader.TileMode.CLAMP);

        Paint paint = new Paint();
        //设置canvas为渐变色
        paint.setShader(shader);
        //把图像画到canvas上
        reverseCanvas.drawRect(0, 0, width, resultHeight, paint);
        // The shader is cleared so that the same paint draws the mask bitmap below unchanged.
        paint.setShader(null);

        Bitmap resultBitmap = Bitmap.createBitmap(width, resultHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(ReverseBitmap, 0, 0, paint);
        //覆盖动作，也就是把多余的部分除去
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //把倒影图像画上去
        canvas.drawBitmap(BackBitmap, 0, 0, bitmapPaint);
        return resultBitmap;
    }


    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        // ARGB_8888 gives the output an alpha channel, so the corners outside the rounded
        // rectangle stay transparent.
        Bitmap roundedCorner = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedCorner);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
    
        paint.setAntiAlias(true);
        // 设置圆角效果
        canvas.drawRoundRect(rectF, radius, radius, paint);
    
        // SRC_IN keeps source pixels only where the rounded rectangle was painted; using the full
        // rectangle as both source and destination maps pixels one to one.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
    
        return roundedCorner;
    }
}
