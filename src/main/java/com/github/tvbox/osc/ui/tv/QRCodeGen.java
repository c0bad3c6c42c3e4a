/*
 * Encodes a text string as a QR code with ZXing and draws the module matrix into an Android bitmap
 * of the requested size. It returns null when encoding fails, and the three-argument overload uses
 * a margin of zero.
 */
package com.github.tvbox.osc.ui.tv;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;

public class QRCodeGen {
    public static Bitmap generateBitmap(String content, int width, int height, int padding) {
        Bitmap bitmap = null;
        // 配置参数
        HashMap<EncodeHintType, Object> qrParam = new HashMap<>();
        qrParam.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // ZXing counts the margin in modules, so a larger padding leaves less room for the symbol
        // inside width by height.
        qrParam.put(EncodeHintType.MARGIN, String.valueOf(padding));

        BitMatrix matrix;
        try {
            // Encoding failure is logged and ends with null, so callers must check the result
            // before using it.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, qrParam);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major buffer: pixel (x, y) sits at y * width + x, so with width 200 the pixel (3, 2)
        // is index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 每行按32位一组存储，取出 (x, y) 对应的位
                int bits = matrix.get(x, y) ? 1 : 0;
                // Set modules become 0 and unset ones 0xffffffff; RGB_565 keeps no alpha, so they
                // show as black on white.
                if ((bits & 1) != 0) {
                    pixels[y * width + x] = 0x00000000;//用于设置图案的颜色
                  } else {
                    pixels[y * width + x] = 0xffffffff;//用于背景色
                }
            }
        }
        bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        return bitmap;
    }

    public static Bitmap generateBitmap(String content, int width, int height) {
        return generateBitmap(content, width, height, 0);
    }
}
