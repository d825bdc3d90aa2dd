/*
 * Forwards map view events from the map SDK to a CustomMapViewModel. Loaded data replays the view
 * model's current selected and carousel items onto the map, and the first map load marks loading
 * as successful. A floor change updates the floor filter by map name, and a polygon tap scrolls to
 * that polygon. Blue dot, state and empty-area click events are accepted and ignored.
 */
package app.parametermap

import oj.CustomMapViewModel
import com.mappedin.sdk.listeners.MPIMapViewListener
import com.mappedin.sdk.models.MPIBlueDot
import com.mappedin.sdk.models.MPIBlueDotPositionUpdate
import com.mappedin.sdk.models.MPIBlueDotStateChange
import com.mappedin.sdk.models.MPIData
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.models.MPIState
import logging.Logger

class CustomMapViewListener(parameterCustomMapViewModel: CustomMapViewModel) : MPIMapViewListener {
    private val viewModel: CustomMapViewModel = parameterCustomMapViewModel

    override fun onDataLoaded(data: MPIData) {
        Logger.log("onDataLoaded")
        // Each step is skipped when its value is null, so an unset selection leaves the polygons
        // untouched.
        viewModel.selectedItems.value?.let { selectedItems ->
            viewModel.highlightPolygons(selectedItems)
        }
        viewModel.carouselItems.value?.let { carouselItems ->
            viewModel.selectPolygons(carouselItems)
        }
    }

    override fun onFirstMapLoaded() {
        Logger.log("onMapFirstLoaded")
        viewModel.setLoadStateSuccess()
    }

    override fun onMapChanged(map: MPIMap) {
        Logger.log("onMapChanged")
        viewModel.setFloorFilter(map.name)
    }

    override fun onNothingClicked() {
    }

    override fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon) {
        Logger.log("onPolygonClicked, $polygon")
        viewModel.scrollToPolygon(polygon)
    }

    override fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange) {
    }

    override fun onBlueDotUpdated(blueDot: MPIBlueDot) {

    }

    override fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate) {

    }

    override fun onStateChanged(state: MPIState) {
    }
}
