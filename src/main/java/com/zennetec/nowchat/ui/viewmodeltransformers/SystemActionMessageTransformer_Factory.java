/*
 * Builds SystemActionMessageTransformer for Dagger and gives it the Android Resources.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemActionMessageTransformer_Factory implements Factory<SystemActionMessageTransformer> {
  private final Provider<Resources> resourcesProvider;

  public SystemActionMessageTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SystemActionMessageTransformer get() {
    // Each call fetches Resources from the provider and returns a new transformer, because the
    // factory keeps only the provider.
    return newInstance(resourcesProvider.get());
  }

  /**
   * Returns a new factory on each call, since each factory wraps its own provider.
   */
  public static SystemActionMessageTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new SystemActionMessageTransformer_Factory(resourcesProvider);
  }

  public static SystemActionMessageTransformer newInstance(Resources resources) {
    return new SystemActionMessageTransformer(resources);
  }
}
