/*
 * An AppCompatImageView that forwards loading and styling calls to a GlideImageDelegate, which
 * holds the Glide state and draws back into this view. The secondary constructors create the
 * delegate and bind its view reference, which every delegate load needs. The view passes Glide
 * listener callbacks to the delegate, so the LoadListener set here receives them. It handles scale
 * type and error drawables itself, because the delegate's versions always throw.
 */
package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.GlideException
import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * This constructor does not bind delegate.view. A caller supplying its own delegate must set view
 * before loading.
 */
public class NowImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, private val delegate: GlideImageDelegate) : AppCompatImageView(context, attrs, defStyleAttr), ImageLoader2 {
  public constructor(context: Context) : this(context, null, 0, GlideImageDelegate()) {
    delegate.view = this
  }

  public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, GlideImageDelegate()) {
    delegate.view = this
  }

  public open fun setPlaceholder(drawable: Drawable) {
    delegate.setPlaceholder(drawable)
  }

  /**
   * If getDrawable returns null, the current placeholder is kept.
   */
  public open fun setPlaceholder(resId: Int) {
    ContextCompat.getDrawable(this.context, resId)?.let { drawable ->
      delegate.setPlaceholder(drawable)
    }
  }

  /**
   * A null result clears the error image, so failed loads then show nothing.
   */
  public override fun setErrorDrawable(resId: Int): Unit = delegate.setErrorImage(ContextCompat.getDrawable(this.context, resId))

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

  /**
   * Uses the framework's scale type; the delegate's throwing version is never reached.
   */
  public override fun setScaleType(scaleType: ImageView.ScaleType) {
    super.setScaleType(scaleType)
  }

  public fun loadUrl(url: String?) {
    delegate.loadUrl(url)
  }

  public fun loadUri(uri: Uri?) {
    delegate.loadUri(uri)
  }

  public override fun loadFromFiles(vararg file: String) {
    delegate.loadFromFiles(*file)
  }

  public open fun loadDrawable(drawable: Drawable?) {
    delegate.loadDrawable(drawable)
  }

  public open fun loadImage(urlModel: UrlModel?) {
    delegate.loadImage(urlModel)
  }

  /**
   * Only affects the size label of rewritten attachment URLs used by loadImage; loadFullImage
   * ignores it.
   */
  public open fun setImageSize(width: Int, height: Int) {
    delegate.setImageSize(width, height)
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

  /**
   * Gives callers access to delegate features that this view does not forward.
   */
  public fun getDelegate(): GlideImageDelegate = delegate
}
