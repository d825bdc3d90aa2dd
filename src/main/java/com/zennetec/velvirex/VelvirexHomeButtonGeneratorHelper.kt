/*
 * Supplies the home generator's two drawables: the bundled white back arrow with its description,
 * and a text drawable sized by the text_size_14_default dimension.
 */
package com.zennetec.velvirex

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import common.TextDrawable

class VelvirexHomeButtonGeneratorHelper(private val context: Context,
                                        private val resources: Resources) {

    /**
     * Default back icon with its accessibility description.
     */
    fun generateDefaultDrawable() = Pair<Drawable?, String?>(
            ContextCompat.getDrawable(context, R.drawable.velvirex_ic_back_white),
            context.getString(R.string.icon_back_accessibility))

    fun generateTextDrawable(title: String?, color: Int): Drawable = TextDrawable(
            title,
            color,
            resources.getDimension(R.dimen.text_size_14_default))
}
