/*
 * Wraps android.util.Log so each message is prefixed with the caller's thread id, file, line and
 * method. Debug, info and warn tags get a "devlog-" prefix. The public disabled flag gates all
 * output, and since it starts true, nothing is logged until some code sets it to false.
 */
package com.solneto.xbqcore.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    /**
     * 为 true 时不输出任何日志
     */
    public static boolean disabled = true;

    /**
     * 错误日志的打印
     */
    public static void error(String msg) {
        // Error lines use the bare tag "devlog", whereas the other levels prepend "devlog-" to the
        // given tag.
        error("devlog", msg);
    }

    /**
     * error日志的打印
     */
    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    /**
     * error日志的打印
     */
    public static void error(Throwable tr) {
        error("devlog", "", tr);
    }

    /**
     * error日志的打印
     */
    public static void error(String tag, String msg, Throwable tr) {
        if (disabled){
            return;
        }
        Log.e(tag, callerInfo() + msg, tr);
    }

    /**
     * debug日志的打印
     */
    public static void debug(String msg) {
        // The empty tag here produces the log tag "devlog-".
        debug("", msg);
    }

    /**
     * debug日志的打印
     */
    public static void debug(String tag, String msg) {
        if (disabled){
            return;
        }
        Log.d("devlog-" + tag, callerInfo() + msg);
    }

    /**
     * info日志的打印
     */
    public static void info(String tag, String msg) {
        if (disabled){
            return;
        }
        Log.i("devlog-" + tag, callerInfo() + msg);
    }

    /**
     * warn日志的打印
     */
    public static void warn(String tag, String msg) {
        if (disabled){
            return;
        }
        Log.w("devlog-" + tag, callerInfo() + msg);
    }

    /**
     * 获取当前代码的位置信息
     * @return 位置信息
     */
    private static String callerInfo() {
        Thread cur = Thread.currentThread();
        StackTraceElement[] traces = cur.getStackTrace();
        if (traces == null)
            return "";
        // Walks down from the top of the stack, skipping native frames and frames in Thread or
        // LogUtils. The first remaining frame is the code that called the logging method, for
        // example "[1: Main.java : 42 : onCreate]---".
        for (StackTraceElement e : traces) {
            if (e.isNativeMethod()) {
                continue;
            }
            if (e.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if (e.getClassName().equals(LogUtils.class.getName())) {
                continue;
            }
            return "[" + Thread.currentThread().getId() + ": " + e.getFileName() + " : "
                    + e.getLineNumber() + " : " + e.getMethodName() + "]---";
        }
        return "";
    }
}
