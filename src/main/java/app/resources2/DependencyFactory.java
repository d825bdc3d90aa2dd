/*
 * Implements Dagger's Factory contract for BravoTecHandler from 24 Provider objects held in final
 * fields. create() or the constructor captures the providers once. Each get() call then resolves
 * 21 of them through Provider.get() and hands the other three (offline repository, analytics
 * tracker, WebView) over unresolved, so the handler decides when those are produced. get()
 * delegates to the static newInstance(), which can also be called on its own with values already
 * in hand. Nothing is cached between calls, so every get() yields a separate BravoTecHandler.
 */
package app.resources2;

import android.app.Application;
import android.webkit.CookieManager;

import app.di.factories.ThemeRepository;
import app.di.factories.VariantCache;
import app.document.model.UserClientStore;
import app.geolocation.GeolocationPreferences;
import app.geolocation.GeolocationRepository;
import app.geolocation.GeolocationUploader;
import app.injection3.PushTokenManager;
import app.offline.BackgroundSyncManager;
import app.offline.CacheExpiryAlarmScheduler;
import app.offline.OfflineSettingsSync;
import app.offline2.OfflineRepository;
import app.push.PushNotificationHandler;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AsyncParcelableStore;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.mam.ui.views.WebView;

import popups.PopupVisibilityTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an BravoTecHandler from 24 dependency holders. It keeps no instance of its own, so
 * every get() call builds a new handler.
 */
public final class DependencyFactory implements Factory<BravoTecHandler> {
    /**
     * Each field keeps one Provider exactly as it was passed in. None is resolved when the factory
     * is built, so constructing this factory runs no dependency code.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<RepositoryFacade> repositoryProvider;

    private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    private final Provider<GeolocationRepository> geolocationRepositoryProvider;

    /**
     * One of three providers that get() forwards as-is rather than resolving. The handler receives
     * the Provider itself, so when and how often it is resolved is decided inside BravoTecHandler.
     */
    private final Provider<OfflineRepository> offlineRepositoryProvider;

    private final Provider<OfflineModeController> offlineModeControllerProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<PinManager> pinManagerProvider;

    private final Provider<LinkManager> urlLinkHandlerProvider;

    private final Provider<GeolocationPreferences> geolocationPreferencesProvider;

    /**
     * Forwarded unresolved, like offlineRepositoryProvider, so get() never calls get() on this
     * one.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<ThemeRepository> themeRepositoryProvider;

    private final Provider<AsyncParcelableStore> asyncParcelableStoreProvider;

    /**
     * Also forwarded unresolved. newInstance keeps the Provider<WebView> shape for this parameter,
     * so turning it into a plain WebView means changing get(), newInstance and the handler's
     * constructor together.
     */
    private final Provider<WebView> webViewProvider;

    private final Provider<BackgroundSyncManager> backgroundSyncManagerProvider;

    private final Provider<PushTokenManager> pushTokenManagerProvider;

    private final Provider<CacheExpiryAlarmScheduler> cacheExpiryAlarmSchedulerProvider;

    private final Provider<OfflineSettingsSync> offlineSettingsSyncProvider;

    private final Provider<CookieManager> cookieManagerProvider;

    private final Provider<DeepLinkNavigator> deeplinkProvider;

    private final Provider<GeolocationUploader> geolocationUploaderProvider;

    private final Provider<UserClientStore> userClientStoreProvider;

    private final Provider<VariantCache> variantCacheProvider;

    private final Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider;

