package com.zennetec.velvirex

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton

/**
 * One of the bottom buttons a portal page asks for: its title in the given colours, disabled when
 * the page says so, read out by its accessibility label when it has one.
 */
class VelvirexButtonView(context: Context) : AppCompatButton(context) {

    companion object {
        @JvmStatic
        fun create(context: Context, button: VelvirexButton, buttonColor: Int, buttonTextColor: Int): View =
            VelvirexButtonView(context).apply {
                text = button.title
                setBackgroundColor(buttonColor)
                setTextColor(buttonTextColor)
                isEnabled = button.isEnabled
                button.accessibilityLabel?.let { contentDescription = it }
            }
    }
}
