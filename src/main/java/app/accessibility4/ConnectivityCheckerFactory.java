package app.accessibility4;

import android.net.ConnectivityManager;

/**
 * Each get() wraps the ConnectivityManager that the provider returns at that moment.
 */
public final class ConnectivityCheckerFactory implements tt.e<NetworkStateMonitor> {
    private final gv.a<ConnectivityManager> connectivityProvider;

    public ConnectivityCheckerFactory(gv.a<ConnectivityManager> connectivityProvider) {

        this.connectivityProvider = connectivityProvider;
    }

    public static ConnectivityCheckerFactory create(gv.a<ConnectivityManager> connectivityProvider) {
        return new ConnectivityCheckerFactory(connectivityProvider);
    }

    /**
     * A new NetworkStateMonitor is created per call, with no caching in this factory.
     */
    public static NetworkStateMonitor newInstance(ConnectivityManager connectivity) {
        return new NetworkStateMonitor(connectivity);
    }

    @Override
    public NetworkStateMonitor get() {
        return newInstance(connectivityProvider.get());
    }
}
