/*
 * Shared loading contract for the delegate and both views; extending Glide's RequestListener lets
 * each receive Drawable load results.
 */
package com.zennetec.sdk.ui.views

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zennetec.sdk.rest.models.general.UrlModel
import com.bumptech.glide.request.RequestListener as h

public interface ImageLoader2 : h<Drawable> {
  public fun loadFromFiles(vararg file: String)

  public fun loadFullImage(urlModel: UrlModel?)

  public fun setErrorDrawable(resId: Int): Unit

  public fun setScaleType(scaleType: ImageView.ScaleType)
}
