/*
 * Resolves an icon name to a drawable plus a spoken description. It tries an app drawable named
 * after the icon first, then a Material icon from iconMap tinted with the given color, and finally
 * the platform close icon. get returns null only for a null name; any other name yields a pair.
 */
package com.zennetec.velvirex

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.util.Pair
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.IconicsColor as IconColor
import com.mikepenz.iconics.IconicsDrawable as IconDrawable
import com.mikepenz.iconics.typeface.IIcon as TypefaceIcon
import com.mikepenz.iconics.utils.actionBar as modified
import com.mikepenz.iconics.utils.color as tinted
import logging.Logger
import java.util.HashMap
import java.util.Locale

class VelvirexButtonIcons(var context: Context) {
    private fun getActionBarIconics(iconData: IconData?, colorString: String?): Pair<Drawable?, String?> {
        // The theme accent is the default color. A null or unparseable colorString keeps it, and a
        // parse failure is only logged.
        var color = context.resources.getColor(R.color.theme_navigation_accent_color)
        if (colorString != null) {
            try {
                color = Color.parseColor(colorString)
            } catch (ex: IllegalArgumentException) {
                Logger.d("Unable to parse color: %s", colorString)
            }
        }
        val icon = if (iconData != null) {
            IconDrawable(context, iconData.icon).modified()
                .tinted { IconColor.colorInt(color) }
        } else {
            null
        }
        // The description is null when no icon data is given.
        val name = iconData?.let { context.getString(it.accessibilityStringResource) }
        return Pair(icon, name)
    }

    private fun getLocalIcon(rawName: String?): Pair<Drawable?, String?>? {
        return if (!TextUtils.isEmpty(rawName)) {
            val resources = context.resources

            // Looks up "ic_velvirex_<name>", so "cart" maps to ic_velvirex_cart. An unknown name
            // gives id 0, which getDrawable rejects with NotFoundException, caught below.
            val id = resources.getIdentifier("ic_velvirex_$rawName", "drawable", context.packageName)

            try {
                val drawable = resources.getDrawable(id, null)
                // Only "cart" has its own description; any other local drawable uses the default
                // text.
                val name = when(rawName) {
                    "cart" -> R.string.icon_cart_accessibility
                    else -> R.string.icon_default_accessibility
                }
                Pair(drawable, context.getString(name))
            } catch (rnfe: Resources.NotFoundException) {
                Logger.info("Icon %s doesn't exist", rawName)
                null
            }
        } else {
            null
        }
    }

    operator fun get(iconName: String?, colorString: String?): Pair<Drawable?, String?>? {
        return if (iconName == null) {
            null
        } else {
            // Lowercasing lets "Cart" and "CART" reach both the ic_velvirex_cart drawable and the
            // lowercase map keys.
            val name = iconName.lowercase(Locale.getDefault())
            val localIconPair = getLocalIcon(name)

            // A local drawable takes precedence over a map entry of the same name, so an
            // ic_velvirex_search drawable would be used instead of the Material search icon.
            if (localIconPair?.first != null) {
                localIconPair
            } else if (iconMap.containsKey(name)) {
                getActionBarIconics(iconMap[name], colorString)
            } else {
                // colorString affects only map icons; local and fallback icons are returned
                // untinted here.
                val icon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel)
                Pair<Drawable?, String?>(icon, context.getString(R.string.icon_close_accessibility))
            }
        }
    }

    class IconData(var icon: TypefaceIcon, var accessibilityStringResource: Int)

    companion object {
        /**
         * Shared by all instances and filled once in the companion init. Its keys are lowercase to
         * match the lowercased lookup.
         */
        private val iconMap: MutableMap<String, IconData> = HashMap()

        init {
            iconMap["add"] = IconData(GoogleMaterial.Icon.gmd_add, R.string.icon_add_accessibility)
            iconMap["back"] = IconData(GoogleMaterial.Icon.gmd_arrow_back, R.string.icon_back_accessibility)
            iconMap["edit"] = IconData(GoogleMaterial.Icon.gmd_edit, R.string.icon_edit_accessibility)
            iconMap["filter"] = IconData(GoogleMaterial.Icon.gmd_filter_list, R.string.icon_filter_accessibility)
            iconMap["menu"] = IconData(GoogleMaterial.Icon.gmd_menu, R.string.icon_menu_accessibility)
            iconMap["search"] = IconData(GoogleMaterial.Icon.gmd_search, R.string.icon_search_accessibility)
        }
    }
}
