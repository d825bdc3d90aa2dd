package com.zennetec.mobilesky.indoorMap.domain.model

import coordinate.Coordinate
import mapmodel.MapMarker
import mapmodel.Place

/**
 * The indoor map's campuses, floors and markers (a building is an IndoorLocation.Building) as IndoorMapController hands them out, mapped from the map
 * SDK's models.
 */
sealed class Model {
    data class Campus(val id: String, val name: String) : Model()

    data class Floor(val id: String, val name: String, val level: Int) : Model()

    data class Marker(val id: String, val coordinate: Coordinate) : Model()
}

fun Place.Building.toBuilding(): IndoorLocation.Building = IndoorLocation.Building(sysId, name)

fun Place.Floor.toFloor(): Model.Floor = Model.Floor(sysId, name, level)

fun MapMarker.toMarker(): Model.Marker = Model.Marker(markerId, Coordinate.fromMapCoordinate(coordinate))

fun Model.Campus.toSdkCampus(): Place.Campus = Place.Campus(id, name)
