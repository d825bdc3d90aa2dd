/*
 * Builds the indoor map feature's services by passing already-built dependencies into the
 * constructors of concrete implementations and returning them under their interface types. The
 * object keeps no state, so each call constructs a fresh instance, and any sharing of one instance
 * has to be arranged by the caller. Several outputs feed later inputs: the logger goes into the
 * map cache, and the key lookup goes into secure storage and then the location manager provider.
 * From there the path leads through the location provider factory to the location manager, and the
 * state machine provider takes the largest set of these built services.
 */
package app.providers

import analytics.AnalyticsLogger
import analytics.AnalyticsLoggerImpl
import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import android.content.Context
import android.content.res.AssetManager
import api.ApiCallHandler
import api.IndoorMapApi
import app.accessibility.AccessibilityProvider
import app.accessibility3.AccessibilityStateRepository
import app.accessibility3.ContextAccessibilityModeProvider
import app.indoorlocation.LocationLifecycleStub
import app.indoormap.network.IndoorMapRepository
import app.indoormap.network.IndoorMapRepositoryImpl
import app.indoormap.template.ReservableItemsUseCase
import app.indoormap.template.ReservationTemplateConverter
import app.indoormap.template.FentelinTemplateConverter
import app.indoormap.fentelin.FentelinLocationFocusUseCase
import app.injection3.PerformanceTrackerFacade
import app.map2.CacheStorage
import app.mapcache.MapCache
import app.mapcache.MapCacheImpl
import app.platform.PlatformManager
import app.servicenow.RestClient
import app.provider.IndoorMapLogger
import app.provider.IndoorMapLoggerImpl
import app.provider.MultiLoggerWrapper
import app.resources2.FeatureFlags
import app.settings.AccessibilityPreferences
import app.settings.AccessibilitySettingsSource
import app.settings.props.CompactModeSettings
import app.sgv.cache.InMemorySgvItemCache
import app.sgv.cache.SgvItemCache
import app.storage.EnvironmentPreferencesProvider
import app.storage.FileVault
import app.fentelin.FentelinStateProperties
import appearance.IndoorMapColorFactory
import appearance.IndoorMapStyleFactory
import assets.IndoorMapAssetProvider
import auth.AuthManagerProvider
import auth.AuthTokenProvider
import com.zennetec.mobilesky.indoorMap.domain.authentication.AuthManagerProviderImpl
import com.zennetec.mobilesky.indoorMap.domain.authentication.AuthTokenProviderImpl
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import configuration.IndoorMapDefaultConfigurationProvider
import app.ui2.DispatcherProvider
import indoor.keys.IndoorAtlasKeyProvider
import indoor.keys.KeyLookup
import indoor.fentelin.ReservationTemplateMapper
import indoor.fentelin.FentelinTemplateBuilder
import indoor.fentelin.FentelinTemplateFactory
import indoorlocation.IndoorAtlasManagerProvider
import indoorlocation.IndoorAtlasManagerProviderImpl
import indoorlocation.IndoorLocationManager
import indoorlocation.IndoorLocationManagerImpl
import indoorlocation.LocationProviderFactory
import indoorlocation.LocationProviderFactoryImpl
import indoorlocation.SecureIndoorAtlasStorage
import indoormap.performance.ReservationPerformanceTraceImpl
import indoormap.performance.ReservationPerformanceTracker
import indoormap.performance.FentelinPerformanceTraceImpl
import indoormap.performance.FentelinPerformanceTracker
import lifecycle.BaseLifecycleComponent
import mapaccess.MapCacheReader
import mapaccess.MapCacheWriter
import registration.DeviceRegistrationManager
import reservationdata.ReservationDataParser
import reservationdata.ReservationDataParserImpl
import statemachine.IndoorMapStateMachine
import statemachine.IndoorMapStateMachineImpl
import styles.AvailableStyleFactory
import theming.IndoorMapThemedAssetProvider
import usecases.CreateInitialMapInitModelsUseCase
import usecases.MobileCardsPropertyUseCase
import usecases.TransformMapReadyStateUseCase
import usecases.WayfindingToEditStartLocationConverter

/**
 * No function here caches its result; calling one twice constructs two separate objects.
 */
object IndoorMapServicesModule {

    /**
     * The map cache is built over the file vault and the offline cache storage, with the logger
     * passed alongside; the reader and writer providers below both wrap a MapCache, so passing
     * them the same instance gives them one cache.
     */
    fun provideMapCache(fileVault: FileVault, indoorMapLogger: IndoorMapLogger, offlineStorage: CacheStorage): MapCache = MapCacheImpl(fileVault, indoorMapLogger, offlineStorage)

