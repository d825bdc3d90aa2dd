package com.zennetec.mobilesky.indoorMap.domain.model.floor

/**
 * A floor of an indoor map building, as the floor indicator and the direction segments name it.
 */
data class Floor(
    val name: String
)
