package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {

    /**
     * The drawable, mutated so the tint stays on this copy, in the given colour; null without a
     * context or when the resource has no drawable.
     */
    @JvmStatic
    fun tint(context: Context?, @DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? {
        val drawable = context?.let { ContextCompat.getDrawable(it, drawableRes) } ?: return null
        return DrawableCompat.wrap(drawable).mutate().also { DrawableCompat.setTint(it, color) }
    }
}
