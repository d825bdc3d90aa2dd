/*
 * Stand-in for daimajia's AndroidSwipeLayout (com.daimajia.swipe:library, not served here): the
 * frame that the swipeable rows' layouts inflate. Only what the app's built callers use: the
 * inflater's constructors. The swipe gestures and their listeners come with their callers.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
