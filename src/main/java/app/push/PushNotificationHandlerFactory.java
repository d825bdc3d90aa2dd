/*
 * Builds a PushNotificationHandler on each get, resolving all six providers at that moment. The
 * handler's constructor is package-private, so this factory has to live in app.push to call it.
 * newInstance takes already-resolved dependencies for callers that hold them.
 */
package app.push;

import android.app.NotificationManager;

import app.resources2.OfflineModeController;

import app.environment.BravoTecManager;

import app.document.model.EnvironmentManager;
import app.document.model.PushNotificationsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import io.reactivex.rxjava3.core.Single;
public final class PushNotificationHandlerFactory implements Factory<PushNotificationHandler> {
	private final Provider<PushNotificationsRepository> sessionProvider;
	/**
	 * Provides the token Single; whether separate handlers share one Single depends on this
	 * provider.
	 */
	private final Provider<Single<String>> tokenObservableProvider;
	private final Provider<OfflineModeController> environmentProvider;
	private final Provider<EnvironmentManager> tagProvider;
	private final Provider<NotificationManager> notificationManagerProvider;
	private final Provider<BravoTecManager> featureFlagsProvider;

	public PushNotificationHandlerFactory(Provider<PushNotificationsRepository> sessionProvider,
										   Provider<Single<String>> tokenObservableProvider,
										   Provider<OfflineModeController> environmentProvider,
										   Provider<EnvironmentManager> tagProvider,
										   Provider<NotificationManager> notificationManagerProvider,
										   Provider<BravoTecManager> featureFlagsProvider) {
		this.sessionProvider = sessionProvider;
		this.tokenObservableProvider = tokenObservableProvider;
		this.environmentProvider = environmentProvider;
		this.tagProvider = tagProvider;
		this.notificationManagerProvider = notificationManagerProvider;
		this.featureFlagsProvider = featureFlagsProvider;
	}

	public static PushNotificationHandlerFactory create(Provider<PushNotificationsRepository> sessionProvider,
														 Provider<Single<String>> tokenObservableProvider,
														 Provider<OfflineModeController> environmentProvider,
														 Provider<EnvironmentManager> tagProvider,
														 Provider<NotificationManager> notificationManagerProvider,
														 Provider<BravoTecManager> featureFlagsProvider) {
		return new PushNotificationHandlerFactory(sessionProvider,
				tokenObservableProvider,
				environmentProvider,
				tagProvider,
				notificationManagerProvider,
				featureFlagsProvider);
	}

	/**
	 * Arguments follow the constructor's order, and since all six types differ, passing them in
	 * the wrong order fails to compile.
	 */
	public static PushNotificationHandler newInstance(PushNotificationsRepository session,
													   Single<String> tokenObservable,
													   OfflineModeController environment,
													   EnvironmentManager tagProvider,
													   NotificationManager notificationManager,
													   BravoTecManager featureFlags) {
		return new PushNotificationHandler(session,
				tokenObservable,
				environment,
				tagProvider,
				notificationManager,
				featureFlags);
	}

	@Override
	public PushNotificationHandler get() {
		// tokenObservable is resolved once here. Every registration and de-registration done by
		// this handler uses that same Single instance.
		return newInstance(sessionProvider.get(),
				tokenObservableProvider.get(),
				environmentProvider.get(),
				tagProvider.get(),
				notificationManagerProvider.get(),
				featureFlagsProvider.get());
	}
}
