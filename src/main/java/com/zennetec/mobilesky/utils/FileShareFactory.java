/*
 * Dagger factory for CaptureHandler.ImageCapture. Each get() call resolves a PermissionManager, a
 * File and an IntentFactory from the providers and builds a new ImageCapture from them.
 */
package com.zennetec.mobilesky.utils;

import app.permissions.PermissionManager;

import javax.inject.Provider;

import java.io.File;

import dagger.internal.Factory;

public final class FileShareFactory implements Factory<CaptureHandler.ImageCapture> {
  private final Provider<PermissionManager> serviceProvider;
  private final Provider<File> fileProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  public FileShareFactory(Provider<PermissionManager> provider, Provider<File> provider2,
      Provider<IntentFactory> provider3) {
    this.serviceProvider = provider;
    this.fileProvider = provider2;
    this.intentFactoryProvider = provider3;
  }

  public static FileShareFactory create(Provider<PermissionManager> provider,
      Provider<File> provider2, Provider<IntentFactory> provider3) {
    return new FileShareFactory(provider, provider2, provider3);
  }

  /**
   * The argument order follows the ImageCapture constructor (permission manager, file, intent
   * factory), so callers with resolved values can skip the providers.
   */
  public static CaptureHandler.ImageCapture newInstance(PermissionManager permissionManager,
      File file, IntentFactory intentFactory) {
    return new CaptureHandler.ImageCapture(permissionManager, file, intentFactory);
  }

  @Override
  public CaptureHandler.ImageCapture get() {
    return newInstance(this.serviceProvider.get(), this.fileProvider.get(), this.intentFactoryProvider.get());
  }
}
