/*
 * Dagger factory for TextToSpeechHelper. get() builds a new helper from the provided Context on
 * every call, and each helper gets its own engine once recreateTextToSpeech runs.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextToSpeechHelper_Factory implements Factory<TextToSpeechHelper> {
  private final Provider<Context> contextProvider;

  public TextToSpeechHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechHelper get() {
    return newInstance(contextProvider.get());
  }

  public static TextToSpeechHelper_Factory create(Provider<Context> contextProvider) {
    return new TextToSpeechHelper_Factory(contextProvider);
  }

  public static TextToSpeechHelper newInstance(Context context) {
    return new TextToSpeechHelper(context);
  }
}
