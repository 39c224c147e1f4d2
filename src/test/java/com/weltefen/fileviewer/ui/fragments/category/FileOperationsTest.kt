/*
 * Robolectric tests that drive MainActivity's category screens by taps and check the result on
 * external storage, in the file database, in the intents started and in the adapters' lists. Each
 * test writes files with putFile, opens a tile with openTile or openTileActivity, and waits with
 * awaitMain until the list adapter reaches the expected count. It then selects rows and taps a
 * bottom action. A long click starts a selection and plain clicks add to it. The RecyclerView
 * helpers read file names from the BaseQuickAdapter data, not from the row views. setUp prepares
 * storage and the media provider, and tearDown stops the backend.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.logIn
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.ui.VIPIdentificationActivity
import com.weltefen.fileviewer.MainActivity
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.ui.adapter.StoragePathAdapter
import com.weltefen.fileviewer.ui.fragments.search.FileSearchFragment
import com.wendanchakan.hct.R
import java.io.File
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.DatabaseFactory

@RunWith(RobolectricTestRunner::class)
class FileOperationsTest {
    /**
     * storageApp grants the storage permissions and registers the media provider, so it has to run
     * before any activity is built.
     */
    @Before fun setUp() {
        storageApp()
    }

    /**
     * Runs after every test, whether or not the test called startBackend.
     */
    @After fun tearDown() = BackendStandIn.stop()

    /**
     * The cast is unchecked because the adapter's item type is erased at runtime. The list read
     * here is the adapter's current data, so it follows every refresh.
     */
    @Suppress("UNCHECKED_CAST")
    private val RecyclerView.files get() = (adapter as BaseQuickAdapter<FileBean, *>).data

    /**
     * If no file has that name, indexOfFirst gives -1, which row cannot turn into a view, so the
     * test fails at this point.
     */
    private fun RecyclerView.rowNamed(name: String) = row(files.indexOfFirst { it.fileName == name })

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Looks inside the most recently shown dialog, so it only works after the tapped action has
     * opened one.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Cancel is tried before confirm in the same test, which proves that cancelling leaves both
     * the files and the list as they were.
     */
    @Test fun deleteRemovesTheTwoSelectedFilesAndCancelKeepsThem() {
        val a = putFile("Download/a.apk")
        val b = putFile("Download/b.apk")
        val c = putFile("Download/c.apk")
        val (main, fragment) = openTile(R.id.installer_group)
        fragment as InstallerFragment
        val list = fragment.viewBinding.recyclerView
        awaitMain { list.files.size == 3 }
        // The long click starts the selection with a.apk, and the plain click adds b.apk. c.apk
        // stays unselected.
        list.rowNamed("a.apk").performLongClick()
        list.rowNamed("b.apk").performClick()

        main.tap(R.id.btn_delete)
        dialogView(R.id.tvCancel).performClick()
        assertTrue(a.exists() && b.exists())
        assertEquals(3, list.files.size)

        main.tap(R.id.btn_delete)
        // Confirming removes both selected files from disk and from the list, and it ends the
        // adapter's edit mode, as the last assertion checks.
        dialogView(R.id.tvConfirm).performClick()
        assertFalse(a.exists() || b.exists())
        assertTrue(c.exists())
        assertEquals(listOf("c.apk"), list.files.map { it.fileName })
        assertFalse(fragment.adapter.isEdit())
    }

    @Test fun copyGoesToThePickedFolderUnderAFreeName() {
        putFile("Download/pack.zip")
        // Backup is created before the screen opens so that the folder picker lists it.
        val backup = File(Environment.getExternalStorageDirectory(), "Backup").apply { mkdirs() }
        val (main, fragment) = openTile(R.id.zip_group)
        fragment as ZipFragment
        val list = fragment.viewBinding.recyclerview
        awaitMain { list.files.size == 1 }

        fun copyOriginalToBackup() {
            // After the first copy the zip list holds two pack.zip entries. The row is therefore
            // chosen by a path that contains Download, so each copy starts from the original and
            // never from the copy in Backup.
            list.row(list.files.indexOfFirst { it.filePath.contains("Download") }).performLongClick()
            main.tap(R.id.btn_copy)
            // Robolectric records the activity started for a result but does not launch it, so the
            // picker is built by hand from the recorded intent.
            val request = shadowOf(main).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(SDCardFileActivity::class.java, request.intent).setup().get()
            assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.selector_confirm).visibility)
            picker.viewBinding.recyclerviewFileList.rowNamed("Backup").performClick()
            picker.findViewById<View>(R.id.confirm_button).performClick()
            assertTrue(picker.isFinishing)
            // Robolectric does not deliver the picker's result on its own, so it is passed back to
            // MainActivity by hand.
            shadowOf(main).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }

        copyOriginalToBackup()
        awaitMain { list.files.size == 2 }
        assertTrue(File(backup, "pack.zip").exists())
        copyOriginalToBackup()
        awaitMain { list.files.size == 3 }
        // On the second copy pack.zip already exists in Backup, so the copy takes the first free
        // name, with the suffix (1) placed before the extension.
        assertEquals(setOf("pack.zip", "pack_副本(1).zip"), backup.list()!!.toSet())
    }

    @Test fun renameTakesANewNameAndRefusesAnEmptyOne() {
        val old = putFile("Download/old.apk")
        val (main, fragment) = openTile(R.id.installer_group)
        fragment as InstallerFragment
        val list = fragment.viewBinding.recyclerView
        awaitMain { list.files.size == 1 }

        fun rename(to: String) {
            list.row(0).performLongClick()
            main.tap(R.id.btnRename)
            // This is the framework AlertDialog, not the appcompat one imported above, which is
            // why the cast names it in full.
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            val input = dialog.findViewById<EditText>(R.id.etContent)
            // The input starts out holding the current name without its extension, for example
            // "old" for old.apk.
            assertEquals(File(list.files[0].filePath).nameWithoutExtension, input.text.toString())
            input.setText(to)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling the main looper lets queued work such as the rename and the list update run
            // before the assertions.
            ShadowLooper.idleMainLooper()
        }

        rename("")
        // An empty name is refused with a toast, and the file stays on disk under its old name.
        assertEquals("文件名不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(old.exists())
        rename("new")
        assertFalse(old.exists())
        // Only the base name changes. The extension is kept, so "new" becomes new.apk in the same
        // folder.
        assertTrue(File(old.parentFile, "new.apk").exists())
        assertEquals("new.apk", list.files[0].fileName)
    }

    @Test fun shareSendsTheFileWithTheFeatureAndAsksForVipWithout() {
        val backend = startBackend()
        val zip = putFile("Download/pack.zip")
        // This logIn has no backend argument. The first share then opens VIPIdentificationActivity
        // instead of sending the file.
        logIn()
        val (main, fragment) = openTile(R.id.zip_group)
        fragment as ZipFragment
        val list = fragment.viewBinding.recyclerview
        awaitMain { list.files.size == 1 }

        list.row(0).performLongClick()
        main.tap(R.id.btn_share)
        assertEquals(VIPIdentificationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Once logged in against the running backend, the share goes through an ACTION_CHOOSER
        // intent that wraps an ACTION_SEND intent carrying the file's Uri.
        logIn(backend)
        main.tap(R.id.btn_share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals(Uri.fromFile(zip), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val dao = DatabaseFactory().create(main).fileDao()
        // The dao query runs on a worker executor, not the main thread. The wait ends once the
        // file is stored as sent under its absolute path.
        awaitMain { Executors.newSingleThreadExecutor().submit<FileBean?> { dao.findSentByPath(zip.absolutePath, true) }.get() != null }
    }

    @Test fun phoneStorageBrowsesIntoAFolderAndBackByThePath() {
        putFile("Docs/a.pdf")
        putFile("top.txt")
        val (main, _) = openTileActivity(R.id.phoneStore)
        // The phone storage tile starts SDCardFileActivity, which is built here from the intent
        // that MainActivity recorded.
        val storage = Robolectric.buildActivity(SDCardFileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val files = storage.viewBinding.recyclerviewFileList
        val path = storage.viewBinding.recyclerviewStoragePath
        assertTrue(files.files.map { it.fileName }.containsAll(listOf("Docs", "top.txt")))

        files.rowNamed("Docs").performClick()
        assertEquals(listOf("a.pdf"), files.files.map { it.fileName })
        // The path bar holds the root label followed by one entry per opened folder. Each entry is
        // a ViewGroup whose first child is the TextView that text() reads.
        assertEquals(listOf("手机存储", "Docs"), (0 until 2).map { (path.row(it) as ViewGroup).text() })

        // Tapping the root entry shows the top folder again and cuts the path bar back to a single
        // entry.
        path.row(0).performClick()
        assertTrue(files.files.map { it.fileName }.containsAll(listOf("Docs", "top.txt")))
        assertEquals(1, (path.adapter as StoragePathAdapter).data.size)

        // A folder removed since the list was shown opens empty.
        File(Environment.getExternalStorageDirectory(), "Docs").deleteRecursively()
        files.rowNamed("Docs").performClick()
        assertEquals(emptyList<String>(), files.files.map { it.fileName })
    }

    @Test fun searchFindsByNameAndShowsTheCount() {
        putFile("Docs/report.pdf")
        putFile("Docs/notes.txt")
        val (_, fragment) = openTile(R.id.img_search)
        fragment as FileSearchFragment
        val results = fragment.viewBinding.recyclerView

        fun search(keyword: String, expected: List<String>) {
            fragment.viewBinding.keyWordInput.setText(keyword)
            fragment.viewBinding.searchFileButton.performClick()
            // Results are sorted before the comparison, so the order in which the search returns
            // files does not matter.
            awaitMain { fragment.fileAdapter.data.map { it.fileName }.sorted() == expected }
        }

        search("report", listOf("report.pdf"))
        assertEquals("共找到1个文件", fragment.viewBinding.searchResultText.text.toString())
        assertEquals(View.GONE, fragment.viewBinding.noticeNoDataText.visibility)
        // The detected type is kept in upper case, so report.pdf gets "PDF".
        assertEquals("PDF", results.files[0].fileType)
        // An empty keyword matches every file, so both seeded files are listed.
        search("", listOf("notes.txt", "report.pdf"))
        search("nothing", emptyList())
        assertEquals(View.VISIBLE, fragment.viewBinding.noticeNoDataText.visibility)
        fragment.viewBinding.cleanKeyWordView.performClick()
        assertEquals("", fragment.viewBinding.keyWordInput.text.toString())
    }

    @Test fun weChatFilesAppearUnderTheirTypeTab() {
        putFile("Tencent/MicroMsg/Download/plan.docx")
        putFile("Tencent/MicroMsg/Download/photo.jpg")
        // The expected results show that data.xyz appears only under OTHER, not under ALL. qq.pdf,
        // which is outside the MicroMsg folder, shows up in none of the tabs checked here.
        putFile("Tencent/MicroMsg/Download/data.xyz")
        putFile("Tencent/MobileQQ/qq.pdf")
        val (main, _) = openTileActivity(R.id.weixin_group)
        val weixin = Robolectric.buildActivity(WeixinQQFileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("微信文件", weixin.viewBinding.tvWeixinFileTitle.text.toString())

        fun tab(type: String): List<String> {
            // The tab index is looked up in the same string array that the tabs follow, so the
            // test uses the resource's order.
            val types = weixin.resources.getStringArray(R.array.weixin_qq_file_types)
            weixin.viewBinding.weixinFileTypeTab.getTabAt(types.indexOf(type))!!.select()
            weixin.window.decorView.layOut()
            // The page shown for a tab is found by its fragment argument, which must hold exactly
            // that one type.
            val page = weixin.supportFragmentManager.fragments.filterIsInstance<WeixinQQFileListFragment>()
                .first { it.requireArguments().getStringArray(WeixinQQFileListFragment.getFileTypeKey())!!.contentEquals(arrayOf(type)) }
            awaitMain { page.getAdapter().data.isNotEmpty() }
            return page.getAdapter().data.map { it.fileName }.sorted()
        }

        assertEquals(listOf("photo.jpg", "plan.docx"), tab("ALL"))
        assertEquals(listOf("plan.docx"), tab("WORD"))
        assertEquals(listOf("photo.jpg"), tab("IMAGE"))
        assertEquals(listOf("data.xyz"), tab("OTHER"))
    }

    @Test fun pictureSelectModeConfirmReturnsTheChosenPictures() {
        putFile("DCIM/Camera/c1.jpg")
        putFile("DCIM/Camera/c2.jpg")
        // PictureActivity is built by hand with the open-mode extra set to 2.
        val intent = Intent(storageApp(), PictureActivity::class.java).putExtra(PictureActivity.getOpenModeKey(), 2)
        val picture = Robolectric.buildActivity(PictureActivity::class.java, intent).setup().get()
        val host = picture.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment
        val albums = host.childFragmentManager.primaryNavigationFragment as AlbumFragment
        // Both photos are in DCIM/Camera, so they form a single album.
        awaitMain { albums.adapter.data.size == 1 }
        albums.viewBinding.recyclerview.row(0).performClick()
        // Moving to PictureListFragment does not happen at once, so the test waits until that
        // fragment has a view before reading its grid.
        awaitMain { (host.childFragmentManager.primaryNavigationFragment as? PictureListFragment)?.view != null }
        val grid = (host.childFragmentManager.primaryNavigationFragment as PictureListFragment).viewBinding.recyclerview
        // The long click selects only c2.jpg, so the result must hold that picture alone.
        grid.rowNamed("c2.jpg").performLongClick()
        picture.findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(picture.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picture).resultCode)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val files = shadowOf(picture).resultIntent.getSerializableExtra("files") as ArrayList<FileBean>
        assertEquals(listOf("c2.jpg"), files.map { it.fileName })
    }

    private fun ViewGroup.text(): String = (getChildAt(0) as TextView).text.toString()
}
