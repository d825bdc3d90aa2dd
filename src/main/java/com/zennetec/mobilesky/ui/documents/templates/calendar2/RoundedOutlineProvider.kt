/*
 * Gives a view an outline with a 16dp corner radius and clips the view to it.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.ui.DimensionUtils

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        view?.let {
            val width = it.width
            val height = it.height
            val radius = DimensionUtils.dpToPx(16f, it.resources)
            // The top edge sits one radius above the view, so the top corners fall outside it and
            // only the bottom corners show as rounded.
            outline?.setRoundRect(0, -radius, width, height, radius.toFloat())
            it.clipToOutline = true
        }
    }
}
