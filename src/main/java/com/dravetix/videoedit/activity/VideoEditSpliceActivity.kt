/*
 * Lets the user pick extra videos, show them as a thumbnail grid and join them onto the current
 * video, then hand the result back to the caller. Picked paths are kept in two lists,
 * viewModel.toConcatVideos and videoDataSource, which this code always adds to, removes from and
 * clears together so the grid matches what will be joined. Tapping the mix button asks the view
 * model to join the videos, and the observer on concatVideoViaTSLiveData reacts to the outcome. On
 * success it clears both lists and makes the joined file the current video. Saving returns that
 * current path with RESULT_OK only when viewModel.hasChanged() is true, and otherwise returns
 * RESULT_CANCELED.
 */
package com.dravetix.videoedit.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.bumptech.glide.Glide
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityVideoEditSpliceBinding
import com.dravetix.videoedit.model.VideoEditViewModel
import com.dravetix.videoedit.viewholder.VideoSpliceViewHolder
import com.solneto.xbqcore.utils.DensityUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import unnamed.GlideEngine
import unnamed.VideoEditDialogs

class VideoEditSpliceActivity : BaseActivity<ActivityVideoEditSpliceBinding, VideoEditViewModel>() {
    /**
     * Tags the picker request so onActivityResult handles only that result and passes every other
     * result to super unchanged.
     */
    val requestCodeChooseVideo = 0x65
    /**
     * Backs the grid and mirrors viewModel.toConcatVideos, so every change to one is made to the
     * other here.
     */
    val videoDataSource = dataSourceTypedOf<String>()

    /**
     * Set in initView from the "filePath" extra, and read nowhere else in this class.
     */
    lateinit var videoPath: String
    override fun getLayoutId(): Int {
        return R.layout.activity_video_edit_splice
    }

    override fun initObservers() {
        // The result?.run wrapper ignores null emissions, so only real outcomes show a toast.
        viewModel.concatVideoViaTSLiveData.observe(this, Observer { result ->
            result?.run {
                if (result.isSuccess) {
                    showToast("视频拼接成功")
                    // Emptying both lists after a join means the next join starts from an empty
                    // selection and cannot repeat files already joined.
                    viewModel.toConcatVideos.clear()
                    videoDataSource.clear()

                    // The joined file becomes the current video, so metadata, playback and a later
                    // save all use it.
                    viewModel.currentVideoPath.value = result.data
                    retrieveVideoMetadata()
                    playVideo(viewModel.currentVideoPath.value)
                } else {
                    showToast(result.message)
                }
            }
        })
    }


    override fun initView() {
        val title = intent.getStringExtra("title")
        // The !! throws if the activity is started without a "filePath" extra.
        videoPath = intent.getStringExtra("filePath")!!

        viewBinding.titleLayout.tvTitleCenter.text = "拼接视频"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE

        //绑定返回事件
        viewBinding.titleLayout.llLeft.setOnClickListener {
            onBackPressed()
        }
        viewBinding.titleLayout.llRight.setOnClickListener {
            saveVideo()
        }

        // Both paths start out equal, and currentVideoPath must hold a value before
        // retrieveVideoMetadata reads it with !!.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath
        // 设置 Toolbar
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            setTitle("视频拼接")
        }

        setupVideoPlayer(viewBinding.playerView, videoPath)

        retrieveVideoMetadata()

        initButtonEvent()

        initRecyclerView();
    }

    private fun initButtonEvent() {
        viewBinding.btnImportLocalvideo.setOnClickListener {
            // Each pick allows at most three videos, but selections pile up over repeated picks
            // because onActivityResult appends to the lists.
            Matisse.from(this@VideoEditSpliceActivity)
                .choose(MimeType.ofVideo())
                .countable(false)
                .maxSelectable(3)
                .showSingleMediaType(true)
                .gridExpectedSize(DensityUtils.dpToPx(100f))
                .restrictOrientation(-1)
                .imageEngine(GlideEngine())
                .forResult(requestCodeChooseVideo)
        }
        viewBinding.btnMixMusic.setOnClickListener {
            // With nothing selected, only a toast is shown and no join is started.
            if (viewModel.toConcatVideos.size == 0) {
                ToastUtils.showShortToast("请选择要拼接的视频")
            } else {
                viewModel.concatVideosViaTS(this@VideoEditSpliceActivity)
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding.recyclerview.setup {
            withDataSource(videoDataSource)
            withLayoutManager(GridLayoutManager(this@VideoEditSpliceActivity, 4))
            withItem<String, VideoSpliceViewHolder>(R.layout.item_to_concat_video) {
                onBind(::VideoSpliceViewHolder) { index, item ->
                    Glide.with(itemView.context).load(item).into(binding.videoImage)
                }
                // Deleting a thumbnail removes that same path from both lists so the grid and the
                // join list stay in step.
                onChildViewClick(VideoSpliceViewHolder::ivDelete) { _, _ ->
                    viewModel.removeConcatVideos(item)
                    videoDataSource.remove(item)
                }
            }
        }
    }


    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever()
        // Metadata comes from the current path, which is the original at first and the joined file
        // after a join.
        retriever.setDataSource(viewModel.currentVideoPath.value!!)

        // 获取视频元数据
        val hasAudio =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        // The !! throws if the file reports no duration.
        val duration =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

        // 释放 MediaMetadataRetriever 资源
        retriever.release()
    }

    private fun saveVideo() {
        if (viewModel.hasChanged()) {
            // 视频已被编辑过，需要保存编辑后的视频
            // 创建一个 Intent，并传递视频文件路径
            val intent = Intent()
            intent.putExtra("filePath", viewModel.currentVideoPath.value!!)

            // 设置结果码为 RESULT_OK，并将 Intent 传递回调用该 Activity 的上级 Activity
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // 视频未被编辑过，直接关闭视频编辑界面
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All three checks must pass, so a cancelled pick or a pick with no data leaves both lists
        // untouched.
        if (requestCode == requestCodeChooseVideo && resultCode == Activity.RESULT_OK && data != null) {
            val selectedVideoPaths = data.getStringArrayListExtra("extra_result_selection_path")
            // The !! throws if the result carries no path list under this key, and an empty list
            // adds nothing.
            if (selectedVideoPaths!!.size > 0) {
                viewModel.addConcatVideos(selectedVideoPaths)
                videoDataSource.addAll(selectedVideoPaths)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // When there are changes, a dialog's first button saves and closes, while its second
        // leaves without saving.
        if (viewModel.hasChanged()) {
            VideoEditDialogs.show(
                this,
                "提示",
                "视频已修改,退出前是否保存？",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    saveVideo()
                },
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // This calls the Activity's own back handling rather than this override, so
                    // the dialog does not open again.
                    super.onBackPressed()
                }
            )

        } else {

            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_right_edit_video, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // 处理菜单选项的点击事件
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow always closes with RESULT_CANCELED, even when the video has
        // changed.
        when (item.itemId) {
            android.R.id.home -> {
                // 在这里处理返回按钮的点击事件
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            R.id.menu_save -> {
                // 用户点击了“保存”按钮
                // 在这里处理保存的逻辑
                saveVideo()
            }


        }
        // Super's return value is passed back for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }
}
