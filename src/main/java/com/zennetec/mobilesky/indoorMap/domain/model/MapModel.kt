package com.zennetec.mobilesky.indoorMap.domain.model

/**
 * What the app's map controllers (FentelinController, PlaceRepository) hand out of the indoor map:
 * a place, a campus, the summary of a map, a marker. No file reads their members.
 */
sealed class MapModel {
    class Place : MapModel()

    class Campus : MapModel()

    class MapInfo : MapModel()

    class MapMarker : MapModel()
}
