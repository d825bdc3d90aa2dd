/*
 * Supplies fallback theme colors and support strings. The support labels come from the string
 * provider, and every color is read from an Android color resource looked up by name in the host
 * app's package. All colors are resolved once, in declaration order, while the object is built,
 * and are stored as "#"-prefixed hex strings. The context is a plain constructor parameter and is
 * not held after construction. A color the app does not define yields "#000000" instead of an
 * error.
 */
package com.zennetec.nowchat.network

import android.content.Context
import androidx.core.content.ContextCompat
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.providers.StringProvider
import com.zennetec.nowchat.ui.models.SupportStrings

/**
 * Implements both NowChatThemeColors and SupportStrings, so one instance can be passed wherever
 * either is expected.
 */
internal class DefaultColorsAndStrings(context: Context, stringProvider: StringProvider) : NowChatThemeColors, SupportStrings {
    /**
     * Labels are copied from the string provider at construction, so later changes in the provider
     * do not show here.
     */
    override val supportHoursLabel = stringProvider.supportHoursLabel
    override val supportHours = ""
    override val supportPhoneLabel = stringProvider.supportPhoneLabel
    override val supportPhone = ""
    override val supportEmail = ""
    override val supportEmailLabel = stringProvider.supportEmailLabel
    val headerLabel = ""
    val subHeaderLabel = ""
    /**
     * These colors are members of this class only, not interface overrides, so callers need the
     * concrete type to read them.
     */
    val backgroundColor: String = getColor(context, BACKGROUND_COLOR)
    val headerBackgroundColor: String = getColor(context, HEADER_BACKGROUND_COLOR)
    val headerFontColor: String = getColor(context, HEADER_FONT_COLOR)
    val buttonBackgroundColor: String = getColor(context, BUTTON_BACKGROUND_COLOR)
    val buttonDisabledLinkColor: String = getColor(context, BUTTON_DISABLED_LINK_COLOR)
    val botBubbleBackgroundColor: String = getColor(context, BOT_BUBBLE_BACKGROUND_COLOR)
    val botBubbleFontColor: String = getColor(context, BOT_BUBBLE_FONT_COLOR)
    val systemMessageColor: String = getColor(context, SYSTEM_MESSAGE_COLOR)
    val separatorColor: String = getColor(context, SEPARATOR_COLOR)
    val inputBackgroundColor: String = getColor(context, INPUT_BACKGROUND_COLOR)
    val loadingAnimationColor: String = getColor(context, LOADING_ANIMATION_COLOR)
    val timestampColor: String = getColor(context, TIMESTAMP_COLOR)
    val networkBannerColor: String = getColor(context, NETWORK_BANNER_COLOR)
    /**
     * Overrides of NowChatThemeColors; each reads the resource named by the matching constant in
     * the companion object.
     */
    override val brand: String = getColor(context, BRAND)
    override val primary: String = getColor(context, PRIMARY)
    override val secondary: String = getColor(context, SECONDARY)
    override val destructive: String = getColor(context, DESTRUCTIVE)
    override val textPrimary: String = getColor(context, TEXT_PRIMARY)
    override val textSecondary: String = getColor(context, TEXT_SECONDARY)
    override val textActionable: String = getColor(context, TEXT_ACTIONABLE)
    override val brandBackground: String = getColor(context, BRAND_BACKGROUND)
    override val backgroundTertiary: String = getColor(context, BACKGROUND_TERTIARY)
    override val borderTertiary: String = getColor(context, BORDER_TERTIARY)
    override val separatorTertiary: String = getColor(context, SEPARATOR_TERTIARY)
    override val screenHeaderText: String = getColor(context, SCREEN_HEADER_TEXT)
    override val backgroundPrimaryActionable: String = getColor(context, BACKGROUND_PRIMARY_ACTIONABLE)
    override val alertCritical0: String = getColor(context, ALERT_CRITICAL0)
    override val alertCritical3: String = getColor(context, ALERT_CRITICAL3)
    override val shadow: String = getColor(context, SHADOW)
    override val linkPrimary: String = getColor(context, LINK_PRIMARY)
    override val notification: String = getColor(context, NOTIFICATION)
    override val backgroundSecondaryActionable: String = getColor(context, BACKGROUND_SECONDARY_ACTIONABLE)
    override val backgroundPrimary: String = getColor(context, BACKGROUND_PRIMARY)
    override val backgroundSecondary: String = getColor(context, BACKGROUND_SECONDARY)
    override val textTertiary: String = getColor(context, TEXT_TERTIARY)
    override val linkSecondary: String = getColor(context, LINK_SECONDARY)

