package app.accessibility4;

import android.content.Context;

/**
 * Each get() wraps the current Context from the provider in a new AssetReader.
 */
public final class ContextHolderFactory implements tt.e<AssetReader> {
    private final gv.a<Context> contextProvider;

    public ContextHolderFactory(gv.a<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    public static ContextHolderFactory create(gv.a<Context> contextProvider) {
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
