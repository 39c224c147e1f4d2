package com.weltefen.fileviewer.preview

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.dravetix.videoedit.activity.VideoEditActivity
import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.initCore
import com.solneto.xbqcore.logIn
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.ui.VIPIdentificationActivity
import com.solneto.xbqcore.utils.FilePaths
import com.weltefen.fileviewer.MainActivity
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.ui.fragments.category.AlbumFragment
import com.weltefen.fileviewer.ui.fragments.category.PictureActivity
import com.weltefen.fileviewer.ui.fragments.category.PictureListFragment
import com.weltefen.fileviewer.ui.fragments.category.openTileActivity
import com.weltefen.fileviewer.ui.fragments.category.row
import com.weltefen.fileviewer.ui.fragments.category.storageApp
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.database.bean.FileTypeEnum.*
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.wendanchakan.hct.R
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import me.kareluo.imaging.IMGEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.DatabaseFactory

@RunWith(RobolectricTestRunner::class)
class PreviewJobsTest {
    private lateinit var app: Application
    private lateinit var backend: BackendStandIn
    private lateinit var host: Activity
    /**
     * A getter, so every use reads the current external storage directory rather than one fixed
     * when the test object is constructed.
     */
    private val dir get() = Environment.getExternalStorageDirectory()

    @Before fun setUp() {
        app = initCore()
        // Set before the backend starts and before any login, so both see the same fixed device id
        // in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "viewer")
        backend = startBackend()
        // A plain activity brought to resumed, used as the context viewFile starts from; its
        // starts are read from the application's shadow.
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After fun tearDown() = BackendStandIn.stop()

    private fun login(withFeature: Boolean) = logIn(backend.takeIf { withFeature })

    /**
     * Creates the parent folders so names with subfolders work, and writes one character, so the
     * file exists with length 1.
     */
    private fun file(name: String) = File(dir, name).apply { parentFile!!.mkdirs(); writeText("x") }

    /**
     * The row is built from the file as it is at that moment, so deleting the file afterwards
     * leaves a stale row; fileType stores the enum name, e.g. "WORD".
     */
    private fun bean(f: File, type: FileTypeEnum) =
        FileBean(f.name, false, f.length(), f.lastModified(), f.path).apply { fileType = type.name }

    /** Opens the file as a list row does and returns the screen or app it started, if any. */
    private fun open(f: File, type: FileTypeEnum): Intent? {
        FilePreviewUtils.viewFile(host, bean(f, type))
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent it returns, so each open() sees only the starts
        // made since the previous read.
        return shadowOf(app).nextStartedActivity
    }

    private fun <T> onDbThread(block: () -> T): T {
        var result: T? = null
        // join makes the block finish before result is read; if the block throws, only that thread
        // ends and result stays null.
        Thread { result = block() }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test fun documentsGoToTheTbsReaderAndTheVisitIsRecorded() {
        login(true)
        // Clearing the log first makes the count below include only these two opens.
        ShadowLog.clear()
        assertNull(open(file("a.docx"), WORD))
        val txt = file("b.txt")
        assertNull(open(txt, TEXT))
        // One QbSdk load entry per document, two in all for the WORD and TEXT opens, shows both
        // went to the reader while no activity was started.
        assertEquals(2, ShadowLog.getLogsForTag("QbSdk").count { it.msg.startsWith("startMiniQBToLoadUrl") })
        val dao = DatabaseFactory().create(app).fileDao()
        // The visit row may appear only after viewFile returns, so the test polls until it exists
        // before checking its type.
        awaitMain { onDbThread { dao.findOpenedByPath(txt.path, true) } != null }
        assertEquals("TEXT", onDbThread { dao.findOpenedByPath(txt.path, true) }!!.fileType)
    }

    @Test fun aPictureFromItsAlbumOpensSharesAndEditsACopy() {
        storageApp()
        login(true)
        val png = File(dir, "Pictures/Holiday/p.png").apply {
            parentFile!!.mkdirs()
            // Writes a decodable 4x2 PNG rather than the one-character text that file() writes.
            outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val (main, _) = openTileActivity(R.id.picture_group)
        // The album screen is built from the intent MainActivity started, so it receives the same
        // extras.
        val album = Robolectric.buildActivity(PictureActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val nav = (album.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        val albums = nav.primaryNavigationFragment as AlbumFragment
        // One album is expected because only Pictures/Holiday holds an image.
        awaitMain { albums.adapter.data.size == 1 }
        albums.viewBinding.recyclerview.row(0).performClick()
        awaitMain { (nav.primaryNavigationFragment as? PictureListFragment)?.view != null }
        (nav.primaryNavigationFragment as PictureListFragment).viewBinding.recyclerview.row(0).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        // The tap in the picture grid starts PhotoPreviewActivity; the looper idle above lets the
        // click's work run first.
        assertEquals(PhotoPreviewActivity::class.java.name, intent.component!!.className)
        val dao = DatabaseFactory().create(app).fileDao()
        awaitMain { onDbThread { dao.findOpenedByPath(png.path, true) } != null }
        assertEquals("IMAGE", onDbThread { dao.findOpenedByPath(png.path, true) }!!.fileType)
        val preview = Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
        // The first tap on the photo hides the title and the handler bar, and the second brings
        // the bar back.
        preview.viewBinding.ivPhoto.performClick()
        assertEquals(View.GONE, preview.viewBinding.titleRoot.visibility)
        assertEquals(View.GONE, preview.viewBinding.llHandlerLayout.visibility)
        preview.viewBinding.ivPhoto.performClick()
        assertEquals(View.VISIBLE, preview.viewBinding.llHandlerLayout.visibility)

        preview.viewBinding.llShare.performClick()
        // Sharing starts a chooser whose EXTRA_INTENT is an ACTION_SEND that carries the file's
        // uri as EXTRA_STREAM.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(Uri.fromFile(png), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        preview.viewBinding.llEdit.performClick()
        // The editor is started for a result, so its intent is read from the preview's shadow, not
        // the application's.
        val edit = shadowOf(preview).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(IMGEditActivity::class.java, edit.intent).setup().get()
        val buttons = ArrayList<View>()
        editor.window.decorView.findViewsWithText(buttons, "完成", View.FIND_VIEWS_WITH_TEXT)
        // single() also asserts that exactly one view carries the finish text.
        buttons.single().performClick()
        // Robolectric does not pass results between activities by itself, so the editor's result
        // code and intent are handed to the preview here.
        shadowOf(preview).receiveResult(edit.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // The edited image is expected as a same-named copy in FilePaths.editPhotoDir, and
        // afterwards the preview points at that copy rather than at the original.
        val copy = File(FilePaths.editPhotoDir, "p.png")
        assertTrue(copy.length() > 0)
        assertEquals(copy.absolutePath, preview.file!!.absolutePath)
        assertEquals("已保存在 历史-文件编辑中", ShadowToast.getTextOfLatestToast())
    }

    @Test fun videoAndAudioOpenThePlayerInTheirModes() {
        login(true)
        val video = open(file("v.mp4"), VIDEO)!!
        assertEquals(SimplePlayer::class.java.name, video.component!!.className)
        // playerTypeExtra selects the mode: 0 for video, 1 for audio; -1 is used as the default so
        // a missing extra fails both checks.
        assertEquals(0, video.getIntExtra(SimplePlayer.playerTypeExtra, -1))
        val audio = open(file("s.mp3"), AUDIO)!!
        assertEquals(1, audio.getIntExtra(SimplePlayer.playerTypeExtra, -1))
        val audioPlayer = Robolectric.buildActivity(SimplePlayer::class.java, audio).setup().get()
        assertEquals(View.VISIBLE, audioPlayer.findViewById<View>(R.id.audioView).visibility)

        val player = Robolectric.buildActivity(SimplePlayer::class.java, video).setup().get()
        // In video mode the audio view stays hidden, while in audio mode it is shown.
        assertEquals(View.GONE, player.findViewById<View>(R.id.audioView).visibility)
        player.findViewById<View>(R.id.llEdit).performClick()
        val edit = shadowOf(player).nextStartedActivityForResult
        assertEquals(VideoEditActivity::class.java.name, edit.intent.component!!.className)
        val edited = file("edited.mp4")
        // The editor's answer is made up: RESULT_OK with videoEdit_newVideoPath naming another
        // file, which the player then takes as its file.
        shadowOf(player).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("videoEdit_newVideoPath", edited.path))
        assertEquals(edited, player.file)
        assertEquals("已保存在 历史-文件编辑中", ShadowToast.getTextOfLatestToast())
    }

    @Test fun installerArchiveAndOtherFiles() {
        login(true)
        val install = open(file("i.apk"), APK)!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        // The installer is handed over as a VIEW of a content uri with the read-grant flag set,
        // not as a file uri.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        val zip = File(dir, "z.zip")
        // Builds an archive with a top-level entry and a nested one, each holding its own name as
        // its content.
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("a.txt", "sub/b.txt")) {
                out.putNextEntry(ZipEntry(name))
                out.write(name.toByteArray())
            }
        }
        assertNull(open(zip, ZIP))
        // Unpacking finishes later than viewFile returns, so the test polls for the done toast
        // before reading the output.
        awaitMain { ShadowToast.getTextOfLatestToast()?.startsWith("已解压到") == true }
        // z.zip is unpacked into a folder named after it, beside it, with its subfolders kept:
        // sub/b.txt ends up at z/sub/b.txt.
        assertEquals("sub/b.txt", File(dir, "z/sub/b.txt").readText())

        val other = open(file("o.qqq"), OTHER)!!
        // A type with no viewer of its own goes to the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, other.action)
    }

    @Test fun withoutTheFeatureTrialsRunThenThePurchaseDialogShows() {
        val png = file("t.png")
        // While logged out, viewFile still returns true, but it only shows the login-first toast
        // and starts nothing.
        assertTrue(FilePreviewUtils.viewFile(host, bean(png, IMAGE)))
        assertEquals("您还未登录，请先到设置页面登录", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        login(false)
        // Logged in without the feature, the first three opens start a screen and the fourth
        // starts none and shows a dialog instead.
        repeat(3) { assertNotNull(open(png, IMAGE)) }
        assertNull(open(png, IMAGE))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The dialog's positive button leads to VIPIdentificationActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(VIPIdentificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test fun aFileGoneFromDiskIsDroppedWithTheToast() {
        login(true)
        val pdf = file("gone.pdf")
        val row = bean(pdf, PDF)
        // Deleting the file after the row is made makes viewFile return false, show the not-found
        // toast and start nothing.
        pdf.delete()
        assertFalse(FilePreviewUtils.viewFile(host, row))
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test fun aFileFromAnotherAppOpensThroughMainActivity() {
        login(true)
        val png = file("from.png")
        // MainActivity given a FilePath extra opens that file itself during setup; this is the
        // extra that StartTest sees WelcomeActivity fill in for VIEW intents.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("FilePath", png.path)).setup()
        assertEquals(PhotoPreviewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
