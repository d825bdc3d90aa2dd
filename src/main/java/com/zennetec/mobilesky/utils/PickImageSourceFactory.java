/*
 * Dagger factory for ImagePickerSource.PickImageSource, the subclass with id 104, whose
 * resolveLabel launches the pick-image intent. Each get() call resolves the Context and
 * IntentFactory providers and builds a new instance.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PickImageSourceFactory implements Factory<ImagePickerSource.PickImageSource> {
  private final Provider<Context> contextProvider;
  private final Provider<IntentFactory> factoryProvider;

  public PickImageSourceFactory(Provider<Context> provider, Provider<IntentFactory> provider2) {
    this.contextProvider = provider;
    this.factoryProvider = provider2;
  }

  public static PickImageSourceFactory create(Provider<Context> provider,
      Provider<IntentFactory> provider2) {
    return new PickImageSourceFactory(provider, provider2);
  }

  /**
   * Static constructor path for callers that already hold resolved dependencies.
   */
  public static ImagePickerSource.PickImageSource newInstance(Context context, IntentFactory intentFactory) {
    return new ImagePickerSource.PickImageSource(context, intentFactory);
  }

  @Override
  public ImagePickerSource.PickImageSource get() {
    return newInstance(this.contextProvider.get(), this.factoryProvider.get());
  }
}
