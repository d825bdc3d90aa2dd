/*
 * Public static string ids, two for the video player and one general failure label.
 */
package core;

import app.resources2.R;

/**
 * String ids read by name.
 */
public final class StringIds {
    public static int videoUnavailable = R.string.video_unavailable;
    public static int videoPlayerDescription = R.string.video_player_description;
    public static int label_failure_general = R.string.label_failure_general;
}
