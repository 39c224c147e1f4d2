/*
 * Shows toasts using the context stored by setContext, which must run first. showReplacingToast
 * keeps the last toast it made in a shared field and cancels it before showing a new one, so quick
 * calls replace each other instead of queuing.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Context appContext;

    public static void setContext(Context appContext) {
        ToastUtils.appContext = appContext;
    }

    /*提示信息*/
    public static void showLongToast(String toast) {
        Toast.makeText(appContext, toast, Toast.LENGTH_LONG).show();
    }

    /*提示信息*/
    public static void showShortToast(String toast) {
        Toast.makeText(appContext, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only showReplacingToast sets this field, so toasts from the other two methods are never
     * cancelled here.
     */
    private static Toast lastToast = null;

    /*提示信息*/
    public static void showReplacingToast(String toast) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(appContext, toast, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
