package com.solneto.xbqcore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.utils.AppUtils
import com.solneto.xbqcore.utils.AuthUtils
import org.robolectric.shadows.ShadowLooper
import java.net.URI

/** The test's application, set up by the app's own start (FvApplication). */
fun initCore(): Application = ApplicationProvider.getApplicationContext()

/** The backend stand-in on the port of the app's own API_BASE_URL setting (waits while another run holds it). */
fun startBackend(): BackendStandIn {
    val end = System.currentTimeMillis() + 120_000
    while (true) {
        try {
            return BackendStandIn.start(URI(AppUtils.getMetaData("API_BASE_URL")).port)
        } catch (e: java.net.BindException) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(200)
        }
    }
}

/** Logs this device in at the backend stand-in; with [backend], then grants the account FILE_VIEWER by the test's own call and logs in again. */
fun logIn(backend: BackendStandIn? = null) {
    LoginViewModel().autoLogin()
    awaitMain { AuthUtils.isLoggedIn() }
    if (backend != null) {
        backend.grantFeature(AuthUtils.getUserName(), "FILE_VIEWER", null)
        LoginViewModel().autoLogin()
        awaitMain { AuthUtils.hasFeatureAccess(FeatureEnum.FILE_VIEWER) }
    }
}

/** Runs the main looper until [done] holds (network and database work finish on other threads). */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    ShadowLooper.idleMainLooper()
}
