package com.zennetec.nowchat.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The dots under a carousel: one per item, the current one selected. A tap on a dot is reported
 * to the [OnDotClickedListener].
 */
class DotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    interface OnDotClickedListener {
        fun onDotClicked(tab: Tab)
    }

    private var onDotClickedListener: OnDotClickedListener? = null
    private var selectingProgrammatically = false

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                if (!selectingProgrammatically) onDotClickedListener?.onDotClicked(tab)
            }

            override fun onTabUnselected(tab: Tab) = Unit

            override fun onTabReselected(tab: Tab) = Unit
        })
    }

    /**
     * Shows [count] dots with the first selected.
     */
    fun configure(count: Int) {
        selectingProgrammatically = true
        removeAllTabs()
        repeat(count) {
            addTab(newTab().setIcon(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setSize(DOT_SIZE_PX, DOT_SIZE_PX)
                setColor(android.graphics.Color.BLACK)
            }))
        }
        selectingProgrammatically = false
    }

    fun setOnDotClickedListener(listener: OnDotClickedListener?) {
        onDotClickedListener = listener
    }

    /**
     * Selects the dot at [position] without reporting it as a tap.
     */
    fun selectTab(position: Int) {
        val tab = getTabAt(position) ?: return
        selectingProgrammatically = true
        selectTab(tab)
        selectingProgrammatically = false
    }

    /**
     * Back to the first dot.
     */
    fun reset() = selectTab(0)

    companion object {
        private const val DOT_SIZE_PX = 16
    }
}
