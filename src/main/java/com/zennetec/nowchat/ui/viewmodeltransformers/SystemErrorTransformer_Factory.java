/*
 * Provides SystemErrorTransformer instances to Dagger, each built from the Android Resources.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemErrorTransformer_Factory implements Factory<SystemErrorTransformer> {
  private final Provider<Resources> resourcesProvider;

  public SystemErrorTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SystemErrorTransformer get() {
    // There is no caching: every call builds a new transformer with whatever Resources the
    // provider returns at that moment.
    return newInstance(resourcesProvider.get());
  }

  public static SystemErrorTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new SystemErrorTransformer_Factory(resourcesProvider);
  }

  /**
   * Lets callers that already hold Resources build the transformer without going through a
   * provider.
   */
  public static SystemErrorTransformer newInstance(Resources resources) {
    return new SystemErrorTransformer(resources);
  }
}
