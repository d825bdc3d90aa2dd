/*
 * Loads images into an AppCompatImageView through Glide. Each load method picks a source
 * (drawable, URI, relative URL, vault file or URL model) and applies the shared options built from
 * the placeholder, error drawable, crop type and corner radius. It registers this object as the
 * request listener and renders into a private ViewTarget. URL-model loads go through
 * loadWhenAuthorized, so Glide starts only after the token Single succeeds. The view field must be
 * assigned before any load. Configure the setters before a load, because options are read when the
 * request is built. Listener callbacks forward to the optional LoadListener and let Glide carry on
 * to the target.
 */
package com.zennetec.sdk.ui.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException
import com.zennetec.sdk.rest.models.general.UrlModel
import app.servicenow.ServiceNowManager as SdkManager
import app.auth3.GlideExtensions as GlideProvider
import app.auth3.GlideRequestBuilder
import java.util.concurrent.ExecutionException
import transform.FaceCropTransformation

public class GlideImageDelegate : BaseImageDelegate(), ImageLoader2 {
  public enum class CropType {
    CIRCLE_CROP,
    CENTER_CROP,
    FACE_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
  }

  public interface LoadListener {
    public fun onError(e: Exception?)

    public fun onComplete()
  }

  /**
   * Assigned by the owning view's constructors; any load or error display before that throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var view: AppCompatImageView

  private var placeholder: Drawable? = null

  private var errorDrawable: Drawable? = null

  private var loadListener: LoadListener? = null

  /**
   * Defaults to CENTER_CROP, so a center crop applies unless another type is set.
   */
  private var transformation: CropType? = CropType.CENTER_CROP

  private var cornerRadius: Int = 0

  /**
   * Runs after BaseImageDelegate's init, so injectView is called a second time, now on the
   * subclass.
   */
  init {
    val environmentComponent = SdkManager.getInstance().getEnvironmentComponent()
    environmentComponent?.injectView(this)
  }

  public fun setPlaceholder(placeholder: Drawable) {
    this.placeholder = placeholder
  }

  public fun setErrorImage(drawable: Drawable?) {
    errorDrawable = drawable
  }

  public fun setLoadListener(loadListener: LoadListener) {
    this.loadListener = loadListener
  }

  public fun loadDrawable(drawable: Drawable?) {
    GlideProvider.glideOf(view)
      .load(drawable)
      .applyRequestOptions(view)
      .listener(this)
      .into(ViewTarget(view))
  }

  public fun loadUri(uri: Uri?) {
    GlideProvider.glideOf(view)
      .load(uri)
      .applyRequestOptions(view)
      .listener(this)
      .into(ViewTarget(view))
  }

  /**
   * A blank URL shows the error drawable directly, without a Glide request, so the LoadListener is
   * not called. Otherwise the URL is resolved against the environment id.
   */
  public fun loadUrl(url: String?) {
    if (url.isNullOrBlank()) {
      showErrorDrawable(view)
    } else {
      GlideProvider.glideOf(view)
        .load(createRelativeGlideUrl(url))
        .applyRequestOptions(view).unchanged()
        .listener(this)
        .into(ViewTarget(view))
    }
  }

  /**
   * The vararg parts form the vault key. A missing key shows the error drawable without a request
   * or listener callback.
   */
  public override fun loadFromFiles(vararg file: String) {
    if (fileVault.hasKey(*file)) {
      val inputStream = fileVault.openFile(*file)
      GlideProvider.glideOf(view)
        .load(inputStream)
        .applyRequestOptions(view)
        .listener(this)
        .into(ViewTarget(view))
    } else {
      showErrorDrawable(view)
    }
  }

  /**
   * Uses the URL exactly as given (isLoadFull true), so no sized rewrite happens. If the token
   * step fails, no request starts and the view keeps its current drawable.
   */
  public override fun loadFullImage(urlModel: UrlModel?) {
    if (urlModel == null || urlModel.isEmpty()) {
      showErrorDrawable(view)
    } else {
      loadWhenAuthorized(urlModel) {
        GlideProvider.glideOf(view)
          .load(createGlideUrl2(urlModel, isLoadFull = true))
          .applyRequestOptions(view).unchanged()
          .listener(this)
          .into(ViewTarget(view))
      }
    }
  }

  /**
   * Same flow as loadFullImage, except attachment URLs are rewritten to the size bucket chosen by
   * setImageSize.
   */
  public fun loadImage(urlModel: UrlModel?) {
    if (urlModel == null || urlModel.isEmpty()) {
      showErrorDrawable(view)
    } else {
      loadWhenAuthorized(urlModel) {
        GlideProvider.glideOf(view)
          .load(createGlideUrl2(urlModel, isLoadFull = false))
          .applyRequestOptions(view).unchanged()
          .listener(this)
          .into(ViewTarget(view))
      }
    }
  }

