package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

/** The name shown for a route's start: the map's own name for the place, or one of two fixed labels. */
sealed class LocationName {
    data class MapProvidedLocationName(val name: String) : LocationName()
    object UnknownLocationName : LocationName()
    object YourLocationName : LocationName()
}
