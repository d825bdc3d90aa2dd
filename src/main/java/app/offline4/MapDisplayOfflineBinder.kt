/*
 * Keeps a map screen in step with offline state. Without V2 support it turns map view off while
 * offline, and in every case it copies the tracker's offline flag into the binding.
 */
package app.offline4

import attachment.CapabilityChecker
import com.zennetec.mobilesky.ui.documents.templates.map.MapViewModel
import app.databinding.MapDisplayBinding
import app.resources2.OfflineModeController

/**
 * Reconciles the map display state with the offline state.
 */
class MapDisplayOfflineBinder(
    private val offlineModeTracker: OfflineModeController,
    private val offlineFeatureConditionHelper: CapabilityChecker,
) {
    fun bindMapDisplayState(
        binding: MapDisplayBinding,
        isMapDisplay: Boolean?,
        viewModel: MapViewModel,
        isOffline: Boolean,
    ) {
        if (!offlineFeatureConditionHelper.isDocumentV2Supported() && isMapDisplay != null) {
            val shouldDisplayMap = isMapDisplay && !isOffline
            // The view model is only touched on a change. For example, isMapDisplay true with
            // isOffline true gives false, which switches off a map view that is showing.
            if (shouldDisplayMap != viewModel.isMapView) {
                viewModel.setMapView(shouldDisplayMap)
            }
        }

        binding.isOffline = offlineModeTracker.isOffline
    }
}
