/*
 * Builds the map from MessageType to a JSON-object template by handing ChatServiceModule an
 * AssetManager and the string-keyed map adapter. Both providers are resolved on every get and
 * nothing is cached here, so each call repeats the module's work.
 */
package com.zennetec.nowchat.di;

import android.content.res.AssetManager;
import com.squareup.moshi.JsonAdapter;
import com.zennetec.nowchat.network.MessageType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideMessageTemplateMapFactory implements Factory<Map<MessageType, Map<String, Object>>> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider;

  public ChatServiceModule_ProvideMessageTemplateMapFactory(Provider<AssetManager> assetManagerProvider, Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  @Override
  public Map<MessageType, Map<String, Object>> get() {
    // The asset manager is resolved before the adapter, and the two are passed to the static
    // provider in that order.
    return provideMessageTemplateMap(assetManagerProvider.get(), jsonAdapterProvider.get());
  }

  public static ChatServiceModule_ProvideMessageTemplateMapFactory create(Provider<AssetManager> assetManagerProvider, Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    return new ChatServiceModule_ProvideMessageTemplateMapFactory(assetManagerProvider, jsonAdapterProvider);
  }

  /**
   * A null map from the module is rejected with a NullPointerException rather than injected.
   */
  public static Map<MessageType, Map<String, Object>> provideMessageTemplateMap(AssetManager assetManager, JsonAdapter<Map<String, Object>> jsonAdapter) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMessageTemplateMap(assetManager, jsonAdapter));
  }
}
