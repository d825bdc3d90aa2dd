/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The SDK's map view: MapLibre's MapView tied to a lifecycle; loadMap hands the map, wrapped in the
 * app's IndoorLocationMapController, to its caller, and the attributions of each style it loads.
 */
package com.zennetec.indoormap.mapcore

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.indoor.Destroyable
import app.indoor.IndoorLocationMapController
import app.indoor.MapController
import com.mapbox.mapboxsdk.maps.MapView

class MapLibreView(
    context: Context,
    lifecycle: Lifecycle,
    @Suppress("unused") savedStateProviderKey: String
) : Destroyable {
    private val mapView = MapView(context)

    override var isDestroyed: Boolean = false
        private set

    init {
        mapView.onCreate(null)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = mapView.onStart()
            override fun onResume(owner: LifecycleOwner) = mapView.onResume()
            override fun onPause(owner: LifecycleOwner) = mapView.onPause()
            override fun onStop(owner: LifecycleOwner) = mapView.onStop()
            override fun onDestroy(owner: LifecycleOwner) {
                isDestroyed = true
                mapView.onDestroy()
            }
        })
    }

    fun getView(): View = mapView

    fun loadMap(onMapReady: (MapController) -> Unit, onAttributionsLoaded: (List<String>) -> Unit) {
        mapView.getMapAsync { map ->
            mapView.addOnDidFinishLoadingStyleListener {
                onAttributionsLoaded(map.style?.sources?.mapNotNull { source -> source.attribution.takeIf { it.isNotEmpty() } }.orEmpty())
            }
            onMapReady(IndoorLocationMapController(map))
        }
    }
}
