/*
 * Keeps a 16:9 aspect ratio when the height is wrap_content, deriving an exact height from the
 * width; any other height is measured as given.
 */
package com.zennetec.sdk.ui.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class SixteenByNineFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // For example, a width of 1080 gives 1080 × 9 / 16 = 607.5, which truncates to 607.
            val height = (width.toDouble() * 9.0 / 16.0).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