  /**
   * Blocks the calling thread until Glide decodes the bitmap, and Glide rejects get() on the main
   * thread. No token gating, request options or listener apply here.
   */
  @Throws(InterruptedException::class, ExecutionException::class)
  public fun loadBitmap(urlModel: UrlModel?): Bitmap? {
    return if (urlModel == null || urlModel.isEmpty()) {
      showErrorDrawable(view)
      null
    } else {
      GlideProvider.glideOf(view)
        .asBitmap()
        .load(createGlideUrl2(urlModel, isLoadFull = true))
        .submit()
        .get()
    }
  }

  private fun showErrorDrawable(view: AppCompatImageView) {
    view.setImageDrawable(errorDrawable)
  }

  /**
   * Always throws; the hosting views override this interface method themselves.
   */
  public override fun setErrorDrawable(resId: Int): Unit {
    throw UnsupportedOperationException("Delegating class must implement this method since NowImageDelegate does not have a context")
  }

  public override fun setScaleType(scaleType: ImageView.ScaleType) {
    throw UnsupportedOperationException("Delegating class must implement this method since it should be inherited from the framework's View class")
  }

  public override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: com.bumptech.glide.request.target.Target<Drawable>,
    isFirstResource: Boolean,
  ): Boolean {
    // If the first root cause is an EncryptedAttachmentException, it is reported on its own;
    // otherwise the whole GlideException, possibly null, is passed on.
    val exception = e?.rootCauses?.firstOrNull() as? EncryptedAttachmentException ?: e
    loadListener?.onError(exception)
    // Returning false lets Glide go on to call the target, which then shows the error drawable.
    return false
  }

  public override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: com.bumptech.glide.request.target.Target<Drawable>?,
    dataSource: com.bumptech.glide.load.DataSource,
    isFirstResource: Boolean,
  ): Boolean {
    loadListener?.onComplete()
    // Returning false leaves drawing the resource to the ViewTarget.
    return false
  }

  public fun setTransformation(transformation: CropType) {
    this.transformation = transformation
  }

  public fun setCornerRadius(radius: Int) {
    cornerRadius = radius
  }

  private fun GlideRequestBuilder<Drawable>.unchanged(): GlideRequestBuilder<Drawable> {
    return this
  }

  /**
   * Reads layoutParams directly, so the view must already have layout params when a load starts.
   */
  private fun GlideRequestBuilder<Drawable>.applyOriginalSizeIfWrapContent(
    view: AppCompatImageView,
  ): GlideRequestBuilder<Drawable> {
    return if (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ||
      view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
    ) {
      // Int.MIN_VALUE asks Glide for the original image size
      override(Int.MIN_VALUE)
    } else {
      this
    }
  }

  /**
   * The crop comes first and rounded corners second, so corners are cut on the cropped bitmap. For
   * example, CIRCLE_CROP with radius 16 yields [CircleCrop, RoundedCorners(16)]. A radius of 0 or
   * less adds no corner step.
   */
  private fun GlideRequestBuilder<Drawable>.applyRequestOptions(
    view: AppCompatImageView,
  ): GlideRequestBuilder<Drawable> {
    val glideTransformations = mutableListOf<BitmapTransformation>()
    transformation?.let {
      glideTransformations.add(it.toGlideTransformation())
    }
    if (cornerRadius > 0) {
      glideTransformations.add(RoundedCorners(cornerRadius))
    }
    return placeholder(placeholder)
      .error(errorDrawable)
      .applyOriginalSizeIfWrapContent(view)
      .apply(com.bumptech.glide.request.RequestOptions().transform(*glideTransformations.toTypedArray()))
  }

  private fun CropType.toGlideTransformation(): BitmapTransformation = when (this) {
    CropType.CIRCLE_CROP -> {
      CircleCrop()
    }

    CropType.CENTER_CROP -> {
      CenterCrop()
    }

    CropType.FACE_CROP -> {
      FaceCropTransformation()
    }

    CropType.CENTER_INSIDE -> {
      CenterInside()
    }

    CropType.FIT_CENTER -> {
      FitCenter()
    }
  }

  /**
   * Draws results straight onto the view. Clearing the request restores the placeholder, and a
   * failure sets Glide's error drawable.
   */
  private class ViewTarget(view: AppCompatImageView) : com.bumptech.glide.request.target.CustomViewTarget<AppCompatImageView, Drawable>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
      view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
      view.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
      view.setImageDrawable(resource)
    }
  }
}
