/*
 * Hands out a new ScopeBridgeFactory on each get() or create() call, while the factory itself is
 * shared.
 */
package app.input.bridge;

import dagger.internal.Factory;

/**
 * Factory for ScopeBridgeFactory.
 */

public final class ParserProvider implements Factory<ScopeBridgeFactory> {
    public static ParserProvider getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public ScopeBridgeFactory get() {
        return ParserProvider.create();
    }

    public static ScopeBridgeFactory create() {
        return new ScopeBridgeFactory();
    }

    /**
     * The JVM builds this holder on first access, creating the single ParserProvider lazily.
     */
    private static final class InstanceHolder {

        private static final ParserProvider instance = new ParserProvider();
    }
}
