/*
 * Builds OutputCardTransformer for Dagger from a Moshi adapter for generic JSON maps, a map of
 * output cards keyed by string, and a fallback card. Each get() resolves the adapter and the card
 * map at once but wraps the fallback card's provider in a lazy handle.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import com.squareup.moshi.JsonAdapter;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class OutputCardTransformer_Factory implements Factory<OutputCardTransformer> {
  private final Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider;

  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  private final Provider<FallbackOutputCard> defaultCardProvider;

  public OutputCardTransformer_Factory(Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider, Provider<Map<String, OutputCard>> outputCardsProvider, Provider<FallbackOutputCard> defaultCardProvider) {
    this.genericJsonAdapterProvider = genericJsonAdapterProvider;
    this.outputCardsProvider = outputCardsProvider;
    this.defaultCardProvider = defaultCardProvider;
  }

  @Override
  public OutputCardTransformer get() {
    // DoubleCheck.lazy asks defaultCardProvider only on the first Lazy.get() and then caches that
    // result. Each call here makes a new Lazy, so the caching holds within one transformer and not
    // across transformers.
    return newInstance(genericJsonAdapterProvider.get(), outputCardsProvider.get(), DoubleCheck.lazy(defaultCardProvider));
  }

  public static OutputCardTransformer_Factory create(Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider, Provider<Map<String, OutputCard>> outputCardsProvider, Provider<FallbackOutputCard> defaultCardProvider) {
    return new OutputCardTransformer_Factory(genericJsonAdapterProvider, outputCardsProvider, defaultCardProvider);
  }

  /**
   * Takes values that are already resolved, plus the Lazy, so the fallback card is built only if
   * the transformer reads it.
   */
  public static OutputCardTransformer newInstance(JsonAdapter<Map<String, Object>> genericJsonAdapter, Map<String, OutputCard> outputCards, Lazy<FallbackOutputCard> defaultCard) {
    return new OutputCardTransformer(genericJsonAdapter, outputCards, defaultCard);
  }
}
