package anim;

import app.resources2.R;

/**
 * Animation ids read by name.
 */
public final class AnimIds {
    public static int error_shake = R.anim.error_shake;
}
