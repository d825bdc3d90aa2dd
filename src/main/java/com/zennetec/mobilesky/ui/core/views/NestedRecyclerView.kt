package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that scrolls inside a scrolling parent (the content card's list). */
class NestedRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        isNestedScrollingEnabled = true
    }
}
