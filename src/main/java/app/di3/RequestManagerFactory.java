/*
 * Supplies CustomTabsConfig built by AppModule2.provideImageLoader from a Context and ThemeColors,
 * both read from their providers on each get. The field loggerProvider carries ThemeColors, so
 * follow the types rather than the names when wiring it. A null result is rejected by
 * Preconditions.checkNotNull.
 */
package app.di3;

import android.content.Context;

import app.browser2.CustomTabsConfig;
import theme.ThemeColors;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestManagerFactory implements Factory<CustomTabsConfig> {

    private final AppModule2 module;

    private final Provider<Context> contextProvider;

    private final Provider<ThemeColors> loggerProvider;

    public RequestManagerFactory(
            AppModule2 module,
            Provider<Context> contextProvider,
            Provider<ThemeColors> loggerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public CustomTabsConfig get() {
        return provideRequestManager(module, contextProvider.get(), loggerProvider.get());
    }

    public static RequestManagerFactory create(
            AppModule2 module,
            Provider<Context> contextProvider,
            Provider<ThemeColors> loggerProvider) {
        return new RequestManagerFactory(module, contextProvider, loggerProvider);
    }

    public static CustomTabsConfig provideRequestManager(
            AppModule2 instance, Context context, ThemeColors logger) {
        return Preconditions.checkNotNull(instance.provideImageLoader(context, logger));
    }
}
