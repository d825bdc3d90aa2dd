package app.document.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.apiversion.ApiVersionProvider;
import app.pager.PagerPageChangeListener;
import app.injection3.PerformanceTrackerFacade;
import app.settings.props.LegacyModeSettings;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import gv.a;

import rt.b;

/**
 * Static setters that write DocumentFragment fields directly, replacing any earlier value without
 * checks. Field names differ from the setter names (setNavigator fills featureFlags,
 * setLoadingState fills isReadOnly), so look up the target field.
 */
public final class DocumentFragmentInjector implements b<DocumentFragment> {
    public static void setNavigator(DocumentFragment instance, ApiVersionProvider navigator) {
        instance.featureFlags = navigator;
    }

    public static void setAnalyticsProvider(DocumentFragment instance,
            a<AnalyticsEventTracker> analyticsProvider) {
        // Stored still wrapped; get() is not called here.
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
