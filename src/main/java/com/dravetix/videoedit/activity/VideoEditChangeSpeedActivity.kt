/*
 * Hosts a video speed-change screen: it reads the incoming file path, plays that video, and lets
 * the user pick one of four playback rates to hand to the view model. A successful result replaces
 * the view model's current path, after which metadata is re-read and the new file is played. The
 * save action returns the current path as an OK result only when the view model reports a change,
 * and otherwise cancels.
 */
package com.dravetix.videoedit.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.bean.ApiResult
import com.dravetix.videoedit.databinding.ActivityVideoChangeSpeedBinding
import com.dravetix.videoedit.model.VideoEditViewModel

class VideoEditChangeSpeedActivity : BaseActivity<ActivityVideoChangeSpeedBinding, VideoEditViewModel>() {
    lateinit var videoPath: String
    lateinit var title: String
    var duration: Long = 0
    var hasAudio: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_video_change_speed

    override fun initView() {
        // Both extras are required: a missing "title" or "filePath" throws here, before any view
        // setup.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!
        viewBinding.titleLayout.tvTitleCenter.text = "视频变速"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE

        viewBinding.titleLayout.ivBack.setOnClickListener{onBackPressed()}
        viewBinding.titleLayout.llRight.setOnClickListener{saveVideo()}

        // These must be set before retrieveVideoMetadata below, because that method reads
        // currentVideoPath.value.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            setTitle("视频变速")
        }
        setupVideoPlayer(viewBinding.playerView, videoPath)
        retrieveVideoMetadata()
        initButtonEvent()
    }

    override fun initObservers() {
        // On success the path is updated first, so the metadata read and playback that follow
        // target the new file rather than the previous one.
        viewModel.changeSpeedLiveData.observe(this) { result: ApiResult<String>? ->
            result?.let {
                if (it.isSuccess) {
                    showToast("变速成功")
                    viewModel.currentVideoPath.value = it.data

                    // Retrieve updated video metadata
                    retrieveVideoMetadata()

                    playVideo(viewModel.currentVideoPath.value)
                } else {
                    showToast(it.message)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_right_edit_video, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both handled items finish the activity; menu_save returns the path only when hasChanged() is
     * true, the same rule as saveVideo.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.menu_save -> {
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
        return super.onOptionsItemSelected(item)
    }

    private fun initButtonEvent() {
        viewBinding.generateButton.setOnClickListener {
            // A checkedRadioButtonId of -1 means no rate has been chosen yet.
            if (viewBinding.radioGroupRate.checkedRadioButtonId == -1) {
                showToast("请选择速率")
                return@setOnClickListener
            }
            // Each button maps to a multiplier; for example, rb_rate4 yields 2.0f, which is passed
            // to changeSpeed.
            val rate = when (viewBinding.radioGroupRate.checkedRadioButtonId) {
                R.id.rb_rate1 -> 0.5f
                R.id.rb_rate2 -> 0.75f
                R.id.rb_rate3 -> 1.5f
                R.id.rb_rate4 -> 2.0f
                else -> 1.0f
            }

            // Normal speed means nothing to change
            if (rate == 1.0f){
                return@setOnClickListener
            }

            viewModel.changeSpeed(this, rate)
        }
    }

    /**
     * Reads the current path's metadata into hasAudio and duration, overwriting them each time it
     * runs.
     */
    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(viewModel.currentVideoPath.value)
        // The audio key reports the string "yes" when an audio track exists, so any other value,
        // including null, sets false.
        hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        // Duration is in milliseconds; a missing value throws on !!, and a non-numeric one throws
        // in toLong.
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        retriever.release()
    }

    /**
     * Uses the same result logic as the menu_save item, but is triggered from the title bar's
     * right-hand layout.
     */
    private fun saveVideo() {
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
