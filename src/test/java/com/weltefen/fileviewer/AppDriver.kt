package com.weltefen.fileviewer

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solneto.xbqcore.awaitMain
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.InetAddress

/**
 * Runs the app the way a person does, with the part Android plays: starts an activity, follows the
 * activities it starts (the one below is paused and stopped, then resumed with their result when
 * they finish), runs the services it starts, keeps what it hands to the system (intents with no
 * component), answers permission requests, taps, long-presses, types and scrolls, and reads the screen.
 */
class AppDriver {
    val app: Application = ApplicationProvider.getApplicationContext()

    /** An activity on the stack, with the one that started it and the request code of its result (-1: none). */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val starter: Entry?, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var resumed = true
        var stopped = false

        fun pause() {
            if (resumed) controller.pause()
            resumed = false
        }

        fun resume() {
            if (stopped) controller.restart()
            controller.resume()
            resumed = true
            stopped = false
        }
    }

    private val stack = mutableListOf<Entry>()
    private val permissionRequests = mutableListOf<Pair<Entry, Intent>>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0

    /** What the app handed to the system: the activities it started with no component. */
    val handedOver = mutableListOf<Intent>()

    val activity: Activity get() = stack.last { !it.activity.isFinishing }.activity

    fun launch(intent: Intent): AppDriver {
        start(intent, null, -1)
        return settle()
    }

    private fun start(intent: Intent, starter: Entry?, requestCode: Int) {
        val below = stack.lastOrNull { it.resumed }?.apply { pause() }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Entry(Robolectric.buildActivity(cls, intent).setup(), intent, starter, requestCode))
        below?.run { controller.stop(); stopped = true }
    }

    /** Lets queued work run and does the system's part of what the app asked for meanwhile. */
    fun settle(): AppDriver {
        repeat(5) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            startStarted()
            endFinished()
            runServices()
        }
        return this
    }

    private fun startStarted() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            val starter = stack.lastOrNull { !it.activity.isFinishing } ?: stack.last()
            // Robolectric logs each start in both queues; this one holds the request code.
            val requestCode = shadowOf(starter.activity).nextStartedActivityForResult?.requestCode ?: -1
            when {
                intent.component != null -> start(intent, starter, requestCode)
                intent.action == REQUEST_PERMISSIONS -> permissionRequests.add(starter to intent).also { starter.pause() }
                else -> handedOver.add(intent)
            }
        }
    }

    /** Finished activities end; the one that started each for a result gets it, and the top one resumes. */
    private fun endFinished() {
        val done = stack.filter { it.activity.isFinishing }
        if (done.isEmpty()) return
        // The system takes each result as its activity finishes, parceled, before that activity pauses.
        val results = done.associateWith { shadowOf(it.activity).resultIntent?.let(::parceled) }
        done.forEach { it.pause() }
        stack.removeAll(done)
        permissionRequests.removeAll { it.first in done }
        for (entry in done) {
            val starter = entry.starter?.takeIf { entry.requestCode >= 0 && it in stack } ?: continue
            if (starter.stopped) starter.controller.restart().also { starter.stopped = false }
            shadowOf(starter.activity).receiveResult(entry.intent, shadowOf(entry.activity).resultCode, results[entry])
        }
        stack.lastOrNull()?.takeIf { top -> !top.resumed && permissionRequests.none { it.first === top } }?.resume()
        done.forEach { if (!it.stopped) it.controller.stop(); it.controller.destroy() }
    }

    private fun parceled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    private fun runServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component?.className ?: continue
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create() }
                .withIntent(intent).startCommand(0, ++startId)
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            services.remove(intent.component?.className)?.destroy()
        }
        services.values.removeIf { shadowOf(it.get()).isStoppedBySelf.also { stopped -> if (stopped) it.destroy() } }
    }

    /** Waits until [done] holds, doing the system's part meanwhile. */
    fun await(done: AppDriver.() -> Boolean): AppDriver {
        awaitMain { settle().done() }
        return this
    }

    /** The views on top: the newest showing dialog, else the top activity. */
    val screen: View
        get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: activity.window.decorView

    /** The visible views under [root], depth first. */
    private fun shown(root: View = screen): List<View> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { shown(root.getChildAt(it)) }
        else -> listOf(root)
    }

    fun texts(root: View = screen): List<String> =
        shown(root).filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf { text -> text.isNotBlank() } }

    /** The shown view a step names: its text, or "id:<name>" / "id:<name>#<n>", the n-th view with the app's id of that name. */
    fun view(step: String): View? {
        if (!step.startsWith("id:")) return shown().firstOrNull { it is TextView && it.text?.toString() == step }
        val id = app.resources.getIdentifier(step.removePrefix("id:").substringBefore("#"), "id", app.packageName)
        return shown().filter { it.id == id }.getOrNull(step.substringAfter("#", "1").toInt() - 1)
    }

    /** Finds the view of [step], scrolling the scrollable views on screen through from their top until it shows. */
    private fun seek(step: String): View? {
        view(step)?.let { return it }
        for (list in shown().filter { it.canScrollVertically(1) || it.canScrollVertically(-1) }) {
            while (list.canScrollVertically(-1)) scroll(list, -list.height)
            while (true) {
                view(step)?.let { return it }
                if (!list.canScrollVertically(1)) break
                scroll(list, list.height / 2)
            }
        }
        return null
    }

    private fun scroll(list: View, dy: Int) {
        (list as? AbsListView)?.scrollListBy(dy) ?: list.scrollBy(0, dy)
        ShadowLooper.idleMainLooper()
    }

    private fun row(step: String, ok: (View) -> Boolean): View =
        generateSequence(checkNotNull(seek(step)) { "no \"$step\" on screen: ${texts()}" }) { it.parent as? View }.first(ok)

    fun tap(text: String): AppDriver {
        row(text) { it.isClickable }.performClick()
        return settle()
    }

    fun tap(id: Int): AppDriver {
        screen.findViewById<View>(id).performClick()
        return settle()
    }

    /** Long-presses the row that shows [text] (or holds the view "id:<name>[#n]"). */
    fun longPress(text: String): AppDriver {
        row(text) { it.isLongClickable }.performLongClick()
        return settle()
    }

    private var typedInto: EditText? = null

    /** Types [text] into the empty field on screen, else into the first one. */
    fun type(text: String): AppDriver {
        val fields = shown().filterIsInstance<EditText>()
        typedInto = (fields.firstOrNull { it.text.isEmpty() } ?: fields.first()).apply { setText(text) }
        return settle()
    }

    /** Presses the keyboard's action key (the field's imeOptions action) in the field last typed into. */
    fun enter(): AppDriver {
        typedInto!!.run { onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) }
        return settle()
    }

    /** Answers the pending permission request as a person who allows it. */
    fun allowPermissions() = answerPermissions(true)

    fun denyPermissions() = answerPermissions(false)

    /** Answers the oldest permission request the way the system's dialog does: through the activity's result. */
    private fun answerPermissions(granted: Boolean): AppDriver {
        val (entry, request) = permissionRequests.removeFirstOrNull() ?: return this
        val names = request.getStringArrayExtra(PERMISSION_NAMES)!!
        if (granted) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(entry.activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, IntArray(names.size) { answer }))
        if (entry === stack.lastOrNull() && !entry.activity.isFinishing) entry.resume()
        return settle()
    }

    /** Connects the phone to a Wi-Fi network (at the loopback address) and tells the app so. */
    fun wifi(): AppDriver {
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(wifi)
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        shadowOf((app.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo).setInetAddress(InetAddress.getLoopbackAddress())
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        return settle()
    }

    /** Rebuilds the top activity from its saved state, as a rotation does. */
    fun rotate(): AppDriver {
        stack.last { !it.activity.isFinishing }.controller.recreate()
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

    private companion object {
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
