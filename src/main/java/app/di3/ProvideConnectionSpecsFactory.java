package app.di3;

import java.util.List;

public final class ProvideConnectionSpecsFactory implements tt.e<List<hz.l_2>> {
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
    public static List<hz.l_2> proxyProvideConnectionSpecs(AppComponent instance) {

        return instance.getConnectionSpecs();
    }

    @Override
    public List<hz.l_2> get() {

        return proxyProvideConnectionSpecs(module);
    }
}
