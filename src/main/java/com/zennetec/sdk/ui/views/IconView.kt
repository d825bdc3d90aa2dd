package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import app.accessibility4.DrawableUtils
import app.accessibility4.ViewUtils
import com.zennetec.sdk.rest.models.general.IconModel

/**
 * The image view that shows an icon model's glyph or image (rows, headers, report cards, rating
 * cells). The layouts inflate it, so it has the inflater's constructor.
 */
public class IconView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

  /**
   * Shows [icon]'s glyph (the default glyph when its font lacks it) in the icon's own colour, or
   * in [color] (black when not given) when it has none, at the view's fixed width (24dp when the
   * width isn't fixed).
   */
  fun setIcon(icon: IconModel?, color: Int = Color.BLACK) {
    val size = layoutParams?.width?.takeIf { it > 0 }?.toFloat()
      ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
    setImageDrawable(
      DrawableUtils.createIconDrawable(context, icon, size, size, ViewUtils.parseColor(icon?.fontColor, color))
    )
  }

  /** The icon shown, in its own colour (black when it has none); the favorites' rows set it. */
  var icon: IconModel? = null
    set(value) {
      field = value
      setIcon(value, Color.BLACK)
    }
}
