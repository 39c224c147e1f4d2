/*
 * Lets the user choose a time range on a range seekbar over the playing video, type caption text
 * for it, and keep a list of the resulting ZiMu entries. Seekbar positions are scaled to
 * milliseconds with the duration read by MediaMetadataRetriever. Each accepted caption goes to
 * both the RecyclerView adapter and the view model. When addCaptionLiveData reports success, its
 * data becomes currentVideoPath, and the duration, seekbar and player are refreshed from that
 * file. The save menu returns the current path only when the view model reports a change.
 */
package com.dravetix.videoedit.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravetix.videoedit.R
import com.dravetix.videoedit.adapter.VideoAddSubtitlesAdapter
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityVideoAddCaptionBinding
import com.dravetix.videoedit.databinding.DialogAddCaptionBinding
import com.dravetix.videoedit.databinding.ItemZimuBinding
import com.dravetix.videoedit.model.VideoEditAddCaptionViewModel
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.solneto.xbqcore.utils.TimeUtils
import unnamed.ZiMu

class VideoEditAddWatermarkActivity :
    BaseActivity<ActivityVideoAddCaptionBinding, VideoEditAddCaptionViewModel>() {

    lateinit var videoPath: String
    /**
     * Video length in milliseconds, 0 until retrieveVideoMetadata runs; every seekbar-to-time
     * conversion scales by it.
     */
    private var duration: Long = 0
    /**
     * Min thumb position at the last final-value event, in seekbar units, not milliseconds; starts
     * at 0 to match the initial min thumb.
     */
    var lastMinValue: Long = 0
    lateinit var adapter: VideoAddSubtitlesAdapter

    private fun initButtonEvent() {
        // The range is read when the button is tapped, so the dialog shows the times selected at
        // that moment.
        viewBinding.addCaptionButton.setOnClickListener {
            // 获取 seekbar 当前选中的最小值，即开始时候，转换成毫秒的形式
            val startTime = seekbarValueToDuration(viewBinding.rangeSeekbar.selectedMinValue.toLong())
            // 获取 seekbar 当前选中的最大值，即结束时候，转换成毫秒的形式
            val endTime = seekbarValueToDuration(viewBinding.rangeSeekbar.selectedMaxValue.toLong())

            val dialogBinding = DataBindingUtil.inflate<DialogAddCaptionBinding>(
                    layoutInflater, R.layout.dialog_add_caption, null, false)
            dialogBinding.tvStartTime.text = TimeUtils.formatMinutesSeconds(startTime)
            dialogBinding.tvEndTime.text = TimeUtils.formatMinutesSeconds(endTime)
            AlertDialog.Builder(this@VideoEditAddWatermarkActivity)
                .setTitle("添加字幕")
                .setView(dialogBinding.root)
                .setCancelable(false)
                .setNegativeButton("取消", CancelClickListener)
                .setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                    val text = dialogBinding.etCaptionContent.text.trim()
                    // Blank or whitespace-only input shows a toast and adds nothing.
                    if (text.isEmpty()) {
                        showToast("请输入字幕内容")
                        return@setPositiveButton
                    }
                    // Stored with the trimmed text.
                    val zimu = ZiMu(startTime, endTime, text.toString())
                    adapter.addItem(zimu)
                    viewModel.addZimu(zimu)
                    dialog.dismiss()
                }
                .show()
        }

        viewBinding.generateButton.setOnClickListener(EmptyClickListener)
    }

    private fun initRecyclerView() {
        adapter = VideoAddSubtitlesAdapter(this)
        adapter.setItems(viewModel.subtitles)
        adapter.setOnDeleteClickListener(object : VideoAddSubtitlesAdapter.OnDeleteClickListener {
            override fun onDeleteClick(itemBinding: ItemZimuBinding) {
                // The position comes from the tapped row's view; if getItem returns null, nothing
                // is removed from the view model.
                val position: Int = viewBinding.recyclerView.getChildLayoutPosition(itemBinding.root)
                adapter.getItem(position)?.let { viewModel.removeZimu(it) }
            }
        })
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoEditAddWatermarkActivity.adapter
        }
    }

    private fun initSeekbar() {
        // Each call resets both thumbs to the full range, so after a new video loads the selection
        // covers the whole clip again.
        viewBinding.rangeSeekbar.setMinValue(0.0f)
        viewBinding.rangeSeekbar.setMaxValue(SEEKBAR_MAX_VALUE)
        viewBinding.rangeSeekbar.setMinStartValue(0.0f)
        viewBinding.rangeSeekbar.setMaxStartValue(SEEKBAR_MAX_VALUE)
        viewBinding.rangeSeekbar.setSteps(1.0F)
        viewBinding.rangeSeekbar.apply()

        val minValue = viewBinding.tvMinValue
        val maxValue = viewBinding.tvMaxValue

        minValue.text = "00:00"
        // Uses duration, so retrieveVideoMetadata must run before this method.
        maxValue.text = TimeUtils.formatMinutesSeconds(duration)

        viewBinding.rangeSeekbar.setOnRangeSeekbarChangeListener(object : OnRangeSeekbarChangeListener {
            override fun valueChanged(min: Number, max: Number) {
                val startTime = seekbarValueToDuration(min.toLong())
                val endTime = seekbarValueToDuration(max.toLong())
                minValue.text = TimeUtils.formatMinutesSeconds(startTime)
                maxValue.text = TimeUtils.formatMinutesSeconds(endTime)
            }
        })

        viewBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener(object : OnRangeSeekbarFinalValueListener {
            override fun finalValue(min: Number, max: Number) {
                val startTime = seekbarValueToDuration(min.toLong())
                val endTime = seekbarValueToDuration(max.toLong())
                minValue.text = TimeUtils.formatMinutesSeconds(startTime)
                maxValue.text = TimeUtils.formatMinutesSeconds(endTime)
                // Decides which thumb moved: if min differs from its last final value, the start
                // was dragged and the player seeks there; otherwise the end was dragged and the
                // player shows the end frame.
                if (min.toLong() != lastMinValue) {
                    viewBinding.playerView.seekTo(startTime)
                } else {
                    viewBinding.playerView.seekTo(endTime)
                }

                lastMinValue = min.toLong()
            }

        })
    }

    /**
     * Maps a position in 0..7,200,000 proportionally onto 0..duration; e.g. position 3,600,000 on
     * a 60,000 ms video gives 3,600,000 × 60,000 / 7,200,000 = 30,000 ms. Multiplying before
     * dividing keeps precision for short videos.
     */
    fun seekbarValueToDuration(seekbarValue: Long): Long {
        return (seekbarValue * this.duration) / SEEKBAR_MAX_VALUE.toLong()
    }

    private fun retrieveVideoMetadata() {
        val metadataRetriever = MediaMetadataRetriever().apply {
            // Reads whichever file is current, so after a successful result it measures the new
            // video, not the original.
            setDataSource(viewModel.currentVideoPath.value)
        }

        val hasAudio = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"

        val videoDuration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Throws if the file reports no duration.
        duration = videoDuration!!.toLong()

        metadataRetriever.release()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_add_caption
    }


    override fun initObservers() {
        // Null values are ignored, so only real results change the screen.
        viewModel.addCaptionLiveData.observe(this) {
            if (it == null) {
                return@observe
            }

            if (it.isSuccess) {
                showToast("剪切成功")
                // The new path must be set before the calls below, which all read currentVideoPath
                // or the duration derived from it.
                viewModel.currentVideoPath.value = it.data
                // 获取新视频的时长
                retrieveVideoMetadata()
                // 更新 seekbar
                initSeekbar()
                // 播放新视频
                playVideo(viewModel.currentVideoPath.value)
            } else {
                showToast(it.message)
            }
        }
    }

    override fun initView() {
        // the "title" extra is required
        intent.getStringExtra("title")!!
        // Throws if no file path was passed.
        videoPath = intent.getStringExtra("filePath")!!
        viewModel.originalVideoPath = videoPath
        // Both paths start equal; currentVideoPath changes only after a successful result.
        viewModel.currentVideoPath.value = videoPath

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            title = "视频剪切"
        }
        setupVideoPlayer(viewBinding.playerView, videoPath)
        // Must run before initSeekbar, whose end label and conversions need the duration.
        retrieveVideoMetadata()
        initSeekbar()
        initButtonEvent()
        // Assigns the lateinit adapter; the caption dialog's positive button uses it, and that
        // button can only be pressed after this has run.
        initRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_edit_video, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.menu_save -> {
                // A result path is returned only when the view model reports changes; otherwise
                // the caller gets RESULT_CANCELED just as with the back arrow.
                if (viewModel.hasChanged()) {
                    setResult(RESULT_OK, Intent().putExtra("filePath", viewModel.currentVideoPath.value))
                    finish()
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The seekbar always spans 0 to 7,200,000 steps whatever the video length;
         * seekbarValueToDuration scales positions to the real duration.
         */
        private const val SEEKBAR_MAX_VALUE = 2 * 3600 * 1000f
    }
}
