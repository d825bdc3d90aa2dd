/*
 * Hands out a new InputValueBridgeFactory on each get() or create() call, from one shared,
 * stateless factory.
 */
package app.input.bridge;

import dagger.internal.Factory;

/**
 * Factory for InputValueBridgeFactory.
 */

public final class HelperProvider implements Factory<InputValueBridgeFactory> {
    public static HelperProvider getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public InputValueBridgeFactory get() {
        return HelperProvider.create();
    }

    public static InputValueBridgeFactory create() {
        return new InputValueBridgeFactory();
    }

    /**
     * Initialized on first use, so the shared HelperProvider is created once and lazily.
     */
    private static final class InstanceHolder {

        private static final HelperProvider instance = new HelperProvider();
    }
}
