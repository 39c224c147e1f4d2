/*
 * Holds one init method that takes a context and does nothing.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;

/**
 * 空Util工具类
 */
public class EmptyUtils {

    public static void init(Context context) {

    }
}
