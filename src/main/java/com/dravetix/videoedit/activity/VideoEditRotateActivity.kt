/*
 * Lets the user pick a rotation angle, has the view model rotate the current video, plays the
 * result, and hands it back to the caller. The view model holds both the original path and the
 * current path. initView sets both to the incoming filePath. Each successful rotation replaces the
 * current path, re-reads its metadata and replays it, so later rotations start from the rotated
 * file. Saving returns the current path only when the view model reports a change.
 */
package com.dravetix.videoedit.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.lifecycle.Observer
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.bean.ApiResult
import com.dravetix.videoedit.databinding.ActivityVideoEditRotateBinding
import com.dravetix.videoedit.model.VideoEditViewModel

class VideoEditRotateActivity : BaseActivity<ActivityVideoEditRotateBinding, VideoEditViewModel>() {

    /**
     * Playback length in milliseconds, read from the current video and refreshed after each
     * successful rotation.
     */
    var duration: Long = 0

    var hasAudio: Boolean = false

    lateinit var title: String

    lateinit var videoPath: String

    override fun getLayoutId(): Int = R.layout.activity_video_edit_rotate

    override fun initObservers() {
        viewModel.rotateLiveData.observe(this, Observer<ApiResult<String>> { rs ->
            rs?.let {
                if (rs.isSuccess) {
                    showToast("旋转成功")
                    // The current path must be updated before retrieveVideoMetadata and playVideo,
                    // because both read it.
                    viewModel.currentVideoPath.value = rs.data
                    retrieveVideoMetadata()
                    playVideo(viewModel.currentVideoPath.value)
                } else {
                    showToast(rs.message)
                }
            }
        })
    }

    /**
     * 初始化视图和事件
     */
    override fun initView() {
        // Both extras are required: if either is missing, the !! throws while the screen is
        // starting.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!
        binding.titleLayout.apply {
            tvTitleCenter.text = "旋转视频"
            llRight.visibility = View.VISIBLE
            tvRight.text = "保存"
            tvRight.visibility = View.VISIBLE
            ivBack.setOnClickListener {
                onBackPressed()
            }
            llRight.setOnClickListener {
                saveVideo()
            }
        }
        viewModel.originalVideoPath = videoPath
        // Must be set before retrieveVideoMetadata, which reads the current path, not videoPath.
        viewModel.currentVideoPath.value = videoPath
        setupVideoPlayer(binding.playerView, videoPath)
        retrieveVideoMetadata()
        initButtonEvent()
    }

    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(viewModel.currentVideoPath.value)
        // True only when the retriever returns exactly "yes".
        hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        // Throws if the source reports no duration.
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        retriever.release()
    }

    private fun initButtonEvent() {
        binding.btnConfirm.setOnClickListener {
            if (binding.radioGroupRate.checkedRadioButtonId == -1) {
                // 没有选择旋转角度
                showToast("请选择旋转角度")
            } else {
                // The buttons map in reverse order: rb_rate3 gives 90, rb_rate2 gives 180 and
                // rb_rate1 gives 270 degrees.
                val angle = when (binding.radioGroupRate.checkedRadioButtonId) {
                    R.id.rb_rate3 -> "90"
                    R.id.rb_rate2 -> "180"
                    R.id.rb_rate1 -> "270"
                    else -> ""
                }
                if (angle != "") {
                    viewModel.videoRotate(this, angle)
                }
            }
        }
    }

    private fun saveVideo() {
        // Without a change the caller gets RESULT_CANCELED and no path.
        if (viewModel.hasChanged()) {
            val data = Intent()
            data.putExtra("filePath", viewModel.currentVideoPath.value)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            // 视频没有变化
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

}
