/*
 * Drives the crash path from end to end: after initCore a default uncaught-exception handler is in
 * place, a crash handed to it kills the process and starts DefaultCrashUI, and that screen's
 * buttons copy the stack trace to the clipboard and relaunch the app. Each step reads what the one
 * before left in Robolectric's shadows, so the order matters: the started-activity queue, then the
 * latest dialog, the clipboard and the latest toast.
 */
package com.solneto.xbqcore.crash

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.solneto.xbqcore.R
import com.solneto.xbqcore.initCore
import com.weltefen.fileviewer.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    @Test fun aCrashOpensTheCrashScreenWhichRestartsAndShowsTheTrace() {
        val app = initCore()
        // Calls the handler directly rather than throwing, so the test thread itself keeps running
        // after the crash is handled.
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Thread.currentThread(), IllegalStateException("文件列表崩溃"))
        // Robolectric records the kill; the test JVM goes on.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val crashIntent = shadowOf(app).nextStartedActivity
        assertEquals(DefaultCrashUI::class.java.name, crashIntent.component!!.className)

        val crash = Robolectric.buildActivity(DefaultCrashUI::class.java, crashIntent).setup().get()
        crash.findViewById<Button>(R.id.nc_crash_more_info_button).performClick()
        val details = ShadowDialog.getLatestDialog() as AlertDialog
        details.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Runs the queued main-looper work so the copy and its toast have happened before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val copied = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(copied.contains("IllegalStateException: 文件列表崩溃"))
        assertEquals("调试内容复制成功.", ShadowToast.getTextOfLatestToast())

        val restart = crash.findViewById<Button>(R.id.nc_crash_restart_button)
        assertEquals("重新启动应用", restart.text.toString())
        restart.performClick()
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, relaunch.component!!.className)
        // Masking with the flag checks only that CLEAR_TASK is set, whatever other flags the
        // restart intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(crash.isFinishing)
    }
}
