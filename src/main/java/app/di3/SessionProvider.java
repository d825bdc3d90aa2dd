package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProvider implements Factory<t0.j> {

    private final AppModule2 module;


    public SessionProvider(AppModule2 module) {
        this.module = module;
    }


    public static SessionProvider create(AppModule2 module) {
        return new SessionProvider(module);
    }


    /**
     * Needs only the module; the t0.j value is whatever module.provideJsonHelper returns.
     */
    public static t0.j provideSession(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideJsonHelper());
    }


    @Override
    public t0.j get() {
        return provideSession(module);
    }

}
