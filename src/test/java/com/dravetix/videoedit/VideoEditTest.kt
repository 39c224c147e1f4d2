/*
 * End-to-end Robolectric tests of each video tool. SimplePlayer's edit button opens
 * VideoEditActivity, and a tool is picked from its button list by position. The tool does its work
 * and toasts the outcome, its result is handed back to the editor, and the editor's save returns
 * the new file to SimplePlayer. Each test logs in against a local backend started in setUp and
 * stopped in tearDown. The fields player, playerRequest, request and saved carry state between the
 * helpers, so the helpers must run in this order: openHub, tool, back, save.
 */
package com.dravetix.videoedit

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.dravetix.videoedit.activity.LocalMusicsActivity
import com.dravetix.videoedit.activity.VideoEditActivity
import com.dravetix.videoedit.activity.VideoEditAddCaptionActivity
import com.dravetix.videoedit.activity.VideoEditToGifActivity
import com.dravetix.videoedit.bean.MusicContentInfo
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.initCore
import com.solneto.xbqcore.logIn
import com.solneto.xbqcore.startBackend
import com.weltefen.fileviewer.preview.SimplePlayer
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import media.FfprobeRetriever
import media.Probe
import media.probe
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Each tool as a user reaches it: SimplePlayer's edit button, the tool's menu entry, save, back in SimplePlayer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeRetriever::class], qualifiers = "w900dp-h1200dp")
class VideoEditTest {
    /**
     * Set by openHub; save hands the editor's result back to it.
     */
    private lateinit var player: Activity
    /**
     * The editor's own start request, kept because tool() overwrites request.
     */
    private lateinit var playerRequest: Intent
    /**
     * The intent of the latest activity started for a result; every call to started rewrites it.
     */
    private lateinit var request: Intent
    /**
     * The editor's output, set by save and read by tests after edit.
     */
    private lateinit var saved: File

    @Before fun setUp() {
        // A known ANDROID_ID is set before logging in. startBackend waits up to 120 s if another
        // run holds the port, and passing the backend to logIn also grants FILE_VIEWER.
        Settings.Secure.putString(initCore().contentResolver, Settings.Secure.ANDROID_ID, "editor")
        logIn(startBackend())
    }

    /**
     * Stops the backend so the next test can bind the same port.
     */
    @After fun tearDown() = BackendStandIn.stop()

    /** The editor as SimplePlayer's edit button opens it on [video]. */
    private fun openHub(video: File): VideoEditActivity {
        // SimplePlayer reads the video from filePathExtra; llEdit comes from the hct module's R.
        player = Robolectric.buildActivity(SimplePlayer::class.java, Intent().putExtra(SimplePlayer.filePathExtra, video.path)).setup().get()
        player.findViewById<View>(com.wendanchakan.hct.R.id.llEdit).performClick()
        // playerRequest is copied at once because tool() will replace request.
        return (started(player) as VideoEditActivity).also { playerRequest = request }
    }

    /** Starts what [from] asked to start for a result. */
    @Suppress("UNCHECKED_CAST")
    private fun started(from: Activity): Activity {
        request = shadowOf(from).nextStartedActivityForResult.intent
        // The unchecked cast assumes the request names an Activity class; it is then built with
        // the request as its intent.
        val type = Class.forName(request.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, request).setup().get()
    }

    private fun tool(hub: VideoEditActivity, index: Int): Activity {
        // Positions used by the tests below: 0 compress, 1 clip, 2 speed, 3 reverse, 4 splice, 5
        // resize, 6 rotate, 7 flip, 8 music, 9 mute.
        hub.findViewById<RecyclerView>(R.id.rlButton).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return started(hub)
    }

