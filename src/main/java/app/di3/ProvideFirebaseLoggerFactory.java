package app.di3;

import logging.LogSink;
import logging.FirebaseLogger;

/**
 * Firebase Logger
 */

public final class ProvideFirebaseLoggerFactory implements tt.e<FirebaseLogger> {
    /**
     * FirebaseLogger is returned by AppModule2.provideLogSink, which is given a LogSink; the input
     * and output types differ.
     */
    private final AppModule2 module;

    private final gv.a<LogSink> sinkProvider;

    public ProvideFirebaseLoggerFactory(AppModule2 module, gv.a<LogSink> sinkProvider) {
        this.module = module;
        this.sinkProvider = sinkProvider;
    }

    public static ProvideFirebaseLoggerFactory create(AppModule2 module,
                                           gv.a<LogSink> sinkProvider) {
        return new ProvideFirebaseLoggerFactory(module, sinkProvider);
    }

    public static FirebaseLogger proxyProvideFirebaseLogger(AppModule2 instance,
                                                                      LogSink sink) {
        return tt.j.f(instance.provideLogSink(sink));
    }

    @Override
    public FirebaseLogger get() {
        // The LogSink is requested again on every call, and the module runs each time.
        return proxyProvideFirebaseLogger(module, sinkProvider.get());
    }
}