    /**
     * Takes no inputs, so the parser can be provided before any other dependency exists.
     */
    fun provideReservationDataParser(): ReservationDataParser = ReservationDataParserImpl()

    /**
     * Secure storage needs the KeyLookup that provideIndoorMapCacheRepository builds, so that
     * provider must run first.
     */
    fun provideSecureAtlasStorage(indoorMapCacheRepository: KeyLookup, indoorMapLogger: IndoorMapLogger): SecureIndoorAtlasStorage =
        SecureIndoorAtlasStorage(indoorMapCacheRepository, indoorMapLogger)

    /**
     * Returns a new InMemorySgvItemCache on each call; both template converters and the
     * reservable-items use case take an SgvItemCache, so they see the same items only if handed
     * one shared instance.
     */
    fun provideSgvItemRepository(): SgvItemCache {
        return InMemorySgvItemCache()
    }

    /**
     * Has no dependencies; its result is one of the inputs of provideIndoorMapStateMachine.
     */
    fun provideTransformMapReadyStateUseCase() = TransformMapReadyStateUseCase()

    /**
     * Built from the passed Context; its output feeds provideAccessibilityModeUseCase.
     */
    fun provideAccessibilityModeProvider(context: Context): AccessibilityProvider {
        return ContextAccessibilityModeProvider(context)
    }

    /**
     * Its AuthManagerProvider comes from provideAuthenticationManagerProvider, so that one must be
     * called first; the third constructor argument is a fixed string literal, not a parameter.
     */
    fun provideAuthenticationManager(
        authenticationManagerProvider: AuthManagerProvider,
        deviceRegistrationManager: DeviceRegistrationManager,
    ): AuthTokenProvider {
        return AuthTokenProviderImpl(
            authenticationManagerProvider,
            deviceRegistrationManager,
            "glide_tdn_tkn",
        )
    }

    /**
     * Wraps the PlatformManager in an AuthManagerProvider; provideIndoorMapCacheRepository takes
     * the same PlatformManager type.
     */
    fun provideAuthenticationManagerProvider(serviceNow: PlatformManager): AuthManagerProvider {
        return AuthManagerProviderImpl(serviceNow)
    }

    /**
     * Wraps the given MapCache for reading; provideMapCacheWriter wraps the same type for writing.
     */
    fun provideMapCacheReader(mapCache: MapCache): MapCacheReader {
        return MapCacheReader(mapCache)
    }

    /**
     * Combines the item cache with a ReservationTemplateMapper; the converter built here is the
     * only input of provideConvertLegacyModelUseCase.
     */
    fun provideReservationTemplateMapper(
        sgvItemRepository: SgvItemCache,
        reservationTemplateModelFactory: ReservationTemplateMapper,
    ): ReservationTemplateConverter {
        return ReservationTemplateConverter(
            sgvItemRepository,
            reservationTemplateModelFactory,
        )
    }

    /**
     * Same shape as the reservation converter: the item cache plus a FentelinTemplateFactory go
     * into a FentelinTemplateConverter.
     */
    fun provideFentelinTemplateMapper(
        sgvItemRepository: SgvItemCache,
        fentelinTemplateModelFactory: FentelinTemplateFactory,
    ): FentelinTemplateConverter {
        return FentelinTemplateConverter(sgvItemRepository, fentelinTemplateModelFactory)
    }

    /**
     * Needs only a FentelinTemplateBuilder and no item cache, unlike the two converters above.
     */
    fun provideEditStartLocationTemplateMapper(editStartLocationTemplateModelFactory: FentelinTemplateBuilder): WayfindingToEditStartLocationConverter {
        return WayfindingToEditStartLocationConverter(
            editStartLocationTemplateModelFactory,
        )
    }

    /**
     * Depends on a ReservationTemplateConverter, so provideReservationTemplateMapper must run
     * before this.
     */
    fun provideConvertLegacyModelUseCase(convertLegacyModelToReservationModelUseCase: ReservationTemplateConverter): CreateInitialMapInitModelsUseCase {
        return CreateInitialMapInitModelsUseCase(convertLegacyModelToReservationModelUseCase)
    }

    /**
     * Writer counterpart of provideMapCacheReader; both take the MapCache that provideMapCache
     * builds.
     */
    fun provideMapCacheWriter(mapCache: MapCache): MapCacheWriter {
        return MapCacheWriter(mapCache)
    }

