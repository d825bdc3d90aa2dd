/*
 * Creates a new NotificationPermissionHelper on each get from a freshly resolved
 * PermissionManager; newInstance builds one from a PermissionManager the caller already holds.
 */
package app.push;

import app.permissions.PermissionManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SessionViewModelFactory implements Factory<NotificationPermissionHelper> {
	private final Provider<PermissionManager> dependencyProvider;

	public SessionViewModelFactory(Provider<PermissionManager> dependencyProvider) {
		this.dependencyProvider = dependencyProvider;
	}

	public static SessionViewModelFactory create(Provider<PermissionManager> dependencyProvider) {
		return new SessionViewModelFactory(dependencyProvider);
	}

	public static NotificationPermissionHelper newInstance(PermissionManager dependency) {
		return new NotificationPermissionHelper(dependency);
	}

	@Override
	public NotificationPermissionHelper get() {
		return newInstance(dependencyProvider.get());
	}
}
