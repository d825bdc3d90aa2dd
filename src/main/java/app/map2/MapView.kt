/*
 * Builds the map screen as a FrameLayout and wires its parts in its constructor. It ensures a
 * Mapbox instance exists, creates a MapLibreView bound to the owner's lifecycle, builds a Remote
 * configured for the device's locale units and screen density, and hands the presenter, remote and
 * repository to MapControllerImpl. Callers drive the map through mapController once the view is
 * constructed.
 */
package app.map2

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.controller.MapControllerImpl
import app.direction.IndoorMapViewPresenterImpl
import ui.lifecycle.ErrorReporter
import app.marker2.AuthCallback
import app.marker2.MapViewOptions
import app.map3.UnitSystemResolver
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.WellKnownTileServer
import com.zennetec.indoormap.mapcore.MapLibreView
import com.zennetec.indoormap.repository.IndoorMapRepository
import com.zennetec.indoormap.repository.Remote

class MapView(
    context: Context,
    mapViewOptions: MapViewOptions,
    viewLifecycleOwner: LifecycleOwner,
    authCallback: AuthCallback,
    savedStateProviderKey: String,
) : FrameLayout(context) {

    /**
     * Assigned once in init, so it is ready as soon as the constructor returns.
     */
    val mapController: MapController

    init {
        // Creates the Mapbox instance only if none exists yet, so building a second view reuses
        // it.
        if (!Mapbox.hasInstance()) {
            Mapbox.getInstance(context, "", WellKnownTileServer.Mapbox)
        }

        ErrorReporter.report(Remote.buildConfig(authCallback, mapViewOptions.baseUrl))

        val mapLibreView = MapLibreView(
            context = context,
            lifecycle = viewLifecycleOwner.lifecycle,
            savedStateProviderKey
        )

        // Only the first locale in the list decides the unit system.
        val locale = context.resources.configuration.locales[0]

        // The same unit system goes to both the Remote and the controller, so their values agree.
        val unitSystem = UnitSystemResolver.getUnitSystem(locale)
        val remote = Remote(
            instanceUrl = mapViewOptions.baseUrl,
            authCallback = authCallback,
            density = context.resources.displayMetrics.density,
            unit = unitSystem
        )

        val storageRepository = IndoorMapRepository()

        val indoorMapPresenter = IndoorMapViewPresenterImpl(
            context = context,
            mapViewOptions = mapViewOptions,
            viewLifecycleOwner = viewLifecycleOwner,
            mapCoreView = mapLibreView,
        )

        mapController = MapControllerImpl(
            indoorMapViewPresenter = indoorMapPresenter,
            mapViewOptions = mapViewOptions,
            indoorMapRemote = remote,
            indoorMapRepository = storageRepository,
            unitSystem = unitSystem,
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
        )

        // The map view is attached only after the controller is built.
        addView(mapLibreView.getView())
    }
}
