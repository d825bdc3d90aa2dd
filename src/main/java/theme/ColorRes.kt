package theme

import app.R

/**
 * Color resources of the app's own palette (res/values/shared_colors.xml), for the places that
 * color a view before an instance theme is loaded. Each value matches the default of the
 * [ThemeColors] role of the same name.
 */
object ColorRes {
    @JvmField val PRIMARY = R.color.theme_primary
    @JvmField val primary = R.color.theme_primary
    /** The tint of the favorites' sort arrows before a theme loads (ThemeColors.tintColor is primary). */
    @JvmField val defaultTint = R.color.theme_primary
    @JvmField val SECONDARY = R.color.theme_secondary
    @JvmField val DEFAULT_ACCENT = R.color.theme_brand
    @JvmField val CHART_ACCENT = R.color.theme_brand
    @JvmField val DEFAULT_BACKGROUND = R.color.theme_background
    @JvmField val bg = R.color.theme_background
    @JvmField val surface = R.color.theme_background
    @JvmField val DEFAULT_HIGHLIGHT = R.color.theme_highlight
    @JvmField val DEFAULT_SUBTLE = R.color.theme_subtle
    @JvmField val secondaryText = R.color.theme_secondary_text
    @JvmField val primaryText = R.color.theme_primary_text
    @JvmField val targetLine = R.color.theme_secondary_text
    @JvmField val upload_status_text = R.color.theme_secondary_text
    @JvmField val chartTrack = R.color.theme_track
    @JvmField val dialogPositiveButtonColor = R.color.theme_primary
    @JvmField val dialogNegativeButtonColor = R.color.theme_secondary
    @JvmField val barcode_accent = R.color.theme_brand
    @JvmField val errorText = R.color.theme_destructive
    @JvmField val upload_progress = R.color.theme_primary
    @JvmField val upload_success = R.color.theme_upload_success
    @JvmField val upload_error = R.color.theme_upload_error
    @JvmField val file_badge = R.color.theme_secondary
    @JvmField val pdf_badge = R.color.theme_badge_pdf
    @JvmField val word_badge = R.color.theme_badge_word
    @JvmField val excel_badge = R.color.theme_badge_excel
    @JvmField val power_point_badge = R.color.theme_badge_power_point
    @JvmField val image_badge = R.color.theme_badge_image
    @JvmField val video_badge = R.color.theme_badge_video
}
