/*
 * Mirrors the intent-supplied video horizontally through the view model and hands the result back
 * to the caller on save. initView stores the path as both original and current in the view model,
 * and the confirm button calls videoFlip. The flipLiveData observer then adopts the output as the
 * current path, refreshes the duration and audio flag, and replays it.
 */
package com.dravetix.videoedit.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.lifecycle.Observer
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityVideoEditFlipBinding
import com.dravetix.videoedit.model.VideoEditViewModel

class VideoEditFlipActivity : BaseActivity<ActivityVideoEditFlipBinding, VideoEditViewModel>() {

    var duration: Long = 0
    var hasAudio: Boolean = false
    lateinit var title: String
    lateinit var videoPath: String
    override fun getLayoutId(): Int = R.layout.activity_video_edit_flip


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Force-unwrapped extras: a launch missing "title" or "filePath" throws.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!

        viewBinding.titleLayout.tvTitleCenter.text = "视频水平镜像翻转"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE

        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE

        viewBinding.titleLayout.llLeft.setOnClickListener {
            onBackPressed()
        }
        viewBinding.titleLayout.llRight.setOnClickListener {
            saveVideo()
        }

        // Set before retrieveVideoMetadata, which reads the view model's current path.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath

        val playerView = viewBinding.playerView
        setupVideoPlayer(playerView,videoPath)

        retrieveVideoMetadata()
        initButtonEvent()
    }
    private fun initButtonEvent(){


        viewBinding.btnConfirm.setOnClickListener {
            // No mirror options are collected; every press calls videoFlip.
            viewModel.videoFlip(this)
        }
    }

    override fun initObservers() {
        viewModel.flipLiveData.observe(this, Observer {
            // Null emissions are ignored; a failure only shows its message and leaves the current
            // path unchanged.
            it?.let {
                if(it.isSuccess()){
                    showToast("翻转成功")
                    viewModel.currentVideoPath.value= it.data
                    retrieveVideoMetadata()
                    playVideo(viewModel.currentVideoPath.value)
                }else{
                    showToast(it.message)
                }
            }
        })
    }


    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(viewModel.currentVideoPath.value)

        hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        // A missing or non-numeric duration throws; hasAudio needs the exact value "yes".
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

        retriever.release()
    }

    private fun saveVideo() {
        // Returns the current path as RESULT_OK only if hasChanged reports a change, else
        // RESULT_CANCELED; both branches finish the activity.
        if (viewModel.hasChanged()) {
            val intent = Intent()
            intent.putExtra("filePath", viewModel.currentVideoPath.value)
            setResult(RESULT_OK, intent)
            finish()
        }else{
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
