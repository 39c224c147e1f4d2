/*
 * Opens the system share chooser for a piece of text, optionally appending a line that names the
 * app. The app label, from AppUtils.getAppLabel, is also the chooser title, so AppUtils must have
 * its context set. Failures are logged and shown to the user through DialogHelper.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solneto.xbqcore.crash.DialogHelper;

/**
 * 分享工具类
 */
public class ShareUtils {
    private static final String TAG = "w";

    /**
     * 分享文本
     */
    public static void share(Context context, String text) {
        shareTextWithAttribution(context, text, false);
    }
    /**
     * 分享文本，attribution 为 true 时在末尾附上应用名
     */
    public static void shareTextWithAttribution(Context context, String text, boolean attribution) {
        // A null context or empty text returns quietly, without any dialog.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        try {
            String appName = AppUtils.getAppLabel();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            // With attribution and a label of "Demo", the text "hi" becomes "hi\n(分享来自【Demo】)".
            intent.putExtra(Intent.EXTRA_TEXT, text + (attribution ? ("\n(分享来自【" + appName + "】)") : ""));
            // NEW_TASK lets a context that is not an Activity, such as the application context,
            // start the chooser.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, appName));
        } catch (Exception e) {
            LogUtils.error(TAG, StackTraceUtils.stackTraceToString(e));
            e.printStackTrace();
            DialogHelper.showTip(context, "软件异常：此次分享异常，请重新下载最新版本的软件.");
        }
    }
}
