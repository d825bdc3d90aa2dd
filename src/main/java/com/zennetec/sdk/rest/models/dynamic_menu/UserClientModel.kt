package com.zennetec.sdk.rest.models.dynamic_menu

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.properties.ServerProperties

import com.zennetec.sdk.rest.models.theme.ThemesData
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap

/**
 * The user client: the menus, themes and settings the instance configures for the user.
 */
open class UserClientModel {
    /** The instance's themes with their variants; null when the instance sends none. */
    var themesData: List<ThemesData>? = null

    /** Themes as bare variable maps (instances without theme variants). */
    var themes: List<ThemesVariableMap>? = null

    /** The instance's properties for the app that come with the user client. */
    var systemProperties: ServerProperties = ServerProperties()

    /** The tab bar the app's tabs screen shows. */
    @SerializedName("TabBar")
    var tabBar: TabBarModel? = null

    /** The instance's metadata by type and id (templates, buttons ...), as the offline payload's user client has it. */
    @SerializedName("Metadata")
    var metadata: JsonElement? = null
}
