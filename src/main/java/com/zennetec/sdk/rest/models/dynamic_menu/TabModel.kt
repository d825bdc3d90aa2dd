package com.zennetec.sdk.rest.models.dynamic_menu

import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.google.gson.annotations.SerializedName as c_2

/**
 * One tab of the user client's tab bar. Screen and ALP tabs carry their destination in the
 * subclasses; the other types open a screen of the app (a search tab with its search configuration).
 */
open class TabModel(
    @c_2("Id")
    val id: String? = null,
    @c_2("Title")
    val title: String? = null,
    @c_2("Icon")
    val iconName: String? = null,
    @c_2("AnalyticsSysId")
    val analyticsSysId: String? = null,
    @c_2("Type")
    val type: TabType = TabType.SCREEN,
    @c_2("AppScopeInfo")
    val appScopeInfo: AppScopeInfo? = null,
    @c_2("BadgeCountId")
    val badgeCountId: String? = null,
    @c_2("SearchContextConfigId")
    val searchContextConfigId: String? = null,
    @c_2("SearchAppId")
    val searchAppId: String? = null,
    @c_2("SearchSources")
    val searchSources: List<GlobalSearchSource>? = null,
    @c_2("SearchPlaceholder")
    val searchPlaceholder: String? = null,
    @c_2("SearchContextApplicationId")
    val searchContextApplicationId: String? = null,
    @c_2("VoiceSearchEnabled")
    val isVoiceSearchEnabled: Boolean = false,
    @c_2("SearchType")
    val searchType: String? = null,
) {
    /** The last count the badge puller delivered for this tab. */
    @JvmField
    @Transient
    var currentBadgeCount: Int? = null

    enum class TabType {
        @c_2("Screen")
        SCREEN,

        @c_2("ALP")
        ALP,

        @c_2("Favorites")
        FAVORITES,

        @c_2("Search")
        SEARCH,

        @c_2("Settings")
        SETTINGS,

        // The applications list (ApplicationsFragment): the name the server gives it is a guess.
        @c_2("Applications")
        APPLICATIONS,

        // The user's push notifications (NotificationsFragment).
        @c_2("Notifications")
        NOTIFICATIONS,
    }
}
