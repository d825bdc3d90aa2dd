/*
 * Turns an AppSocketFactory into a javax.net SocketFactory through AppModule2.bindSocketFactory,
 * so code asking for the standard SocketFactory type receives what the module builds around the
 * app's own factory. A null result throws a NullPointerException.
 */
package app.di3;

import network.AppSocketFactory;

import javax.net.SocketFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketFactoryProvider implements Factory<SocketFactory> {

    private final AppModule2 module;

    private final Provider<AppSocketFactory> clientProvider;


    public SocketFactoryProvider(AppModule2 module, Provider<AppSocketFactory> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }


    public static SocketFactoryProvider create(AppModule2 module, Provider<AppSocketFactory> clientProvider) {
        return new SocketFactoryProvider(module, clientProvider);
    }


    /**
     * The SocketFactory comes from module.bindSocketFactory around the AppSocketFactory; a
     * AppSocketFactory is fetched on every get(), so reuse depends on its provider.
     */
    public static SocketFactory provideSocketFactory(AppModule2 module, AppSocketFactory client) {
        return Preconditions.checkNotNullFromProvides(module.bindSocketFactory(client));
    }


    @Override
    public SocketFactory get() {
        return provideSocketFactory(module, clientProvider.get());
    }

}
