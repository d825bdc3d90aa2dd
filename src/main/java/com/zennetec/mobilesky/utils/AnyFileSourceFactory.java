/*
 * Dagger factory for AnyFileSource. get() reads a Context, a File and an IntentFactory from the
 * three providers on each call and passes them to newInstance, which calls the constructor
 * directly. create only wraps the providers, and nothing is built until get() runs.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import javax.inject.Provider;

import java.io.File;

import dagger.internal.Factory;

public final class AnyFileSourceFactory implements Factory<AnyFileSource> {
  private final Provider<Context> contextProvider;
  private final Provider<File> fileProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  public AnyFileSourceFactory(Provider<Context> provider, Provider<File> provider2,
      Provider<IntentFactory> provider3) {
    this.contextProvider = provider;
    this.fileProvider = provider2;
    this.intentFactoryProvider = provider3;
  }

  public static AnyFileSourceFactory create(Provider<Context> provider, Provider<File> provider2,
      Provider<IntentFactory> provider3) {
    return new AnyFileSourceFactory(provider, provider2, provider3);
  }

  public static AnyFileSource newInstance(Context context, File file, IntentFactory intentFactory) {
    return new AnyFileSource(context, file, intentFactory);
  }

  @Override
  public AnyFileSource get() {
    // The argument order (context, file, intent factory) matches the AnyFileSource constructor,
    // and each call builds a new source.
    return newInstance(this.contextProvider.get(), this.fileProvider.get(), this.intentFactoryProvider.get());
  }
}
