/*
 * Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget, not served on Maven Central): the
 * listener of a two-thumb range slider, told of every range change and when a thumb is grabbed
 * and let go.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
