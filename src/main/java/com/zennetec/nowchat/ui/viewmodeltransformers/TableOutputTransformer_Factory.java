/*
 * Creates TableOutputTransformer objects for Dagger, each built from the Android Resources.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TableOutputTransformer_Factory implements Factory<TableOutputTransformer> {
  private final Provider<Resources> resourcesProvider;

  public TableOutputTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TableOutputTransformer get() {
    // Resources is resolved here, not when the factory is created, and each call yields a separate
    // transformer.
    return newInstance(resourcesProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get().
   */
  public static TableOutputTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new TableOutputTransformer_Factory(resourcesProvider);
  }

  public static TableOutputTransformer newInstance(Resources resources) {
    return new TableOutputTransformer(resources);
  }
}
