package com.weltefen.fileviewer

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import backend.BackendStandIn
import com.android.providers.media.MediaStoreProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.utils.AuthUtils
import com.wendanchakan.hct.R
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var driver: AppDriver

    @Before fun setUp() {
        startBackend()
        driver = AppDriver()
    }

    @After fun tearDown() = BackendStandIn.stop()

    /**
     * Uses the package manager's launch intent, so the start goes through the activity the
     * manifest marks as the launcher, as a tap on the home-screen icon would; the !! throws, and
     * fails the test, if no launch intent is found.
     */
    private fun launcher(): Intent = driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!

    /**
     * Declared as an extension on AppDriver so it can be used inside await's lambda, whose
     * receiver is the driver.
     */
    private fun AppDriver.inMain() = activity is MainActivity

    @Test fun firstRunAsksForTheAgreementThenLogsInAndOpensTheCategoryTab() {
        driver.launch(launcher())
        assertTrue(driver.texts().contains("用户协议和隐私政策"))
        // await waits for MainActivity to be in front, so the login flags below are read after the
        // whole start has run.
        driver.tap("同意").allowPermissions().await { inMain() }
        assertTrue(AuthUtils.isLoggedIn())
        assertTrue(FvApplication.isLoginSucceed)
        assertTrue(driver.texts().contains("文件分类"))

        // A second start skips the dialog.
        driver.launch(launcher()).await { inMain() }
        assertFalse(driver.texts().contains("用户协议和隐私政策"))
    }

    @Test fun decliningTheAgreementCloses() {
        // The activity is taken before the tap, so isFinishing is checked on the screen that
        // showed the dialog.
        val welcome = driver.launch(launcher()).activity
        driver.tap("不同意")
        assertTrue(welcome.isFinishing)
        // Declining leaves PROTOCOLAGREE false; the view tests below set it to true to get past
        // the dialog.
        assertFalse(driver.app.getSharedPreferences("qhb_data", 0).getBoolean("PROTOCOLAGREE", false))
    }

    @Test fun withoutTheBackendTheStartStillReachesMainActivityUnlicensed() {
        BackendStandIn.stop()
        driver.launch(launcher()).tap("同意").allowPermissions().await { inMain() }
        assertFalse(FvApplication.isLoginSucceed)
        assertFalse(AuthUtils.isLoggedIn())
    }

    @Test fun tabsSwitchAndBackOnTheRootGoesHome() {
        driver.launch(launcher()).tap("同意").allowPermissions().await { inMain() }
        val nav = driver.activity.findViewById<BottomNavigationView>(R.id.nav_view)
        nav.selectedItemId = R.id.historyFragment
        driver.settle()
        assertTrue(driver.texts().contains("访问历史"))
        nav.selectedItemId = R.id.settingFragment
        driver.settle()
        assertTrue(driver.texts().contains("意见反馈"))
        nav.selectedItemId = R.id.categoryFragment
        // Back on the category tab is expected to hand a home intent to the system; handedOver
        // records what the app gave the system, and its last entry is checked.
        driver.back()
        val home = driver.handedOver.last()
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test fun aViewedFileReachesMainActivityAsFilePath() {
        // commit writes the flag before returning, so the agreement dialog is already skipped when
        // the launch reads it.
        driver.app.getSharedPreferences("qhb_data", 0).edit().putBoolean("PROTOCOLAGREE", true).commit()
        val file = File(driver.app.filesDir, "report.pdf").apply { writeText("%PDF") }
        val view = Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(driver.app, WelcomeActivity::class.java)
        driver.launch(view).allowPermissions().await { inMain() }
        assertEquals(file.absolutePath, driver.activity.intent.getStringExtra("FilePath"))
    }

    @Test fun aSharedUriWithNoPathOpensMainActivityWithoutAFile() {
        driver.app.getSharedPreferences("qhb_data", 0).edit().putBoolean("PROTOCOLAGREE", true).commit()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // A media row that is gone: the query answers an empty cursor.
        val gone = MediaStore.Files.getContentUri("external", 424242)
        driver.launch(Intent(Intent.ACTION_VIEW, gone).setClass(driver.app, WelcomeActivity::class.java)).allowPermissions().await { inMain() }
        assertNull(driver.activity.intent.getStringExtra("FilePath"))
        // A file provider's uri has no _data column.
        val file = File(driver.app.filesDir, "report.pdf").apply { writeText("%PDF") }
        val shared = FileProvider.getUriForFile(driver.app, driver.app.packageName + ".fileprovider", file)
        // The first MainActivity is kept so the wait below holds out for the one started by the
        // second launch; without the identity check it would return at once on the old one.
        val first = driver.activity
        driver.launch(Intent(Intent.ACTION_VIEW, shared).setClass(driver.app, WelcomeActivity::class.java)).await { inMain() && activity !== first }
        assertNull(driver.activity.intent.getStringExtra("FilePath"))
    }
}
