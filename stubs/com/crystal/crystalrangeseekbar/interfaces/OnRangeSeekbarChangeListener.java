// Stand-in for crystal-range-seekbar (not served by Maven Central): the listener that follows the
// selection while a thumb moves.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Called with the selected minimum and maximum each time the selection changes.
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
