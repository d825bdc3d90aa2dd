package app.providers;

import repository.Repository;
import sources.ConfigSource;
import sources.SettingsSource;

/**
 * Builds a new Repository on every get() from the current config and settings sources. This class
 * keeps only the two providers and never holds a built instance.
 */
public final class RepositoryProvider implements tt.e<Repository> {
    private final gv.a<ConfigSource> configProvider;
    private final gv.a<SettingsSource> settingsProvider;

    public RepositoryProvider(gv.a<ConfigSource> configProvider, gv.a<SettingsSource> settingsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Repository get() {
        return provideRepository(configProvider.get(), settingsProvider.get());
    }

    public static RepositoryProvider create(gv.a<ConfigSource> configProvider,
                                            gv.a<SettingsSource> settingsProvider) {
        return new RepositoryProvider(configProvider, settingsProvider);
    }

    /**
     * Static path for callers that already hold both sources and need no provider instance.
     */
    public static Repository provideRepository(ConfigSource config, SettingsSource settings) {
        return tt.j.f(NowChartData.instance.createRepository(config, settings));
    }
}
