/*
 * Supplies RxJava's computation Scheduler from the static AppModule.provideDefaultDispatcher, so
 * no module instance is needed.
 */
package app.di3;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DispatcherFactory implements Factory<Scheduler> {

    @Override
    public Scheduler get() {
        return provideDispatcher();
    }

    public static DispatcherFactory create() {
        return Holder.INSTANCE;
    }

    public static Scheduler provideDispatcher() {
        return Preconditions.checkNotNull(AppModule.provideDefaultDispatcher());
    }

    /**
     * Holder delays creating INSTANCE until create first runs, and class initialization creates it
     * once; every create returns that same object.
     */
    private static final class Holder {
        private static final DispatcherFactory INSTANCE = new DispatcherFactory();
    }
}
