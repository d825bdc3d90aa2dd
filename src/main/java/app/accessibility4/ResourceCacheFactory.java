/*
 * Supplies Clock objects for dependency injection. Each get() constructs a new Clock, and
 * getInstance() returns one shared factory that the holder class creates on first access.
 */
package app.accessibility4;

import dagger.internal.Factory;

public final class ResourceCacheFactory implements Factory<Clock> {
    @Override
    public Clock get() {
        return newInstance();
    }

    public static ResourceCacheFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static Clock newInstance() {
        return new Clock();
    }

    private static final class SingletonHolder {
        private static final ResourceCacheFactory instance = new ResourceCacheFactory();
    }
}
