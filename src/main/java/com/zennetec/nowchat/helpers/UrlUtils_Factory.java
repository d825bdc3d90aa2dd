/*
 * Dagger factory for UrlUtils. The base URL provider is passed through without being resolved, so
 * each absolutePathify call reads the base URL current at that moment.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UrlUtils_Factory implements Factory<UrlUtils> {
  private final Provider<String> baseUrlProviderProvider;

  public UrlUtils_Factory(Provider<String> baseUrlProviderProvider) {
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public UrlUtils get() {
    return newInstance(baseUrlProviderProvider);
  }

  public static UrlUtils_Factory create(Provider<String> baseUrlProviderProvider) {
    return new UrlUtils_Factory(baseUrlProviderProvider);
  }

  public static UrlUtils newInstance(Provider<String> baseUrlProvider) {
    return new UrlUtils(baseUrlProvider);
  }
}
