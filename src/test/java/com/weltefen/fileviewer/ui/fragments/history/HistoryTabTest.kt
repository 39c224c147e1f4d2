/*
 * Robolectric tests that drive the History tab and the screens it opens through AppDriver, tapping
 * by id or by text. Waits go through until, which on a time-out reports what the screen shows.
 * Rows are found by walking the visible view tree for RecyclerView children that contain
 * tv_file_name. names() therefore gives what is on screen, top first, rather than adapter data.
 * Each test seeds files on external storage or rows in the database. setUp prepares storage and
 * marks TBS as already initialised, and tearDown stops the backend.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.android.material.tabs.TabLayout
import com.ppareit.swiftp.FtpService
import com.solneto.xbqcore.initCore
import com.solneto.xbqcore.logIn
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.utils.FilePaths
import com.solneto.xbqcore.utils.PrefsUtils
import com.weltefen.fileviewer.AppDriver
import com.weltefen.fileviewer.MainActivity
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.ui.fragments.category.PictureActivity
import com.weltefen.fileviewer.utils.TbsInitUtil
import com.wendanchakan.hct.R
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.DatabaseFactory
import com.weltefen.fileviewer.ui.fragments.category.storageApp

@RunWith(RobolectricTestRunner::class)
class HistoryTabTest {
    private val storage: File get() = Environment.getExternalStorageDirectory()

    @Before fun setUp() {
        storageApp()
        // TBS was set up on an earlier start (its first set-up reaches for Tencent's servers).
        PrefsUtils.put(TbsInitUtil.IS_TBS_INIT, true)
    }

    @After fun tearDown() = BackendStandIn.stop()

    /**
     * Hidden subtrees are skipped. A direct RecyclerView child counts as a row only if it holds
     * tv_file_name, and the walk does not go further into that child.
     */
    private fun rows(root: View): List<View> = when {
        !root.isShown -> emptyList()
        root.parent is RecyclerView -> listOfNotNull(root.takeIf { it.findViewById<View>(R.id.tv_file_name) != null })
        root is ViewGroup -> (0 until root.childCount).flatMap { rows(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The file names of the list rows on screen, top first. */
    /** Waits for [done]; on time-out tells what the screen shows. */
    private fun AppDriver.until(done: AppDriver.() -> Boolean): AppDriver = try {
        // A time-out from await arrives as an IllegalStateException. It is rethrown as an
        // AssertionError whose message names the current activity and the texts on screen.
        await(done)
    } catch (e: IllegalStateException) {
        throw AssertionError("${activity.javaClass.simpleName} shows ${texts(activity.window.decorView)}", e)
    }

    private fun AppDriver.names() = rows(activity.window.decorView).map { it.findViewById<TextView>(R.id.tv_file_name).text.toString() }

    private fun AppDriver.tapRow(name: String): AppDriver {
        // first throws if no visible row has that name. settle then lets the screen react to the
        // click.
        rows(activity.window.decorView).first { it.findViewById<TextView>(R.id.tv_file_name).text == name }.performClick()
        return settle()
    }

    /** Types [text] into the edit dialog on screen and confirms it. */
    private fun AppDriver.answer(text: String): AppDriver {
        // The text is typed into the dialog's etContent field, and the dialog is confirmed by
        // tapping its button by its text.
        screen.findViewById<EditText>(R.id.etContent).setText(text)
        return tap("确定")
    }

    /**
     * Each file gets its own content, so it is never empty.
     */
    private fun storageFile(name: String) = File(storage, name).apply { writeText("content of $name") }

    /** MainActivity, then the History tab, as a person taps it. */
    private fun historyTab() = AppDriver().launch(Intent(initCore(), MainActivity::class.java)).tap(R.id.historyFragment)

    private fun AppDriver.text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test fun wifiShareServesStorageOverFtpUntilStopped() {
        File(storage, "share-me.txt").writeText("hello")
        val driver = historyTab().tap(R.id.llWifiShare)
        assertTrue(driver.activity is FtpShareActivity)
        assertEquals("连接WIFI", driver.text(R.id.btnConnectWifi))
        // Before the connection is made, the button offers to connect. After driver.wifi() the
        // status shows connected and the same button offers to start the service.
        driver.wifi()
        assertEquals("已连接", driver.text(R.id.tvWifiStatus))
        assertEquals("启动服务", driver.text(R.id.btnConnectWifi))

        // The button's broadcast starts the service.
        driver.tap(R.id.btnConnectWifi)
        val address = driver.text(R.id.tvAddress)
        // The address shown is the loopback host with whatever port the service chose.
        assertTrue(address, Regex("ftp://127\\.0\\.0\\.1:\\d+/").matches(address))
        assertEquals("停止服务", driver.text(R.id.btnConnectWifi))
        // Reading the FTP address returns the directory listing of storage, which has to include
        // the file written at the start.
        val listing = URL(address).openStream().bufferedReader().readText()
        assertTrue(listing, listing.contains("share-me.txt"))

        driver.tap(R.id.btnConnectWifi)
        // The second tap on the same button stops the FtpService, and the button offers to start
        // it again.
        assertFalse(FtpService.isRunning())
        assertEquals("启动服务", driver.text(R.id.btnConnectWifi))
    }

    @Test fun favouritesListTwoFilesNewestFirstAndClearAllEmptiesIt() {
        storageFile("a.xyz")
        storageFile("b.xyz")
        val opened = File(storage, "c.txt")
        // A file marked as opened is put straight into the database. The end of the test uses it
        // to show that clearing all favourites leaves the visit history untouched.
        offMain {
            DatabaseFactory().create(initCore()).fileDao().insertAndReturnId(
                FileBean(opened.name, false, 1, 1, opened.path).apply { isOpen = true; fileOpenTime = 1 })
        }
        // Only a.xyz and b.xyz exist on disk, so this list is expected to show two rows. c.txt
        // exists only as a database row.
        val driver = AppDriver().launch(Intent(initCore(), MainActivity::class.java)).tap(R.id.other_type_group)
            .until { names().size == 2 }
        for (name in listOf("a.xyz", "b.xyz")) {
            driver.longPress(name).tap(R.id.btnSign).until { ShadowToast.getTextOfLatestToast() == "收藏成功" }
            // The toast is reset so that the next wait cannot match the previous toast.
            ShadowToast.reset()
            // The pause gives the two favourites different times, and the favourites list then
            // shows b.xyz above a.xyz.
            Thread.sleep(5)
        }
        driver.tap(R.id.historyFragment).tap(R.id.collect_sign_group).until { names() == listOf("b.xyz", "a.xyz") }

        driver.tap(R.id.ivClear).tap("确定").until { names().isEmpty() }
        assertTrue(driver.activity.findViewById<View>(R.id.empty_view).isShown)
        assertEquals("the visit history keeps its row", opened.path, offMain {
            DatabaseFactory().create(initCore()).fileDao().findOpenedByPath(opened.path, true)?.filePath })
    }

    @Test fun visitHistoryListsAnOpenedFileAndDeletingItsRowKeepsTheFile() {
        startBackend()
        logIn()
        val file = storageFile("report.xyz")
        storageFile("plan.xyz")
        // Opened from a category list (two of the free trial views).
        val driver = AppDriver().launch(Intent(initCore(), MainActivity::class.java)).tap(R.id.other_type_group)
            .until { names().size == 2 }
        // Opening report.xyz and then plan.xyz puts plan.xyz first in the visit history.
        driver.tapRow("report.xyz").tapRow("plan.xyz")
        driver.tap(R.id.historyFragment).tap(R.id.visit_history_group).until { names() == listOf("plan.xyz", "report.xyz") }
        driver.longPress("report.xyz")
        // The select-all label counts the selection, so it reads (1) for the single long-pressed
        // row.
        assertEquals("全选(1)", driver.activity.findViewById<TextView>(R.id.tvSelectAll).text.toString())
        driver.tap(R.id.btn_delete).tap(R.id.tvConfirm).until { names() == listOf("plan.xyz") }
        // Deleting the history row leaves the file itself on disk.
        assertTrue(file.exists())
    }

    @Test fun transportHistoryListsASharedFile() {
        logIn(startBackend())
        storageFile("notes.xyz")

        val driver = AppDriver().launch(Intent(initCore(), MainActivity::class.java)).tap(R.id.other_type_group)
            .until { names() == listOf("notes.xyz") }
        // Sharing the file is what makes it appear in the transport history.
        driver.longPress("notes.xyz").tap(R.id.btn_share)
        driver.tap(R.id.historyFragment).tap(R.id.transport_history_group).until { names() == listOf("notes.xyz") }
    }

    @Test fun anEditedImageShowsUnderTheImageTab() {
        FilePaths.editPhotoDir.mkdirs()
        File(FilePaths.editPhotoDir, "edited.jpg").writeBytes(ByteArray(10))
        val driver = historyTab().tap(R.id.llFileEdit)
        val tabs = driver.activity.findViewById<TabLayout>(R.id.tabLayout)
        // The image tab is the one selected when the edit screen opens.
        assertEquals("图片", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        driver.until { names() == listOf("edited.jpg") }
        // Rebuilt as on a rotation, the page shown still takes the back press.
        driver.rotate().back()
        assertTrue(driver.texts().contains("访问历史"))
    }

    @Test fun myFolderMakesFoldersImportsFindsAndRenames() {
        val photo = storageFile("photo.jpg")
        val driver = historyTab().tap(R.id.collect_sign_group).tap(R.id.add)
        driver.tap(R.id.add).tap(R.id.new_files_group).answer("工作").until { names() == listOf("工作") }
        // An empty name is taken as it is: a folder without a name.
        driver.tap(R.id.add).tap(R.id.new_files_group).answer("").until { names().size == 2 && "" in names() }

        // The picture picker opens; the photo chosen there comes back as its result.
        val picker = driver.tap(R.id.add).tap(R.id.import_from_phone_group).activity
        assertTrue(picker is PictureActivity)
        val picked = Intent().putExtra("files", arrayListOf(
            FileBean(photo.name, false, photo.length(), photo.lastModified(), photo.path).apply { fileType = "IMAGE" }))
        picker.setResult(Activity.RESULT_OK, picked)
        picker.finish()
        // Importing copies the chosen photo into my folder under a free copy name, as in
        // HistoryRulesTest, so the first copy gets (1).
        driver.until { "photo_副本(1).jpg" in names() }

        driver.tap(R.id.img_search)
        val keyword = driver.activity.findViewById<EditText>(R.id.input_key_word)
        keyword.setText("photo")
        // The search runs from the keyboard's search action, not from a button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.until { names() == listOf("photo_副本(1).jpg") }

        // After going back from the search, a long press opens the rename dialog filled with the
        // name without its extension.
        driver.back().longPress("photo_副本(1).jpg")
        assertEquals("photo_副本(1)", driver.screen.findViewById<EditText>(R.id.etContent).text.toString())
        // Renaming keeps the .jpg extension, and the old copy name disappears from the list.
        driver.answer("假期").until { "假期.jpg" in names() && "photo_副本(1).jpg" !in names() }
    }
}
