/*
 * Dagger factory for ColorHelper. get() takes a ColorResolver from its provider and passes it to
 * the constructor, so each call builds a new helper.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ColorHelper_Factory implements Factory<ColorHelper> {
  private final Provider<ColorResolver> colorResolverProvider;

  public ColorHelper_Factory(Provider<ColorResolver> colorResolverProvider) {
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public ColorHelper get() {
    return newInstance(colorResolverProvider.get());
  }

  public static ColorHelper_Factory create(Provider<ColorResolver> colorResolverProvider) {
    return new ColorHelper_Factory(colorResolverProvider);
  }

  /**
   * Builds the helper without the provider, for callers that already hold a resolver.
   */
  public static ColorHelper newInstance(ColorResolver colorResolver) {
    return new ColorHelper(colorResolver);
  }
}
