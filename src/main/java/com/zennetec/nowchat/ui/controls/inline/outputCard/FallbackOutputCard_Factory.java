/*
 * Builds a FallbackOutputCard for Dagger around Resources taken from a provider; unlike the
 * no-argument factories, create makes a new factory for each provider.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FallbackOutputCard_Factory implements Factory<FallbackOutputCard> {
  private final Provider<Resources> resourcesProvider;

  public FallbackOutputCard_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FallbackOutputCard get() {
    // Resources is read on every get, so each card receives whatever the binding returns at that
    // moment.
    return newInstance(resourcesProvider.get());
  }

  public static FallbackOutputCard_Factory create(Provider<Resources> resourcesProvider) {
    return new FallbackOutputCard_Factory(resourcesProvider);
  }

  public static FallbackOutputCard newInstance(Resources resources) {
    return new FallbackOutputCard(resources);
  }
}
