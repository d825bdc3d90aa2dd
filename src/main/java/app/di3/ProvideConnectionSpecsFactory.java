package app.di3;

import java.util.List;
import dagger.internal.Factory;
import okhttp3.ConnectionSpec;

public final class ProvideConnectionSpecsFactory implements Factory<List<ConnectionSpec>> {
    private final AppComponent module;

    public ProvideConnectionSpecsFactory(AppComponent module) {
        this.module = module;
    }

    public static ProvideConnectionSpecsFactory create(AppComponent module) {

        return new ProvideConnectionSpecsFactory(module);
    }

    /**
     * Returned directly from getConnectionSpecs without tt.j.f, so callers receive exactly what
     * the module returns.
     */
    public static List<ConnectionSpec> proxyProvideConnectionSpecs(AppComponent instance) {

        return instance.getConnectionSpecs();
    }

    @Override
    public List<ConnectionSpec> get() {

        return proxyProvideConnectionSpecs(module);
    }
}
