package com.dravetix.videoedit.activity

import com.dravetix.videoedit.databinding.ActivityVideoEditToGifBinding
import unnamed.o6
import unnamed.TimeUtils

class FinalValueListener(val binding: ActivityVideoEditToGifBinding, val activity: VideoEditToGifActivity) : o6 {
    override fun a(minValue: Number, maxValue: Number) {
        val min = activity.seekbarValueToDuration(minValue.toLong())
        val max = activity.seekbarValueToDuration(maxValue.toLong())
        binding.tvMinValue.text = TimeUtils.formatDuration(min)
        binding.tvMaxValue.text = TimeUtils.formatDuration(max)

        // If the start changed since the last release, preview the new start. Otherwise the end
        // moved, so preview the end.
        if (minValue.toLong() != activity.lastMinValue) {
            binding.playerView.seekTo(min)
        } else {
            binding.playerView.seekTo(max)
        }

        // Stored after the comparison so the next release is compared against this one.
        activity.lastMinValue = minValue.toLong()
    }
}
