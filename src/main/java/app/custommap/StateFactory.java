/*
 * Supplies BlueDotLocationProvider objects: get() and create() each construct a new one, while the
 * factory itself is one shared instance.
 */
package app.custommap;

import dagger.internal.Factory;

/**
 * Factory for BlueDotLocationProvider.
 */

public final class StateFactory implements Factory<BlueDotLocationProvider> {
    /**
     * Lazy holder idiom: the instance is created when InstanceHolder is first used, once per class
     * loader.
     */
    public static StateFactory getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public BlueDotLocationProvider get() {
        return StateFactory.create();
    }

    public static BlueDotLocationProvider create() {
        return new BlueDotLocationProvider();
    }

    private static final class InstanceHolder {

        private static final StateFactory instance = new StateFactory();
    }
}
