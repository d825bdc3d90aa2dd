/*
 * Resolves the colours and support texts that the chat views read. Colours come from one
 * NowChatThemeColors chosen on each read: the host's colours set through setThemeColors, or else
 * the lazily built defaults. Support texts come from branding settings fetched afresh on each
 * read, with each field falling back to the defaults.
 */
package com.zennetec.nowchat.helpers

import android.content.Context
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.DefaultColorsAndStrings
import com.zennetec.nowchat.providers.StringProvider
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider

/**
 * The colours and support texts the chat is drawn with: the host app's theme colours when it set
 * them, else the SDK's colour resources; the instance's branding settings for the support texts.
 * Colours are "#RRGGBB" (or "#AARRGGBB") strings.
 */
@NowChatScope
class ThemeColorSupplier(
    private val brandingSettingsProvider: Provider<BrandingSettings>,
    private val stringProvider: StringProvider,
    private val context: Context
) {
    /**
     * Built on first use. It is also the NowChatThemeColors fallback, so it is created the first
     * time any colour is read while no custom colours are set.
     */
    private val defaults: DefaultColorsAndStrings by lazy { DefaultColorsAndStrings(context, stringProvider) }

    /**
     * Volatile, so a value set on one thread is seen by views that read on another.
     */
    @Volatile
    private var customColors: NowChatThemeColors? = null

    /**
     * Custom colours replace the defaults as a whole; fields are not merged one by one.
     */
    private val colors: NowChatThemeColors
        get() = customColors ?: defaults

    /**
     * Read on an io thread (the database refuses reads on the main thread, where the views ask).
     */
    private val branding: BrandingSettings?
        get() = Maybe.fromCallable { brandingSettingsProvider.get() as BrandingSettings? }
            .subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Passing null returns to the defaults on the next read.
     */
    fun setThemeColors(themeColors: NowChatThemeColors?) {
        customColors = themeColors
    }

    /**
     * Each getter reads colors at call time, so a later setThemeColors changes values read after
     * it, not values already read.
     */
    val primary: String
        get() = colors.primary

    val secondary: String
        get() = colors.secondary

    val screenHeaderText: String
        get() = colors.screenHeaderText

    val backgroundPrimary: String
        get() = colors.backgroundPrimary

    val backgroundSecondary: String
        get() = colors.backgroundSecondary

    val backgroundPrimaryActionable: String
        get() = colors.backgroundPrimaryActionable

    val backgroundSecondaryActionable: String
        get() = colors.backgroundSecondaryActionable

    val backgroundTertiary: String
        get() = colors.backgroundTertiary

    val textPrimary: String
        get() = colors.textPrimary

    /**
     * The chat's colours in the form the app's snackbars take: the branding's primary colour over
     * the app's defaults.
     */
    val snackbarColorProvider: theme.ThemeColors
        get() = theme.ThemeColors(primary = android.graphics.Color.parseColor(primary))

    val textSecondary: String
        get() = colors.textSecondary

    val textTertiary: String
        get() = colors.textTertiary

    val textActionable: String
        get() = colors.textActionable

    val separatorTertiary: String
        get() = colors.separatorTertiary

    val borderTertiary: String
        get() = colors.borderTertiary

    val destructive: String
        get() = colors.destructive

    val shadow: String
        get() = colors.shadow

    val notification: String
        get() = colors.notification

    val brand: String
        get() = colors.brand

    val brandBackground: String
        get() = colors.brandBackground

    val linkPrimary: String
        get() = colors.linkPrimary

    val linkSecondary: String
        get() = colors.linkSecondary

    val alertCritical0: String
        get() = colors.alertCritical0

    val alertCritical3: String
        get() = colors.alertCritical3

    /**
     * Same value as separatorTertiary under a second name.
     */
    val separatorTertiaryColor: String
        get() = colors.separatorTertiary

    /**
     * From here on, each name picks its own custom theme field; for example, backgroundColor takes
     * backgroundPrimary. Without custom colours, each name uses its own field in the defaults.
     */
    val backgroundColor: String
        get() = customColors?.backgroundPrimary ?: defaults.backgroundColor

    /**
     * The header background follows the theme's brand colour.
     */
    val headerBackgroundColor: String
        get() = customColors?.brand ?: defaults.headerBackgroundColor

    val headerFontColor: String
        get() = customColors?.screenHeaderText ?: defaults.headerFontColor

    val buttonBackgroundColor: String
        get() = customColors?.primary ?: defaults.buttonBackgroundColor

    val buttonDisabledLinkColor: String
        get() = customColors?.textTertiary ?: defaults.buttonDisabledLinkColor

    val botBubbleFontColor: String
        get() = customColors?.textPrimary ?: defaults.botBubbleFontColor

    val systemMessageColor: String
        get() = customColors?.textSecondary ?: defaults.systemMessageColor

    val separatorColor: String
        get() = customColors?.separatorTertiary ?: defaults.separatorColor

    val inputBackgroundColor: String
        get() = customColors?.backgroundPrimary ?: defaults.inputBackgroundColor

    val loadingAnimationColor: String
        get() = customColors?.textTertiary ?: defaults.loadingAnimationColor

    /**
     * Timestamps use the tertiary text colour, as the loading animation and disabled links do.
     */
    val timeStampColor: String
        get() = customColors?.textTertiary ?: defaults.timestampColor

    /**
     * Each support getter does its own blocking read of the branding. A missing record or a null
     * field falls back to the default text.
     */
    val supportHoursLabel: String?
        get() = branding?.supportHoursLabel ?: defaults.supportHoursLabel

    val supportHours: String?
        get() = branding?.supportHours ?: defaults.supportHours

    val supportPhoneLabel: String?
        get() = branding?.supportPhoneLabel ?: defaults.supportPhoneLabel

    val supportPhone: String?
        get() = branding?.supportPhone ?: defaults.supportPhone

    val supportEmail: String?
        get() = branding?.supportEmail ?: defaults.supportEmail

    val supportEmailLabel: String?
        get() = branding?.supportEmailLabel ?: defaults.supportEmailLabel

    /**
     * Has no default: it is null when the branding is missing or has no label.
     */
    val headerLabel: String?
        get() = branding?.headerLabel
}
