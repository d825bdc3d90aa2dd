package com.zennetec.mobilesky.parameter.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list whose own scrolling can be switched off, so that a section list nested in a page
 * lets the page scroll instead.
 */
class VerticalLayoutManager(
    context: Context,
    private val isScrollingEnabled: Boolean,
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean = isScrollingEnabled && super.canScrollVertically()
}
