/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** What every chart component has: on/off, offsets, text size, colour and typeface. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;
    protected Typeface mTypeface = null;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public float getXOffset() { return mXOffset; }

    public void setXOffset(float xOffset) { mXOffset = xOffset; }

    public float getYOffset() { return mYOffset; }

    public void setYOffset(float yOffset) { mYOffset = yOffset; }

    public float getTextSize() { return mTextSize; }

    public void setTextSize(float size) { mTextSize = size; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }

    public Typeface getTypeface() { return mTypeface; }

    public void setTypeface(Typeface typeface) { mTypeface = typeface; }
}
