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
    val iconType: String? = null,
    @c_2("Color")
    val color: String? = null,
    @c_2("Name")
    val name: String? = null,
    @c_2("BackgroundColor")
    val backgroundColor: String? = null,
    @c_2("Value")
    val value: String? = null,
) : Parcelable {

    fun getFontName(): String? = iconType

    fun getFontColor(): String? = color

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