    /**
     * Parameter order matches the field order and the order in which get() passes values on. Every
     * parameter type in this list is distinct, so two swapped arguments at a call site fail to
     * compile rather than wiring the wrong dependency.
     */
    public DependencyFactory(Provider<Application> applicationProvider, Provider<RepositoryFacade> repositoryProvider, Provider<PushNotificationHandler> pushNotificationHandlerProvider, Provider<GeolocationRepository> geolocationRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider, Provider<OfflineModeController> offlineModeControllerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<PinManager> pinManagerProvider, Provider<LinkManager> urlLinkHandlerProvider, Provider<GeolocationPreferences> geolocationPreferencesProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ThemeRepository> themeRepositoryProvider, Provider<AsyncParcelableStore> asyncParcelableStoreProvider, Provider<WebView> webViewProvider, Provider<BackgroundSyncManager> backgroundSyncManagerProvider, Provider<PushTokenManager> pushTokenManagerProvider, Provider<CacheExpiryAlarmScheduler> cacheExpiryAlarmSchedulerProvider, Provider<OfflineSettingsSync> offlineSettingsSyncProvider, Provider<CookieManager> cookieManagerProvider, Provider<DeepLinkNavigator> deeplinkProvider, Provider<GeolocationUploader> geolocationUploaderProvider, Provider<UserClientStore> userClientStoreProvider, Provider<VariantCache> variantCacheProvider, Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider) {
        // Assignments only, with no null checks. A null provider is stored as given. If it is one
        // of the 21 resolved in get(), it fails there with a NullPointerException; if it is one of
        // the three forwarded, it reaches BravoTecHandler as null.
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
        this.geolocationRepositoryProvider = geolocationRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.offlineModeControllerProvider = offlineModeControllerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.pinManagerProvider = pinManagerProvider;
        this.urlLinkHandlerProvider = urlLinkHandlerProvider;
        this.geolocationPreferencesProvider = geolocationPreferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.themeRepositoryProvider = themeRepositoryProvider;
        this.asyncParcelableStoreProvider = asyncParcelableStoreProvider;
        this.webViewProvider = webViewProvider;
        this.backgroundSyncManagerProvider = backgroundSyncManagerProvider;
        this.pushTokenManagerProvider = pushTokenManagerProvider;
        this.cacheExpiryAlarmSchedulerProvider = cacheExpiryAlarmSchedulerProvider;
        this.offlineSettingsSyncProvider = offlineSettingsSyncProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.geolocationUploaderProvider = geolocationUploaderProvider;
        this.userClientStoreProvider = userClientStoreProvider;
        this.variantCacheProvider = variantCacheProvider;
        this.popupVisibilityTrackerProvider = popupVisibilityTrackerProvider;
    }

    /**
     * Static entry point with the same 24 parameters in the same order. Each call returns a new
     * factory, so two factories built from the same providers share nothing but those providers.
     */
    public static DependencyFactory create(Provider<Application> applicationProvider, Provider<RepositoryFacade> repositoryProvider, Provider<PushNotificationHandler> pushNotificationHandlerProvider, Provider<GeolocationRepository> geolocationRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider, Provider<OfflineModeController> offlineModeControllerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<PinManager> pinManagerProvider, Provider<LinkManager> urlLinkHandlerProvider, Provider<GeolocationPreferences> geolocationPreferencesProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ThemeRepository> themeRepositoryProvider, Provider<AsyncParcelableStore> asyncParcelableStoreProvider, Provider<WebView> webViewProvider, Provider<BackgroundSyncManager> backgroundSyncManagerProvider, Provider<PushTokenManager> pushTokenManagerProvider, Provider<CacheExpiryAlarmScheduler> cacheExpiryAlarmSchedulerProvider, Provider<OfflineSettingsSync> offlineSettingsSyncProvider, Provider<CookieManager> cookieManagerProvider, Provider<DeepLinkNavigator> deeplinkProvider, Provider<GeolocationUploader> geolocationUploaderProvider, Provider<UserClientStore> userClientStoreProvider, Provider<VariantCache> variantCacheProvider, Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider) {
        return new DependencyFactory(applicationProvider, repositoryProvider, pushNotificationHandlerProvider, geolocationRepositoryProvider, offlineRepositoryProvider, offlineModeControllerProvider, appPreferencesProvider, pinManagerProvider, urlLinkHandlerProvider, geolocationPreferencesProvider, analyticsProvider, themeRepositoryProvider, asyncParcelableStoreProvider, webViewProvider, backgroundSyncManagerProvider, pushTokenManagerProvider, cacheExpiryAlarmSchedulerProvider, offlineSettingsSyncProvider, cookieManagerProvider, deeplinkProvider, geolocationUploaderProvider, userClientStoreProvider, variantCacheProvider, popupVisibilityTrackerProvider);
    }

