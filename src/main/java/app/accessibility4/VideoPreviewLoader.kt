/*
 * Loads an image from a URL model as a bitmap through Glide and shows it as a view's background,
 * not in an ImageView. loadPreview sizes the request from the view's current dimensions and widens
 * it to original size for wrap_content views. It then attaches a pass-through listener and hands
 * the result to PreviewTarget, which writes the background and can apply an alpha.
 */
package app.accessibility4

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.auth3.GlideRequestBuilder
import app.auth3.GlideExtensions.glideOf
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.BaseImageDelegate

/**
 * Loads images with Glide into a view's background.
 *
 * @param context Context used to obtain the Glide instance.
 */
class VideoPreviewLoader(private val context: Context) : BaseImageDelegate() {

    /**
     * Called after the size override in loadPreview so it can replace that size. For example, a
     * wrap_content width with a fixed 200px height still ends up at SIZE_ORIGINAL in both
     * dimensions.
     */
    private fun overrideOriginalSizeIfWrapContent(
        requestBuilder: GlideRequestBuilder<Bitmap>,
        mediaView: View,
    ): GlideRequestBuilder<Bitmap> {
        return if ((mediaView.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) ||
            (mediaView.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
        ) {
            requestBuilder.override(Target.SIZE_ORIGINAL)
        } else {
            requestBuilder
        }
    }

    /**
     * Loads the image at [url] into [view]'s background.
     *
     * @param url Object containing the image URL.
     * @param view The view whose background will receive the bitmap.
     * @param opacity Opacity to apply to the bitmap; -1 leaves it unchanged.
     */
    @SuppressLint("CheckResult")
    fun loadPreview(
        url: UrlModel,
        view: View,
        opacity: Int,
    ) {
        // Left empty, so the transforms call below applies no bitmap transformation.
        val transformations = mutableListOf<BitmapTransformation>()

        // A width of 0 means the view has not been laid out yet, so the original image width is
        // requested instead of a zero size.
        val width = when (view.width) {
            0 -> Target.SIZE_ORIGINAL
            else -> view.width
        }

        val height = when (view.height) {
            0 -> Target.SIZE_ORIGINAL
            else -> view.height
        }
        val transitionOptions: BaseRequestOptions<RequestOptions> = RequestOptions()
        var requestBuilder = glideOf(context.applicationContext)
            .asBitmap()
            .load(createGlideUrl2(url, false))
            .override(width, height)
        requestBuilder = overrideOriginalSizeIfWrapContent(requestBuilder, view)
        // The listener returns false in both callbacks, so PreviewTarget always receives the
        // outcome.
        requestBuilder.apply(
            transitionOptions.transforms(*transformations.toTypedArray()),
        ).listener(
            PreviewRequestListener(),
        ).into(PreviewTarget(view, opacity))
    }

    /**
     * Writes the loaded, failed or cleared drawable straight into the view's background.
     */
    private class PreviewTarget(
        view: View,
        private val opacity: Int,
    ) : CustomViewTarget<View, Bitmap>(view) {

        override fun onLoadFailed(error: Drawable?) {
            view.background = error
        }

        /**
         * Runs when Glide clears the request, so a recycled view does not keep showing a stale
         * bitmap.
         */
        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // An opacity of -1 keeps the original bitmap. Any other value goes through
            // DrawableUtils.withAlpha, and if that returns null the current background is left
            // untouched.
            var bitmap: Bitmap? = resource
            if (opacity != -1) {
                bitmap = DrawableUtils.withAlpha(resource, opacity)
            }
            if (bitmap != null) {
                view.background = BitmapDrawable(view.context.resources, bitmap)
            }
        }
    }
}
