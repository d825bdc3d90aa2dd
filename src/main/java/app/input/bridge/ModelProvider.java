package app.input.bridge;

import dagger.internal.Factory;

/**
 * Factory for FormUiBridgeFactory.
 */

public final class ModelProvider implements Factory<FormUiBridgeFactory> {
    /**
     * The holder class delays creating the shared factory until getInstance() is first called.
     */
    public static ModelProvider getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The factory is shared, yet each get() builds a new FormUiBridgeFactory.
     */
    @Override
    public FormUiBridgeFactory get() {
        return ModelProvider.create();
    }

    public static FormUiBridgeFactory create() {
        return new FormUiBridgeFactory();
    }

    private static final class InstanceHolder {

        private static final ModelProvider instance = new ModelProvider();
    }
}
