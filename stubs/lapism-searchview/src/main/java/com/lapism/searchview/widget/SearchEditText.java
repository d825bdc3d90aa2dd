/*
 * Stand-in for lapism SearchView (com.lapism:searchview), which Maven Central does not serve: only
 * the members that this tree's callers use, written from those callers and the library's API.
 * The search view's text field; it knows the layout it belongs to.
 */
package com.lapism.searchview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {

    private SearchLayout searchLayout;

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayout(SearchLayout layout) {
        searchLayout = layout;
    }

    public SearchLayout getSearchLayout() {
        return searchLayout;
    }

    /** Draws the text cursor in [color]. */
    public void setCursorColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(ColorStateList.valueOf(color));
            cursor.setSize(Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density)), 0);
            setTextCursorDrawable(cursor);
        }
    }
}
