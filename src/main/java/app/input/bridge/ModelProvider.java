package app.input.bridge;

import dagger.internal.Factory;

/**
 * Factory for InputViewModel.
 */

public final class ModelProvider implements Factory<InputViewModel> {
    /**
     * The holder class delays creating the shared factory until getInstance() is first called.
     */
    public static ModelProvider getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The factory is shared, yet each get() builds a new InputViewModel.
     */
    @Override
    public InputViewModel get() {
        return ModelProvider.create();
    }

    public static InputViewModel create() {
        return new InputViewModel();
    }

    private static final class InstanceHolder {

        private static final ModelProvider instance = new ModelProvider();
    }
}
