package app.popup;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.resources2.OfflineModeController;

import app.injection2.DebugPreferences;

import app.settings.props.CompactModeSettings;

import theme.ThemeColorsLiveData;

/**
 * Each method writes one PopupDialogFragment field directly, so those fields must not be private.
 * A later call overwrites the earlier value.
 */
public final class PopupPresenterInjector implements dagger.MembersInjector<PopupDialogFragment> {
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

	/**
	 * The LiveData object itself is stored, not its current value.
	 */
	public static void injectLoading(PopupDialogFragment instance, LiveData<Boolean> isDarkLiveData) {
		instance.isDarkLiveData = isDarkLiveData;
	}

	public static void injectSegment(PopupDialogFragment instance, ThemeColorsLiveData themeColorsLiveData) {
		instance.themeColorsLiveData = themeColorsLiveData;
	}

	/**
	 * The provider is stored unresolved, not a resolved AnalyticsEventTracker.
	 */
	public static void injectAnalytics(PopupDialogFragment instance,
									   javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
		instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
	}
}
