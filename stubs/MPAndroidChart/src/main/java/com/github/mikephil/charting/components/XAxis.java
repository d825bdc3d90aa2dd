/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.components;

/** The x axis, with the label sizes its renderer measured. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    public int mLabelRotatedWidth = 1;
    public int mLabelRotatedHeight = 1;
    protected float mLabelRotationAngle = 0f;
    private boolean mAvoidFirstLastClipping = false;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxis() { mYOffset = 4f; }

    public XAxisPosition getPosition() { return mPosition; }

    public void setPosition(XAxisPosition pos) { mPosition = pos; }

    public float getLabelRotationAngle() { return mLabelRotationAngle; }

    public void setLabelRotationAngle(float angle) { mLabelRotationAngle = angle; }

    public void setAvoidFirstLastClipping(boolean enabled) { mAvoidFirstLastClipping = enabled; }

    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }
}
