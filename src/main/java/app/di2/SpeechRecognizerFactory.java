package app.di2;

import android.content.Context;
import android.speech.SpeechRecognizer;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class SpeechRecognizer.
 */
public final class SpeechRecognizerFactory implements Factory<SpeechRecognizer> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of Context.
     */
    private final Provider<Context> contextProvider;

    /**
     * SpeechRecognizerFactory Constructor.
     *
     * @param module (AppModule)
     * @param contextProvider (Provider<Context>)
     */
    public SpeechRecognizerFactory(AppModule module, Provider<Context> contextProvider) {
        // Keeps the context provider unresolved. No context is fetched until get().
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * This method creates the instance of SpeechRecognizerFactory.
     *
     * @param module (AppModule)
     * @param contextProvider (Provider<Context>)
     * @return SpeechRecognizerFactory.
     */
    public static SpeechRecognizerFactory create(AppModule module, Provider<Context> contextProvider) {
        // Static creation helper. Each call gives a new factory.
        return new SpeechRecognizerFactory(module, contextProvider);
    }

    /**
     * This method gets an instance of SpeechRecognizer.
     *
     * @param module (AppModule)
     * @param context (Context)
     * @return SpeechRecognizer.
     */
    public static SpeechRecognizer provide(AppModule module, Context context) {
        // Each call asks module.createSpeechRecognizer with the given context. The result passes
        // through j.f.
        return Preconditions.checkNotNullFromProvides(module.createSpeechRecognizer(context));
    }

    /**
     * This method gets an instance of SpeechRecognizer.
     *
     * @return SpeechRecognizer.
     */
    @Override
    public SpeechRecognizer get() {
        // The context is fetched per call. This class never hands back one shared recognizer
        // itself.
        return provide(module, contextProvider.get());
    }
}
