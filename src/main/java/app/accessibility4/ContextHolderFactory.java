/*
 * Builds AssetReader objects for dependency injection from a Context provider. Each get() call
 * reads the provider and constructs a new AssetReader through newInstance, which also lets callers
 * build one directly from a Context.
 */
package app.accessibility4;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextHolderFactory implements Factory<AssetReader> {
    private final Provider<Context> contextProvider;

    public ContextHolderFactory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    public static ContextHolderFactory create(Provider<Context> contextProvider) {
        return new ContextHolderFactory(contextProvider);
    }

    public static AssetReader newInstance(Context context) {
        return new AssetReader(context);
    }

    @Override
    public AssetReader get() {
        return newInstance(contextProvider.get());
    }
}
