/*
 * Dagger factory for ImagePickerSource.CaptureImageSource, the subclass whose getId returns 106,
 * so its resolveLabel launches the capture-image intent. Each get() call resolves the Context and
 * IntentFactory providers.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CaptureImageSourceFactory implements Factory<ImagePickerSource.CaptureImageSource> {
  private final Provider<Context> contextProvider;
  private final Provider<IntentFactory> factoryProvider;

  public CaptureImageSourceFactory(Provider<Context> provider, Provider<IntentFactory> provider2) {
    this.contextProvider = provider;
    this.factoryProvider = provider2;
  }

  public static CaptureImageSourceFactory create(Provider<Context> provider,
      Provider<IntentFactory> provider2) {
    return new CaptureImageSourceFactory(provider, provider2);
  }

  public static ImagePickerSource.CaptureImageSource newInstance(Context context, IntentFactory intentFactory) {
    return new ImagePickerSource.CaptureImageSource(context, intentFactory);
  }

  @Override
  public ImagePickerSource.CaptureImageSource get() {
    // A new CaptureImageSource is built on every call; this factory caches nothing.
    return newInstance(this.contextProvider.get(), this.factoryProvider.get());
  }
}
