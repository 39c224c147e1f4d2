/*
 * Runs when the user releases a thumb of the range seekbar. It converts both seekbar values to
 * milliseconds through the activity, shows them as minutes and seconds, and seeks the player to
 * the end that moved.
 */
package com.dravetix.videoedit.activity

import com.dravetix.videoedit.databinding.ActivityVideoEditToGifBinding
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.solneto.xbqcore.utils.TimeUtils

class FinalValueListener(val binding: ActivityVideoEditToGifBinding, val activity: VideoEditToGifActivity) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValue: Number, maxValue: Number) {
        val min = activity.seekbarValueToDuration(minValue.toLong())
        val max = activity.seekbarValueToDuration(maxValue.toLong())
        binding.tvMinValue.text = TimeUtils.formatMinutesSeconds(min)
        binding.tvMaxValue.text = TimeUtils.formatMinutesSeconds(max)

        // The min thumb moved if its value differs from the one stored at the previous release, so
        // the player shows the new start; otherwise the max thumb moved and the player shows the
        // new end.
        if (minValue.toLong() != activity.lastMinValue) {
            binding.playerView.seekTo(min)
        } else {
            binding.playerView.seekTo(max)
        }

        activity.lastMinValue = minValue.toLong()
    }
}
