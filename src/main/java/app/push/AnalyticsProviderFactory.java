package app.push;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.resources2.OfflineModeController;

import tt.e;

/**
 * Builds a new NotificationAppseeTracker on every get(). Nothing is cached here.
 */
public final class AnalyticsProviderFactory implements e<NotificationAppseeTracker> {
	private final gv.a<AnalyticsEventTracker> analyticsProvider;
	private final gv.a<OfflineModeController> configProvider;

	public AnalyticsProviderFactory(gv.a<AnalyticsEventTracker> analyticsProvider,
									 gv.a<OfflineModeController> configProvider) {
		this.analyticsProvider = analyticsProvider;
		this.configProvider = configProvider;
	}

	public static AnalyticsProviderFactory create(gv.a<AnalyticsEventTracker> analyticsProvider,
												   gv.a<OfflineModeController> configProvider) {
		return new AnalyticsProviderFactory(analyticsProvider, configProvider);
	}

	public static NotificationAppseeTracker newInstance(gv.a<AnalyticsEventTracker> analyticsProvider,
														 OfflineModeController offlineModeController) {
		return new NotificationAppseeTracker(analyticsProvider, offlineModeController);
	}

	@Override
	public NotificationAppseeTracker get() {
		// analyticsProvider is passed on unresolved, while configProvider is resolved once for
		// each get() call.
		return newInstance(analyticsProvider, configProvider.get());
	}
}
