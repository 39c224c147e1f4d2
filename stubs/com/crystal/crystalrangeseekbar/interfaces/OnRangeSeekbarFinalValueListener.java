// Stand-in for crystal-range-seekbar (not served by Maven Central): the listener told when a
// thumb is let go.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Called with the selected minimum and maximum when a drag ends.
 */
public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
