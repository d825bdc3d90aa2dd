package com.zennetec.mobilesky.utils;

import android.content.Context;

import gv.a;

import tt.e;

/**
 * Builds a new CaptureImageSource on every get(), from the context and intent factory the
 * providers supply at that call.
 */
public final class CaptureImageSourceFactory implements e<ImagePickerSource.CaptureImageSource> {
  private final a<Context> contextProvider;
  private final a<IntentFactory> factoryProvider;

  public CaptureImageSourceFactory(a<Context> provider, a<IntentFactory> provider2) {
    this.contextProvider = provider;
    this.factoryProvider = provider2;
  }

  public static CaptureImageSourceFactory create(a<Context> provider,
      a<IntentFactory> provider2) {
    return new CaptureImageSourceFactory(provider, provider2);
  }

  public static ImagePickerSource.CaptureImageSource newInstance(Context context, IntentFactory intentFactory) {
    return new ImagePickerSource.CaptureImageSource(context, intentFactory);
  }

  @Override
  public ImagePickerSource.CaptureImageSource get() {
    return newInstance(this.contextProvider.get(), this.factoryProvider.get());
  }
}
