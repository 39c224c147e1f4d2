package com.weltefen.fileviewer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solneto.xbqcore.awaitMain
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Runs the app the way a person does: starts an activity, follows the activities it starts, taps
 * views, answers permission requests, and reads what the screen shows.
 */
class AppDriver {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    val activity: Activity get() = controllers.last { !it.get().isFinishing }.get()

    fun launch(intent: Intent): AppDriver {
        start(intent)
        return settle()
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controllers.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Lets queued work run and starts the activities that were started meanwhile. */
    fun settle(): AppDriver {
        repeat(5) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            while (shadowOf(app).peekNextStartedActivity()?.component != null) start(shadowOf(app).nextStartedActivity)
        }
        return this
    }

    /** Waits until [done] holds, starting whatever activities the app starts meanwhile. */
    fun await(done: AppDriver.() -> Boolean): AppDriver {
        awaitMain { settle().done() }
        return this
    }

    /** The views on top: the newest showing dialog, else the top activity. */
    val screen: View
        get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: activity.window.decorView

    fun texts(root: View = screen): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun view(text: String, root: View = screen): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { view(text, root.getChildAt(it)) }
        else -> null
    }

    fun tap(text: String): AppDriver {
        generateSequence(checkNotNull(view(text)) { "no \"$text\" on screen: ${texts()}" }) { it.parent as? View }.first { it.isClickable }.performClick()
        return settle()
    }

    fun tap(id: Int): AppDriver {
        screen.findViewById<View>(id).performClick()
        return settle()
    }

    /** Answers the pending permission request as a person who allows it. */
    fun allowPermissions(): AppDriver {
        val request = shadowOf(activity).lastRequestedPermission ?: return this
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return settle()
    }

    fun back(): AppDriver {
        activity.onBackPressed()
        return settle()
    }

    fun screenshot(file: File) {
        val root = screen
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
