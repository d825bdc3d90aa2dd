/*
 * Exposes the NetworkModule's list of OkHttp ConnectionSpec entries, calling getConnectionSpecs
 * again on each get().
 */
package app.di3;

import network.NetworkModule;
import java.util.List;
import dagger.internal.Factory;
import okhttp3.ConnectionSpec;

public final class ProvideConnectionSpecsFactory implements Factory<List<ConnectionSpec>> {
    private final NetworkModule module;

    public ProvideConnectionSpecsFactory(NetworkModule module) {
        this.module = module;
    }

    public static ProvideConnectionSpecsFactory create(NetworkModule module) {

        return new ProvideConnectionSpecsFactory(module);
    }

    public static List<ConnectionSpec> proxyProvideConnectionSpecs(NetworkModule instance) {

        // The list is returned directly, with no Preconditions check, so a null list from the
        // module reaches the caller.
        return instance.getConnectionSpecs();
    }

    @Override
    public List<ConnectionSpec> get() {

        return proxyProvideConnectionSpecs(module);
    }
}
