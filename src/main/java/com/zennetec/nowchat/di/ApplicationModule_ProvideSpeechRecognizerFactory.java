/*
 * Supplies a SpeechRecognizer to the graph. ApplicationModule.provideSpeechRecognizer creates it
 * from the Context that this factory's provider returns.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import android.speech.SpeechRecognizer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideSpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSpeechRecognizerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechRecognizer get() {
    // Each get runs the module method with a newly fetched Context. Any sharing of the recognizer
    // depends on how the module or the surrounding component scopes it.
    return provideSpeechRecognizer(contextProvider.get());
  }

  public static ApplicationModule_ProvideSpeechRecognizerFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSpeechRecognizerFactory(contextProvider);
  }

  public static SpeechRecognizer provideSpeechRecognizer(Context context) {
    // Rejects a null recognizer with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSpeechRecognizer(context));
  }
}
