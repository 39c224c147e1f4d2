/*
 * Lets the user trim a video with a two-thumb range bar, previewing only the chosen span, and
 * hands the trimmed file's path back to the caller. Bar positions run from 0 to SEEKBAR_MAX_VALUE
 * and are scaled by the metadata duration into milliseconds. The cut button converts them to
 * seconds and asks the view model to cut currentVideoPath. Each successful cut replaces
 * currentVideoPath, rereads its metadata and resets the bar, so later cuts work on the already-cut
 * file.
 */
package com.dravetix.videoedit.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityVideoEditClipBinding
import com.dravetix.videoedit.model.VideoEditViewModel
import com.solneto.xbqcore.utils.TimeUtils

class VideoEditClipActivity : BaseActivity<ActivityVideoEditClipBinding, VideoEditViewModel>(){

    lateinit var videoPath:String
    lateinit var title:String
    /**
     * Starts equal to videoPath; saving compares the two to decide whether any cut succeeded.
     */
    var currentVideoPath:String = ""
    /**
     * Raw left-thumb position at the last final-value event, so playback restarts only when that
     * thumb moved.
     */
    var lastMinValue:Long = 0

    /**
     * Milliseconds from the file metadata; every bar-to-time conversion divides by the bar maximum
     * and multiplies by this.
     */
    var duration: Long = 0
    /**
     * Selection bounds in milliseconds, written by the bar listeners and read by the progress
     * listener.
     */
    var maxMs: Long = 0
    var minMs: Long = 0

    var videoDuration = 0

    var hasAudio: Boolean = false

    /*seekbar最大值*/
    val SEEKBAR_MAX_VALUE: Float = 2 * 60 * 60 * 1000.toFloat()

    override fun getLayoutId() = R.layout.activity_video_edit_clip

    override fun initObservers() {
        viewModel.cutVideoLiveData.observe(this){
            it?.let {
                if (it.isSuccess()) {
                    showToast("剪切成功")
                    currentVideoPath = it.data
                    // Read from the player before playVideo loads the cut file.
                    videoDuration = viewBinding.playerView.duration
                    retrieveVideoMetadata()
                    initSeekbar()
                    playVideo(currentVideoPath)
                } else {
                    showToast(it.message)
                }
            }
        }
    }

    override fun initView() {
        // Both extras are required; a missing one throws here.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!

        viewBinding.titleLayout.tvTitleCenter.text = "裁剪视频"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE
        viewBinding.titleLayout.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.titleLayout.llRight.setOnClickListener {
            saveVideo()
        }

        currentVideoPath = videoPath

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.back_arrow)
            it.title = "视频剪切"
        }
        setupVideoPlayer(viewBinding.playerView, videoPath)

        viewBinding.playerView.dismissControlTime = Int.MAX_VALUE

        // Must run before initSeekbar, because the maximum label and all scaling use duration.
        retrieveVideoMetadata()
        initSeekbar()
        initButtonEvent()
    }

    private fun initButtonEvent() {
        viewBinding.btnCut.setOnClickListener {
            // Yields whole seconds with truncation: with duration 60000 and the thumb at 3600000
            // of 7200000, 3600000*60000/7200000/1000 = 30.
            val start = viewBinding.rangeSeekbar.selectedMinValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong() / 1000
            val end = viewBinding.rangeSeekbar.selectedMaxValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong() / 1000

            viewModel.cutVideo(this, currentVideoPath, start.toInt(), end.toInt())
        }
    }

    private fun initSeekbar() {
        // Resets both thumbs to the full range, so a new file starts fully selected.
        viewBinding.rangeSeekbar.setMinValue(0F) //min
        viewBinding.rangeSeekbar.setMaxValue(SEEKBAR_MAX_VALUE) //max
        viewBinding.rangeSeekbar.setMinStartValue(0F)
        viewBinding.rangeSeekbar.setMaxStartValue(SEEKBAR_MAX_VALUE)
        viewBinding.rangeSeekbar.setSteps(1F)
        viewBinding.rangeSeekbar.apply()

        viewBinding.tvMinValue.text = "00:00"
        viewBinding.tvMaxValue.text = TimeUtils.formatMinutesSeconds(duration)

        // Fires while dragging and only refreshes the time labels.
        viewBinding.rangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            minMs = minValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong()
            maxMs = maxValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong()

            viewBinding.tvMinValue.text = TimeUtils.formatMinutesSeconds(minMs)
            viewBinding.tvMaxValue.text = TimeUtils.formatMinutesSeconds(maxMs)
        }

        viewBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            minMs = minValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong()
            maxMs = maxValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong()
            viewBinding.tvMinValue.text = TimeUtils.formatMinutesSeconds(minMs)
            viewBinding.tvMaxValue.text = TimeUtils.formatMinutesSeconds(maxMs)

            // Moving only the right thumb leaves playback where it is.
            if (minValue.toLong() != lastMinValue) {
                viewBinding.playerView.setSeekOnStart(minMs)
                viewBinding.playerView.startPlayLogic()
            }
            lastMinValue = minValue.toLong()
        }

        videoDuration = viewBinding.playerView.duration
        // Positions are compared in whole seconds, so this fires anywhere inside the second
        // holding maxMs or the video's last second.
        viewBinding.playerView.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            if (currentPosition / 1000L == maxMs / 1000 || currentPosition / 1000 == videoDuration / 1000) {
                //每次播完一个片段，把视频画面继续停止在当前片段
                viewBinding.playerView.setSeekOnStart(minMs)
                viewBinding.playerView.onCompletion()
            }
        }
    }

    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever()
        // The file must be readable and report a duration, or these calls throw.
        retriever.setDataSource(currentVideoPath)
        // True only when the metadata value is exactly "yes".
        hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Qualified because the local val shadows the field.
        this.duration = duration!!.toLong()
        retriever.release()
    }

    private fun saveVideo() {
        // No cut happened, so the caller gets RESULT_CANCELED with no data.
        if (currentVideoPath == videoPath) {
            setResult(RESULT_CANCELED)
            finish()
        }else {
            val intent = Intent()
            intent.putExtra("filePath", currentVideoPath)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the save item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_right_edit_video, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }

            // Same result rules as saveVideo: a path is returned only after a successful cut.
            R.id.menu_save -> {
                if (currentVideoPath == videoPath) {
                    setResult(RESULT_CANCELED)
                    finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("filePath", currentVideoPath)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        // Reached even after finish(), so the superclass still sees every item.
        return super.onOptionsItemSelected(item)
    }
}
