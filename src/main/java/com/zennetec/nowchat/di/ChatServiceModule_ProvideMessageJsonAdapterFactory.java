/*
 * Supplies the Moshi adapter for string-keyed JSON maps. Each get resolves Moshi anew and passes
 * it to the static provideMessageJsonAdapter, which asks ChatServiceModule for the adapter.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideMessageJsonAdapterFactory implements Factory<JsonAdapter<Map<String, Object>>> {
  private final Provider<Moshi> moshiProvider;

  public ChatServiceModule_ProvideMessageJsonAdapterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<Map<String, Object>> get() {
    return provideMessageJsonAdapter(moshiProvider.get());
  }

  public static ChatServiceModule_ProvideMessageJsonAdapterFactory create(Provider<Moshi> moshiProvider) {
    return new ChatServiceModule_ProvideMessageJsonAdapterFactory(moshiProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here, so consumers never receive
   * a null adapter.
   */
  public static JsonAdapter<Map<String, Object>> provideMessageJsonAdapter(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMessageJsonAdapter(moshi));
  }
}