    /**
     * Uses only its parameters, so it can run during property initialization before the object is
     * fully built. Callers parsing the result must accept both the six-digit fallback and the
     * eight-digit form.
     */
    private fun getColor(context: Context, name: String): String {
        val packageName = context.packageName
        val resources = context.resources
        // Searches only the context's own package for a resource of type color, and returns 0 when
        // no resource has that name.
        val id = resources.getIdentifier(name, "color", packageName)
        // Missing color resources fall back to "000000".
        val color = if (id == 0) "000000" else Integer.toHexString(ContextCompat.getColor(context, id)).padStart(8, '0')
        // toHexString gives the ARGB int alpha first, zero-padded here to eight digits. For example,
        // 0xFF336699 gives "#ff336699", and 0x0A112233 gives "#0a112233". The fallback "#000000" has no alpha
        // digits.
        return "#$color"
    }

    /**
     * Names are matched at run time, so a misspelt constant still compiles and silently yields the
     * fallback color. The names mix snake_case and camelCase, and each must match its resource
     * name exactly.
     */
    companion object {
        private const val BACKGROUND_COLOR = "nowchat_background"
        private const val HEADER_BACKGROUND_COLOR = "nowchat_header_background"
        private const val HEADER_FONT_COLOR = "nowchat_header_font"
        private const val BUTTON_BACKGROUND_COLOR = "nowchat_button_background"
        private const val BUTTON_DISABLED_LINK_COLOR = "nowchat_button_link_disabled"
        private const val BOT_BUBBLE_BACKGROUND_COLOR = "nowchat_bot_bubble_background"
        private const val BOT_BUBBLE_FONT_COLOR = "nowchat_bot_bubble_font"
        private const val SYSTEM_MESSAGE_COLOR = "nowchat_system_message"
        private const val SEPARATOR_COLOR = "nowchat_separator"
        private const val INPUT_BACKGROUND_COLOR = "nowchat_text_input_background"
        private const val LOADING_ANIMATION_COLOR = "nowchat_loading_animation"
        private const val TIMESTAMP_COLOR = "nowchat_timestamp"
        private const val NETWORK_BANNER_COLOR = "nowchat_network_banner"
        /**
         * From here on, the part after the prefix matches the NowChatThemeColors property it
         * feeds.
         */
        private const val BRAND = "nowchat_brand"
        private const val PRIMARY = "nowchat_primary"
        private const val SECONDARY = "nowchat_secondary"
        private const val DESTRUCTIVE = "nowchat_destructive"
        private const val TEXT_PRIMARY = "nowchat_textPrimary"
        private const val TEXT_SECONDARY = "nowchat_textSecondary"
        private const val TEXT_ACTIONABLE = "nowchat_textActionable"
        private const val BRAND_BACKGROUND = "nowchat_brandBackground"
        private const val BACKGROUND_TERTIARY = "nowchat_backgroundTertiary"
        private const val BORDER_TERTIARY = "nowchat_borderTertiary"
        private const val SEPARATOR_TERTIARY = "nowchat_separatorTertiary"
        private const val SCREEN_HEADER_TEXT = "nowchat_screenHeaderText"
        private const val BACKGROUND_PRIMARY_ACTIONABLE = "nowchat_backgroundPrimaryActionable"
        private const val ALERT_CRITICAL0 = "nowchat_alertCritical0"
        private const val ALERT_CRITICAL3 = "nowchat_alertCritical3"
        private const val SHADOW = "nowchat_shadow"
        private const val LINK_PRIMARY = "nowchat_linkPrimary"
        private const val NOTIFICATION = "nowchat_notification"
        private const val BACKGROUND_SECONDARY_ACTIONABLE = "nowchat_backgroundSecondaryActionable"
        private const val BACKGROUND_PRIMARY = "nowchat_backgroundPrimary"
        private const val BACKGROUND_SECONDARY = "nowchat_backgroundSecondary"
        private const val TEXT_TERTIARY = "nowchat_textTertiary"
        private const val LINK_SECONDARY = "nowchat_linkSecondary"
    }
}
