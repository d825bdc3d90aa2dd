/*
 * Stand-in for lapism SearchView (com.lapism:searchview), which Maven Central does not serve: only
 * the members that this tree's callers use, written from those callers and the library's API.
 * The search bar as a view (SearchLayout), with its clear icon settable.
 */
package com.lapism.searchview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class SearchView extends SearchLayout {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearIcon(Drawable drawable) {
        mImageViewClear.setImageDrawable(drawable);
    }
}
