/*
 * Lets the user choose a time range of a video with a range seekbar and asks VideoEditViewModel to
 * turn that range into a GIF. initView reads the video path from the intent, starts the player and
 * reads the duration, then sets up the seekbar and the generate button. Seekbar positions use a
 * fixed 0 to 7,200,000 scale that is converted to milliseconds with the video duration. The view
 * model posts its result to videoToGifLiveData, where initObservers shows a preview dialog whose
 * buttons hand the result to the discard and save listeners.
 */
package com.dravetix.videoedit.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.bean.ApiResult
import com.dravetix.videoedit.databinding.ActivityVideoEditToGifBinding
import com.dravetix.videoedit.databinding.DialogShowGifBinding
import com.dravetix.videoedit.model.VideoEditViewModel
import java.io.File
import com.solneto.xbqcore.utils.TimeUtils

class VideoEditToGifActivity : BaseActivity<ActivityVideoEditToGifBinding, VideoEditViewModel>() {
    private var duration = 0L //视频时长, 毫秒数
    lateinit var videoPath: String
    /**
     * This scale does not depend on the video length; only the conversion functions below tie it
     * to the duration.
     */
    private val SEEKBAR_MAX_VALUE = 7200000F //seekbar最大值
    /**
     * Holds the min thumb's value in seekbar units, not milliseconds. FinalValueListener reads and
     * updates it to tell which thumb moved.
     */
    var lastMinValue = 0L

    override fun getLayoutId() : Int {
        return R.layout.activity_video_edit_to_gif
    }

    override fun initView() {
        // Both extras must be present, or the !! operator throws before the view is set up.
        val title: String = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!
        //设置标题
        viewBinding.titleLayout.tvTitleCenter.text = "视频转GIF"
        viewBinding.titleLayout.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The original path and the current path are kept separately so that onOptionsItemSelected
        // can compare them.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath

        //设置标题
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            setTitle("视频转GIF")
        }

        setupVideoPlayer(viewBinding.playerView, videoPath)
        // This must run before initSeekbar, because the seekbar setup divides by duration when it
        // converts the 10 s and 2 s values.
        retrieveVideoMetadata()
        initSeekbar()
        initButtonEvent()
    }

    override fun initObservers() {
        viewModel.videoToGifLiveData.observe(this, Observer<ApiResult<String>> {
            if (it!=null) {
                if (it.isSuccess()) {
                    showToast("转gif成功")
                    //弹出提示
                    val dlgBinding: DialogShowGifBinding = DataBindingUtil.inflate(
                        layoutInflater, R.layout.dialog_show_gif, null, false)
                    dlgBinding.gifView.setImageURI(Uri.fromFile(File(it.data!!)))

                    // The dialog cannot be cancelled, so it closes only through the discard or
                    // save button, and each of those deals with the GIF file.
                    val builder = AlertDialog.Builder(this).setTitle("转GIF成功")
                    builder.setView(dlgBinding.root)
                        .setCancelable(false)
                        .setNegativeButton("丢弃", DiscardClickListener(it))
                        .setPositiveButton("保存", SaveClickListener(it)).show()
                } else {
                    // On failure, message must be non-null, or the !! operator throws here.
                    showToast(it.message!!)
                }
            }

        })
    }

    private fun initButtonEvent() {
        viewBinding.btnGenerate.setOnClickListener {
            val minValue = viewBinding.rangeSeekbar.selectedMinValue.toLong()
            val maxValue = viewBinding.rangeSeekbar.selectedMaxValue.toLong()

            // Converts to milliseconds. For a 60,000 ms video, a seekbar value of 1,200,000
            // becomes 1,200,000 * 60,000 / 7,200,000 = 10,000 ms.
            val from = seekbarValueToDuration(minValue)
            val to = seekbarValueToDuration(maxValue)
            viewModel.videoToGif(this, from, to)
        }
    }

    private fun initSeekbar() {
        with (viewBinding) {
            rangeSeekbar.setMinValue(0F)
            rangeSeekbar.setMaxValue(SEEKBAR_MAX_VALUE)
            rangeSeekbar.setMinStartValue(0F)
            rangeSeekbar.setMaxStartValue(durationToSeekbarValue(10000L).toFloat()) //默认10秒
            rangeSeekbar.setSteps(1F)
            // The gap is the smallest distance the seekbar allows between its thumbs. For a 60 s
            // video, 2,000 ms becomes 2,000 * 7,200,000 / 60,000 = 240,000 units.
            rangeSeekbar.setGap(durationToSeekbarValue(2000L).toFloat()) //最短2秒
            rangeSeekbar.apply()
            //显示时间
            tvMinValue.text = "00:00"
            tvMaxValue.text = TimeUtils.formatMinutesSeconds(duration)
            rangeSeekbar.setOnRangeSeekbarChangeListener(RangeChangeListener(this, this@VideoEditToGifActivity))
            rangeSeekbar.setOnRangeSeekbarFinalValueListener(FinalValueListener(this, this@VideoEditToGifActivity))
        }
    }

    /**
     * 获取视频是否有音轨, 视频时长
     */
    private fun retrieveVideoMetadata() {
        val mediaMetadataRetriever = MediaMetadataRetriever().apply {
            setDataSource(viewModel.currentVideoPath.value!!)
        }

        val hasAudioText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        val hasAudio = hasAudioText == "yes"

        val durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // The duration text must be present and numeric; otherwise !! or toLong throws.
        duration = durationText!!.toLong()

        mediaMetadataRetriever.release()
    }

    fun durationToSeekbarValue(ms: Long) : Long {
        // This uses Long arithmetic, so a duration of zero throws ArithmeticException. For a
        // 60,000 ms video, 10,000 ms gives 10,000 * 7,200,000 / 60,000 = 1,200,000.
        return ms * SEEKBAR_MAX_VALUE.toLong() / this.duration
    }

    fun seekbarValueToDuration(seekbarValue: Long) : Long {
        // This is the inverse of durationToSeekbarValue, and integer division truncates any
        // fraction of a millisecond.
        return seekbarValue * this.duration / SEEKBAR_MAX_VALUE.toLong()
    }

    /**
     * 菜单
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.menu_save -> {
                // The paths are equal when the video was not edited, so the activity returns
                // RESULT_CANCELED and passes no path back.
                if (viewModel.currentVideoPath.value!!.equals(videoPath)) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    //编辑过视频, 返回上层
                    val intent = Intent()
                    intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // The result of super is returned even after a handled item has already called finish().
        return super.onOptionsItemSelected(item)
    }
}
