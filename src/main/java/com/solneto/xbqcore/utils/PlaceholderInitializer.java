/*
 * Empty initialization hook called by AppInitializer.initAll; the context is ignored.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;

public class PlaceholderInitializer {
    public static void initialize(Context context) {
    }
}
