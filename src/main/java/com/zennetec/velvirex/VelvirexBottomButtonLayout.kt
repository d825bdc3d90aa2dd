/*
 * Shows buttons as equal-weight child views, hides itself when the list is empty, and forwards
 * each click to velvirexBridge.
 */
package com.zennetec.velvirex

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class VelvirexBottomButtonLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Must be assigned before any rendered button is clicked, because only the click listeners
     * read it.
     */
    lateinit var velvirexBridge:VelvirexBridge

    fun renderBottomButtons(buttons: List<VelvirexButton>, buttonColor: Int, buttonTextColor: Int) {
        // Old views are removed, so each call replaces the previous set of buttons.
        removeAllViews()

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Giving every child weight 1 makes the buttons split the layout's space equally.
        layoutParams.weight = 1f

        if (buttons.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            buttons.forEach { button ->
                val buttonView = VelvirexButtonView.create(context, button, buttonColor, buttonTextColor)
                buttonView.setOnClickListener { velvirexBridge.executeButton(button) }
                addView(buttonView, layoutParams)
            }
        }
    }
}