    /** The tool's own save in its title bar, its result handed back to [to]. */
    private fun back(to: Activity, tool: Activity, saveId: Int = R.id.llRight) {
        // Some tools save from the options menu instead of a title-bar view, so menu_save goes
        // through clickMenuItem.
        if (saveId == R.id.menu_save) shadowOf(tool).clickMenuItem(saveId) else tool.findViewById<View>(saveId).performClick()
        // The tool must finish itself on save; otherwise its result would never reach the editor.
        assertTrue(tool.isFinishing)
        // Hands the tool's result code and intent to the editor under the request that started the
        // tool.
        shadowOf(to).receiveResult(request, shadowOf(tool).resultCode, shadowOf(tool).resultIntent)
    }

    private fun save(hub: VideoEditActivity, video: File): File {
        hub.findViewById<View>(R.id.llRight).performClick()
        // Saving finishes the editor only later, so awaitMain runs the main looper until it does.
        awaitMain { hub.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(hub).resultCode)
        val result = shadowOf(hub).resultIntent
        assertEquals(video.path, result.getStringExtra(VideoEditActivity.originalVideoPathKey))
        saved = File(result.getStringExtra(VideoEditActivity.newVideoPathKey)!!)
        // Delivered to the player under its own request; the player must then toast and play the
        // saved file.
        shadowOf(player).receiveResult(playerRequest, Activity.RESULT_OK, result)
        assertEquals("已保存在 历史-文件编辑中", ShadowToast.getTextOfLatestToast())
        val playing = player.findViewById<StandardGSYVideoPlayer>(com.wendanchakan.hct.R.id.video_player)
        assertEquals("SimplePlayer plays the saved file", saved.name, playing.titleTextView.text.toString())
        return saved
    }

    /** Opens the editor on [video], runs tool [index] with [act], returns to the editor and saves. */
    private fun edit(video: File, index: Int, act: Activity.() -> Unit): Probe {
        val hub = openHub(video)
        val tool = tool(hub, index)
        tool.act()
        back(hub, tool)
        // probe reads the saved file's duration and streams for the caller's assertions.
        return probe(save(hub, video))
    }

    /** Taps [views] in turn and waits for the tool's outcome toast, which must be [done]. */
    private fun Activity.perform(vararg views: Int, done: String) {
        views.forEach { findViewById<View>(it).performClick() }
        // Waits up to 60 s for a toast ending in 成功 or 重试. Either one ends the wait, so a failed
        // run is reported through the assertEquals message instead of a timeout.
        awaitMain(60_000) { ShadowToast.getTextOfLatestToast().let { it != null && (it.endsWith("成功") || it.endsWith("重试")) } }
        assertEquals(done, ShadowToast.getTextOfLatestToast())
    }

