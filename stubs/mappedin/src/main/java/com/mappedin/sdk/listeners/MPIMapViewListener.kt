/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. What the map view reports.
 */
package com.mappedin.sdk.listeners

import com.mappedin.sdk.models.MPIBlueDot
import com.mappedin.sdk.models.MPIBlueDotPositionUpdate
import com.mappedin.sdk.models.MPIBlueDotStateChange
import com.mappedin.sdk.models.MPIData
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.models.MPIState

interface MPIMapViewListener {
    fun onDataLoaded(data: MPIData)
    fun onFirstMapLoaded()
    fun onMapChanged(map: MPIMap)
    fun onNothingClicked()
    fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon)
    fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange)
    fun onBlueDotUpdated(blueDot: MPIBlueDot)
    fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate)
    fun onStateChanged(state: MPIState)
}
