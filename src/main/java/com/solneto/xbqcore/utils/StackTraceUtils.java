/*
 * Turns an exception into its toString followed by its stack frames on one bracketed,
 * comma-separated line.
 */
package com.solneto.xbqcore.utils;

import java.util.Arrays;

/**
 * 堆栈信息工具类
 */
public class StackTraceUtils {
    public static String stackTraceToString(Exception e) {
        if (e != null) {
            return e.toString() + "\n" + Arrays.toString(e.getStackTrace());
        } else {
            return "e is null";
        }
    }
}
