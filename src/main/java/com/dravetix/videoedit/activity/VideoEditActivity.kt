/*
 * Hosts a video editing screen: it reads the source path, save path and title from the launching
 * intent, plays the video, and shows a horizontal menu of ten edit tools. Each tool opens its own
 * activity for result with the current working path. A successful result replaces that path in the
 * view model and reloads the player, so edits stack one on another. Saving copies the latest
 * working file to the save path, scans it into the media store and returns both the original and
 * saved paths to the caller. Leaving with unsaved changes asks for confirmation first.
 */
package com.dravetix.videoedit.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.ext.ensureFileEditVip
import com.solneto.xbqcore.ext.ensureLoggedIn
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.bean.MenuVideoEditButtonInfo
import com.dravetix.videoedit.databinding.ActivityVideoEditBinding
import com.dravetix.videoedit.model.VideoEditViewModel
import com.dravetix.videoedit.view.CustomVideoPlayerView
import com.dravetix.videoedit.viewholder.VideoEditMenuViewHolder
import java.io.File
import unnamed.ConfirmDialog

class VideoEditActivity : BaseActivity<ActivityVideoEditBinding, VideoEditViewModel>() {

    /**
     * Request codes for the tool activities. onActivityResult treats all of them the same way, so
     * the code only records which tool was launched, not how its result is applied.
     */
    val REQUEST_CODE_VIDEO_CUT = 100
    val REQUEST_CODE_VIDEO_ADD_CAPTION = 101
    val REQUEST_CODE_VIDEO_ADD_MUSIC = 102
    val REQUEST_CODE_VIDEO_ADD_VOICE = 103
    val REQUEST_CODE_VIDEO_CHANGE_SPEED = 104
    val REQUEST_CODE_VIDEO_REVERSE_VIDEO = 105
    val REQUEST_CODE_VIDEO_SPLICE = 106
    val REQUEST_CODE_VIDEO_COMMON = 107

