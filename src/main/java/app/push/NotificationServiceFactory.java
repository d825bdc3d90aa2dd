package app.push;

import android.app.NotificationManager;

import app.servicenow.ForegroundNotifier;

import tt.e;

import app.accessibility4.HashUtils;

/**
 * Builds a new ActiveNotificationCanceller on every get(). Nothing is cached here.
 */
public final class NotificationServiceFactory implements e<ActiveNotificationCanceller> {
	private final gv.a<NotificationManager> notificationManagerProvider;
	private final gv.a<HashUtils> hashUtilsProvider;
	private final gv.a<String> channelIdProvider;
	private final gv.a<ForegroundNotifier> settingsProvider;

	public NotificationServiceFactory(gv.a<NotificationManager> notificationManagerProvider,
									   gv.a<HashUtils> hashUtilsProvider,
									   gv.a<String> channelIdProvider,
									   gv.a<ForegroundNotifier> settingsProvider) {
		this.notificationManagerProvider = notificationManagerProvider;
		this.hashUtilsProvider = hashUtilsProvider;
		this.channelIdProvider = channelIdProvider;
		this.settingsProvider = settingsProvider;
	}

	public static NotificationServiceFactory create(gv.a<NotificationManager> notificationManagerProvider,
													 gv.a<HashUtils> hashUtilsProvider,
													 gv.a<String> channelIdProvider,
													 gv.a<ForegroundNotifier> settingsProvider) {
		return new NotificationServiceFactory(notificationManagerProvider,
				hashUtilsProvider,
				channelIdProvider,
				settingsProvider);
	}

	/**
	 * The arguments must stay in the ActiveNotificationCanceller constructor order. Only the
	 * String source is passed as a provider.
	 */
	public static ActiveNotificationCanceller newInstance(NotificationManager notificationManager,
														  HashUtils hashUtils,
														  gv.a<String> appTitleProvider,
														  ForegroundNotifier themeProvider) {
		return new ActiveNotificationCanceller(notificationManager,
				hashUtils,
				appTitleProvider,
				themeProvider);
	}

	@Override
	public ActiveNotificationCanceller get() {
		// channelIdProvider is passed through unresolved, so the String is not fixed when the
		// canceller is built. The other three providers are resolved on each call.
		return newInstance(notificationManagerProvider.get(),
				hashUtilsProvider.get(),
				channelIdProvider,
				settingsProvider.get());
	}
}
