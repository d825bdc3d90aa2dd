/*
 * Builds its view in code: a vertical layout with a clickable "Your location" label above a map
 * container that fills the rest. onAttach injects the fields before it fetches the view model,
 * because the view model needs the injected factory. onCreateView builds the MapView from the
 * template and the theme, wraps it in a repository and passes it to initialize. onViewCreated
 * collects side effects for as long as the view lives. A label click and a LocationSelected effect
 * both go through select. A location timeout and an unavailable location show the same toast.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.indoormap.editstartlocation.EditStartLocationContract
import app.indoormap.editstartlocation.EditStartLocationMapRepository
import app.location.ResourceLocationLabels
import app.map2.MapView
import app.marker2.MapViewOptions
import app.provider.IndoorMapLogger
import app.resources2.R.string as StringResourceIds
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import geometry.CartesianScreenCoordinate
import indoormap.delegate.IndoorMapControllerDelegate
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import positioning.IndoorLocationProvider
import providers.AuthTokenProvider
import providers.asAuthCallback
import theme.ThemeColors

/**
 * The indoor map's start-location editor, a fragment that the app's component injects
 * (AppComponent.inject(IndoorMapEditStartLocationFragment)): "Your location" above the map of the start template; a tap
 * on the map picks that point. The pick goes to onSelected and the editor closes.
 */
class IndoorMapEditStartLocationFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var serviceNow: ServiceNowManager
    @Inject lateinit var authTokenProvider: AuthTokenProvider
    @Inject lateinit var themeColors: Provider<ThemeColors>
    @Inject lateinit var indoorMapLogger: IndoorMapLogger

    /**
     * Must be set before onCreateView reads it. It is a plain property, not part of the fragment's
     * arguments.
     */
    lateinit var template: IndoorMapTemplateSettings
    /**
     * Receives the pick just before the editor pops itself. If it is null, the pick goes nowhere,
     * but the editor still closes.
     */
    var onSelected: ((SelectedStartLocation?) -> Unit)? = null
    private lateinit var viewModel: EditStartLocationViewModel

    /**
     * Injection runs before super.onAttach, so every lateinit field is ready before the view model
     * is fetched.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
        super.onAttach(context)
        // The view model is scoped to this fragment, so it outlives a recreated view but not the
        // fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[EditStartLocationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val colors = themeColors.get()
        // centerOnPlaceId is the user's current building, or null when that is unknown.
        val options = MapViewOptions(
            baseUrl = serviceNow.environmentUrl,
            viewTypeId = template.viewTypeId,
            centerOnPlaceId = template.currentBuilding,
            mainColor = Color.valueOf(colors.brand),
            secondaryColor = Color.valueOf(colors.secondary)
        )
        val mapView = MapView(context, options, viewLifecycleOwner, authTokenProvider.asAuthCallback(), "edit_start_location_map_view")
        // The detector only watches for taps. Its return values are ignored by the container, so
        // it never stops the map from getting an event.
        val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // e.x and e.y are in the container's coordinates. They match the map's, because
                // the map is the container's only child and fills it from its origin.
                viewModel.onAction(EditStartLocationContract.Action.MapClicked(CartesianScreenCoordinate(e.x, e.y)))
                return false
            }
        })
        // Every touch event reaches the detector first and is then passed on unchanged, so the map
        // still pans and zooms while single taps are also reported.
        val mapContainer = object : FrameLayout(context) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                taps.onTouchEvent(ev)
                return super.dispatchTouchEvent(ev)
            }
        }
        mapContainer.addView(mapView)
        val yourLocation = TextView(context).apply {
            id = View.generateViewId()
            text = ResourceLocationLabels(resources).getLocationLabel(LocationName.YourLocationName)
            setOnClickListener { select(SelectedStartLocation.CurrentLocation) }
        }
        // This runs every time the view is created. It uses the view's lifecycle scope, so the
        // template load stops when the view is destroyed.
        viewModel.initialize(
            viewLifecycleOwner.lifecycleScope,
            EditStartLocationMapRepository(mapView.mapController, IndoorMapControllerDelegate(mapView.mapController, indoorMapLogger, IndoorLocationProvider())),
            template
        )
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The editor is added over android.R.id.content, and a clickable root keeps its taps
            // from reaching the screen beneath.
            isClickable = true
            setBackgroundColor(Color.WHITE)
            addView(yourLocation)
            // A height of 0 with weight 1 gives the map all the height the label leaves.
            addView(mapContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection stops with the view, and because the side-effect flow has no replay, effects
        // emitted while no view exists are lost.
        viewModel.sideEffects.onEach { effect ->
            when (effect) {
                is EditStartLocationContract.SideEffect.LocationSelected -> select(effect.location)
                // Both effects show the same toast, and every other effect is ignored here.
                EditStartLocationContract.SideEffect.LocationTimeout, EditStartLocationContract.SideEffect.LocationUnavailable ->
                    Toast.makeText(requireContext(), getString(StringResourceIds.indoor_map_toast_message), Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The callback runs before the pop, while the editor is still on the back stack.
     */
    private fun select(location: SelectedStartLocation) {
        onSelected?.invoke(location)
        parentFragmentManager.popBackStack()
    }
}
