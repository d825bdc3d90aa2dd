package com.zennetec.mobilesky.ui.dynamic_menu.core.destination

import android.os.Bundle
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parcelize
import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.TypeParceler
import org.parceler.Parcels

/**
 * A screen that can be pushed on a tab's stack: what to show, not the fragment that shows it.
 * Parcelable, so it travels in arguments and result intents.
 */
sealed class DestinationScreen : Parcelable {

    /** An applet launcher page, by its id; the key scopes the screens opened from it. */
    @Parcelize
    data class AlpDestinationScreen(
        val id: String,
        val key: String? = null,
        val title: String? = null,
    ) : DestinationScreen()

    /** A document of the instance, known by its metadata. */
    @Parcelize
    data class DocumentDestinationScreen(
        val documentMetadata: DocumentMetadata?,
        val params: Bundle? = null,
    ) : DestinationScreen()

    /** Where a redirection (tab, push notification, link) leads. */
    @Parcelize
    data class RedirectionDestinationScreen(
        val redirection: Redirection?,
        val params: Bundle? = null,
        val isOfflineSupported: Boolean = false,
    ) : DestinationScreen()

    /** One of the app's own screens, opened with its arguments. */
    @Parcelize
    data class StaticDestinationScreen(
        val type: Type,
        val params: Bundle? = null,
    ) : DestinationScreen() {

        /** Each type names the fragment that shows it; null where the tree has none. */
        enum class Type(val fragmentClassName: String?) {
            ALERTS("com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment"),
            ANALYTICS_SETTINGS(null), // its screen is in no file
            APPLICATIONS("app.ui.applications.ApplicationsFragment"),
            BROWSER("app.browser.BrowserFragment"),
            CALENDAR("app.calendar.selection.CalendarListFragment"),
            CALENDAR2("com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment"),
            DEVICES(null), // its screen is in no file
            FAVORITES("favorites.FavoritesFragment"),
            FOLDERS("app.reports.ReportsFragment"),
            FORM("app.document.fragment.DocumentFragment"),
            FORM_SCREEN("app.document.fragment.DocumentFragment"),
            GLOBAL_SEARCH("app.search.GlobalSearchFragment"),
            GLOBAL_SEARCH_SEE_ALL("com.zennetec.mobilesky.ui.search.GlobalSearchSeeAllFragment"),
            IMPERSONATE_LIST("app.impersonate.ImpersonateListFragment"),
            JSON_VIEW("com.zennetec.mobilesky.ui.debug.JsonViewFragment"), // a network call's body
            INDOOR_NAVIGATION("app.injection.home.MapsSettingsFragment"),
            LANGUAGE_SCREEN("app.settings.language.LanguageSettingsFragment"),
            LANGUAGE_SETTING("app.settings.language.SettingsLanguageFragment"),
            LINK_ROUTING("com.zennetec.mobilesky.deeplink.DeepLinkFragment"),
            LIST("app.documents.di.DocumentListFragment"),
            NETWORK_METRICS("com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment"),
            NETWORK_METRICS_DETAILS_SCREEN("com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment"),
            NOTIFICATIONS("app.notifications.NotificationsFragment"),
            NOTIFICATION_SETTINGS("notifications.NotificationsSettingsFragment"),
            OFFLINE_SETTINGS("com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment"),
            OUTBOX("com.zennetec.mobilesky.ui.offline.OutboxFragment"),
            PDF_VIEW("app.injectors.PdfViewFragment"),
            SECURITY("security.PinSettingsFragment"),
            SETTINGS("favorites.SettingsFragment"),
            SETTINGS_DEVICE_REGISTRATION("app.binding.SettingsDeviceRegistrationFragment"),
            SETTINGS_FIRST_DAY_OF_WEEK_PREFERENCES("app.galnotro.GalnoTroPreferencesFragment"),
            SETTINGS_LEGAL("favorites.LegalFragment"),
            SETTINGS_PREFERENCES("favorites.SettingsPreferencesFragment"),
            SETTINGS_SWIPE_FROM_EDGE("favorites.SwipeFromEdgeFragment"),
            SETTINGS_TEMPORARY_BANNER("favorites.SettingsTemporaryBannerFragment"),
            SETTINGS_THEME("app.inject.SettingsThemeFragment"),
            VELVIREX_WEBVIEW("app.attachment.VelvirexWebViewFragment"),
        }
    }

    /** An action button to run; it has no screen of its own. */
    @Parcelize
    @TypeParceler<ActionButtonModel, ActionButtonParceler>()
    data class ActionButtonDestinationScreen(
        val actionButton: ActionButtonModel,
    ) : DestinationScreen()

    /** Action buttons are parcelled by Parceler. */
    object ActionButtonParceler : Parceler<ActionButtonModel> {
        override fun create(parcel: Parcel): ActionButtonModel =
            Parcels.unwrap(parcel.readParcelable(ActionButtonParceler::class.java.classLoader))

        override fun ActionButtonModel.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(Parcels.wrap(this), flags)
        }
    }
}
