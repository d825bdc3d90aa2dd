package app.push;

import app.permissions.PermissionManager;

import tt.e;

/**
 * Each get() resolves PermissionManager again and wraps it in a new NotificationPermissionHelper,
 * so helpers are never shared.
 */
public final class SessionViewModelFactory implements e<NotificationPermissionHelper> {
	private final gv.a<PermissionManager> dependencyProvider;

	public SessionViewModelFactory(gv.a<PermissionManager> dependencyProvider) {
		this.dependencyProvider = dependencyProvider;
	}

	public static SessionViewModelFactory create(gv.a<PermissionManager> dependencyProvider) {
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
