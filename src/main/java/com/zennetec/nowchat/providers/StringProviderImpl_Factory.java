/*
 * Creates StringProviderImpl for Dagger. create stores the Resources provider, and each get reads
 * it and passes the result to newInstance, so every call yields a new StringProviderImpl.
 */
package com.zennetec.nowchat.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StringProviderImpl_Factory implements Factory<StringProviderImpl> {
  private final Provider<Resources> resourcesProvider;

  public StringProviderImpl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringProviderImpl get() {
    return newInstance(resourcesProvider.get());
  }

  public static StringProviderImpl_Factory create(Provider<Resources> resourcesProvider) {
    return new StringProviderImpl_Factory(resourcesProvider);
  }

  /**
   * Callers that already hold a Resources object can skip the provider.
   */
  public static StringProviderImpl newInstance(Resources resources) {
    return new StringProviderImpl(resources);
  }
}