    /**
     * Pairs the repository with the compact-mode settings; the repository comes from
     * provideIndoorMapRepository, which itself needs the API service and a dispatcher provider.
     */
    fun provideMobileCardsPropertyUseCase(
        indoorMapRepository: IndoorMapRepository,
        mobileCardsPropertyProvider: CompactModeSettings,
    ): MobileCardsPropertyUseCase {
        return MobileCardsPropertyUseCase(indoorMapRepository, mobileCardsPropertyProvider)
    }

    /**
     * Takes the item cache and the repository; its result is the first argument of
     * provideIndoorMapStateMachine.
     */
    fun provideReservableItemsUseCase(
        sgvItemRepository: SgvItemCache,
        indoorMapRepository: IndoorMapRepository,
    ): ReservableItemsUseCase {
        return ReservableItemsUseCase(
            sgvItemRepository,
            indoorMapRepository,
        )
    }

    /**
     * Builds the location manager provider from the Context, the secure storage and the default
     * configuration; its result feeds the location provider factory further down.
     */
    fun provideIndoorAtlasLocationManager(
        context: Context,
        secureIndoorAtlasStorage: SecureIndoorAtlasStorage,
        indoorMapDefaultConfigurationProvider: IndoorMapDefaultConfigurationProvider,
    ): IndoorAtlasManagerProvider {
        return IndoorAtlasManagerProviderImpl(
            context,
            secureIndoorAtlasStorage,
            indoorMapDefaultConfigurationProvider,
        )
    }

    /**
     * Returns a LocationLifecycleStub typed as BaseLifecycleComponent; the state machine receives
     * it as its indoorLocationProvider argument.
     */
    fun provideIndoorLocationProvider(): BaseLifecycleComponent {
        return LocationLifecycleStub()
    }

    /**
     * Combines the AccessibilityProvider from provideAccessibilityModeProvider with the
     * AccessibilityPreferences from provideIndoorMapPreferenceStore, returned as an
     * AccessibilitySettingsSource.
     */
    fun provideAccessibilityModeUseCase(
        accessibilityModeProvider: AccessibilityProvider,
        indoorMapPersistence: AccessibilityPreferences,
    ): AccessibilitySettingsSource {
        return AccessibilityStateRepository(
            accessibilityModeProvider,
            indoorMapPersistence,
        )
    }

    /**
     * Takes the same AccessibilityPreferences type as provideAccessibilityModeUseCase; its result
     * is the last argument of provideIndoorMapStateMachine.
     */
    fun provideAvailableStyleFactory(indoorMapPersistence: AccessibilityPreferences): AvailableStyleFactory {
        return AvailableStyleFactory(indoorMapPersistence)
    }

    /**
     * Builds the KeyLookup from the PlatformManager; the secure storage provider consumes it, so
     * this runs earlier in the chain.
     */
    fun provideIndoorMapCacheRepository(serviceNow: PlatformManager): KeyLookup {
        return IndoorAtlasKeyProvider(serviceNow)
    }

    /**
     * Passes all fourteen arguments positionally, in the order they are declared, so the
     * constructor's parameter order has to match this list.
     */
    fun provideIndoorMapStateMachine(
        getReservableItems: ReservableItemsUseCase,
        indoorMapColorFactory: IndoorMapColorFactory,
        indoorMapStyleFactory: IndoorMapStyleFactory,
        indoorMapThemedAssetProvider: IndoorMapThemedAssetProvider,
        indoorMapAssetProvider: IndoorMapAssetProvider,
        indoorMapLogger: IndoorMapLogger,
        indoorMapDefaultConfigurationProvider: IndoorMapDefaultConfigurationProvider,
        reservationDataParser: ReservationDataParser,
        fentelinStateProperties: FentelinStateProperties,
        indoorLocationManager: IndoorLocationManager,
        indoorLocationProvider: BaseLifecycleComponent,
        transformServiceNowMapReadyStateUseCase: TransformMapReadyStateUseCase,
        fentelinLocationFocusUseCase: FentelinLocationFocusUseCase,
        indoorMapAvailableStyleFactory: AvailableStyleFactory,
    ): IndoorMapStateMachine {
        return IndoorMapStateMachineImpl(
            getReservableItems,
            indoorMapColorFactory,
            indoorMapStyleFactory,
            indoorMapThemedAssetProvider,
            indoorMapAssetProvider,
            indoorMapLogger,
            indoorMapDefaultConfigurationProvider,
            reservationDataParser,
            fentelinStateProperties,
            indoorLocationManager,
            indoorLocationProvider,
            transformServiceNowMapReadyStateUseCase,
            fentelinLocationFocusUseCase,
            indoorMapAvailableStyleFactory,
        )
    }

