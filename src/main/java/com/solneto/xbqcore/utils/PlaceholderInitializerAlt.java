/*
 * Empty initialization hook called by AppInitializer.initAll; it ignores the context.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;

public class PlaceholderInitializerAlt {
    public static void initialize(Context context) {
    }
}
