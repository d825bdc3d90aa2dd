package app.push;

import android.app.NotificationManager;

import app.resources2.OfflineModeController;

import app.environment.BravoTecManager;

import app.document.model.EnvironmentManager;
import repository.PushNotificationsRepository;

import tt.e;

/**
 * Builds a new PushNotificationHandler on every get(). All six providers are resolved at that
 * moment, so the handler holds fixed instances rather than providers.
 */
public final class PushNotificationHandlerFactory implements e<PushNotificationHandler> {
	private final gv.a<PushNotificationsRepository> sessionProvider;
	private final gv.a<fu.v<String>> tokenObservableProvider;
	private final gv.a<OfflineModeController> environmentProvider;
	private final gv.a<EnvironmentManager> tagProvider;
	private final gv.a<NotificationManager> notificationManagerProvider;
	private final gv.a<BravoTecManager> featureFlagsProvider;

	public PushNotificationHandlerFactory(gv.a<PushNotificationsRepository> sessionProvider,
										   gv.a<fu.v<String>> tokenObservableProvider,
										   gv.a<OfflineModeController> environmentProvider,
										   gv.a<EnvironmentManager> tagProvider,
										   gv.a<NotificationManager> notificationManagerProvider,
										   gv.a<BravoTecManager> featureFlagsProvider) {
		this.sessionProvider = sessionProvider;
		this.tokenObservableProvider = tokenObservableProvider;
		this.environmentProvider = environmentProvider;
		this.tagProvider = tagProvider;
		this.notificationManagerProvider = notificationManagerProvider;
		this.featureFlagsProvider = featureFlagsProvider;
	}

	public static PushNotificationHandlerFactory create(gv.a<PushNotificationsRepository> sessionProvider,
														 gv.a<fu.v<String>> tokenObservableProvider,
														 gv.a<OfflineModeController> environmentProvider,
														 gv.a<EnvironmentManager> tagProvider,
														 gv.a<NotificationManager> notificationManagerProvider,
														 gv.a<BravoTecManager> featureFlagsProvider) {
		return new PushNotificationHandlerFactory(sessionProvider,
				tokenObservableProvider,
				environmentProvider,
				tagProvider,
				notificationManagerProvider,
				featureFlagsProvider);
	}

	/**
	 * The parameters must stay in the handler constructor's order. Since the six types are all
	 * distinct, swapping two of them fails to compile instead of miswiring.
	 */
	public static PushNotificationHandler newInstance(PushNotificationsRepository session,
													   fu.v<String> tokenObservable,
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
		// this handler uses that same fu.v instance.
		return newInstance(sessionProvider.get(),
				tokenObservableProvider.get(),
				environmentProvider.get(),
				tagProvider.get(),
				notificationManagerProvider.get(),
				featureFlagsProvider.get());
	}
}
