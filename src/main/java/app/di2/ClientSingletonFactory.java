package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * This class holds an instance of ClientSingletonFactory.
 */
public final class ClientSingletonFactory implements Factory<Scheduler> {
    /**
     * This method gets an instance of ClientSingletonFactory.
     *
     * @return ClientSingletonFactory.
     */
    public static ClientSingletonFactory getInstance() {
        // Always returns the one holder instance.
        return ClientSingletonFactory.SingletonHolder.instance;
    }

    /**
     * This method gets an instance of Scheduler.
     *
     * @return Scheduler.
     */
    public static Scheduler provide() {
        // Static, so no factory instance is required. Each call asks
        // ProvidersHelper.provideScheduler, and the result passes through j.f.
        return Preconditions.checkNotNullFromProvides(ProvidersHelper.provideScheduler());
    }

    /**
     * This method gets an instance of Scheduler.
     *
     * @return Scheduler.
     */
    @Override
    public Scheduler get() {
        return provide();
    }

    /**
     * This class holds an instance of ClientSingletonFactory singleton.
     */
    private static final class SingletonHolder {
        /**
         * Created once, when the holder class is first loaded. The JVM's class initialization
         * makes this thread-safe.
         */
        private static final ClientSingletonFactory instance = new ClientSingletonFactory();
    }

}
