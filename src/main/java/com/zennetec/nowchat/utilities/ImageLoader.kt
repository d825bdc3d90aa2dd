/*
 * Loads images from URLs into image views using Picasso. loadImage can first turn the URL into an
 * absolute one, then passes it to the private load. load applies any placeholder and
 * transformation, limits the decoded height, and reports the result through optional callbacks.
 */
package com.zennetec.nowchat.utilities

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zennetec.nowchat.helpers.UrlUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import kotlin.math.roundToInt

class ImageLoader constructor(
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val resources: Resources
) {
    /**
     * Height limit is three quarters of the screen height, rounded; for example, a 2400 px display
     * gives 1800.
     */
    private val maxResizeHeight: Int =
        resources.displayMetrics.heightPixels
            .toDouble()
            .times(0.75)
            .roundToInt()

    private fun load(
        imageView: ImageView,
        fullUrl: String,
        placeHolder: Int? = null,
        targetTransformation: Transformation? = null,
        placeHolderDrawable: Drawable? = null,
        onImageLoadSuccess: (() -> Unit)? = null,
        onImageLoadFailed: ((Exception) -> Unit)? = null
    ) {
        picasso.load(fullUrl).apply {
            placeHolder?.let { placeholder(it) }
            placeHolderDrawable?.let { placeholder(it) }
            targetTransformation?.let { transform(it) }
            // A width of 0 lets Picasso keep the aspect ratio while it scales to the height.
            // onlyScaleDown leaves images shorter than the limit at their own size.
            resize(0, maxResizeHeight).onlyScaleDown().into(
                imageView,
                object : com.squareup.picasso.Callback {

                    override fun onSuccess() {
                        onImageLoadSuccess?.invoke()
                    }

                    override fun onError(e: Exception) {
                        onImageLoadFailed?.invoke(e)
                    }
                }
            )
        }
    }

    fun loadImage(
        imageView: ImageView,
        imageUrl: String,
        absolutePathifyUrlString: Boolean = true,
        placeholder: Int? = null,
        transform: Transformation? = null,
        placeholderDrawable: Drawable? = null,
        onImageLoadSuccess: (() -> Unit)? = null,
        onImageLoadFailed: ((Exception) -> Unit)? = null
    ) {
        // If absolutePathifyUrlString returns null, the given string is used as it is.
        val url = if (absolutePathifyUrlString) urlUtils.absolutePathifyUrlString(imageUrl) ?: imageUrl else imageUrl
        load(
            imageView,
            url,
            placeholder,
            transform,
            placeholderDrawable,
            onImageLoadSuccess,
            onImageLoadFailed
        )
    }
}
