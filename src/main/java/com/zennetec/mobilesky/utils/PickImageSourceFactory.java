package com.zennetec.mobilesky.utils;

import android.content.Context;

import gv.a;

import tt.e;

/**
 * Builds a new PickImageSource on every get(), from the context and intent factory the providers
 * supply at that call.
 */
public final class PickImageSourceFactory implements e<ImagePickerSource.PickImageSource> {
  private final a<Context> contextProvider;
  private final a<IntentFactory> factoryProvider;

  public PickImageSourceFactory(a<Context> provider, a<IntentFactory> provider2) {
    this.contextProvider = provider;
    this.factoryProvider = provider2;
  }

  public static PickImageSourceFactory create(a<Context> provider,
      a<IntentFactory> provider2) {
    return new PickImageSourceFactory(provider, provider2);
  }

  public static ImagePickerSource.PickImageSource newInstance(Context context, IntentFactory intentFactory) {
    return new ImagePickerSource.PickImageSource(context, intentFactory);
  }

  @Override
  public ImagePickerSource.PickImageSource get() {
    return newInstance(this.contextProvider.get(), this.factoryProvider.get());
  }
}