    /**
     * Builds a handler straight from values already resolved, bypassing any factory fields.
     * Twenty-one parameters take instances, while offlineRepositoryProvider, analyticsProvider and
     * webViewProvider stay Provider types, matching exactly what get() passes in those positions.
     */
    public static BravoTecHandler newInstance(Application application, RepositoryFacade repositoryFacade, PushNotificationHandler pushNotificationHandler, GeolocationRepository geolocationRepository, Provider<OfflineRepository> offlineRepositoryProvider, OfflineModeController offlineModeController, AppPreferences appPreferences, PinManager pinManager, LinkManager urlLinkHandler, GeolocationPreferences geolocationPreferences, Provider<AnalyticsTracker> analyticsProvider, ThemeRepository themeRepository, AsyncParcelableStore asyncParcelableStore, Provider<WebView> webViewProvider, BackgroundSyncManager backgroundSyncManager, PushTokenManager pushTokenManager, CacheExpiryAlarmScheduler cacheExpiryAlarmScheduler, OfflineSettingsSync offlineSettingsSync, CookieManager cookieManager, DeepLinkNavigator deepLinkNavigator, GeolocationUploader geolocationUploader, UserClientStore userClientStore, VariantCache variantCache, PopupVisibilityTracker popupVisibilityTracker) {
        return new BravoTecHandler(application, repositoryFacade, pushNotificationHandler, geolocationRepository, offlineRepositoryProvider, offlineModeController, appPreferences, pinManager, urlLinkHandler, geolocationPreferences, analyticsProvider, themeRepository, asyncParcelableStore, webViewProvider, backgroundSyncManager, pushTokenManager, cacheExpiryAlarmScheduler, offlineSettingsSync, cookieManager, deepLinkNavigator, geolocationUploader, userClientStore, variantCache, popupVisibilityTracker);
    }

    /**
     * The factory's only producing method. It holds no cache, so two calls yield two distinct
     * handlers and repeat every one of the 21 provider lookups; whether those lookups return
     * shared instances is up to each Provider.
     */
    @Override
    public BravoTecHandler get() {
        // Java evaluates arguments left to right, so the providers are queried in parameter order,
        // from applicationProvider to popupVisibilityTrackerProvider. For example, if the fifth
        // resolved one (offlineModeControllerProvider) throws, the four before it have already
        // run, none after it are called, and no handler is built.
        return DependencyFactory.newInstance(this.applicationProvider.get(), this.repositoryProvider.get(), this.pushNotificationHandlerProvider.get(), this.geolocationRepositoryProvider.get(), this.offlineRepositoryProvider, this.offlineModeControllerProvider.get(), this.appPreferencesProvider.get(), this.pinManagerProvider.get(), this.urlLinkHandlerProvider.get(), this.geolocationPreferencesProvider.get(), this.analyticsProvider, this.themeRepositoryProvider.get(), this.asyncParcelableStoreProvider.get(), this.webViewProvider, this.backgroundSyncManagerProvider.get(), this.pushTokenManagerProvider.get(), this.cacheExpiryAlarmSchedulerProvider.get(), this.offlineSettingsSyncProvider.get(), this.cookieManagerProvider.get(), this.deeplinkProvider.get(), this.geolocationUploaderProvider.get(), this.userClientStoreProvider.get(), this.variantCacheProvider.get(), this.popupVisibilityTrackerProvider.get());
    }
}
