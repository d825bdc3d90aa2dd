package videoplayer;

import app.resources2.R;

/**
 * The layouts the video player's bindings inflate.
 */
public final class Layouts {
    public static int mediaCard = R.layout.media_card;

    private Layouts() {
    }
}
