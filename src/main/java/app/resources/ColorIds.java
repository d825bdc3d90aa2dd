package app.resources;

import app.resources2.R;

/** Colour resource ids read by the charts. */
public final class ColorIds {
    /** The line drawn over a highlighted bar (PatternBarRenderer). */
    public static int highlightLineColor = R.color.highlight_line_color;
}
