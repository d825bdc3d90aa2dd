/*
 * Fills the injected fields of a SettingsTemporaryBannerFragment from five providers.
 * injectMembers fetches the snackbar manager, theme colors and theme LiveData at injection time.
 * It hands the fragment the providers themselves for analytics, preferences and theme colors, so
 * those values are fetched only when the fragment calls get. Each static inject method writes
 * exactly one field and can be used alone; the constructor and create only keep the providers for
 * the later injectMembers call.
 */
package favorites;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.alerts.SnackbarAlertManager;

import app.storage.BannerPreferences;

import theme.ThemeColors;

public final class LegalDocumentModelMembersInjector implements dagger.MembersInjector<SettingsTemporaryBannerFragment> {
    /**
     * Never resolved here: the fragment receives this provider as-is and decides when to obtain a
     * tracker.
     */
    private final javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProviderProvider;

    private final javax.inject.Provider<SnackbarAlertManager> messageManagerProvider;

    private final javax.inject.Provider<BannerPreferences> preferenceProviderProvider;

    /**
     * Used twice by injectMembers: once resolved into the themeColors field and once passed on
     * intact as the themeColorsProvider field.
     */
    private final javax.inject.Provider<ThemeColors> themeColorsProvider2;

    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    public LegalDocumentModelMembersInjector(javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProviderProvider,
            javax.inject.Provider<SnackbarAlertManager> messageManagerProvider,
            javax.inject.Provider<BannerPreferences> preferenceProviderProvider,
            javax.inject.Provider<ThemeColors> themeColorsProvider2,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        this.appseeAnalyticsTrackerProviderProvider = appseeAnalyticsTrackerProviderProvider;
        this.messageManagerProvider = messageManagerProvider;
        this.preferenceProviderProvider = preferenceProviderProvider;
        this.themeColorsProvider2 = themeColorsProvider2;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    public static dagger.MembersInjector<SettingsTemporaryBannerFragment> create(javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProviderProvider,
            javax.inject.Provider<SnackbarAlertManager> messageManagerProvider,
            javax.inject.Provider<BannerPreferences> preferenceProviderProvider,
            javax.inject.Provider<ThemeColors> themeColorsProvider2,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        return new LegalDocumentModelMembersInjector(appseeAnalyticsTrackerProviderProvider, messageManagerProvider, preferenceProviderProvider, themeColorsProvider2, themeColorsLiveDataProvider);
    }

    @Override
    public void injectMembers(SettingsTemporaryBannerFragment instance) {
        // Analytics and preferences are given to the fragment as providers, so nothing is created
        // for them during injection.
        injectAnalyticsProvider(instance, appseeAnalyticsTrackerProviderProvider);
        injectLogger(instance, messageManagerProvider.get());
        injectRepositoryProvider(instance, preferenceProviderProvider);
        // themeColorsProvider2 is called here and may be called again whenever the fragment reads
        // themeColorsProvider. The themeColors field therefore holds the value current at
        // injection time. A later get from the same provider can return a different instance if
        // the provider does not cache.
        injectEventSource(instance, themeColorsProvider2.get());
        injectLiveState(instance, themeColorsLiveDataProvider.get());
        injectStateProvider(instance, themeColorsProvider2);
    }

    public static void injectAnalyticsProvider(
            SettingsTemporaryBannerFragment instance,
            javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider
    ) {
        // Stores the provider itself; the fragment obtains the tracker on demand.
        instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    }

    public static void injectLogger(SettingsTemporaryBannerFragment instance,
                                    SnackbarAlertManager messageManager) {
        // Despite the method name, this assigns the snackbar alert manager to messageManager.
        instance.messageManager = messageManager;
    }

    public static void injectRepositoryProvider(
            SettingsTemporaryBannerFragment instance,
            javax.inject.Provider<BannerPreferences> preferenceProvider
    ) {
        // Assigns a provider, not a BannerPreferences instance, so each get by the fragment may
        // yield a fresh object.
        instance.preferenceProvider = preferenceProvider;
    }

    public static void injectEventSource(SettingsTemporaryBannerFragment instance,
                                         ThemeColors themeColors) {
        // Plain field writes like this one need the fragment's fields to be visible from this
        // package. No null check is made on the value.
        instance.themeColors = themeColors;
    }

    public static void injectLiveState(SettingsTemporaryBannerFragment instance,
                                       LiveData<ThemeColors> themeColorsLiveData) {
        // Sets the LiveData the fragment can observe for theme color changes, fetched once during
        // injectMembers.
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectStateProvider(
            SettingsTemporaryBannerFragment instance, javax.inject.Provider<ThemeColors> themeColorsProvider
    ) {
        // Sets a provider-typed field, separate from the themeColors value set by
        // injectEventSource.
        instance.themeColorsProvider = themeColorsProvider;
    }
}
