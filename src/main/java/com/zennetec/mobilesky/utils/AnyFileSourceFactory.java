package com.zennetec.mobilesky.utils;

import android.content.Context;

import gv.a;

import java.io.File;

import tt.e;

/**
 * Builds a new AnyFileSource on every get(). newInstance serves callers that already hold the
 * context, file and intent factory.
 */
public final class AnyFileSourceFactory implements e<AnyFileSource> {
  private final a<Context> contextProvider;
  private final a<File> fileProvider;
  private final a<IntentFactory> intentFactoryProvider;

  public AnyFileSourceFactory(a<Context> provider, a<File> provider2,
      a<IntentFactory> provider3) {
    this.contextProvider = provider;
    this.fileProvider = provider2;
    this.intentFactoryProvider = provider3;
  }

  public static AnyFileSourceFactory create(a<Context> provider, a<File> provider2,
      a<IntentFactory> provider3) {
    return new AnyFileSourceFactory(provider, provider2, provider3);
  }

  public static AnyFileSource newInstance(Context context, File file, IntentFactory intentFactory) {
    return new AnyFileSource(context, file, intentFactory);
  }

  @Override
  public AnyFileSource get() {
    return newInstance(this.contextProvider.get(), this.fileProvider.get(), this.intentFactoryProvider.get());
  }
}
