package com.zennetec.sdk.rest.models.dynamic_menu

import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.google.gson.annotations.SerializedName as c_2

/** A tab that opens an applet launcher page (ALP). */
class AlpTabModel(
    id: String? = null,
    title: String? = null,
    iconName: String? = null,
    analyticsSysId: String? = null,
    appScopeInfo: AppScopeInfo? = null,
    badgeCountId: String? = null,
    @c_2("Alp")
    val alp: AlpModel = AlpModel(),
    @c_2("AlpId")
    val alpId: String? = null,
) : TabModel(id, title, iconName, analyticsSysId, TabType.ALP, appScopeInfo, badgeCountId)
