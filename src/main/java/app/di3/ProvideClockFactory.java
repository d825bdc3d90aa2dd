package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies CoroutineDispatcher from AppModule2.provideClock; every get() call invokes the module again, and
 * nothing is cached here.
 */
public final class ProvideClockFactory implements Factory<CoroutineDispatcher> {
    private final AppModule2 module;

    public ProvideClockFactory(AppModule2 module) {
        this.module = module;
    }

    public static ProvideClockFactory create(AppModule2 module) {
        return new ProvideClockFactory(module);
    }

    public static CoroutineDispatcher proxyProvideClock(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideClock());
    }

    @Override
    public CoroutineDispatcher get() {
        return proxyProvideClock(module);
    }
}
