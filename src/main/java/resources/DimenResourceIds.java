/*
 * Exposes the three mentions dimension ids from app.resources2.R as public static fields.
 */
package resources;

import app.resources2.R;

/**
 * Dimension ids read by name.
 */
public final class DimenResourceIds {
    public static int mentionsBottomMargin = R.dimen.mentions_bottom_margin;
    public static int mentionsFixedHeight = R.dimen.mentions_fixed_height;
    public static int mentionsHeightOffset = R.dimen.mentions_height_offset;
}
