package com.zennetec.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view that shows an icon model's glyph or image (rows, headers, report cards, rating
 * cells). The layouts inflate it, so it has the inflater's constructor; the icon setters come in
 * with their callers (ViewBindingAdapters, the rating cells, DocumentFragment), which are still out.
 */
public class IconView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
