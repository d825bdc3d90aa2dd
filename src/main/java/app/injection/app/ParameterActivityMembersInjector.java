/*
 * Dagger members injector that fills seven fields of a ParameterActivity after it has been
 * created. injectMembers resolves six providers and passes the analytics tracker provider through
 * unresolved. It hands each one to a static helper that writes one field. ParameterActivity is
 * imported from another package, so every field these helpers assign must be public.
 */
package app.injection.app;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.FragmentNavigator;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import theme.ActionHandler;
import theme.ThemeColors;
import app.viewmodel.ViewModelFactory2;

public final class ParameterActivityMembersInjector
        implements dagger.MembersInjector<ParameterActivity> {
    /**
     * One provider per field, kept for the injector's lifetime and reused on every injection.
     */
    private final javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider;
    private final javax.inject.Provider<OfflineFeatureLifecycleObserver> offlineFeatureObserverProvider;
    private final javax.inject.Provider<FragmentNavigator> parameterActivityFragmentManagerProvider;
    private final javax.inject.Provider<SecurityPolicy> securityPolicyProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ActionHandler> themeProviderProvider;
    private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

    public ParameterActivityMembersInjector(javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider,
            javax.inject.Provider<OfflineFeatureLifecycleObserver> offlineFeatureObserverProvider,
            javax.inject.Provider<FragmentNavigator> parameterActivityFragmentManagerProvider,
            javax.inject.Provider<SecurityPolicy> securityPolicyProvider,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
            javax.inject.Provider<ActionHandler> themeProviderProvider,
            javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.offlineFeatureObserverProvider = offlineFeatureObserverProvider;
        this.parameterActivityFragmentManagerProvider = parameterActivityFragmentManagerProvider;
        this.securityPolicyProvider = securityPolicyProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themeProviderProvider = themeProviderProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static dagger.MembersInjector<ParameterActivity> create(javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider,
            javax.inject.Provider<OfflineFeatureLifecycleObserver> offlineFeatureObserverProvider,
            javax.inject.Provider<FragmentNavigator> parameterActivityFragmentManagerProvider,
            javax.inject.Provider<SecurityPolicy> securityPolicyProvider,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
            javax.inject.Provider<ActionHandler> themeProviderProvider,
            javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
        // Returns the injector as dagger.MembersInjector. The arguments must follow the
        // constructor's order, which is also the order injectMembers writes the fields.
        return new ParameterActivityMembersInjector(appseeAnalyticsTrackerProvider, offlineFeatureObserverProvider, parameterActivityFragmentManagerProvider, securityPolicyProvider, themeColorsLiveDataProvider, themeProviderProvider, viewModelFactoryProvider);
    }

    /**
     * Each call resolves the six value providers again, replacing any earlier values. A null
     * activity fails with a NullPointerException at the first field write.
     */
    @Override
    public void injectMembers(ParameterActivity instance) {
        // Passed uncalled, so the activity holds a Provider<AnalyticsEventTracker> and decides
        // itself when to obtain a tracker.
        injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
        injectOfflineObserver(instance, offlineFeatureObserverProvider.get());
        injectDebugHelper(instance, parameterActivityFragmentManagerProvider.get());
        injectSecurityPolicy(instance, securityPolicyProvider.get());
        // The activity receives one LiveData<ThemeColors> resolved now, the same type the fragment
        // injector stores in its themeColorsLiveData field.
        injectLiveState(instance, themeColorsLiveDataProvider.get());
        injectService(instance, themeProviderProvider.get());
        injectNavigator(instance, viewModelFactoryProvider.get());
    }

    public static void injectAnalyticsProvider(
            ParameterActivity instance,
            javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
        instance.appseeAnalyticsTracker = analyticsProvider;
    }

    public static void injectOfflineObserver(
            ParameterActivity instance, OfflineFeatureLifecycleObserver offlineObserver) {
        instance.offlineFeatureObserver = offlineObserver;
    }

    /**
     * Writes the FragmentNavigator into parameterActivityFragmentManager without a null check, so
     * a provider that returns null leaves the field null.
     */
    public static void injectDebugHelper(
            ParameterActivity instance, FragmentNavigator fragmentNavigator) {
        instance.parameterActivityFragmentManager = fragmentNavigator;
    }

    /**
     * Public and static like the other helpers, so this one field can be set without running the
     * whole injection.
     */
    public static void injectSecurityPolicy(
            ParameterActivity instance, SecurityPolicy analyticsManager) {
        instance.securityPolicy = analyticsManager;
    }

    public static void injectLiveState(
            ParameterActivity instance, LiveData<ThemeColors> homeLiveData) {
        instance.themeColorsLiveData = homeLiveData;
    }

    public static void injectService(
            ParameterActivity instance, ActionHandler themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectNavigator(
            ParameterActivity instance, ViewModelFactory2 parameterNavigator) {
        instance.viewModelFactory = parameterNavigator;
    }
}
