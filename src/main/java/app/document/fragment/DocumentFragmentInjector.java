/*
 * Copies nine dependencies from Dagger providers into fields of a DocumentFragment. injectMembers
 * resolves each provider once per call and hands the value to a static setter that writes a single
 * field. The analytics provider is the exception: it is stored as a Provider, so the fragment
 * resolves it itself when needed. The static setters can also be called on their own. Their names
 * follow the constructor parameters rather than the fragment fields they write; for example,
 * setNavigator fills featureFlags and setOfflineStore fills scrollStateHelper.
 */
package app.document.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.apiversion.ApiVersionProvider;
import app.pager.PagerPageChangeListener;
import app.injection3.PerformanceTrackerFacade;
import app.settings.props.LegacyModeSettings;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks them again; whether that
 * yields new instances depends on how the providers are scoped.
 */
public final class DocumentFragmentInjector implements MembersInjector<DocumentFragment> {
    /**
     * Supplies the ApiVersionProvider that ends up in the fragment's featureFlags field.
     */
    private final Provider<ApiVersionProvider> navigatorProvider;

    private final Provider<AnalyticsEventTracker> analyticsProvider;

    private final Provider<PagerPageChangeListener> loggerProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    /**
     * Supplies the LiveData<Boolean> stored in the fragment's isReadOnly field.
     */
    private final Provider<LiveData<Boolean>> loadingStateProvider;

    /**
     * Supplies the PerformanceTrackerFacade written to the fragment's eventTracker field.
     */
    private final Provider<PerformanceTrackerFacade> urlResolverProvider;

    /**
     * Supplies the LegacyModeSettings written to the fragment's deviceConfig field.
     */
    private final Provider<LegacyModeSettings> sessionHelperProvider;

    /**
     * Supplies the WebViewRefreshGate written to the fragment's scrollStateHelper field.
     */
    private final Provider<WebViewRefreshGate> offlineStoreProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DocumentFragmentInjector(Provider<ApiVersionProvider> navigatorProvider,
            Provider<AnalyticsEventTracker> analyticsProvider,
            Provider<PagerPageChangeListener> loggerProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<LiveData<Boolean>> loadingStateProvider,
            Provider<PerformanceTrackerFacade> urlResolverProvider,
            Provider<LegacyModeSettings> sessionHelperProvider,
            Provider<WebViewRefreshGate> offlineStoreProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.loadingStateProvider = loadingStateProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.sessionHelperProvider = sessionHelperProvider;
        this.offlineStoreProvider = offlineStoreProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static entry point equivalent to the constructor; nothing is cached, so each call returns a
     * new injector.
     */
    public static MembersInjector<DocumentFragment> create(Provider<ApiVersionProvider> navigatorProvider,
            Provider<AnalyticsEventTracker> analyticsProvider,
            Provider<PagerPageChangeListener> loggerProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<LiveData<Boolean>> loadingStateProvider,
            Provider<PerformanceTrackerFacade> urlResolverProvider,
            Provider<LegacyModeSettings> sessionHelperProvider,
            Provider<WebViewRefreshGate> offlineStoreProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocumentFragmentInjector(navigatorProvider, analyticsProvider, loggerProvider, intentFactoryProvider, loadingStateProvider, urlResolverProvider, sessionHelperProvider, offlineStoreProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DocumentFragment instance) {
        // Call order here does not matter, because each setter writes its own field and none reads
        // another.
        setNavigator(instance, navigatorProvider.get());
        // Passes the provider itself rather than provider.get(), so no AnalyticsEventTracker is
        // obtained during injection; the fragment gets one each time it calls get.
        setAnalyticsProvider(instance, analyticsProvider);
        setLogger(instance, loggerProvider.get());
        setIntentFactory(instance, intentFactoryProvider.get());
        setLoadingState(instance, loadingStateProvider.get());
        setUrlResolver(instance, urlResolverProvider.get());
        setSessionHelper(instance, sessionHelperProvider.get());
        setOfflineStore(instance, offlineStoreProvider.get());
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void setNavigator(DocumentFragment instance, ApiVersionProvider navigator) {
        instance.featureFlags = navigator;
    }

    public static void setAnalyticsProvider(DocumentFragment instance,
            Provider<AnalyticsEventTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void setLogger(DocumentFragment instance, PagerPageChangeListener logger) {
        instance.pageChangeListener = logger;
    }

    public static void setIntentFactory(DocumentFragment instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void setLoadingState(DocumentFragment instance,
            LiveData<Boolean> loadingState) {
        // Only the LiveData object is handed over; its current value is not read here.
        instance.isReadOnly = loadingState;
    }

    public static void setUrlResolver(DocumentFragment instance,
            PerformanceTrackerFacade urlResolver) {
        instance.eventTracker = urlResolver;
    }

    public static void setSessionHelper(DocumentFragment instance,
            LegacyModeSettings sessionHelper) {
        instance.deviceConfig = sessionHelper;
    }

    public static void setOfflineStore(DocumentFragment instance,
            WebViewRefreshGate offlineStore) {
        instance.scrollStateHelper = offlineStore;
    }

    public static void setViewModelFactory(DocumentFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
