package app.ui.common;

import app.resources2.R;

/**
 * Drawable resource ids the code reads by name.
 */
public final class DrawableIds {
    public static int closeIcon = R.drawable.ic_va_close;
    public static int ic_home_as_up = R.drawable.ic_home_as_up;
    public static int backArrow = R.drawable.ic_arrow_back;
    public static int HOME_UP = R.drawable.ic_home_as_up;
    public static int defaultIcon = R.drawable.ic_home_as_up;
    public static int ic_arrow_back = R.drawable.ic_arrow_back;
    public static int ic_upload_cancel = R.drawable.ic_upload_cancel;
    // The reports screen's up arrow.
    public static int backIcon = R.drawable.ic_arrow_back;
    // The multi-entry screen's up arrow.
    public static int ARROW_BACK = R.drawable.ic_arrow_back;
    // The office map settings' up arrow.
    public static int homeAsUpIndicator = R.drawable.ic_home_as_up;
}
