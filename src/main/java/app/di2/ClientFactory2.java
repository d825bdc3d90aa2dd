package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * This class creates instance of the provider of class Scheduler.
 */
public final class ClientFactory2 implements Factory<Scheduler> {
    /**
     * Variable of class AppComponent.
     */
    private final AppComponent module;

    /**
     * ClientFactory2 Constructor.
     *
     * @param module (AppComponent)
     */
    public ClientFactory2(AppComponent module) {
        // Keeps only the module. There are no providers to resolve.
        this.module = module;
    }

    /**
     * This method creates the instance of ClientFactory2.
     *
     * @param module (AppComponent)
     * @return ClientFactory2.
     */
    public static ClientFactory2 create(AppComponent module) {
        return new ClientFactory2(module);
    }

    /**
     * This method gets an instance of Scheduler.
     *
     * @param module (AppComponent)
     * @return Scheduler.
     */
    public static Scheduler provide(AppComponent module) {
        // Each call asks module.createScheduler again. The result passes through j.f before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(module.createScheduler());
    }

    /**
     * This method gets an instance of Scheduler.
     *
     * @return Scheduler.
     */
    @Override
    public Scheduler get() {
        // Delegates to the static form. Nothing is cached, so sharing one scheduler is up to the
        // module.
        return provide(module);
    }
}
