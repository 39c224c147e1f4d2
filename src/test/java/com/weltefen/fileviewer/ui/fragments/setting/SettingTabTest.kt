/*
 * Robolectric tests for the Setting tab and the pages it opens: login, cache clearing, about us,
 * feedback, the share QR code and the agreement pages. Each test launches MainActivity through
 * AppDriver, moves to the Setting tab and checks texts, toasts, started activities or the
 * backend's stored feedback. setUp grants storage permissions and starts the backend that the
 * tests log in to or send to. decodeQr reads a QR bitmap back into text with zxing.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.BackendStandIn
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solneto.xbqcore.initCore
import com.solneto.xbqcore.logIn
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.ui.WebviewActivity
import com.solneto.xbqcore.utils.AuthUtils
import com.weltefen.fileviewer.AppDriver
import com.weltefen.fileviewer.MainActivity
import com.wendanchakan.hct.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingTabTest {
    private lateinit var backend: BackendStandIn

    /**
     * The backend is kept in a field so that the feedback test can read what was sent to it.
     */
    @Before fun setUp() {
        shadowOf(initCore()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        backend = startBackend()
    }

    @After fun tearDown() = BackendStandIn.stop()

    /** MainActivity, then the Setting tab, as a person taps it. */
    private fun settingTab() = AppDriver().launch(Intent(initCore(), MainActivity::class.java)).tap(R.id.settingFragment)

    private fun AppDriver.text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test fun tapOnTheUserLineLogsInAndShowsTheId() {
        val driver = settingTab()
        assertEquals("请先登录/注册", driver.text(R.id.tv_user_id))
        // The wait needs both the login and the updated user line, since the text may change after
        // the login state does.
        driver.tap(R.id.tv_user_id).await { AuthUtils.isLoggedIn() && text(R.id.tv_user_id).startsWith("ID：") }
        assertEquals("ID：${AuthUtils.getUserId()}", driver.text(R.id.tv_user_id))
    }

    @Test fun clearCacheEmptiesTheCacheFoldersAndDropsTheSize() {
        val app = initCore()
        File(app.cacheDir, "pages").mkdirs()
        // 300 KB in the internal cache plus 200 KB in the external cache make the 500 KB that is
        // shown with two decimals.
        File(app.cacheDir, "pages/a.bin").writeBytes(ByteArray(300 * 1024))
        File(app.externalCacheDir, "b.bin").writeBytes(ByteArray(200 * 1024))
        val driver = settingTab().tap(R.id.setting_manager_group)
        assertEquals("500.00KB", driver.text(R.id.tvCacheSize))
        assertEquals("V 1.0", driver.text(R.id.tv_version))
        driver.tap(R.id.clean_accelerate_group)
        // The cache folder itself stays, and only the files inside both cache folders are removed,
        // so the size then reads zero.
        assertTrue(app.cacheDir.exists())
        assertEquals(emptyList<File>(), app.cacheDir.walk().filter { it.isFile }.toList() + app.externalCacheDir!!.walk().filter { it.isFile })
        assertEquals("0Bytes", driver.text(R.id.tvCacheSize))
    }

    @Test fun aboutUsShowsTheVersionAndLeadsToTheConfiguredCustomerServiceQq() {
        val driver = settingTab().tap(R.id.about_us_group)
        assertEquals("V 1.0", driver.text(R.id.tvVersion))
        driver.tap(R.id.customer_service_help_group)
        assertTrue(driver.activity.findViewById<View>(R.id.customer_service_help_group).isShown)
        assertEquals("12345678", driver.text(R.id.tvCustomerService))
        driver.tap(R.id.tvCustomerService)
        // No client app is installed under Robolectric, so tapping the number ends in a toast
        // instead of opening a chat.
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test fun feedbackRefusesA10DigitPhoneAndSendsAValidOne() {
        val driver = settingTab().tap(R.id.suggestion_feedback_group)
        val phone = driver.activity.findViewById<EditText>(R.id.edt_phone_number)
        val content = driver.activity.findViewById<EditText>(R.id.edt_suggestion_description)
        // Ten digits are refused, and nothing reaches the backend.
        phone.setText("1380013800")
        content.setText("列表打开很快")
        // The counter shows how many characters the description holds, and the text set here has
        // six.
        assertEquals("6", driver.text(R.id.tv_current_word_number))
        driver.tap(R.id.suggestion_commit)
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.feedback().isEmpty())

        phone.setText("13800138000")
        // A successful send clears both fields, so the wait ends once the phone field is empty.
        driver.tap(R.id.suggestion_commit).await { phone.text.isEmpty() }
        assertEquals("已提交，感谢您的支持，我们会做的更好。", ShadowToast.getTextOfLatestToast())
        assertEquals("", content.text.toString())
        // The backend must have received exactly one feedback object, carrying the phone and
        // content strings as typed.
        val sent = backend.feedback().single()
        assertEquals("13800138000", sent.get("phone").asString)
        assertEquals("列表打开很快", sent.get("content").asString)
    }

    @Test fun shareAppQrCodeDecodesToTheConfiguredDownloadUrl() {
        logIn()
        val driver = settingTab().tap(R.id.share_APP_group)
        val bitmap = (driver.activity.findViewById<ImageView>(R.id.img_QR_code).drawable as BitmapDrawable).bitmap
        // The QR image is read from the ImageView's bitmap and decoded back into the configured
        // download address.
        assertEquals("https://download.example.com/fileviewer.apk", decodeQr(bitmap))
    }

    @Test fun userAgreementAndPrivacyPolicyOpenTheirPages() {
        val driver = settingTab()
        // Each entry gives the row to tap, the asset page it must load and the heading that page
        // contains.
        for ((row, page, title) in listOf(Triple(R.id.user_agreement_group, "user_agreement.html", "用户协议"),
                Triple(R.id.privacy_policy_group, "privacy_policy.html", "隐私政策"))) {
            driver.tap(row)
            val web = driver.activity
            assertTrue(web is WebviewActivity)
            val webView = web.findViewById<WebView>(com.solneto.xbqcore.R.id.webview)
            assertEquals("file:///android_asset/$page", shadowOf(webView).lastLoadedUrl)
            // The page calls getAppName on the DuanZiObject interface, so the WebView has to have
            // that interface registered.
            assertTrue(shadowOf(webView).getJavascriptInterface("DuanZiObject") != null)
            val html = web.assets.open(page).bufferedReader().readText()
            assertTrue(html.contains("<h3>$title</h3>") && html.contains("DuanZiObject.getAppName()"))
            driver.back()
            assertFalse(driver.activity is WebviewActivity)
        }
    }

    /**
     * Copies the bitmap's ARGB pixels into an RGBLuminanceSource and binarizes them for
     * QRCodeReader. decode throws if no QR code is found.
     */
    private fun decodeQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
