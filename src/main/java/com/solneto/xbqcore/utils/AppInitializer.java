/*
 * Hands the context to each helper and initializer in a fixed order. Call initAll once at startup,
 * before DensityUtils or ToastUtils are used, because they read the context stored here.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;

import unnamed.ComponentInitializer;
import unnamed.LibraryInitializer;
import unnamed.ModuleInitializer;

public class AppInitializer {
    public static void initAll(Context context) {
        AppUtils.setContext(context);
        ToastUtils.setContext(context);
        MimeUtils.setContext(context);
        AuthUtils.init(context);
        ComponentInitializer.init(context);
        PlaceholderInitializerAlt.initialize(context);
        DensityUtils.setContext(context);
        EmptyUtils.init(context);
        ModuleInitializer.init(context);
        PlaceholderInitializer.initialize(context);
        LibraryInitializer.init(context);
    }
}
