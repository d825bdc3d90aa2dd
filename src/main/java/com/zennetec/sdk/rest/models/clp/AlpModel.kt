package com.zennetec.sdk.rest.models.clp

import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.google.gson.annotations.SerializedName as c_2

/**
 * An applet launcher (ALP) screen.
 */
open class AlpModel(
    @c_2("Id")
    val id: String? = null,
    @c_2("Header")
    val alpHeaderModel: AlpHeaderModel? = null,
    @c_2("Body")
    val alpBodyModel: AlpBodyModel? = null,
    @c_2("AppScopeInfo")
    val appScopeInfo: AppScopeInfo? = null,
    /** Whether the page opens while offline, as a screen tab's OfflineSupported (OfflineTabDecorator). */
    @c_2("OfflineSupported")
    val isOfflineSupported: Boolean = false,
)

/** The title bar of an ALP screen. */
class AlpHeaderModel(@c_2("Title") val title: String? = null)

/** The sections of an ALP screen, top to bottom. */
class AlpBodyModel(@c_2("Sections") val sections: List<AlpSectionModel>? = null)
