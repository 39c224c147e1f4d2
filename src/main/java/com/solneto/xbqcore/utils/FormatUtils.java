/*
 * Formats byte counts and timestamps for display, creating a new formatter on every call.
 */
package com.solneto.xbqcore.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化工具类
 */
public class FormatUtils {
    /**
     * 格式化文件大小
     * @param length 字节大小的长度
     * @return 格式化的长度
     */
    public static String formatSize(long length) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The comparisons are strict, so 1024 prints "1024Bytes" and 1048576 prints "1024.00KB".
        // For example, 1536 gives "1.50KB"; negative values fall through to the Bytes branch.
        if (length > 1L << 30) {  // GB级别
            return df.format(length * 1.0 / (1L << 30)) + "GB";
        } else if (length > 1L << 20) {  // MB级别
            return df.format(length * 1.0 / (1L << 20)) + "MB";
        } else if (length > 1 << 10) {  // KB级别
            return df.format(length * 1.0 / (1 << 10)) + "KB";
        } else {
            return length + "Bytes";
        }
    }

    /**
     * 格式化日期
     * @param lastModifiedDate 最后修改日期
     * @return 格式化日期
     */
    public static String formatDate(long lastModifiedDate) {
        // The formatter uses the device's default locale and time zone, so the same millis can
        // show different days on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(new Date(lastModifiedDate));
    }
}
