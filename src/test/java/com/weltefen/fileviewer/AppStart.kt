package com.weltefen.fileviewer

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import backend.BackendStandIn
import com.android.providers.media.MediaStoreProvider
import com.solneto.xbqcore.startBackend
import media.FfprobePlayer
import media.FfprobeRetriever
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command (see README): starts the app with the backend, media provider and media reader
 * stand-ins running, from its launcher activity, or with -Dview=FILE as another app's "open with"
 * of that file; -Dfiles=DIR puts the folder's contents on the phone's storage first. It takes the
 * steps given in -Dsteps (comma-separated: a text or "id:<name>[#n]" to tap, "long:" it to
 * long-press it, "type:<text>" to type it, "enter", "allow" / "deny" to answer a permission request,
 * "wifi", "back"), prints the texts on the screen it reaches, the latest toast and what the app
 * handed to the system, and saves that screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [FfprobeRetriever::class, FfprobePlayer::class])
class AppStart {
    @Test fun start() {
        startBackend()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val storage = Environment.getExternalStorageDirectory()
        System.getProperty("files")?.let { File(it).copyRecursively(storage, overwrite = true) }
        try {
            val driver = AppDriver()
            val start = System.getProperty("view")?.let { File(it).copyTo(File(storage, File(it).name), overwrite = true) }?.let {
                Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(it), MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension))
                    .setClass(driver.app, WelcomeActivity::class.java)
            } ?: driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
            driver.launch(start)
            System.getProperty("steps").orEmpty().split(",").filter { it.isNotBlank() }.forEach {
                when {
                    it == "allow" -> driver.allowPermissions()
                    it == "deny" -> driver.denyPermissions()
                    it == "wifi" -> driver.wifi()
                    it == "back" -> driver.back()
                    it == "enter" -> driver.enter()
                    it.startsWith("long:") -> driver.longPress(it.removePrefix("long:"))
                    it.startsWith("type:") -> driver.type(it.removePrefix("type:"))
                    else -> driver.tap(it)
                }
                // A person waits until the screen has been still for a second (for at most 10 s).
                var shown = emptyList<String>()
                var since = 0L
                runCatching { driver.await { texts().let { if (it != shown) { shown = it; since = System.currentTimeMillis() } }; System.currentTimeMillis() - since > 1000 } }
            }
            println("== ${driver.activity.javaClass.simpleName}")
            driver.texts().forEach { println(it) }
            ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
            driver.handedOver.forEach { intent ->
                val inner = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent
                println("-> system: ${listOfNotNull(intent.action, inner.action.takeIf { inner !== intent }, inner.type,
                    inner.data ?: inner.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)).joinToString(" ")}")
            }
            driver.screenshot(File("target/screen.png"))
        } finally {
            BackendStandIn.stop()
        }
    }
}
