package com.zennetec.mobilesky.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.RequestManager
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An [Html.ImageGetter] that fetches the image source and renders it on image load.
 */
class GlideHtmlHttpImageGetter(
    private val lifeCycleScope: LifecycleCoroutineScope?,
    private val res: Resources,
    private val glide: RequestManager,
    private val textView: TextView,
) : Html.ImageGetter {

    /**
     * Returns at once with an empty placeholder that draws nothing and has zero bounds until the
     * image arrives.
     */
    override fun getDrawable(source: String?): Drawable {
        val placeholder = PlaceholderDrawable(res, null)

        /*
         * This implementation of getDrawable returns immediately. A temporary placeholder is shown
         * until the downloaded image is available, then the placeholder takes the image and its dimensions.
         */
        val coroutineScope = lifeCycleScope ?: CoroutineScope(Dispatchers.IO)

        // Glide's submit().get() blocks, so the load runs on IO. runCatching swallows any load or
        // decode failure, and the placeholder then stays empty.
        coroutineScope.launch(Dispatchers.IO) {
            runCatching {
                val fullBitmap = glide
                    .asBitmap()
                    .load(source)
                    .submit()
                    .get()
                val drawable = BitmapDrawable(res, fullBitmap)
                // The view is measured and changed only on the main thread.
                withContext(Dispatchers.Main) {

                    // Constraint the width to fit within the textView bounds.
                    val scaleWidth = min(1f, textView.width.toFloat() / drawable.intrinsicWidth)

                    // Scale the height to preserve whatever the fullBitmaps's aspect ratio is.
                    val calculatedWidth = (drawable.intrinsicWidth * scaleWidth).roundToInt()
                    // Images are only shrunk, never enlarged. For example, a 1080x600 image in a
                    // 540 px wide view gives a scale of 0.5 and bounds of 540x300. A view not yet
                    // laid out (width 0) gives 0x0.
                    val calculatedHeight = (drawable.intrinsicHeight * scaleWidth).roundToInt()

                    drawable.setBounds(0, 0, calculatedWidth, calculatedHeight)

                    placeholder.setPlaceholder(drawable)
                    placeholder.setBounds(0, 0, calculatedWidth, calculatedHeight)

                    // Redraw the text view to show the change.
                    textView.invalidate()
                    // Setting the text again makes the view lay out the new image size. invalidate
                    // alone only redraws.
                    textView.text = textView.text
                }
            }
        }

        return placeholder
    }

    /**
     * The bitmap passed in is ignored for drawing. Only the drawable set later is drawn.
     */
    class PlaceholderDrawable(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
        private var placeholder: Drawable? = null

        fun setPlaceholder(drawable: Drawable) {
            placeholder = drawable
        }

        override fun draw(canvas: Canvas) {
            placeholder?.draw(canvas)
        }
    }
}
