package app.custommap

import android.content.Context
import com.zennetec.mobilesky.utils.formatHexColor
import theme.ThemeColors

/**
 * The HTML of the markers the custom (Mappedin) map draws: the grey dot of the start location, the
 * destination's pin in the theme's primary colour (with the place's image when it has one), and the
 * icon of a route's change of floor in the path's colour.
 */
class CustomMapIconFactory {

    fun buildCircleHtml(): String =
        """<div style="width:16px;height:16px;border-radius:50%;background:$START_GREY;border:3px solid #FFFFFF;box-sizing:border-box"></div>"""

    fun buildColoredPinHtml(imageUrl: String?, themeColors: ThemeColors): String {
        val color = themeColors.primaryColor.formatHexColor()
        // Without an image the pin is the coloured drop alone.
        val image = imageUrl?.let {
            """<img src="$it" style="position:absolute;top:6px;left:6px;width:20px;height:20px;border-radius:50%"/>"""
        }.orEmpty()
        return """<div style="position:relative;width:32px;height:40px">""" +
            """<div style="width:32px;height:32px;border-radius:50% 50% 50% 0;transform:rotate(-45deg);background:$color"></div>""" +
            image + "</div>"
    }

    fun buildTransitionIconHtml(@Suppress("UNUSED_PARAMETER") context: Context, color: String): String {
        val size = TRANSITION_ICON_PX
        return """<div style="width:${size}px;height:${size}px;border-radius:50%;background:$color;color:#FFFFFF;""" +
            """text-align:center;line-height:${size}px;font-weight:bold">&#8645;</div>"""
    }

    private companion object {
        const val START_GREY = "#8A8A8A"
        const val TRANSITION_ICON_PX = 24
    }
}
