package app.di3;

import logging.FirebaseLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Firebase Logger
 */

public final class ProvideFirebaseLoggerFactory implements Factory<FirebaseLogger> {
    /**
     * FirebaseLogger is returned by AppModule2.provideLogSink, which is given the FirebaseLogger
     * of the Firebase component.
     */
    private final AppModule2 module;

    private final Provider<FirebaseLogger> sinkProvider;

    public ProvideFirebaseLoggerFactory(AppModule2 module, Provider<FirebaseLogger> sinkProvider) {
        this.module = module;
        this.sinkProvider = sinkProvider;
    }

    public static ProvideFirebaseLoggerFactory create(AppModule2 module,
                                           Provider<FirebaseLogger> sinkProvider) {
        return new ProvideFirebaseLoggerFactory(module, sinkProvider);
    }

    public static FirebaseLogger proxyProvideFirebaseLogger(AppModule2 instance,
                                                                      FirebaseLogger sink) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogSink(sink));
    }

    @Override
    public FirebaseLogger get() {
        // The logger is requested again on every call, and the module runs each time.
        return proxyProvideFirebaseLogger(module, sinkProvider.get());
    }
}
