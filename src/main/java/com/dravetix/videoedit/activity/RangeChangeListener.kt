/*
 * Keeps two time labels in step with a range seekbar while its thumbs are dragged. Each raw thumb
 * position goes through a supplied conversion to milliseconds and is then formatted as minutes and
 * seconds. The secondary constructors take the labels and the conversion from either activity's
 * binding, so one class serves both screens.
 */
package com.dravetix.videoedit.activity

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.dravetix.videoedit.databinding.ActivityVideoAddCaptionBinding
import com.dravetix.videoedit.databinding.ActivityVideoEditToGifBinding
import com.solneto.xbqcore.utils.TimeUtils

internal class RangeChangeListener(
    private val tvMinValue: TextView,
    private val tvMaxValue: TextView,
    private val seekbarValueToDuration: (Long) -> Long
) : OnRangeSeekbarChangeListener {
    /**
     * Both constructors bind the activity's own seekbarValueToDuration, so each call scales by
     * that activity's current duration rather than a copied value.
     */
    constructor(binding: ActivityVideoAddCaptionBinding, activity: VideoEditAddCaptionActivity) :
        this(binding.tvMinValue, binding.tvMaxValue, activity::seekbarValueToDuration)

    constructor(binding: ActivityVideoEditToGifBinding, activity: VideoEditToGifActivity) :
        this(binding.tvMinValue, binding.tvMaxValue, activity::seekbarValueToDuration)

    /**
     * Runs while the thumbs are dragged, converting both raw values to milliseconds so the labels
     * update live. The player is not moved here.
     */
    override fun valueChanged(minValue: Number, maxValue: Number) {
        // Positions are truncated to Long before scaling, so any fractional part of a thumb value
        // is dropped.
        val min = seekbarValueToDuration(minValue.toLong())
        val max = seekbarValueToDuration(maxValue.toLong())

        tvMinValue.text = TimeUtils.formatMinutesSeconds(min)
        tvMaxValue.text = TimeUtils.formatMinutesSeconds(max)
    }
}
