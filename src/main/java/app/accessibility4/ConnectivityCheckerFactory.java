/*
 * Builds NetworkStateMonitor objects for dependency injection from a ConnectivityManager provider
 * held by the factory. On every call, get() asks the provider for a manager and passes it to
 * newInstance, so each call constructs a new monitor. create() and newInstance() let callers do
 * the same steps without an existing factory.
 */
package app.accessibility4;

import android.net.ConnectivityManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityCheckerFactory implements Factory<NetworkStateMonitor> {
    private final Provider<ConnectivityManager> connectivityProvider;

    public ConnectivityCheckerFactory(Provider<ConnectivityManager> connectivityProvider) {

        this.connectivityProvider = connectivityProvider;
    }

    public static ConnectivityCheckerFactory create(Provider<ConnectivityManager> connectivityProvider) {
        return new ConnectivityCheckerFactory(connectivityProvider);
    }

    public static NetworkStateMonitor newInstance(ConnectivityManager connectivity) {
        return new NetworkStateMonitor(connectivity);
    }

    @Override
    public NetworkStateMonitor get() {
        return newInstance(connectivityProvider.get());
    }
}
