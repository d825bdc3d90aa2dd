/*
 * Supplies DeepLinkParamsParser instances, each constructed with whatever Gson instance the
 * provider returns. No Gson is created or configured here.
 */
package app.deeplink;

import javax.inject.Provider;
import dagger.internal.Factory;
/**
 * Builds a new DeepLinkParamsParser around the com.google.gson.Gson value fetched on each get().
 */
public final class GsonConsumerFactory implements Factory<DeepLinkParamsParser> {
  private final Provider<com.google.gson.Gson> gsonProvider;
  
  public GsonConsumerFactory(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }
  
  public static GsonConsumerFactory create(Provider<com.google.gson.Gson> gsonProvider) {
    return new GsonConsumerFactory(gsonProvider);
  }

  /**
   * The Gson type is written fully qualified because this file does not import it.
   */
  public static DeepLinkParamsParser newInstance(com.google.gson.Gson gson) {
    return new DeepLinkParamsParser(gson);
  }
  
  /**
   * A null Gson from the provider is handed to the parser constructor unchecked.
   */
  public DeepLinkParamsParser get() {
    return newInstance(gsonProvider.get());
  }
}
