/*
 * Builds SeparatorTransformer for Dagger and passes it the Android Resources.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SeparatorTransformer_Factory implements Factory<SeparatorTransformer> {
  private final Provider<Resources> resourcesProvider;

  public SeparatorTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SeparatorTransformer get() {
    // Each call fetches Resources from the provider and creates a new transformer, so the factory
    // caches nothing.
    return newInstance(resourcesProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get().
   */
  public static SeparatorTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new SeparatorTransformer_Factory(resourcesProvider);
  }

  public static SeparatorTransformer newInstance(Resources resources) {
    return new SeparatorTransformer(resources);
  }
}
