/*
 * Creates an ActiveNotificationCanceller on each get. The NotificationManager, HashUtils and
 * ForegroundNotifier are resolved at that moment, whereas the String provider is passed on as a
 * Provider so the canceller reads the string whenever it needs it. newInstance takes the same four
 * dependencies for callers that already hold them.
 */
package app.push;

import android.app.NotificationManager;

import app.servicenow.ForegroundNotifier;

import dagger.internal.Factory;
import app.accessibility4.HashUtils;
import javax.inject.Provider;

public final class NotificationServiceFactory implements Factory<ActiveNotificationCanceller> {
	private final Provider<NotificationManager> notificationManagerProvider;
	private final Provider<HashUtils> hashUtilsProvider;
	/**
	 * Kept as a Provider all the way into the canceller, where it becomes the appTitleProvider
	 * parameter of newInstance.
	 */
	private final Provider<String> channelIdProvider;
	private final Provider<ForegroundNotifier> settingsProvider;

	public NotificationServiceFactory(Provider<NotificationManager> notificationManagerProvider,
									   Provider<HashUtils> hashUtilsProvider,
									   Provider<String> channelIdProvider,
									   Provider<ForegroundNotifier> settingsProvider) {
		this.notificationManagerProvider = notificationManagerProvider;
		this.hashUtilsProvider = hashUtilsProvider;
		this.channelIdProvider = channelIdProvider;
		this.settingsProvider = settingsProvider;
	}

	public static NotificationServiceFactory create(Provider<NotificationManager> notificationManagerProvider,
													 Provider<HashUtils> hashUtilsProvider,
													 Provider<String> channelIdProvider,
													 Provider<ForegroundNotifier> settingsProvider) {
		return new NotificationServiceFactory(notificationManagerProvider,
				hashUtilsProvider,
				channelIdProvider,
				settingsProvider);
	}

	public static ActiveNotificationCanceller newInstance(NotificationManager notificationManager,
														  HashUtils hashUtils,
														  Provider<String> appTitleProvider,
														  ForegroundNotifier themeProvider) {
		return new ActiveNotificationCanceller(notificationManager,
				hashUtils,
				appTitleProvider,
				themeProvider);
	}

	@Override
	public ActiveNotificationCanceller get() {
		// Three dependencies are resolved per call; the String provider is not, so a change in the
		// value it returns later is visible to this canceller.
		return newInstance(notificationManagerProvider.get(),
				hashUtilsProvider.get(),
				channelIdProvider,
				settingsProvider.get());
	}
}
