/*
 * Produces a String-to-Object map by passing the AuthMetaData from its provider to the module's
 * buildClientParams.
 */
package app.di3;

import app.servicenow.AuthMetaData;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSettingsMapFactory implements Factory<Map<String, Object>> {
    private final AppModule module;

    /**
     * contextProvider yields the AuthMetaData, the only input to buildClientParams.
     */
    private final Provider<AuthMetaData> contextProvider;

    public ProvideSettingsMapFactory(AppModule module, Provider<AuthMetaData> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideSettingsMapFactory create(AppModule module,
                                                   Provider<AuthMetaData> contextProvider) {
        return new ProvideSettingsMapFactory(module, contextProvider);
    }

    public static Map<String, Object> proxyProvideSettingsMap(
            AppModule instance, AuthMetaData context) {
        // An empty map passes this check; only null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.buildClientParams(context));
    }

    @Override
    public Map<String, Object> get() {
        return proxyProvideSettingsMap(module, contextProvider.get());
    }
}
