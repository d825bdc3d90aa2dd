package app.di2;

import android.content.Context;
import android.speech.SpeechRecognizer;

import tt.j;

/**
 * This class creates instance of the provider of class SpeechRecognizer.
 */
public final class SpeechRecognizerFactory implements tt.e<SpeechRecognizer> {
    /**
     * Variable of class AppComponent.
     */
    private final AppComponent module;
    /**
     * Instance of Context.
     */
    private final gv.a<Context> contextProvider;

    /**
     * SpeechRecognizerFactory Constructor.
     *
     * @param module (AppComponent)
     * @param contextProvider (Provider<Context>)
     */
    public SpeechRecognizerFactory(AppComponent module, gv.a<Context> contextProvider) {
        // Keeps the context provider unresolved. No context is fetched until get().
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * This method creates the instance of SpeechRecognizerFactory.
     *
     * @param module (AppComponent)
     * @param contextProvider (Provider<Context>)
     * @return SpeechRecognizerFactory.
     */
    public static SpeechRecognizerFactory create(AppComponent module, gv.a<Context> contextProvider) {
        // Static creation helper. Each call gives a new factory.
        return new SpeechRecognizerFactory(module, contextProvider);
    }

    /**
     * This method gets an instance of SpeechRecognizer.
     *
     * @param module (AppComponent)
     * @param context (Context)
     * @return SpeechRecognizer.
     */
    public static SpeechRecognizer provide(AppComponent module, Context context) {
        // Each call asks module.createSpeechRecognizer with the given context. The result passes
        // through j.f.
        return j.f(module.createSpeechRecognizer(context));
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
