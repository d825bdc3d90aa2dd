package com.zennetec.sdk.rest.models.application.report.documents.custom_map

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType
import com.zennetec.sdk.rest.models.custom_map.MapProvider
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a custom (indoor) map screen: its map and location providers and its items in
 * groups.
 */
open class CustomMapTemplateModel : SGVTemplateModel<SGVGroup<CustomMapTemplateItem>, CustomMapTemplateItem>() {

    @c_2("DefaultProviderId")
    var defaultProviderId: String? = null

    @c_2("Providers")
    var providers: List<Provider>? = null

    @c_2("VisibleButtons")
    var visibleButtons: List<String>? = null

    /** A provider entry: the map provider and, for IndoorAtlas, its key and secret. */
    class Provider {
        @c_2("Id")
        var id: String? = null

        @c_2("Key")
        var key: String? = null

        @c_2("MapProvider")
        var mapProvider: MapProvider? = null

        @c_2("LocationProviderName")
        var locationProviderName: CustomLocationProviderType? = null

        @c_2("IndoorAtlasApiKey")
        var indoorAtlasApiKey: String? = null

        @c_2("IndoorAtlasApiSecret")
        var indoorAtlasApiSecret: String? = null
    }
}
