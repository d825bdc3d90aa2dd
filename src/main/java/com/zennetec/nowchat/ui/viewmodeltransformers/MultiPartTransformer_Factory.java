/*
 * Builds MultiPartTransformer for Dagger from a provider of the message-type-to-transformer map
 * and from the Android Resources. get() resolves Resources right away but passes the map provider
 * itself to the constructor, so the map is looked up only when the transformer asks for it.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import com.zennetec.nowchat.network.MessageType;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class MultiPartTransformer_Factory implements Factory<MultiPartTransformer> {
  private final Provider<Map<MessageType, ItemTransformer>> transformersProvider;

  private final Provider<Resources> resourcesProvider;

  public MultiPartTransformer_Factory(Provider<Map<MessageType, ItemTransformer>> transformersProvider, Provider<Resources> resourcesProvider) {
    this.transformersProvider = transformersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MultiPartTransformer get() {
    // Returns a new transformer on each call and passes the map provider through unresolved.
    return newInstance(transformersProvider, resourcesProvider.get());
  }

  public static MultiPartTransformer_Factory create(Provider<Map<MessageType, ItemTransformer>> transformersProvider, Provider<Resources> resourcesProvider) {
    return new MultiPartTransformer_Factory(transformersProvider, resourcesProvider);
  }

  public static MultiPartTransformer newInstance(Provider<Map<MessageType, ItemTransformer>> transformers, Resources resources) {
    return new MultiPartTransformer(transformers, resources);
  }
}
