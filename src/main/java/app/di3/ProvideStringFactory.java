package app.di3;

import app.accessibility4.HashUtils;
import app.servicenow.ServiceComponent;

/**
 * SessionId
 */

public final class ProvideStringFactory implements tt.e<String> {
    /**
     * Holds no module because AppModule.resolveSessionId is static. The resulting String depends
     * on both the ServiceComponent and the HashUtils.
     */
    private final gv.a<ServiceComponent> configProvider;

    private final gv.a<HashUtils> settingsProvider;

    public ProvideStringFactory(gv.a<ServiceComponent> configProvider,
                                gv.a<HashUtils> settingsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProvideStringFactory create(gv.a<ServiceComponent> configProvider,
                                              gv.a<HashUtils> settingsProvider) {
        return new ProvideStringFactory(configProvider, settingsProvider);
    }

    public static String proxyProvideString(ServiceComponent config,
                                            HashUtils settings) {
        return tt.j.f(AppModule.resolveSessionId(config, settings));
    }

    @Override
    public String get() {
        // configProvider is queried before settingsProvider, matching the proxy's parameter order.
        return proxyProvideString(configProvider.get(), settingsProvider.get());
    }
}
