package com.dravetix.videoedit.activity

import com.dravetix.videoedit.databinding.ActivityVideoEditToGifBinding
import unnamed.n6
import unnamed.TimeUtils

class RangeChangeListener(val binding: ActivityVideoEditToGifBinding, val activity: VideoEditToGifActivity)  : n6 {
    /**
     * Updates both time labels while dragging by converting the seekbar positions to milliseconds.
     * The player is not moved here.
     */
    override fun a(minValue: Number, maxValue: Number) {
        val min = activity.seekbarValueToDuration(minValue.toLong())
        val max = activity.seekbarValueToDuration(maxValue.toLong())
        binding.tvMinValue.text = TimeUtils.formatDuration(min)
        binding.tvMaxValue.text = TimeUtils.formatDuration(max)
    }
}
