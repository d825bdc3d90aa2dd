package searchbar;

import app.resources2.R;

/**
 * The search bar's styleable attributes (ParamsSearchView): the attribute array and the index of
 * its text size.
 */
public final class StyleableAttrs {
    public static int[] searchView = R.styleable.ParamsSearchView;
    public static int searchViewTextSize = R.styleable.ParamsSearchView_search_text_size;
}
