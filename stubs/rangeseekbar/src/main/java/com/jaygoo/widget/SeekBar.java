/*
 * Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget, not served on Maven Central): one thumb
 * of the range slider, its value and the drawable it is drawn with.
 */
package com.jaygoo.widget;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    private int thumbDrawableId;
    private Drawable thumbDrawable;
    float progress;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public float getProgress() {
        return progress;
    }

    public int getThumbDrawableId() {
        return thumbDrawableId;
    }

    /** Draws the thumb with the drawable resource thumbDrawableId from now on. */
    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
        thumbDrawable = thumbDrawableId != 0
            ? ContextCompat.getDrawable(rangeSeekBar.getContext(), thumbDrawableId) : null;
        rangeSeekBar.invalidate();
    }

    /** Redraws the thumb in its resting state. */
    public void resetThumb() {
        rangeSeekBar.invalidate();
    }

    Drawable getThumbDrawable() {
        return thumbDrawable;
    }
}