    /**
     * Filled from intent extras in initView; reading any of these before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var videoPath: String
    lateinit var savePath: String

    override fun getLayoutId(): Int {
        return R.layout.activity_video_edit
    }

    override fun initObservers() {
    }

    companion object {
        /**
         * Launches the editor for result under the caller's requestCode. All three extras are
         * required, because initView reads each one with a non-null assertion.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            filePath: String,
            savePath: String,
            title: String
        ) {
            val intent = Intent()
            intent.setClass(activity, VideoEditActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("filePath", filePath)
            intent.putExtra("savePath", savePath)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Extra keys of the result intent set by saveVideo: the path the editor was opened with
         * and the path the edited copy was written to.
         */
        val originalVideoPathKey = "videoEdit_originalVideoPath"
        val newVideoPathKey = "videoEdit_newVideoPath"
    }

    /**
     * Builds the tool menu, where the order of entries matters. The click handler passes the item
     * index straight to menuButtonClick, whose branches 0 to 9 map to these ten entries in order.
     * Inserting or reordering an entry here needs the same change there.
     */
    private fun initRecyclerView() {
        val menuVideoEditButton = dataSourceTypedOf<MenuVideoEditButtonInfo>()
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button0, "压缩"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button1, "裁剪"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button2, "变速"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button3, "倒放"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button4, "拼接"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button5, "尺寸"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button6, "旋转"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button7, "翻转"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button8, "配乐"))
        menuVideoEditButton.add(MenuVideoEditButtonInfo(R.drawable.ic_edit_button10, "静音"))

        viewBinding.recyclerView.setup {
            withDataSource(menuVideoEditButton)

            withLayoutManager(LinearLayoutManager(this@VideoEditActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            })

            withItem<MenuVideoEditButtonInfo, VideoEditMenuViewHolder>(R.layout.item_video_edit_memu) {
                onBind(::VideoEditMenuViewHolder) { index, item ->
                    viewBinding.icon.setImageResource(item.iconRes)
                    viewBinding.tvContent.text = item.text
                }
                // menuButtonClick runs inside the ensureLoggedIn block and then the
                // ensureFileEditVip block, in that order, so opening a tool depends on both
                // helpers invoking their lambdas.
                onChildViewClick(VideoEditMenuViewHolder::itemView) { index, _ ->
                    ensureLoggedIn {
                        ensureFileEditVip {
                            menuButtonClick(index)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Each non-null assertion throws if the activity was started without that extra; start
        // always supplies all three.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!
        savePath = intent.getStringExtra("savePath")!!

        viewBinding.titleLayout.tvTitleCenter.text = "编辑视频"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE
        viewBinding.titleLayout.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.titleLayout.llRight.setOnClickListener {
            saveVideo()
        }
        // clearTempFiles is called before the working path is set. Both the original and the
        // working path then start at the source file, and the working path is what every tool
        // receives.
        viewModel.clearTempFiles(this)
        viewModel.originalVideoPath = intent.getStringExtra("filePath")!!
        viewModel.currentVideoPath.value = intent.getStringExtra("filePath")
        initRecyclerView()
        val playerView = findViewById<CustomVideoPlayerView>(R.id.playerView)
        setupVideoPlayer(playerView, videoPath)
    }

    /**
     * With changes pending, back shows a confirm dialog. Confirming finishes without saving and
     * without setting a result, while cancelling leaves the screen open. With no changes, the
     * default back behaviour applies.
     */
    override fun onBackPressed() {
        if (viewModel.hasChanged()) {
            val dialog =
                ConfirmDialog.Builder(
                    this@VideoEditActivity,
                    "保存提示",
                    "视频还未保存，是否退出",
                    "退出"
                )
            dialog.setCancelText("取消")
            dialog.setListener(object : ConfirmDialog.OnDialogClickListener {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {
                    // 取消
                }
            })
            dialog.show(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opens the tool at the given menu position, passing the current working path rather than the
     * original, so each tool edits the output of the previous one. Positions outside 0 to 9 do
     * nothing. Several tools share REQUEST_CODE_VIDEO_COMMON because their results are handled
     * alike.
     */
    private fun menuButtonClick(position: Int) {
        when (position) {
            0 -> {
                val intent = Intent(this, VideoEditCompressActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_COMMON)
            }
            1 -> {
                val intent = Intent(this, VideoEditClipActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_CUT)
            }
            2 -> {
                val intent = Intent(this, VideoEditChangeSpeedActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_CHANGE_SPEED)
            }
            3 -> {
                val intent = Intent(this, VideoEditUpendActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_COMMON)
            }
            4 -> {
                val intent = Intent(this, VideoEditSpliceActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_SPLICE)
            }
            5 -> {
                val intent = Intent(this, VideoEditResizeActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_COMMON)
            }
            6 -> {
                val intent = Intent(this, VideoEditRotateActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_COMMON)
            }
            7 -> {
                val intent = Intent(this, VideoEditFlipActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_COMMON)
            }
            8 -> {
                val intent = Intent(this, VideoEditAddMusicActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_ADD_MUSIC)
            }
            9 -> {
                val intent = Intent(this, VideoEditMuteActivity::class.java)
                intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                intent.putExtra("title", title)
                startActivityForResult(intent, REQUEST_CODE_VIDEO_COMMON)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK result that carries data and has one of the tool request codes is
        // applied. Cancelled or other results leave the working path and the player unchanged, and
        // the super call still runs for every code.
        if ((requestCode == REQUEST_CODE_VIDEO_CUT || requestCode == REQUEST_CODE_VIDEO_ADD_CAPTION
                    || requestCode == REQUEST_CODE_VIDEO_ADD_MUSIC || requestCode == REQUEST_CODE_VIDEO_ADD_VOICE
                    || requestCode == REQUEST_CODE_VIDEO_CHANGE_SPEED || requestCode == REQUEST_CODE_VIDEO_REVERSE_VIDEO
                    || requestCode == REQUEST_CODE_VIDEO_SPLICE || requestCode == REQUEST_CODE_VIDEO_COMMON)
            && resultCode == RESULT_OK && data != null
        ) {
            // The tool returns its output under the same filePath key. For example, the clip tool
            // returns an edited path, the player is rebuilt for it and started, and the next tool
            // opened receives that path.
            viewModel.currentVideoPath.value = data.getStringExtra("filePath")
            setupVideoPlayer(viewBinding.playerView, viewModel.currentVideoPath.value)
            playVideo(viewModel.currentVideoPath.value)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs inside AppExecutors.runDbIO. With changes, the working file is copied to savePath, and
     * a copyFile return of 0 is taken as success. On success the file is scanned into the media
     * store and both paths are returned with RESULT_OK. Any other return value shows a failure
     * toast through runOnUi and keeps the screen open. Without changes, the screen just finishes,
     * with no result set here.
     */
    fun saveVideo() {
        AppExecutors.runDbIO {
            if (viewModel.hasChanged()) {
                val videoFile = File(viewModel.currentVideoPath.value!!)
                if (FileUtils.copyFile(videoFile.absolutePath, savePath) == 0) {
                    FileUtils.scanMediaFile(this@VideoEditActivity, savePath)
                    val intent = Intent()
                    intent.putExtra(originalVideoPathKey, viewModel.originalVideoPath)
                    intent.putExtra(newVideoPathKey, savePath)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    AppExecutors.runOnUi {
                        ToastUtils.showShortToast("保存失败，请重试")
                    }
                }
            } else {
                finish()
            }
        }
    }
}
