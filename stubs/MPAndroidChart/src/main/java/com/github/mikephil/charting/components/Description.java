/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.components;

/** The text drawn in a chart's corner. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
