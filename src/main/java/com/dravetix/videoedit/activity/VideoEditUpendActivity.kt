/*
 * Screen that reverses a video and hands the result back to the caller. It takes the source path
 * from the launching intent and stores it as both the original and the current path in the view
 * model. The confirm button starts a reverse in the checked mode. When a reverse succeeds, the
 * observer swaps in the new path, reads its metadata again and plays it. Both the metadata reader
 * and save use the view model's current path, so that path must be set first.
 */
package com.dravetix.videoedit.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.lifecycle.Observer
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityVideoEditUpendBinding
import com.dravetix.videoedit.model.VideoEditViewModel

/**
 * 视频倒放页面
 */
class VideoEditUpendActivity : BaseActivity<ActivityVideoEditUpendBinding, VideoEditViewModel>() {
    lateinit var title: String
    lateinit var videoPath: String
    /**
     * Length in milliseconds, as the retriever reports it; refreshed after each successful
     * reverse.
     */
    var duration: Long = 0
    var hasAudio: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_video_edit_upend

    override fun initObservers() {
        viewModel.reverseVideoLiveData.observe(this, Observer { result ->
            result?.let {
                if (it.isSuccess) {
                    showToast("倒放成功")
                    // Set before retrieveVideoMetadata, because that method reads this value.
                    viewModel.currentVideoPath.value = it.data
                    retrieveVideoMetadata()
                    playVideo(viewModel.currentVideoPath.value)
                } else {
                    showToast(it.message)
                }
            }
        })
    }

    override fun initView() {
        // Throws if the caller omits the "title" or "filePath" extra.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!
        viewBinding.titleLayout.tvTitleCenter.text = "倒放视频"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE
        viewBinding.titleLayout.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.titleLayout.llRight.setOnClickListener {
            saveVideo()
        }

        // Both paths start as the input; only a successful reverse moves the current path away
        // from it.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath
        setupVideoPlayer(viewBinding.playerView, videoPath)
        retrieveVideoMetadata()
        initButtonEvent()
    }

    private fun initButtonEvent() {
        viewBinding.btnConfirm.setOnClickListener {
            // A checked id of -1 means no mode is chosen, so no reverse starts.
            if (viewBinding.radioGroupRate.checkedRadioButtonId == -1) {
                showToast("请选择倒放模式")
                return@setOnClickListener
            }

            when (viewBinding.radioGroupRate.checkedRadioButtonId) {
                // rb_rate1 passes true and rb_rate2 passes false; any other checked id does
                // nothing.
                R.id.rb_rate1 -> {
                    viewModel.reverseVideo(this, true)
                }

                R.id.rb_rate2 -> {
                    viewModel.reverseVideo(this, false)
                }
            }
        }
    }

    private fun retrieveVideoMetadata() {
        MediaMetadataRetriever().run {
            setDataSource(viewModel.currentVideoPath.value)
            // True only when the metadata value is exactly "yes".
            hasAudio = extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
            // Throws if the file reports no duration.
            duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            release()
        }
    }

    private fun saveVideo() {
        // Returns the current path with RESULT_OK only when the view model reports a change;
        // otherwise the caller gets RESULT_CANCELED and no path.
        if (viewModel.hasChanged()) {
            val intent = Intent()
            intent.putExtra("filePath", viewModel.currentVideoPath.value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
