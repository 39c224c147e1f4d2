package com.weltefen.fileviewer

import android.content.Intent
import backend.BackendStandIn
import com.android.providers.media.MediaStoreProvider
import com.solneto.xbqcore.startBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the app from its launcher activity with the backend
 * stand-in running, takes the steps given in -Dsteps (comma-separated: a text to tap, "allow" to
 * allow a permission request, "back"), prints the texts on the screen it reaches and saves that
 * screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test fun start() {
        startBackend()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        try {
            val driver = AppDriver()
            val launcher = driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!
            driver.launch(launcher.addCategory(Intent.CATEGORY_LAUNCHER))
            System.getProperty("steps").orEmpty().split(",").filter { it.isNotBlank() }.forEach {
                when (it) {
                    "allow" -> driver.allowPermissions()
                    "back" -> driver.back()
                    else -> driver.tap(it)
                }
                driver.await { true }
            }
            println("== ${driver.activity.javaClass.simpleName}")
            driver.texts().forEach { println(it) }
            driver.screenshot(File("target/screen.png"))
        } finally {
            BackendStandIn.stop()
        }
    }
}
