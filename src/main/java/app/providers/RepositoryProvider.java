/*
 * Dagger factory that builds a Repository on each get(). It takes a ConfigSource and a
 * SettingsSource from their providers and passes them to NowChartData.instance.createRepository.
 * checkNotNullFromProvides throws NullPointerException if that call returns null, so a null
 * repository fails at provision.
 */
package app.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.Repository;
import sources.ConfigSource;
import sources.SettingsSource;

public final class RepositoryProvider implements Factory<Repository> {
    private final Provider<ConfigSource> configProvider;
    private final Provider<SettingsSource> settingsProvider;

    public RepositoryProvider(Provider<ConfigSource> configProvider, Provider<SettingsSource> settingsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Repository get() {
        return provideRepository(configProvider.get(), settingsProvider.get());
    }

    public static RepositoryProvider create(Provider<ConfigSource> configProvider,
                                            Provider<SettingsSource> settingsProvider) {
        return new RepositoryProvider(configProvider, settingsProvider);
    }

    /**
     * Usable without a factory when both sources are already at hand.
     */
    public static Repository provideRepository(ConfigSource config, SettingsSource settings) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NowChartData.instance.createRepository(config, settings));
    }
}
