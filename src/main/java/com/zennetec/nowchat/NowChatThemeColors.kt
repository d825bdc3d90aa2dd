package com.zennetec.nowchat

import java.io.Serializable

/**
 * Extends Serializable, so every implementation must keep its fields serializable, or Java
 * serialization throws NotSerializableException. Colors are plain Strings, and the interface does
 * not parse or check their format.
 */
interface NowChatThemeColors : Serializable {
    /**
     * The primary color used in the SDK.
     */
    val primary: String

    /**
     * The secondary color used in the SDK.
     */
    val secondary: String

    /**
     * The color of screen header text.
     */
    val screenHeaderText: String

    /**
     * The color used for the background of general screens like "Me" and "Start".
     */
    val backgroundPrimary: String

    /**
     * The color used for the background of overlay UI, bubbles, form checkboxes, and non-primary buttons / actions.
     */
    val backgroundSecondary: String

    /**
     * The color used for the background of icons / button / UI that needs to make its tappable nature clear to the user.
     * Use this ONLY on BackgroundPrimary, NOT BackgroundSecondary.
     */
    val backgroundPrimaryActionable: String

    /**
     * The color used for the background of icons / button / UI that needs to make its tappable nature clear to the user.
     * Use this ONLY on BackgroundSecondary, NOT BackgroundPrimary.
     */
    val backgroundSecondaryActionable: String

    /**
     * The color used for areas of text that are either the least important or need to deemphasize its content
     * (e.g. system messages in the message stream, disclaimer text).
     */
    val backgroundTertiary: String

    /**
     * The color used for the primary text throughout the system.
     */
    val textPrimary: String

    /**
     * The color used for subtle accents that indicate content that is less important or needs to deemphasized.
     */
    val textSecondary: String

    /**
     * The color used for moderate accents that indicate content that is less important or needs to deemphasized.
     */
    val textTertiary: String

    /**
     * The color used for all text that is meant to be tappable.
     */
    val textActionable: String

    /**
     * The border color used to separate content on screens that have [backgroundPrimary] colored backgrounds.
     */
    val separatorTertiary: String

    /**
     * The border color used to separate content on screens that have [backgroundSecondary]  colored backgrounds.
     */
    val borderTertiary: String

    /**
     * The destructive color used for negative actions like Cancel, Abort, and so on.
     */
    val destructive: String

    /**
     * The color of the shadow
     */
    val shadow: String

    /**
     * The color of the notification indicator in the settings icon
     */
    val notification: String

    /**
     * The color of the brand logo
     */
    val brand: String

    /**
     * The color of the brand logo background
     */
    val brandBackground: String

    /**
     * The color of primary link text
     */
    val linkPrimary: String

    /**
     * The color of secondary link text
     */
    val linkSecondary: String

    /**
     * The color to indicate the severity (shades from 0-3) of a critical alert
     */
    val alertCritical0: String
    /**
     * Shade 3 is the other end of the 0 to 3 critical alert range begun by alertCritical0.
     */
    val alertCritical3: String
}
