/*
 * Screen for adding timed captions to a video. A range seekbar picks a start and end time, and a
 * dialog collects the caption text. Each caption goes both to the list adapter and to the view
 * model. Seekbar positions run over a fixed range and are scaled to the current video's duration.
 * When the view model reports a successful result, the returned file becomes the current path, its
 * duration is re-read, the seekbar is reset and the new video plays. Saving returns the current
 * path only when the view model reports a change.
 */
package com.dravetix.videoedit.activity

import android.app.AlertDialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravetix.videoedit.R
import com.dravetix.videoedit.adapter.VideoAddSubtitlesAdapter
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.bean.ApiResult
import com.dravetix.videoedit.databinding.ActivityVideoAddCaptionBinding
import com.dravetix.videoedit.databinding.DialogAddCaptionBinding
import com.dravetix.videoedit.databinding.ItemZimuBinding
import com.dravetix.videoedit.model.VideoEditAddCaptionViewModel
import com.solneto.xbqcore.utils.TimeUtils
import unnamed.ZiMu

class VideoEditAddCaptionActivity : BaseActivity<ActivityVideoAddCaptionBinding, VideoEditAddCaptionViewModel>() {
    /**
     * Fixed range of 7200 × 1000 = 7,200,000 positions, independent of the video length;
     * seekbarValueToDuration maps positions to milliseconds.
     */
    private val seekbarMaxValue = 7200 * 1000f
    lateinit var videoPath: String
    /**
     * Milliseconds, set by retrieveVideoMetadata; zero until it first runs, so conversions yield 0
     * before then.
     */
    private var duration = 0L//视频时长
    /**
     * Raw seekbar minimum from the previous thumb release; RangeFinalValueListener reads and
     * rewrites it to tell which thumb moved.
     */
    var lastMinValue = 0L
    lateinit var adapter: VideoAddSubtitlesAdapter

    override fun getLayoutId() = R.layout.activity_video_add_caption

    override fun initObservers() {
        viewModel.addCaptionLiveData.observe(this) { result: ApiResult<String>? ->
            if (result != null) {
                // On success the order matters: the path must be updated before
                // retrieveVideoMetadata reads it, and duration must be re-read before initSeekbar
                // formats the end label.
                if (result.isSuccess) {
                    showToast("剪切成功")

                    // 更新播放器
                    viewModel.currentVideoPath.value = result.data

                    // 重新计算时长
                    retrieveVideoMetadata()

                    // 重新设置滑动条
                    initSeekbar()

                    // 重新播放新的视频
                    playVideo(viewModel.currentVideoPath.value)
                } else {
                    showToast(result.message)
                }
            }
        }
    }