    /** Drags the thumb at fraction [from] of the bar to fraction [to]. */
    private fun CrystalRangeSeekbar.drag(from: Double, to: Double) {
        // r is a 10 dp inset at each end of the track. x(0.0) is paddingLeft + r, and x(1.0) is
        // width - paddingRight - r.
        val r = 10 * resources.displayMetrics.density
        val x = { f: Double -> (paddingLeft + r + f * (width - paddingLeft - paddingRight - 2 * r)).toFloat() }
        // DOWN at the from position, then MOVE and UP at the to position; all events use time 0
        // and meta state 0.
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, f) ->
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x(f), height / 2f, 0))
        }
    }

    private fun near(expected: Double, actual: Double, within: Double = 0.3) =
        assertTrue("$actual is not about $expected", Math.abs(expected - actual) <= within)

    @Test fun compressMakesASmallerFile() {
        val video = makeVideo("in")
        edit(video, 0) { perform(R.id.rb_rate3, R.id.btnConfirm, done = "压缩成功") }
        // saved was set by save inside edit.
        assertTrue(saved.length() < video.length())
    }

    @Test fun clipKeepsTheChosenSeconds() {
        val out = edit(makeVideo("in"), 1) {
            val bar = findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar)
            // On the 4 s video, 0.26 of the track is about 1.04 s, which shows as 00:01. Moving
            // the other thumb from the end to 0.76 (about 3.04 s) leaves about 2 s.
            bar.drag(0.0, 0.26)
            bar.drag(1.0, 0.76)
            assertEquals("00:01", findViewById<TextView>(R.id.tv_min_value).text.toString())
            perform(R.id.btn_cut, done = "剪切成功")
        }
        near(2.0, out.duration)
    }

    @Test fun doubleSpeedHalvesTheLength() {
        // 4 s at double speed should give about 2 s, within 0.25 s.
        near(2.0, edit(makeVideo("in"), 2) { perform(R.id.rb_rate4, R.id.btn_generate, done = "变速成功") }.duration, 0.25)
    }

    @Test fun reverseEndsWithTheFirstFrame() {
        val video = makeVideo("in")
        edit(video, 3) { perform(R.id.rb_rate1, R.id.btnConfirm, done = "倒放成功") }
        val first = frame(video, 0.0)
        // The input's first frame must match the output near its end (3.9 s of 4) and must differ
        // from the output's start, measured as mean grey difference below or above 5.
        assertTrue(difference(first, frame(saved, 3.9)) < 5)
        assertTrue(difference(first, frame(saved, 0.0)) > 5)
    }

    @Test fun spliceAppendsThePickedVideo() {
        val second = makeVideo("second", seconds = 3)
        val out = edit(makeVideo("in"), 4) {
            findViewById<View>(R.id.btn_import_localvideo).performClick()
            assertEquals(MatisseActivity::class.java.name, shadowOf(this).nextStartedActivityForResult.intent.component!!.className)
            // The Matisse pick is simulated by delivering a result that holds the second video's
            // path.
            shadowOf(this).receiveResult(Intent(this, MatisseActivity::class.java), Activity.RESULT_OK,
                Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(second.path)))
            perform(R.id.btn_mix_music, done = "视频拼接成功")
        }
        // The 4 s input plus the 3 s pick gives 7 s, within 0.15 s.
        near(7.0, out.duration, 0.15)
    }

    @Test fun resizeUsesTheEnteredEvenSize() {
        val out = edit(makeVideo("in"), 5) {
            assertEquals("当前尺寸 160x120", findViewById<TextView>(R.id.tvScale).text.toString())
            findViewById<EditText>(R.id.et_scale_width).setText("96")
            // The odd value 73 should come out as 72; 96 is already even.
            findViewById<EditText>(R.id.et_scale_height).setText("73")
            perform(R.id.btnConfirm, done = "设置尺寸成功")
        }.stream("video")!!
        assertEquals("96" to "72", out["width"] to out["height"])
    }

    @Test fun rotateTagsNinetyDegrees() {
        val out = edit(makeVideo("in"), 6) { perform(R.id.rb_rate3, R.id.btnConfirm, done = "旋转成功") }
        // Rotation may be reported as 90 or -90, so its absolute value is compared.
        assertEquals(90, Math.abs(out.stream("video")!!["rotation"]!!.toInt()))
    }

    @Test fun flipMirrorsThePicture() {
        val video = makeVideo("in")
        edit(video, 7) { perform(R.id.btnConfirm, done = "翻转成功") }
        // At 1 s, the output must match the input mirrored by ffmpeg's hflip and differ from the
        // unmirrored input.
        assertTrue(difference(frame(video, 1.0, "hflip"), frame(saved, 1.0)) < 5)
        assertTrue(difference(frame(video, 1.0), frame(saved, 1.0)) > 5)
    }

    @Test fun musicReplacesTheSoundOfAVideoWithoutSound() {
        val music = File(Environment.getExternalStorageDirectory(), "Music/tone.m4a").apply { parentFile!!.mkdirs() }
        // A 22050 Hz, 6 s tone, so the output's sample rate identifies the music and its length is
        // longer than the 4 s video.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=880:sample_rate=22050:duration=6", music.path)
        val out = edit(makeVideo("silent", audio = false), 8) {
            findViewById<View>(R.id.btn_mix_music).performClick()
            // Mixing before any music is imported must only show a warning.
            assertEquals("请先导入音乐", ShadowToast.getTextOfLatestToast())
            findViewById<View>(R.id.btn_import_music).performClick()
            assertEquals(LocalMusicsActivity::class.java.name, shadowOf(this).nextStartedActivityForResult.intent.component!!.className)
            val chosen = MusicContentInfo().apply { name = "tone"; path = music.path }
            // LocalMusicsActivity is not run; its result is delivered directly with a
            // MusicContentInfo extra.
            shadowOf(this).receiveResult(Intent(this, LocalMusicsActivity::class.java), Activity.RESULT_OK,
                Intent().putExtra("musicContentInfo", chosen))
            assertEquals("tone", findViewById<TextView>(R.id.tv_selected_music).text.toString())
            perform(R.id.btn_mix_music, done = "合成成功")
        }
        assertEquals("22050", out.stream("audio")!!["sample_rate"])
        // The output keeps the video's 4 s, not the music's 6 s.
        near(4.0, out.duration)
    }

    @Test fun muteDropsTheSoundAndLeavingUnsavedAsksFirst() {
        val video = makeVideo("in")
        val untouched = openHub(video)
        // With no edit made, back exits at once.
        untouched.onBackPressed()
        assertTrue(untouched.isFinishing)

        val hub = openHub(video)
        val tool = tool(hub, 9)
        tool.perform(R.id.btnConfirm, done = "静音成功")
        back(hub, tool)
        hub.onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("视频还未保存，是否退出", shadowOf(ask).message.toString())
        // After an edit, back asks first, and the negative button keeps the editor open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(hub.isFinishing)
        // Save still works after the dialog, and the muted output has no audio stream.
        assertNull(probe(save(hub, video)).stream("audio"))
    }

    @Test fun captionsAreBurnedIn() {
        // An all-blue source has no grey pixel above 100, so bright caption pixels stand out.
        val video = makeVideo("blue", source = "color=c=blue:")
        val caption = Robolectric.buildActivity(VideoEditAddCaptionActivity::class.java,
            Intent().putExtra("filePath", video.path).putExtra("title", video.name)).setup().get()
        caption.findViewById<View>(R.id.btn_add_caption).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.et_caption_content).setText("Hello")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, caption.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        // The caption page reports completion with the same toast text as clipping does.
        caption.perform(R.id.btn_generate, done = "剪切成功")
        shadowOf(caption).clickMenuItem(R.id.menu_save)
        // After menu_save, the page returns its output path in the filePath extra.
        val out = File(shadowOf(caption).resultIntent.getStringExtra("filePath")!!)
        assertEquals(0, frame(video, 1.0).count { (it.toInt() and 255) > 100 })
        // More than 10 pixels above 100 shows the caption was drawn into the frame.
        assertTrue(frame(out, 1.0).count { (it.toInt() and 255) > 100 } > 10)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page shows the GIF through ImageDecoder
    @Test fun gifOfTheChosenRange() {
        val gif = Robolectric.buildActivity(VideoEditToGifActivity::class.java,
            Intent().putExtra("filePath", makeVideo("in").path).putExtra("title", "in.mp4")).setup().get()
        val bar = gif.findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar)
        bar.drag(0.0, 0.25)
        // Thumbs at 0.25 and 0.7625 of the 4 s track give about 1.0 s to 3.05 s, which is the 2.05
        // s checked below within 0.1 s.
        bar.drag(1.0, 0.7625)
        gif.findViewById<View>(R.id.btn_generate).performClick()
        // Waits for both the success toast and the showing dialog; its positive button then saves
        // the GIF.
        awaitMain(60_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && ShadowToast.getTextOfLatestToast() == "转gif成功" }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one file in the gif folder.
        val saved = File(Environment.getExternalStorageDirectory(), "Fileviewer/gif").listFiles()!!.single()
        assertEquals("gif", saved.extension)
        near(2.05, probe(saved).duration, 0.1)
        // The GIF is expected to be 144 wide, narrower than the 160-wide source; probe returns the
        // width as a string.
        assertEquals("144", probe(saved).stream("video")!!["width"])
    }
}
