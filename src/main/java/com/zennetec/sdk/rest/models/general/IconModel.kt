package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * An icon glyph: [name] is the glyph code in the icon font [iconType], drawn in [color].
 */
@Parcelize
data class IconModel(
    @c_2("IconType")
    var iconType: String? = null,
    @c_2("Color")
    var color: String? = null,
    @c_2("Name")
    val name: String? = null,
    @c_2("BackgroundColor")
    var backgroundColor: String? = null,
    @c_2("Value")
    var value: String? = null,
    /** The icon's background shape ("Circle" ...); the favorites' rows default it. */
    @c_2("Shape")
    var shape: String? = null,
) : Parcelable {

    /** The icon font: [iconType]. */
    var fontName: String?
        get() = iconType
        set(value) { iconType = value }

    /** The glyph's colour: [color]. */
    var fontColor: String?
        get() = color
        set(value) { color = value }

    /**
     * This icon when it names a glyph, else null.
     */
    fun colorfulIcon(): IconModel? = if (name.isNullOrEmpty()) null else this

    /**
     * This icon without its background, or null when it names no glyph.
     */
    fun removeBackground(): IconModel? = colorfulIcon()?.copy(backgroundColor = null)

    fun clone(): IconModel = copy()

    companion object {
        private const val LEGACY_FONT = "now-mobile-icons"
        private const val LEGACY_GLYPH = "e900"

        @JvmStatic
        fun legacyDefaultIcon(): IconModel = IconModel(iconType = LEGACY_FONT, name = LEGACY_GLYPH)

        @JvmStatic
        fun removeBackgroundOrDefault(icon: IconModel?): IconModel =
            icon?.colorfulIcon()?.copy(backgroundColor = null) ?: legacyDefaultIcon()

        /** The type of a favorite as its analytics events name it: the [value] of its icon. */
        @JvmStatic
        fun getFavoriteType(value: String?): String? = value
    }
}
