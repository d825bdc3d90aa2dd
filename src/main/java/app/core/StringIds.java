/*
 * Exposes the video unavailable and placeholder title string ids as mutable static ints.
 */
package app.core;

/**
 * String resource IDs.
 */
public final class StringIds {

    public static int unavailableTitle = app.servicenow.R.string.video_unavailable_title;
    public static int placeholderTitle = app.servicenow.R.string.video_placeholder_title;

}
