/*
 * Converts sp and dp sizes to pixels using the display metrics of the context stored by
 * setContext, which must run first.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;

public class DensityUtils {

    private static Context appContext;

    public static void setContext(Context appContext) {
        DensityUtils.appContext = appContext;
    }

    /**
     * 根据手机的分辨率从 sp(字体像素) 的单位 转成为 px(像素)
     * SP和普通的字体大小区别
     * SP可以根据系统的字体大小调整而变化。而普通字体不会
     */
    public static int spToPx(float spValue) {
        final float scale = appContext.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At scale
        // 1.5, 3sp gives 4.5 + 0.5 = 5, and 10sp gives 15.5, which the cast cuts to 15.
        return (int) (spValue * scale + 0.5f);
    }

    /*屏幕尺寸转换*/
    public static int dpToPx(float dpValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
