/*
 * Robolectric tests that open the music pickers, the watermark page and the edit-succeeded page
 * straight from their intents, and also call the GIF save listener directly. Test media is made by
 * running ffmpeg, and the FfprobeRetriever and FfprobePlayer shadows read it back. Dialog input
 * goes through confirmDialog, which types into the newest AlertDialog and then idles the main
 * looper so that posted work runs before the asserts. Rows are looked up by adapter position, so a
 * list must already be laid out by setup() before it is read.
 */
package com.dravetix.videoedit

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.videoedit.activity.LocalMusicsActivity
import com.dravetix.videoedit.activity.LocalVideoEditSucceedActivity
import com.dravetix.videoedit.activity.SaveClickListener
import com.dravetix.videoedit.activity.SelectorLocalAudioActivity
import com.dravetix.videoedit.activity.VideoEditAddWatermarkActivity
import com.dravetix.videoedit.bean.DataResponse
import com.dravetix.videoedit.bean.MusicContentInfo
import com.solneto.xbqcore.initCore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.RenameEvent
import java.io.File
import media.FfprobePlayer
import media.FfprobeRetriever
import com.weltefen.fileviewer.ui.fragments.category.storageApp

/** The music pickers, and the pages nothing in the app starts, opened by their own intents. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeRetriever::class, FfprobePlayer::class])
class VideoEditPagesTest {
    /**
     * Runs every task queued on the main looper, so work posted by a click is done before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails the test if the row is off screen or the list is not yet bound.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** Types [text] into the latest dialog's [field] and taps its positive button. */
    private fun confirmDialog(field: Int, text: String) {
        // A dialog must already be showing; otherwise this is null and the next line throws.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(field).setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test fun musicPickersReturnTheChosenAudio() {
        storageApp()
        val tone = File(Environment.getExternalStorageDirectory(), "Music/tone.m4a").apply { parentFile!!.mkdirs() }
        // A 2 s tone, which the list should show as 00:02 under the name tone.
        ffmpeg("-f", "lavfi", "-i", "sine=duration=2", tone.path)

        val musics = Robolectric.buildActivity(LocalMusicsActivity::class.java).setup().get()
        val song = musics.findViewById<RecyclerView>(R.id.recyclerview).row(0)
        assertEquals("tone" to "00:02", song.findViewById<TextView>(R.id.tvMusicName).text.toString() to
            song.findViewById<TextView>(R.id.tvMusicDuration).text.toString())
        // Tapping a song sets the picker's result to a MusicContentInfo parcelable with the file's
        // path.
        song.performClick()
        assertEquals(tone.path, shadowOf(musics).resultIntent.getParcelableExtra<MusicContentInfo>("musicContentInfo")!!.path)

        // A second picker is used for the menu path, so its result is separate from the first
        // picker's result.
        val more = Robolectric.buildActivity(LocalMusicsActivity::class.java).setup().get()
        shadowOf(more).clickMenuItem(R.id.menu_more_audio)
        // The started intent is kept so that receiveResult below matches the request the picker
        // made.
        val request = shadowOf(more).nextStartedActivityForResult.intent
        val selector = Robolectric.buildActivity(SelectorLocalAudioActivity::class.java, request).setup().get()
        val files = selector.findViewById<RecyclerView>(R.id.recyclerview)
        (0 until files.adapter!!.itemCount).map { files.row(it) }
            .first { it.findViewById<TextView>(R.id.tv_file_name)?.text == "Music" }.performClick()
        // Lets the folder change settle before row 0, the tone, is read.
        idle()
        val play = files.row(0).findViewById<ImageView>(R.id.ivPlayButtonIcon)
        // Drawables are compared by constantState because each getDrawable call returns a new
        // instance.
        val stopIcon = selector.getDrawable(R.drawable.stop_voice_icon)!!.constantState
        play.performClick()
        assertEquals(stopIcon, play.drawable.constantState)
        play.performClick()
        assertEquals("a second tap stops", selector.getDrawable(R.drawable.play_voice_icon)!!.constantState, play.drawable.constantState)
        // Tapping the file row sets the selector's result.
        files.row(0).performClick()
        // The selector's result goes back to the picker under the original request, and the picker
        // turns it into an audioInfo string holding the path.
        shadowOf(more).receiveResult(request, Activity.RESULT_OK, shadowOf(selector).resultIntent)
        assertEquals(tone.path, shadowOf(more).resultIntent.getStringExtra("audioInfo"))
    }

    @Test fun aGifThatCannotBeCopiedKeepsItsTemporaryFile() {
        // initCore returns the test Application, whose cacheDir holds the temporary GIF.
        val app = initCore()
        val gif = File(app.cacheDir, "tmp.gif").apply { writeText("GIF89a") }
        // A file stands where the gif folder belongs, so the copy cannot be written.
        File(Environment.getExternalStorageDirectory(), "Fileviewer").mkdirs()
        File(Environment.getExternalStorageDirectory(), "Fileviewer/gif").writeText("")
        // The dialog is created but never shown, since the listener only needs a DialogInterface;
        // 0 is passed as the button.
        SaveClickListener(DataResponse.success(gif.path)).onClick(AlertDialog.Builder(app).create(), 0)
        // When the copy fails, the source in cacheDir must still exist, and a failure toast is
        // shown.
        assertTrue(gif.exists())
        assertEquals("GIF图片保存失败", ShadowToast.getTextOfLatestToast())
    }

    @Test fun watermarkPageOpensByItsIntent() {
        initCore()
        val video = makeVideo("in")
        val page = Robolectric.buildActivity(VideoEditAddWatermarkActivity::class.java,
            Intent().putExtra("filePath", video.path).putExtra("title", video.name)).setup().get()
        // The page reads the video from the filePath extra and shows its length, so the 4 s test
        // video gives 00:04.
        assertEquals("00:04", page.findViewById<TextView>(R.id.tv_max_value).text.toString())
        page.findViewById<View>(R.id.btn_add_caption).performClick()
        // Adding the text Logo creates exactly one list row.
        confirmDialog(R.id.et_caption_content, "Logo")
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(1, list.adapter!!.itemCount)
        // Deleting the only row leaves nothing, so the later generate and save must not return a
        // result.
        list.row(0).findViewById<View>(R.id.ivDelete).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        page.findViewById<View>(R.id.btn_generate).performClick()
        shadowOf(page).clickMenuItem(R.id.menu_save)
        // RESULT_CANCELED is also what the page reports when it never sets a result.
        assertEquals("nothing was made", Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }

    class Renames {
        val events = mutableListOf<RenameEvent>()
        @Subscribe fun on(event: RenameEvent) {
            events.add(event)
        }
    }

    @Test fun editSucceededPageRenamesByItsIntent() {
        initCore()
        val video = makeVideo("in")
        // It is registered before the rename so the posted event is caught, and unregistered
        // afterwards so later events are not collected.
        val renames = Renames().also { EventBus.getDefault().register(it) }
        val extras = Intent().putExtra("title", "in.mp4").putExtra("videoPath", video.path)
            .putExtra("width", 160).putExtra("height", 120)
        val page = Robolectric.buildActivity(LocalVideoEditSucceedActivity::class.java, extras).setup().get()
        val title = page.findViewById<TextView>(R.id.tvTitleCenter)
        assertEquals("in.mp4", title.text.toString())
        page.findViewById<View>(R.id.btnRename).performClick()
        // Renaming must both update the title and post one RenameEvent with the original path and
        // the new name.
        confirmDialog(R.id.etContent, "holiday")
        assertEquals("holiday", title.text.toString())
        assertEquals(video.path to "holiday", renames.events.single().let { it.path to it.newName })
        EventBus.getDefault().unregister(renames)

        // Tapping the preview starts this same page again, carrying the new title.
        page.findViewById<View>(R.id.rlVideoImage).performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(LocalVideoEditSucceedActivity::class.java.name, next.component!!.className)
        assertEquals("holiday", next.getStringExtra("title"))
    }
}
