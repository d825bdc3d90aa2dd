package com.zennetec.mobilesky.indoorMap.presentation

import com.zennetec.sdk.rest.models.custom_map.MapProvider

/**
 * The map provider that draws an indoor map screen.
 */
enum class MapProviderType {
    ServiceNow,
    MappedIn;

    companion object {
        fun fromMapProvider(mapProvider: MapProvider): MapProviderType = when (mapProvider) {
            MapProvider.SERVICE_NOW -> ServiceNow
            MapProvider.MAPPED_IN -> MappedIn
        }
    }
}
