/*
 * Lets the user choose one of three compression levels for the video named in the launching
 * intent, compresses it through the view model and returns the result on save. initView seeds the
 * view model's original and current paths, and the button calls videoCompress. The
 * compressLiveData observer then swaps in the output path, re-reads its metadata and replays it.
 */
package com.dravetix.videoedit.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.lifecycle.Observer
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityVideoCompressBinding
import com.dravetix.videoedit.model.VideoEditViewModel
import com.dravetix.videoedit.view.CustomVideoPlayerView

class VideoEditCompressActivity : BaseActivity<ActivityVideoCompressBinding, VideoEditViewModel>() {

    var duration: Long = 0
    var hasAudio: Boolean = false
    lateinit var title: String
    lateinit var videoPath: String
    override fun getLayoutId(): Int = R.layout.activity_video_compress


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Both extras are force-unwrapped, so a launch without "title" or "filePath" throws.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!

        viewBinding.titleLayout.tvTitleCenter.text = "压缩视频"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE

        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE

        viewBinding.titleLayout.llLeft.setOnClickListener {
            onBackPressed()
        }
        viewBinding.titleLayout.llRight.setOnClickListener {
            saveVideo()
        }

        // Must come before retrieveVideoMetadata, which reads currentVideoPath rather than
        // videoPath.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath

        val playerView = findViewById<CustomVideoPlayerView>(R.id.playerView)
        setupVideoPlayer(playerView,videoPath)

        retrieveVideoMetadata()
        initButtonEvent()
    }
    private fun initButtonEvent(){


        viewBinding.compressButton.setOnClickListener {
            // RadioGroup reports -1 when nothing is checked, so without a chosen level no
            // compression starts.
            if (viewBinding.radioGroupRate.checkedRadioButtonId == -1) {
                showToast("请选择压缩等级")
                return@setOnClickListener
            }

            // Maps the checked button to the string handed to videoCompress, e.g. rb_rate2 gives
            // "30"; an unknown id gives an empty string, which the check below drops.
            val crf = when (viewBinding.radioGroupRate.checkedRadioButtonId) {
                R.id.rb_rate1 -> "20"
                R.id.rb_rate2 -> "30"
                R.id.rb_rate3 -> "40"
                else -> ""
            }

            if (crf!= "") {
                viewModel.videoCompress(this,crf)
            }
        }
    }

    override fun initObservers() {
        viewModel.compressLiveData.observe(this, Observer {
            it?.let {
                // Null emissions are skipped; on success the output becomes the current path that
                // saveVideo later returns.
                if(it.isSuccess()){
                    showToast("压缩成功")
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
        // Throws if the duration is missing or not numeric; hasAudio is true only for the exact
        // value "yes".
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

        retriever.release()
    }

    private fun saveVideo() {
        // A changed video comes back as RESULT_OK with its path under "filePath"; otherwise the
        // caller gets RESULT_CANCELED with no data.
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
