/*
 * Holds the reservation map's shared collaborators, injected once, and combines them with the
 * per-page objects passed to create() to build an IndoorMapReservationPseudoFragment. The factory
 * keeps no state beyond its constructor arguments, so each create() call constructs a new pseudo
 * fragment. That fragment shares the same binder, handler, controller, repository and LiveData
 * instances with every other fragment this factory built.
 */
package reservation.inject

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import animation.AnimationHelper
import app.accessibility3.AccessibilityContentBinder
import app.databinding.ParameterProgressBinding
import app.indoormap.floorselector.FloorSelectorViewBinder
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationPseudoFragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import mapcontroller.ReservationsMapController
import mapinfo.MapAttributionHandler
import mapinfo.MapLegendHandler
import reservation.PoiViewBinder
import theme.ThemeColors
import writeback.ParameterScreenWritebackManager

/**
 * Builds the reservation map's pseudo fragment for one page (its binding, view models, input and
 * lifecycle owner) with the app's binders, handlers, map controller and repositories.
 */
class IndoorMapReservationPseudoFragmentFactory(
    private val floorSelectorViewBinder: FloorSelectorViewBinder,
    private val poiViewBinder: PoiViewBinder,
    private val animationHelper: AnimationHelper,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val reservationDataFactory: ReservationDataFactory,
    private val reservationsMapController: ReservationsMapController,
    private val mapLegendHandler: MapLegendHandler,
    private val mapAttributionHandler: MapAttributionHandler,
    private val accessibilityContentBinder: AccessibilityContentBinder,
    private val documentRepository: DocumentRepository,
    private val isDark: LiveData<Boolean>,
) {
    /**
     * Passes the five per-page values first, then all eleven constructor fields in their
     * declaration order, matching the pseudo fragment's parameter order; a reordering there needs
     * the same change here. Being internal, it can only be called from within this module.
     */
    internal fun create(
        parameterProgressBinding: ParameterProgressBinding,
        indoorMapReservationViewModel: IndoorMapReservationViewModel,
        parameterScreenWritebackManager: ParameterScreenWritebackManager,
        input: Input,
        lifeCycle: LifecycleOwner,
    ) = IndoorMapReservationPseudoFragment(
        parameterProgressBinding, indoorMapReservationViewModel, parameterScreenWritebackManager, input, lifeCycle,
        floorSelectorViewBinder, poiViewBinder, animationHelper, themeColorsLiveData, reservationDataFactory,
        reservationsMapController, mapLegendHandler, mapAttributionHandler, accessibilityContentBinder,
        documentRepository, isDark,
    )
}
