/*
 * Shows the video's current width and height, re-encodes it to the size the user types in, and
 * returns the result on save. The confirm button rounds both inputs down to even numbers and
 * rejects values that are missing or not positive before calling videoResize. A success updates
 * currentVideoPath, refreshes the size label from the new file and replays it. saveVideo follows
 * the same hasChanged rule as the other edit screens.
 */
package com.dravetix.videoedit.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityVideoEditResizeBinding
import com.dravetix.videoedit.model.VideoEditViewModel

/**
 * 设置视频尺寸页面：显示当前宽高，按输入的宽高重新编码（宽高取偶数，libx264 只接受偶数）
 */
class VideoEditResizeActivity : BaseActivity<ActivityVideoEditResizeBinding, VideoEditViewModel>() {
    lateinit var videoPath: String

    override fun getLayoutId(): Int = R.layout.activity_video_edit_resize

    override fun initView() {
        // The caller must pass filePath; without it the !! throws.
        videoPath = intent.getStringExtra("filePath")!!
        viewBinding.titleLayout.tvTitleCenter.text = "视频尺寸"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE
        viewBinding.titleLayout.llLeft.setOnClickListener { onBackPressed() }
        viewBinding.titleLayout.llRight.setOnClickListener { saveVideo() }

        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath
        setupVideoPlayer(viewBinding.playerView, videoPath)
        showResolution()
        viewBinding.btnConfirm.setOnClickListener {
            // Integer division rounds down to even: 641 gives 640, and 1 gives 0, which the check
            // below rejects; text that is not a number also becomes 0.
            val width = viewBinding.etWidth.text.toString().toIntOrNull()?.let { it / 2 * 2 } ?: 0
            val height = viewBinding.etHeight.text.toString().toIntOrNull()?.let { it / 2 * 2 } ?: 0
            // A negative input such as -3 becomes -2 and is rejected here too.
            if (width <= 0 || height <= 0) {
                showToast("请输入宽和高")
                return@setOnClickListener
            }
            viewModel.videoResize(this, width, height)
        }
    }

    override fun initObservers() {
        viewModel.resizeLiveData.observe(this) {
            if (it.isSuccess) {
                showToast("设置尺寸成功")
                viewModel.currentVideoPath.value = it.data
                // Called after currentVideoPath changes, so the label shows the size of the
                // re-encoded file.
                showResolution()
                playVideo(it.data)
            } else {
                showToast(it.message)
            }
        }
    }

    private fun showResolution() {
        val retriever = MediaMetadataRetriever()
        // Reads from the current path, not videoPath, so the label follows each successful resize.
        retriever.setDataSource(viewModel.currentVideoPath.value)
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        // Released before the views are touched; the two strings are already extracted.
        retriever.release()
        viewBinding.tvResolution.text = "当前尺寸 ${width}x$height"
    }

    private fun saveVideo() {
        if (viewModel.hasChanged()) {
            setResult(RESULT_OK, Intent().putExtra("filePath", viewModel.currentVideoPath.value))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
