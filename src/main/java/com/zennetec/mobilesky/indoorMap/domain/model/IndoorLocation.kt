package com.zennetec.mobilesky.indoorMap.domain.model

/**
 * Where the user is on the indoor map: the building and the floor.
 */
sealed class IndoorLocation {
    data class Building(
        val id: String,
        val name: String
    ) : IndoorLocation()

    data class Floor(
        val id: String
    ) : IndoorLocation()
}
