/*
 * Builds a PopupViewModelFactory for each PopupManager and PopupUiModel pair. The analytics
 * dependency is passed on as an unresolved Provider, while the LinkManager is resolved on each
 * createPopup call; the static create and newInstance methods let callers build either object
 * without an instance.
 */
package app.popup;

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import popups.PopupManager;

public final class PopupComponentFactory {
	private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;
	private final javax.inject.Provider<LinkManager> linkManagerProvider;

	public PopupComponentFactory(javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
								 javax.inject.Provider<LinkManager> linkManagerProvider) {
		this.analyticsProvider = analyticsProvider;
		this.linkManagerProvider = linkManagerProvider;
	}

	public PopupViewModelFactory createPopup(PopupManager popupManager, PopupUiModel popupUiModel) {
		// Each call asks the provider for a LinkManager, so whether popups share one depends on
		// that provider's scope.
		return newInstance(analyticsProvider, linkManagerProvider.get(), popupManager, popupUiModel);
	}

	public static PopupComponentFactory create(javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
											   javax.inject.Provider<LinkManager> linkManagerProvider) {
		return new PopupComponentFactory(analyticsProvider, linkManagerProvider);
	}

	public static PopupViewModelFactory newInstance(javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
													LinkManager linkManagerProvider,
													PopupManager manager,
													PopupUiModel uiModel) {
		return new PopupViewModelFactory(analyticsProvider, linkManagerProvider, manager, uiModel);
	}
}
