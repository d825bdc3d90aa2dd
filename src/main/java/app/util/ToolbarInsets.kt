package app.util

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.resources2.R

object ToolbarInsets {

    @JvmStatic
    fun applyToolbarInsets(toolbar: Toolbar) {
        // Start and end get the same inset, truncated to whole pixels.
        val inset = toolbar.resources.getDimension(R.dimen.padding_md_lg_xxl).toInt()
        toolbar.setContentInsetsAbsolute(inset, inset)
    }

    @JvmStatic
    fun applyTextPadding(textView: TextView) {
        val pad = textView.resources.getDimension(R.dimen.padding_md_lg_xxl).toInt()
        // Top, right and bottom padding are reset to 0, not kept.
        textView.setPadding(pad, 0, 0, 0)  // left padding on text itself
    }

    @JvmStatic
    fun clearTextPadding(textView: View) {
        textView.setPadding(0, 0, 0, 0)
    }

    /**
     * Mark the toolbar's title TextView as an accessibility heading based on the given title.
     *
     * @param toolbar The toolbar containing the title
     * @param title The title string to identify the title TextView
     */
    @JvmStatic
    fun markHeadingByText(toolbar: Toolbar, title: String?) {
        // A null title leaves every child unchanged.
        if (title == null) {
            return
        }
        // Every child TextView whose text equals the title is marked, not only the first.
        for (i in 0..<toolbar.childCount) {
            val v = toolbar.getChildAt(i)
            if (v is TextView && v.text == title) {
                v.isAccessibilityHeading = true
            }
        }
    }
}
