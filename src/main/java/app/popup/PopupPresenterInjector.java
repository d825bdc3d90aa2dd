/*
 * Fills seven fields of a PopupDialogFragment from providers. injectMembers resolves six providers
 * once per call and assigns the results through static helpers, which can also be called on their
 * own with ready values. The analytics tracker is stored as its Provider rather than as a resolved
 * instance, so the fragment decides when to obtain it. No helper reads another field, so the
 * assignment order does not matter to the code shown here.
 */
package app.popup;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.resources2.OfflineModeController;

import app.injection2.DebugPreferences;

import app.settings.props.CompactModeSettings;

import theme.ThemeColorsLiveData;

public final class PopupPresenterInjector implements dagger.MembersInjector<PopupDialogFragment> {
	/**
	 * Each provider field is named after the fragment field it fills rather than after its type;
	 * this one supplies the DebugPreferences stored in sessionManager.
	 */
	private final javax.inject.Provider<DebugPreferences> sessionManagerProvider;

	private final javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider;

	private final javax.inject.Provider<OfflineModeController> offlineModeTrackerProvider;

	private final javax.inject.Provider<PopupFactoryProvider> popupViewModelFactoryAssistedFactoryProvider;

	private final javax.inject.Provider<LiveData<Boolean>> isDarkLiveDataProvider;

	private final javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider;

	private final javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProviderProvider;

	public PopupPresenterInjector(javax.inject.Provider<DebugPreferences> sessionManagerProvider,
								  javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider,
								  javax.inject.Provider<OfflineModeController> offlineModeTrackerProvider,
								  javax.inject.Provider<PopupFactoryProvider> popupViewModelFactoryAssistedFactoryProvider,
								  javax.inject.Provider<LiveData<Boolean>> isDarkLiveDataProvider,
								  javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider,
								  javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProviderProvider) {
		this.sessionManagerProvider = sessionManagerProvider;
		this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
		this.offlineModeTrackerProvider = offlineModeTrackerProvider;
		this.popupViewModelFactoryAssistedFactoryProvider = popupViewModelFactoryAssistedFactoryProvider;
		this.isDarkLiveDataProvider = isDarkLiveDataProvider;
		this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
		this.appseeAnalyticsTrackerProviderProvider = appseeAnalyticsTrackerProviderProvider;
	}

	/**
	 * Returns the MembersInjector interface type, so callers depend only on injectMembers and the
	 * static helpers.
	 */
	public static dagger.MembersInjector<PopupDialogFragment> create(javax.inject.Provider<DebugPreferences> sessionManagerProvider,
																	 javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider,
																	 javax.inject.Provider<OfflineModeController> offlineModeTrackerProvider,
																	 javax.inject.Provider<PopupFactoryProvider> popupViewModelFactoryAssistedFactoryProvider,
																	 javax.inject.Provider<LiveData<Boolean>> isDarkLiveDataProvider,
																	 javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider,
																	 javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProviderProvider) {
		return new PopupPresenterInjector(sessionManagerProvider, mobileCardsPropertyProviderProvider, offlineModeTrackerProvider, popupViewModelFactoryAssistedFactoryProvider, isDarkLiveDataProvider, themeColorsLiveDataProvider, appseeAnalyticsTrackerProviderProvider);
	}

	/**
	 * Every call resolves the providers again, so two fragments share an instance only if the
	 * provider itself returns the same one.
	 */
	@Override
	public void injectMembers(PopupDialogFragment instance) {
		injectSessionCache(instance, sessionManagerProvider.get());
		injectNavigator(instance, mobileCardsPropertyProviderProvider.get());
		injectEnvironment(instance, offlineModeTrackerProvider.get());
		injectListener(instance, popupViewModelFactoryAssistedFactoryProvider.get());
		injectLoading(instance, isDarkLiveDataProvider.get());
		injectSegment(instance, themeColorsLiveDataProvider.get());
		// The provider is handed over unresolved, unlike the six values above, so no tracker is
		// created at injection time.
		injectAnalytics(instance, appseeAnalyticsTrackerProviderProvider);
	}

	/**
	 * PopupDialogFragment is used without an import, so it is in app.popup, and its fields must
	 * stay at least package-visible for these direct writes to compile.
	 */
	public static void injectSessionCache(PopupDialogFragment instance, DebugPreferences sessionManager) {
		instance.sessionManager = sessionManager;
	}

	public static void injectNavigator(PopupDialogFragment instance, CompactModeSettings mobileCardsPropertyProvider) {
		instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
	}

	public static void injectEnvironment(PopupDialogFragment instance, OfflineModeController offlineModeTracker) {
		instance.offlineModeTracker = offlineModeTracker;
	}

	public static void injectListener(PopupDialogFragment instance, PopupFactoryProvider popupViewModelFactoryAssistedFactory) {
		instance.popupViewModelFactoryAssistedFactory = popupViewModelFactoryAssistedFactory;
	}

	public static void injectLoading(PopupDialogFragment instance, LiveData<Boolean> isDarkLiveData) {
		instance.isDarkLiveData = isDarkLiveData;
	}

	public static void injectSegment(PopupDialogFragment instance, ThemeColorsLiveData themeColorsLiveData) {
		instance.themeColorsLiveData = themeColorsLiveData;
	}

	public static void injectAnalytics(PopupDialogFragment instance,
									   javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
		// Stores the Provider itself; the fragment must call get on it to reach the tracker.
		instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
	}
}
