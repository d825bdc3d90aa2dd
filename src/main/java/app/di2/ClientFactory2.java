package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * This class creates instance of the provider of class Scheduler.
 */
public final class ClientFactory2 implements Factory<Scheduler> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;

    /**
     * ClientFactory2 Constructor.
     *
     * @param module (AppModule)
     */
    public ClientFactory2(AppModule module) {
        // Keeps only the module. There are no providers to resolve.
        this.module = module;
    }

    /**
     * This method creates the instance of ClientFactory2.
     *
     * @param module (AppModule)
     * @return ClientFactory2.
     */
    public static ClientFactory2 create(AppModule module) {
        return new ClientFactory2(module);
    }

    /**
     * This method gets an instance of Scheduler.
     *
     * @param module (AppModule)
     * @return Scheduler.
     */
    public static Scheduler provide(AppModule module) {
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