    /**
     * The logger built here is an input of the map cache, secure storage, analytics and state
     * machine providers, so it has to exist before any of them.
     */
    fun provideIndoorMapLogger(
        multiLoggerWrapper: MultiLoggerWrapper,
    ): IndoorMapLogger {
        return IndoorMapLoggerImpl(multiLoggerWrapper)
    }

    /**
     * Wraps the environment preferences in AccessibilityPreferences; both the accessibility use
     * case and the style factory take this type.
     */
    fun provideIndoorMapPreferenceStore(preferenceProvider: EnvironmentPreferencesProvider): AccessibilityPreferences {
        return AccessibilityPreferences(preferenceProvider)
    }

    /**
     * Arguments are named, so their order need not match the constructor; restClientProvider.get()
     * is called once, when the repository is built, and the I/O context comes from the dispatcher
     * provider's io().
     */
    fun provideIndoorMapRepository(
        indoorMapApi: IndoorMapApi,
        restClientProvider: gv.a<RestClient>,
        apiCallHandler: ApiCallHandler,
        dispatcherProvider: DispatcherProvider,
    ): IndoorMapRepository {
        return IndoorMapRepositoryImpl(
            indoorMapApi = indoorMapApi,
            restClient = restClientProvider.get(),
            apiCallHandler = apiCallHandler,
            ioContext = dispatcherProvider.io(),
        )
    }

    /**
     * The first argument is passed through as is, without calling get() on it, unlike
     * provideIndoorMapRepository does with its RestClient source.
     */
    fun provideAnalyticsTracker(
        appseeAnalyticsTracker: gv.a<AppseeTracker>,
        buildConfigWrapper: FeatureFlags,
        indoorMapLogger: IndoorMapLogger,
    ): AnalyticsTracker {
        return AnalyticsTrackerImpl(
            appseeAnalyticsTracker,
            buildConfigWrapper,
            indoorMapLogger,
        )
    }

    /**
     * Builds the reservation performance tracker over the PerformanceTrackerFacade;
     * providePerformanceTraceRecorder builds the Fentelin counterpart over the same facade type.
     */
    fun providePerformanceTracer(
        performanceTraceRepository: PerformanceTrackerFacade,
        buildConfigWrapper: FeatureFlags,
        indoorMapLogger: IndoorMapLogger,
    ): ReservationPerformanceTracker {
        return ReservationPerformanceTraceImpl(
            performanceTraceRepository,
        )
    }

    /**
     * Same three inputs as provideAnalyticsTracker, passed in the same order, but builds an
     * AnalyticsLogger.
     */
    fun provideAnalyticsLogger(
        appseeAnalyticsTracker: gv.a<AppseeTracker>,
        buildConfigWrapper: FeatureFlags,
        indoorMapLogger: IndoorMapLogger,
    ): AnalyticsLogger {
        return AnalyticsLoggerImpl(
            appseeAnalyticsTracker,
            buildConfigWrapper,
            indoorMapLogger,
        )
    }

    /**
     * Fentelin counterpart of providePerformanceTracer, also built over the
     * PerformanceTrackerFacade.
     */
    fun providePerformanceTraceRecorder(
        performanceTraceRepository: PerformanceTrackerFacade,
        buildConfigWrapper: FeatureFlags,
        indoorMapLogger: IndoorMapLogger,
    ): FentelinPerformanceTracker {
        return FentelinPerformanceTraceImpl(
            performanceTraceRepository,
        )
    }

    /**
     * Combines the location manager provider from above with the AssetManager and the default
     * configuration; the factory is the only input of provideLocationProvider.
     */
    fun provideIndoorAtlasLocationProviderFactory(
        indoorAtlasLocationManagerProvider: IndoorAtlasManagerProvider,
        assetManager: AssetManager,
        indoorMapDefaultConfigurationProvider: IndoorMapDefaultConfigurationProvider,
    ): LocationProviderFactory = LocationProviderFactoryImpl(
        indoorAtlasLocationManagerProvider,
        assetManager,
        indoorMapDefaultConfigurationProvider,
    )

    /**
     * Last step of the location chain: the factory goes into IndoorLocationManagerImpl, which the
     * state machine takes as its indoorLocationManager.
     */
    fun provideLocationProvider(
        locationProviderFactory: LocationProviderFactory,
    ): IndoorLocationManager = IndoorLocationManagerImpl(locationProviderFactory)
}
