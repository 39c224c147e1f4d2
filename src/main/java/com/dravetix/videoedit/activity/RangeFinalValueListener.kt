package com.dravetix.videoedit.activity

import com.dravetix.videoedit.databinding.ActivityVideoAddCaptionBinding
import unnamed.OnRangeFinalValueListener
import unnamed.TimeUtils

internal class RangeFinalValueListener(
    private val binding: ActivityVideoAddCaptionBinding,
    private val activity: VideoEditAddCaptionActivity
) : OnRangeFinalValueListener {
    override fun onFinalValue(min: Number, max: Number) {
        val minMs = activity.seekbarValueToDuration(min.toLong())
        val maxMs = activity.seekbarValueToDuration(max.toLong())

        binding.tvMinValue.text = TimeUtils.formatTime(minMs)
        binding.tvMaxValue.text = TimeUtils.formatTime(maxMs)

        // 顯示對應的影片畫面
        if (min.toLong() != activity.seekPosition) {
            binding.playerView.seekTo(minMs)
        } else {
            binding.playerView.seekTo(maxMs)
        }

        // Stores the raw value, not milliseconds, for the next comparison.
        activity.seekPosition = min.toLong()
    }
}
