/*
 * Exposes the module's isOfflineEnabled flag as a Boolean, reading it again on every get().
 */
package app.di3;

import dagger.internal.Factory;

public final class ProvideBooleanFactory implements Factory<Boolean> {
    private final AppModule2 module;

    public ProvideBooleanFactory(AppModule2 module) {
        this.module = module;
    }

    public static ProvideBooleanFactory create(AppModule2 module) {
        return new ProvideBooleanFactory(module);
    }

    /**
     * Returns a primitive, so get() autoboxes it and no null check is needed.
     */
    public static boolean proxyProvideBoolean(AppModule2 instance) {
        return instance.isOfflineEnabled();
    }

    @Override
    public Boolean get() {
        return proxyProvideBoolean(module);
    }
}
