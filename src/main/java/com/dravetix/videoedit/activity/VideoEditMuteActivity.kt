/*
 * Previews a video, asks the shared VideoEditViewModel to mute it, and returns the newest file on
 * save. initView seeds originalVideoPath and currentVideoPath with the incoming path before the
 * player starts. Each successful mute replaces currentVideoPath and replays the new file.
 * saveVideo reports RESULT_OK with that path only when hasChanged says so.
 */
package com.dravetix.videoedit.activity

import android.content.Intent
import android.view.View
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityVideoEditMuteBinding
import com.dravetix.videoedit.model.VideoEditViewModel

/**
 * 视频静音页面：去掉视频的声音
 */
class VideoEditMuteActivity : BaseActivity<ActivityVideoEditMuteBinding, VideoEditViewModel>() {
    lateinit var videoPath: String

    override fun getLayoutId(): Int = R.layout.activity_video_edit_mute

    override fun initView() {
        // The caller must pass filePath; without it the !! throws and the screen fails to open.
        videoPath = intent.getStringExtra("filePath")!!
        viewBinding.titleLayout.tvTitleCenter.text = "视频静音"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE
        viewBinding.titleLayout.llLeft.setOnClickListener { onBackPressed() }
        viewBinding.titleLayout.llRight.setOnClickListener { saveVideo() }

        // Set before any edit, since hasChanged in saveVideo reads these starting values.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath
        setupVideoPlayer(viewBinding.playerView, videoPath)
        viewBinding.btnConfirm.setOnClickListener { viewModel.muteVideo(this) }
    }

    override fun initObservers() {
        viewModel.muteVideoLiveData.observe(this) {
            if (it.isSuccess) {
                showToast("静音成功")
                viewModel.currentVideoPath.value = it.data
                // Replays through the player that setupVideoPlayer registered in initView.
                playVideo(it.data)
            } else {
                showToast(it.message)
            }
        }
    }

    private fun saveVideo() {
        if (viewModel.hasChanged()) {
            setResult(RESULT_OK, Intent().putExtra("filePath", viewModel.currentVideoPath.value))
        } else {
            // With no edit, the caller gets no path back.
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
