/*
 * Supplies Android's ConnectivityManager from AppModule2.provideConnectivityManager, using the
 * Context read from contextProvider on each get. Preconditions.checkNotNull turns a null result
 * into a NullPointerException at provision time, not when the manager is first used.
 */
package app.di3;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {

    private final AppModule2 module;

    private final Provider<Context> contextProvider;

    public ConnectivityManagerFactory(AppModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(module, contextProvider.get());
    }

    public static ConnectivityManagerFactory create(
            AppModule2 module, Provider<Context> contextProvider) {
        return new ConnectivityManagerFactory(module, contextProvider);
    }

    public static ConnectivityManager provideConnectivityManager(
            AppModule2 instance, Context context) {
        return Preconditions.checkNotNull(instance.provideConnectivityManager(context));
    }
}
