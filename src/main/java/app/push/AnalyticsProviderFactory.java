/*
 * Builds a new NotificationAppseeTracker on each get, resolving the OfflineModeController at that
 * moment but passing the analytics Provider on unresolved. The tracker therefore sees the
 * controller as it stood at creation time and obtains the analytics tracker itself later.
 */
package app.push;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.resources2.OfflineModeController;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class AnalyticsProviderFactory implements Factory<NotificationAppseeTracker> {
	private final Provider<AnalyticsEventTracker> analyticsProvider;
	private final Provider<OfflineModeController> configProvider;

	public AnalyticsProviderFactory(Provider<AnalyticsEventTracker> analyticsProvider,
									 Provider<OfflineModeController> configProvider) {
		this.analyticsProvider = analyticsProvider;
		this.configProvider = configProvider;
	}

	public static AnalyticsProviderFactory create(Provider<AnalyticsEventTracker> analyticsProvider,
												   Provider<OfflineModeController> configProvider) {
		return new AnalyticsProviderFactory(analyticsProvider, configProvider);
	}

	/**
	 * Accepts an already-resolved controller, so callers that hold one can skip the factory
	 * instance.
	 */
	public static NotificationAppseeTracker newInstance(Provider<AnalyticsEventTracker> analyticsProvider,
														 OfflineModeController offlineModeController) {
		return new NotificationAppseeTracker(analyticsProvider, offlineModeController);
	}

	@Override
	public NotificationAppseeTracker get() {
		return newInstance(analyticsProvider, configProvider.get());
	}
}
