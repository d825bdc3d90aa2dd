package com.zennetec.sdk.rest.models.dynamic_menu

import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.google.gson.annotations.SerializedName as c_2

/** A tab that opens a screen (document) of the instance through its redirection. */
class ScreenTabModel(
    id: String? = null,
    title: String? = null,
    iconName: String? = null,
    analyticsSysId: String? = null,
    appScopeInfo: AppScopeInfo? = null,
    badgeCountId: String? = null,
    @c_2("Redirection")
    val redirection: Redirection? = null,
    @c_2("OfflineSupported")
    val isOfflineSupported: Boolean = false,
) : TabModel(id, title, iconName, analyticsSysId, TabType.SCREEN, appScopeInfo, badgeCountId)
