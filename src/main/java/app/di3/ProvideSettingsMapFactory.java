package app.di3;

import app.servicenow.AuthMetaData;
import java.util.Map;

/**
 * Produces the Map<String, Object> from AppModule.buildClientParams. Every get() calls it again
 * with the AuthMetaData the provider currently returns.
 */
public final class ProvideSettingsMapFactory implements tt.e<Map<String, Object>> {
    private final AppModule module;

    private final gv.a<AuthMetaData> contextProvider;

    public ProvideSettingsMapFactory(AppModule module, gv.a<AuthMetaData> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideSettingsMapFactory create(AppModule module,
                                                   gv.a<AuthMetaData> contextProvider) {
        return new ProvideSettingsMapFactory(module, contextProvider);
    }

    public static Map<String, Object> proxyProvideSettingsMap(
            AppModule instance, AuthMetaData context) {
        return tt.j.f(instance.buildClientParams(context));
    }

    @Override
    public Map<String, Object> get() {
        return proxyProvideSettingsMap(module, contextProvider.get());
    }
}
