/*
 * Wires up the wayfinding screen's view model by hand: one call to create builds every
 * collaborator, hands the shared instances to several consumers and returns the assembled
 * IndoorMapFentelinViewModel. Nothing is cached between calls, so each call yields a fresh graph
 * apart from the DefaultIndoorMapConfigurationProvider object it reads defaults from. The order of
 * the local values matters only in that each one is built before the constructors that take it.
 */
package fentelin

import app.imaging.ResourceBitmapDecoder
import configuration.DefaultIndoorMapConfigurationProvider
import indoor.keys.IndoorAtlasKeyProvider
import indoorlocation.IndoorAtlasManagerProviderImpl
import indoorlocation.IndoorLocationManagerImpl
import indoorlocation.LocationProviderFactoryImpl
import indoorlocation.SecureIndoorAtlasStorage
import app.quadatec.DirectionUiModelMapper
import indoormap.fentelin.state.DefaultFentelinStateFactory
import traveltime.DefaultTravelTimeFormatter
import traveltime.ResourceTravelTimeTextGenerator
import android.app.Application
import app.eventactions.EventActionFactory
import app.indoormap.fentelin.FentelinActionHandler
import app.indoormap.fentelin.FentelinResultHandler
import app.indoormap.fentelin.HandleFentelinLocationActionUseCase
import app.indoormap.fentelin.HandleFentelinMoreActionSelectableItemClickedUseCase
import app.indoormap.fentelin.HandleGetDirectionsUseCase
import app.indoormap.fentelin.HandleLaunchStartLocationActionUseCase
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase
import app.indoormap.fentelin.HandleLocationPermissionUseCase
import app.indoormap.fentelin.HandleSelectedLocationActionUseCase
import app.indoormap.fentelin.HandleShowLocationUseCase
import app.indoormap.fentelin.InitializeFentelinViewModelUseCase
import app.indoormap.fentelin.LaunchLocationSelectionHandler
import app.indoormap.fentelin.SimulatedPathProvider
import app.injection3.PerformanceTrackerFacade
import app.mapmenu.LegendProviderImpl
import app.mapmenu.MoreActionLabelsImpl
import app.provider.IndoorMapLogger
import app.resources2.OfflineModeController
import app.servicenow.ServiceNowManager
import app.settings.AccessibilityPreferences
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import converters.WayfindingToEditStartLocationConverter
import directions.DefaultDirectionsPresenter
import indoor.fentelin.DefaultFentelinTemplateBuilder
import indoormap.performance.FentelinPerformanceTraceImpl
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Provider
import location.PermissionProvider
import mapcontroller.DefaultMapControllerProvider
import moreactions.WayfindingMoreActionProvider
import tracking.AnalyticsIndoorMapEventTracker
import uimodel.GetMapAttributionUiModels
import uimodel.GetMapLegendUiModels
import uimodel.GetRoutePreferenceUiModelsUseCase

/** Builds the wayfinding screen's view model with its presenter and use cases (DaggerAppComponent's map names it). */
internal object IndoorMapFentelinViewModelFactory {
    /**
     * The parameters are the app-wide services the graph needs; ioScheduler and mainScheduler are
     * passed straight through to the view model untouched.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun create(
        application: Application,
        analyticsEventTracker: Provider<AnalyticsEventTracker>,
        performanceTracker: PerformanceTrackerFacade,
        indoorMapLogger: IndoorMapLogger,
        accessibilityPreferences: AccessibilityPreferences,
        serviceNow: ServiceNowManager,
        eventActionFactory: EventActionFactory,
        offlineModeController: OfflineModeController,
        ioScheduler: Scheduler,
        mainScheduler: Scheduler
    ): IndoorMapFentelinViewModel {
        // One tracker instance goes to both InitializeFentelinViewModelUseCase and the view model,
        // so both report through the same analytics provider.
        val eventTracker = AnalyticsIndoorMapEventTracker(analyticsEventTracker)
        // These labels are shared by the legend, attribution, route preference and simulated path
        // builders and by WayfindingMoreActionProvider.
        val labels = MoreActionLabelsImpl(application)
        // A single permission provider is shared by the launch-selection, permission,
        // launch-start-location and selected-location handlers, so they all consult the same
        // instance.
        val permissionProvider = PermissionProvider()
        // getDirections and showLocation each feed both FentelinResultHandler and
        // HandleSelectedLocationActionUseCase.
        val getDirections = HandleGetDirectionsUseCase()
        val showLocation = HandleShowLocationUseCase()
        // startLocationSelection is shared across the most consumers: the result,
        // launch-selection, action, launch-start-location and location-action handlers take it,
        // and the view model also receives it directly.
        val startLocationSelection = HandleLaunchStartLocationSelectionUseCase(
            indoorMapLogger,
            WayfindingToEditStartLocationConverter(DefaultFentelinTemplateBuilder())
        )
        // The decoder is shared by the direction mapper and the state factory.
        val bitmapDecoder = ResourceBitmapDecoder(application)
        // The same mapper instance is given to the state factory and to the presenter.
        val directions = DirectionUiModelMapper(application, bitmapDecoder)
        // The configuration provider is an object, not a new instance; it reaches both the
        // IndoorAtlas manager provider and the location provider factory.
        val defaults = DefaultIndoorMapConfigurationProvider
        // Locations come from a provider factory over the app's assets, backed by an IndoorAtlas
        // manager whose key storage draws on the ServiceNow session; the manager reaches the view
        // model through DefaultMapControllerProvider in the initialize use case.
        val locationManager = IndoorLocationManagerImpl(
            LocationProviderFactoryImpl(
                IndoorAtlasManagerProviderImpl(application, SecureIndoorAtlasStorage(IndoorAtlasKeyProvider(serviceNow), indoorMapLogger), defaults),
                application.assets,
                defaults
            )
        )
        // The arguments are positional, so their order must match IndoorMapFentelinViewModel's
        // parameter list; the simulated paths are read from the assets folder named
        // simulated_paths.
        return IndoorMapFentelinViewModel(
            application,
            DefaultDirectionsPresenter(
                DefaultFentelinStateFactory(
                    application.resources, bitmapDecoder, directions,
                    DefaultTravelTimeFormatter(ResourceTravelTimeTextGenerator(application.resources))
                ),
                directions
            ),
            InitializeFentelinViewModelUseCase(DefaultMapControllerProvider(indoorMapLogger, locationManager), eventTracker),
            HandleFentelinMoreActionSelectableItemClickedUseCase(
                GetMapLegendUiModels(labels, LegendProviderImpl(application, accessibilityPreferences)),
                GetMapAttributionUiModels(labels),
                GetRoutePreferenceUiModelsUseCase(labels),
                SimulatedPathProvider(application.assets, "simulated_paths", labels)
            ),
            FentelinResultHandler(getDirections, startLocationSelection, showLocation),
            LaunchLocationSelectionHandler(startLocationSelection, permissionProvider),
            HandleLocationPermissionUseCase(permissionProvider),
            FentelinActionHandler(startLocationSelection),
            HandleLaunchStartLocationActionUseCase(startLocationSelection, permissionProvider),
            HandleSelectedLocationActionUseCase(getDirections, showLocation, permissionProvider),
            HandleFentelinLocationActionUseCase(startLocationSelection),
            startLocationSelection,
            indoorMapLogger,
            WayfindingMoreActionProvider(labels),
            eventTracker,
            FentelinPerformanceTraceImpl(performanceTracker),
            serviceNow,
            eventActionFactory,
            offlineModeController,
            ioScheduler,
            mainScheduler
        )
    }
}
