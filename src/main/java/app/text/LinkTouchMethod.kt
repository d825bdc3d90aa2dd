/*
 * Handles touches on a TextView's clickable spans: a press selects the span's text, a release runs
 * its onClick, and touching outside a span clears the selection.
 */
package app.text

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Custom [LinkMovementMethod] that does not remove the selection
 * [android.text.Selection] when a spannable text is clicked.
 */
internal class LinkTouchMethod : LinkMovementMethod() {

    companion object {
        private var instance: LinkTouchMethod? = null

        /**
         * Returns one shared instance, created on the first call.
         */
        fun getOrCreateInstance(): MovementMethod {
            if (instance == null) {
                instance = LinkTouchMethod()
            }
            return instance!!
        }
    }

    @Suppress("ReturnCount", "ComplexMethod")
    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        // Only press and release are handled; every other action returns false.
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN ||
            action == MotionEvent.ACTION_UP
        ) {
            var clickX = event.x.toInt()
            var clickY = event.y.toInt()
            // Converts the touch point to layout coordinates: with x 50, left padding 10 and
            // scrollX 30, clickX becomes 70.
            clickX -= widget.totalPaddingLeft
            clickY -= widget.totalPaddingTop
            clickX += widget.scrollX
            clickY += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(clickY)
            val off = layout.getOffsetForHorizontal(line, clickX.toFloat())
            val spannable = buffer
            // A zero-length range at off returns the spans covering that character; only the first
            // is used.
            val links = spannable.getSpans(
                off,
                off,
                ClickableSpan::class.java
            )
            if (links.isNotEmpty()) {
                when (action) {
                    MotionEvent.ACTION_DOWN -> Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(links[0]),
                        spannable.getSpanEnd(links[0])
                    )
                    MotionEvent.ACTION_UP -> {
                        val clickedSpan = links[0]
                        clickedSpan.onClick(widget)
                    }
                }
                // Returning true reports the press or release as handled.
                return true
            } else {
                Selection.removeSelection(spannable)
            }
        }
        // The superclass handler is never called, so unhandled events fall through as not
        // consumed.
        return false
    }
}
