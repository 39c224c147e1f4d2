/*
 * Exercises the VIP gate extensions on Activity against a running backend, each test starting from
 * a device account freshly logged in whose session holds what the server granted it.
 * ensureFileViewerVip runs its callback for three free previews per file type and account, then
 * shows a purchase dialog instead. ensureFileEditVip and ensureFileShareVip open
 * VIPIdentificationActivity at once. A granted FILE_VIEWER feature lets every callback run until
 * its expiry time has passed.
 */
package com.solneto.xbqcore.ext

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import backend.BackendStandIn
import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.initCore
import com.solneto.xbqcore.net.FreeRecordUtils
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.ui.VIPIdentificationActivity
import com.solneto.xbqcore.utils.AuthUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class VipGatesTest {
    /**
     * Built in the field initializer, so initCore runs before setUp for every test instance JUnit
     * creates.
     */
    private val app = initCore()
    private lateinit var backend: BackendStandIn
    private lateinit var activity: Activity

    /**
     * The backend must be up before logInAgain, which goes through it; the bare Activity only
     * hosts the gate calls and records the activities they start.
     */
    @Before fun setUp() {
        backend = startBackend()
        logInAgain()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After fun tearDown() = BackendStandIn.stop()

    /** The device account logs in (again), and the session carries what the server holds for it. */
    private fun logInAgain() {
        val vm = LoginViewModel()
        vm.autoLogin()
        awaitMain { vm.loginLiveData.value != null }
    }

    /**
     * nextStartedActivity consumes the entry it returns, so each check sees only what was started
     * since the previous one.
     */
    private fun openedVipScreen() =
        shadowOf(activity).nextStartedActivity?.component?.className == VIPIdentificationActivity::class.java.name

    @Test fun previewRunsTheTrialsThenOffersTheVipPurchase() {
        var runs = 0
        repeat(3) { activity.ensureFileViewerVip("pdf") { runs++ } }
        assertEquals(3, runs)

        // A fourth preview of the same type spends no run and shows the dialog instead.
        activity.ensureFileViewerVip("pdf") { runs++ }
        assertEquals(3, runs)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您好，您已试用了3次， 使用次数已用完，如需使用请购买会员。", shadowOf(dialog).message)
        // The negative button only closes the dialog and opens nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(openedVipScreen())

        activity.ensureFileViewerVip("pdf") { runs++ }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(openedVipScreen())
        assertEquals(3, runs)
    }

    @Test fun editAndShareOpenTheVipScreenWithoutTrials() {
        var runs = 0
        activity.ensureFileEditVip { runs++ }
        assertTrue(openedVipScreen())
        activity.ensureFileShareVip { runs++ }
        assertTrue(openedVipScreen())
        assertEquals(0, runs)
    }

    @Test fun withTheFeatureGrantedTheCallbacksRun() {
        // A grant on the server reaches the session only with the next login; here it is given
        // null as its expiry and still counts.
        backend.grantFeature(AuthUtils.getUserName(), "FILE_VIEWER", null)
        logInAgain()
        var runs = 0
        repeat(4) { activity.ensureFileViewerVip("pdf") { runs++ } }
        activity.ensureFileEditVip { runs++ }
        activity.ensureFileShareVip { runs++ }
        assertEquals(6, runs)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("no trial spent", 0, FreeRecordUtils.getUserTrialCount("FILE_VIEWER", "PREVIEW", "pdf"))
    }

    @Test fun trialsAreCountedPerFileTypeAndAccount() {
        var runs = 0
        repeat(4) { activity.ensureFileViewerVip("pdf") { runs++ } }
        assertEquals(3, runs)
        activity.ensureFileViewerVip("doc") { runs++ }
        assertEquals(4, runs)
        assertEquals(1, FreeRecordUtils.getUserTrialCount("FILE_VIEWER", "PREVIEW", "doc"))

        // A new ANDROID_ID makes the next auto-login use a different device account, whose pdf
        // trials start again from zero.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "another-phone")
        logInAgain()
        assertEquals("androidid_another-phone", AuthUtils.getUserName())
        activity.ensureFileViewerVip("pdf") { runs++ }
        assertEquals(5, runs)
    }

    @Test fun anExpiredFeatureCountsAsNone() {
        // An expiry one millisecond in the past: the login still brings the grant, but
        // hasFeatureAccess already refuses it.
        backend.grantFeature(AuthUtils.getUserName(), "FILE_VIEWER", System.currentTimeMillis() - 1)
        logInAgain()
        assertFalse(AuthUtils.hasFeatureAccess(FeatureEnum.FILE_VIEWER))
        var runs = 0
        activity.ensureFileEditVip { runs++ }
        assertTrue(openedVipScreen())

        val expiry = System.currentTimeMillis() + 3000
        backend.grantFeature(AuthUtils.getUserName(), "FILE_VIEWER", expiry)
        logInAgain()
        activity.ensureFileEditVip { runs++ }
        assertEquals(1, runs)

        // The session still holds the feature, but its time is up.
        Thread.sleep(expiry - System.currentTimeMillis() + 10)
        activity.ensureFileEditVip { runs++ }
        assertEquals(1, runs)
        assertTrue(openedVipScreen())
    }
}
