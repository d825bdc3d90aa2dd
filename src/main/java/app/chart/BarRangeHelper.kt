package app.chart

import android.text.TextPaint
import android.text.TextUtils

/**
 * Helpers shared by the chart renderers and markers.
 */
object BarRangeHelper {

    /**
     * Returns [text] unchanged when it fits in [width] pixels with [paint], else cut to fit with an
     * ellipsis at its end.
     */
    @JvmStatic
    fun truncateToWidth(paint: TextPaint, width: Float, text: String): String =
        TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END).toString()
}
