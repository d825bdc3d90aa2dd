/*
 * Supplies Glide's SafeKeyGenerator from AppModule2.provideJsonHelper. The factory depends only on
 * the module instance, so every get() is one module call followed by a null check that throws a
 * NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProvider implements Factory<com.bumptech.glide.load.engine.cache.SafeKeyGenerator> {

    private final AppModule2 module;


    public SessionProvider(AppModule2 module) {
        this.module = module;
    }


    public static SessionProvider create(AppModule2 module) {
        return new SessionProvider(module);
    }


    /**
     * Needs only the module; the com.bumptech.glide.load.engine.cache.SafeKeyGenerator value is whatever module.provideJsonHelper returns.
     */
    public static com.bumptech.glide.load.engine.cache.SafeKeyGenerator provideSession(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideJsonHelper());
    }


    @Override
    public com.bumptech.glide.load.engine.cache.SafeKeyGenerator get() {
        return provideSession(module);
    }

}