    /**
     * Metadata is read before initSeekbar, because the end label is formatted from duration.
     */
    override fun initView() {
        //获取传递过来的参数
        intent.getStringExtra("title")
        // Throws if the launching intent carries no filePath extra.
        videoPath = intent.getStringExtra("filePath")!!

        // 设置原视频路径和当前路径
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath

        //初始化Toolbar
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.back_arrow)
            it.title = "视频剪切"
        }

        //设置视频播放器的资源
        setupVideoPlayer(viewBinding.playerView, videoPath)
        //初始化其他数据
        retrieveVideoMetadata()
        //设置拖动条
        initSeekbar()
        //初始化按钮事件
        initButtonEvent()

        // 初始化字幕列表
        initRecyclerView()
    }

    private fun initButtonEvent() {
        viewBinding.addCaptionButton.setOnClickListener {
            // Times are taken from the thumbs when the button is pressed, so the dialog keeps them
            // even if the thumbs move later.
            val startTime = seekbarValueToDuration(viewBinding.rangeSeekbar.selectedMinValue.toLong())
            val endTime = seekbarValueToDuration(viewBinding.rangeSeekbar.selectedMaxValue.toLong())

            val dialogBinding = DataBindingUtil.inflate<DialogAddCaptionBinding>(layoutInflater, R.layout.dialog_add_caption, null, false)
            dialogBinding.tvStartTime.text = TimeUtils.formatMinutesSeconds(startTime)
            dialogBinding.tvEndTime.text = TimeUtils.formatMinutesSeconds(endTime)
            val builder = AlertDialog.Builder(this)
                .setTitle("添加字幕")
            // Not cancelable, so the dialog closes only through its two buttons.
            builder.setView(dialogBinding.root).setCancelable(false)
                .setNegativeButton("取消", DismissClickListener)
                .setPositiveButton("确定") { di, _ ->
                    val text = dialogBinding.etCaptionContent.text.toString().trim()

                    // Blank or whitespace-only text gets a toast and no caption is created.
                    if (text.isEmpty()) {
                        showToast("请输入字幕内容")
                        return@setPositiveButton
                    }

                    // The same caption object is added to the visible list and to the view model.
                    val zimu = ZiMu(startTime, endTime, text)
                    adapter.addItem(zimu)
                    viewModel.addZimu(zimu)

                    di.dismiss()
                }.show()

        }

        viewBinding.generateButton.setOnClickListener{
            viewModel.generateZimu(this, "darkorange")
        }
    }

    private fun initRecyclerView() {
        adapter = VideoAddSubtitlesAdapter(this)
        // The list starts from the view model's current subtitles.
        adapter.setItems(viewModel.subtitles)
        adapter.setOnDeleteClickListener(object : VideoAddSubtitlesAdapter.OnDeleteClickListener{
            override fun onDeleteClick(itemBinding: ItemZimuBinding) {
                // The position is looked up from the row's view at click time, so it reflects rows
                // removed earlier.
                val position = this@VideoEditAddCaptionActivity.viewBinding.recyclerView.getChildLayoutPosition(itemBinding.root)

                val zimu = adapter.getItem(position)
                // A null item from getItem is skipped, and only the view model's copy is removed
                // here.
                if (null != zimu) {
                    viewModel.removeZimu(zimu)
                }
            }

        })

        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside run the bare name adapter would be the
            // RecyclerView's own property.
            adapter = this@VideoEditAddCaptionActivity.adapter
        }
    }

    /**
     * 设置拖动条
     */
    private fun initSeekbar() {
        viewBinding.rangeSeekbar.setMinValue(0f)
        viewBinding.rangeSeekbar.setMaxValue(seekbarMaxValue)
        viewBinding.rangeSeekbar.setMinStartValue(0f)
        viewBinding.rangeSeekbar.setMaxStartValue(seekbarMaxValue)
        viewBinding.rangeSeekbar.setSteps(1f)
        // apply() commits the range and start values, so both thumbs go back to the full range on
        // every call, including after a new video is loaded.
        viewBinding.rangeSeekbar.apply()

        viewBinding.tvMinValue.text = "00:00"
        viewBinding.tvMaxValue.text = TimeUtils.formatMinutesSeconds(duration)

        // New listener instances replace the old ones each time the seekbar is reset.
        viewBinding.rangeSeekbar.setOnRangeSeekbarChangeListener(RangeChangeListener(viewBinding, this))
        viewBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener(RangeFinalValueListener(viewBinding, this))
    }


    /**
     * 获取元数据并且计算相关数据
     */
    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever()
        try {
            // Reads the current path, which after a generation is the new file rather than the
            // original.
            retriever.setDataSource(viewModel.currentVideoPath.value)
            val hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
            val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // METADATA_KEY_DURATION is a millisecond count stored as a string. The !! throws if the
            // file reports none; the retriever is released either way.
            duration = durationText!!.toLong()
        } finally {
            retriever.release()
        }
    }

    fun seekbarValueToDuration(seekbarValue: Long): Long {
        // Multiplying before dividing keeps integer precision: for a 90,000 ms video, position
        // 3,600,000 gives 3,600,000 × 90,000 / 7,200,000 = 45,000 ms. The product fits in a Long
        // for durations up to about 1.28 × 10^12 ms.
        return seekbarValue * duration / seekbarMaxValue.toLong()
    }


    //toolbar布局展示
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate menu_right_edit_video.xml into the menu. This adds items to the action bar.
        menuInflater.inflate(R.menu.menu_right_edit_video, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //toolbar点击监听
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The back arrow always leaves with RESULT_CANCELED and no path.
                setResult(RESULT_CANCELED)
                finish()
            }

            R.id.menu_save -> {
                // RESULT_OK with the current path is returned only when the view model reports a
                // change; otherwise the screen closes as cancelled.
                if (viewModel.hasChanged()) {
                    // 返回新地址
                    val resultIntent = Intent()
                    resultIntent.putExtra("filePath", viewModel.currentVideoPath.value)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                } else {
                    // 直接返回
                    setResult(RESULT_CANCELED)
                    finish()
                }


            }
        }

        // The superclass is called for every item, including the ones already handled above.
        return super.onOptionsItemSelected(item)
    }
}
