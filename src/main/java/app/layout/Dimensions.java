package app.layout;

import android.content.Context;

import app.resources2.R;

/**
 * The screen sizes that the template screens lay their segments out by, in pixels.
 */
public class Dimensions {

    /** The horizontal padding kept beside a segment when it is widened to fill its column. */
    public int getPadding(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.segment_padding);
    }

    /** The current width of the screen. */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
