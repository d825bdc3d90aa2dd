/*
 * Supplies the Scheduler from the static AppModule.provideMainDispatcher. It needs no inputs, so
 * create() hands out one shared stateless instance.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

public final class DefaultHttpClientProvider implements Factory<Scheduler> {


    public static DefaultHttpClientProvider create() {
        return Holder.INSTANCE;
    }


    public static Scheduler provideDefaultHttpClient() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideMainDispatcher());
    }


    @Override
    public Scheduler get() {
        return provideDefaultHttpClient();
    }


    /**
     * The holder class creates the shared instance only when create() first reads INSTANCE, and
     * JVM class initialisation makes that happen once, even across threads.
     */
    private static final class Holder {
        private static final DefaultHttpClientProvider INSTANCE = new DefaultHttpClientProvider();
    }

}
