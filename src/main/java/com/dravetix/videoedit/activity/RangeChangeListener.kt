package com.dravetix.videoedit.activity

import com.dravetix.videoedit.databinding.ActivityVideoAddCaptionBinding
import unnamed.OnRangeChangeListener
import unnamed.TimeUtils

internal class RangeChangeListener(
    private val binding: ActivityVideoAddCaptionBinding,
    private val activity: VideoEditAddCaptionActivity
) : OnRangeChangeListener {
    /**
     * Runs while the thumbs are dragged, converting both raw values to milliseconds so the labels
     * update live.
     */
    override fun onRangeChanged(new_min: Number, new_max: Number) {
        val min = activity.seekbarValueToDuration(new_min.toLong())
        val max = activity.seekbarValueToDuration(new_max.toLong())

        binding.tvMinValue.text = TimeUtils.formatTime(min)
        binding.tvMaxValue.text = TimeUtils.formatTime(max)
    }
}
