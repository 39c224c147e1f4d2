/*
 * When a thumb is released, refreshes the time labels and shows the frame at the thumb that moved.
 * It decides which thumb moved by comparing the released minimum with lastMinValue, state kept on
 * the activity and rewritten here after each release.
 */
package com.dravetix.videoedit.activity

import com.dravetix.videoedit.databinding.ActivityVideoAddCaptionBinding
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.solneto.xbqcore.utils.TimeUtils

internal class RangeFinalValueListener(
    private val binding: ActivityVideoAddCaptionBinding,
    private val activity: VideoEditAddCaptionActivity
) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(min: Number, max: Number) {
        val minMs = activity.seekbarValueToDuration(min.toLong())
        val maxMs = activity.seekbarValueToDuration(max.toLong())

        binding.tvMinValue.text = TimeUtils.formatMinutesSeconds(minMs)
        binding.tvMaxValue.text = TimeUtils.formatMinutesSeconds(maxMs)

        // 顯示對應的影片畫面
        if (min.toLong() != activity.lastMinValue) {
            // A changed minimum means the left thumb moved; otherwise the right thumb is taken to
            // have moved and its time is shown.
            binding.playerView.seekTo(minMs)
        } else {
            binding.playerView.seekTo(maxMs)
        }

        // Stored after seeking so the next release compares against this one.
        activity.lastMinValue = min.toLong()
    }
}
