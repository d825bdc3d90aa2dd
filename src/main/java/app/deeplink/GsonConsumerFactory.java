package app.deeplink;

import gv.a;

/**
 * Builds a new DeepLinkParamsParser around the com.google.gson.f value fetched on each get().
 */
public final class GsonConsumerFactory implements tt.e<DeepLinkParamsParser> {
  private final a<com.google.gson.f> gsonProvider;
  
  public GsonConsumerFactory(a<com.google.gson.f> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }
  
  public static GsonConsumerFactory create(a<com.google.gson.f> gsonProvider) {
    return new GsonConsumerFactory(gsonProvider);
  }

  public static DeepLinkParamsParser newInstance(com.google.gson.f gson) {
    return new DeepLinkParamsParser(gson);
  }
  
  public DeepLinkParamsParser get() {
    return newInstance(gsonProvider.get());
  }
}
