/*
 * A zoomable PhotoView that forwards loading to a GlideImageDelegate in the same way as
 * NowImageView. It offers full-image, file and blocking bitmap loads, plus the style setters, but
 * no sized or relative-URL loading. The two-argument constructor creates the delegate and binds it
 * to this view. The delegate's Glide listener callbacks are forwarded, and the view handles scale
 * type and error drawables itself, because the delegate's versions always throw.
 */
package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.zennetec.sdk.rest.models.general.UrlModel
import java.util.concurrent.ExecutionException
import com.github.chrisbanes.photoview.PhotoView as k

/**
 * The primary constructor leaves delegate.view unset; only the secondary constructor binds it.
 */
public class ZoomableNowImageView constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, private val delegate: GlideImageDelegate) : k(context, attrs, defStyleAttr), ImageLoader2 {
  public constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, GlideImageDelegate()) {
    delegate.view = this
  }

  public open fun setPlaceholder(drawable: Drawable) {
    delegate.setPlaceholder(drawable)
  }

  /**
   * A null context or drawable leaves the current placeholder as it is.
   */
  public open fun setPlaceholder(resId: Int) {
    this.context?.getDrawable(resId)?.let { drawable ->
      delegate.setPlaceholder(drawable)
    }
  }

  /**
   * A null context or unresolved drawable clears the error image.
   */
  public override fun setErrorDrawable(resId: Int): Unit = delegate.setErrorImage(this.context?.getDrawable(resId))

  public override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: com.bumptech.glide.request.target.Target<Drawable>,
    isFirstResource: Boolean,
  ): Boolean = delegate.onLoadFailed(e, model, target, isFirstResource)

  public override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: com.bumptech.glide.request.target.Target<Drawable>?,
    dataSource: com.bumptech.glide.load.DataSource,
    isFirstResource: Boolean,
  ): Boolean = delegate.onResourceReady(resource, model, target, dataSource, isFirstResource)

  public override fun setScaleType(scaleType: ImageView.ScaleType) {
    super.setScaleType(scaleType)
  }

  public override fun loadFromFiles(vararg file: String) {
    delegate.loadFromFiles(*file)
  }

  /**
   * Blocks the caller until decoding finishes, so call it off the main thread. A null or empty
   * model shows the error drawable and returns null.
   */
  @Throws(InterruptedException::class, ExecutionException::class)
  public open fun loadBitmap(urlModel: UrlModel?): Bitmap? {
    return delegate.loadBitmap(urlModel)
  }

  public override fun loadFullImage(urlModel: UrlModel?) {
    delegate.loadFullImage(urlModel)
  }

  public open fun setCornerRadius(radius: Int) {
    delegate.setCornerRadius(radius)
  }

  public open fun setLoadListener(loadListener: GlideImageDelegate.LoadListener) {
    delegate.setLoadListener(loadListener)
  }

  public open fun setTransformation(transformation: GlideImageDelegate.CropType) {
    delegate.setTransformation(transformation)
  }

  public fun getDelegate(): GlideImageDelegate = delegate
}
