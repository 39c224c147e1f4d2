/*
 * Encodes text as a QR code with ZXing's QRCodeWriter and paints the resulting bit matrix into an
 * ARGB_8888 Bitmap, choosing the foreground or background colour for each pixel, and returns null
 * when the input is rejected or encoding fails.
 */
package com.weltefen.fileviewer.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码工具类
 */
public class QrCodeUtils {

    /**
     * 生成二维码
     *
     * @param content 要编码的文本内容
     * @param width_Bitmap 生成二维码图片的宽
     * @param height_Bitmap 生成二维码图片的高
     * @param characterSet 指定文本内容编码的字符集
     * @param errorCorrectionLevel 指定二维码的容错程度，纠错等级（L,M,Q,H）
     * @param margin 指定二维码距离白边的距离
     * @param foregroundColor 二维码的颜色   Color.BLACK
     * @param backgroundColor 二维码的背景颜色 Color.WHITE
     * @return 二维码图片，内容为空、尺寸为负或编码失败时为 null
     */
    public static Bitmap createQrCodeBitmap(String content, int width_Bitmap, int height_Bitmap,
                                            String characterSet, String errorCorrectionLevel, String margin, int foregroundColor, int backgroundColor) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width_Bitmap < 0 || height_Bitmap < 0) {
            return null;
        }
        try {
            // Hints are added only for non-empty arguments, so ZXing's defaults apply to any that
            // are left out. Only WriterException is caught below, so any other exception raised
            // while ZXing reads these string hints during encode propagates to the caller.
            Hashtable<EncodeHintType, String> hintType = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hintType.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hintType.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hintType.put(EncodeHintType.MARGIN, margin);
            }
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width_Bitmap,
                    height_Bitmap, hintType);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width_Bitmap * height_Bitmap];
            // The array is filled in row-major order. With a width of 200, the pixel at x = 3, y =
            // 2 lands at index 2 * 200 + 3 = 403.
            for (int y = 0; y < height_Bitmap; y++) {
                for (int x = 0; x < width_Bitmap; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 二维码的颜色
                        pixels[y * width_Bitmap + x] = foregroundColor;
                    } else {
                        // 二维码的背景色
                        pixels[y * width_Bitmap + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width_Bitmap, height_Bitmap, Bitmap.Config.ARGB_8888);
            // 把像素数组写入位图
            bitmap.setPixels(pixels, 0, width_Bitmap, 0, 0, width_Bitmap, height_Bitmap);
            return bitmap;
        } catch (WriterException e) {
            // On an encoding failure, the stack trace is printed and control falls through to the
            // null return.
            e.printStackTrace();
        }
        return null;

    }
}
