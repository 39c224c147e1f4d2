/*
 * Application start: records the instance, runs AppInitializer, then starts Koin with appModule.
 */
package com.weltefen.fileviewer

import android.app.Application
import com.solneto.xbqcore.utils.AppInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * 应用入口：初始化核心库和依赖注入
 */
open class FvApplication : Application() {

    companion object {
        private lateinit var instance: FvApplication

        /**
         * 启动时自动登录是否成功
         */
        var isLoginSucceed = false

        @JvmStatic
        fun getInstance(): FvApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the rest of setup so getInstance already works during it; calling getInstance
        // before onCreate throws, because the field is lateinit.
        instance = this
        AppInitializer.initAll(this)
        startKoin {
            androidContext(this@FvApplication)
            modules(appModule)
        }
    }
}
