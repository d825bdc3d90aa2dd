/*
 * Dagger factory for CaptureHandler.VideoCapture. get() resolves a PermissionManager, a File and
 * an IntentFactory from its providers each time and passes them, in that order, to newInstance,
 * which constructs a new VideoCapture.
 */
package com.zennetec.mobilesky.utils;

import app.permissions.PermissionManager;

import javax.inject.Provider;

import java.io.File;

import dagger.internal.Factory;

public final class ShareRequestFactory implements Factory<CaptureHandler.VideoCapture> {
  private final Provider<PermissionManager> serviceProvider;
  private final Provider<File> fileProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  public ShareRequestFactory(Provider<PermissionManager> provider, Provider<File> provider2,
      Provider<IntentFactory> provider3) {
    this.serviceProvider = provider;
    this.fileProvider = provider2;
    this.intentFactoryProvider = provider3;
  }

  /**
   * create only stores the providers; nothing is resolved until get() runs.
   */
  public static ShareRequestFactory create(Provider<PermissionManager> provider,
      Provider<File> provider2, Provider<IntentFactory> provider3) {
    return new ShareRequestFactory(provider, provider2, provider3);
  }

  public static CaptureHandler.VideoCapture newInstance(PermissionManager permissionManager, File file,
      IntentFactory intentFactory) {
    return new CaptureHandler.VideoCapture(permissionManager, file, intentFactory);
  }

  @Override
  public CaptureHandler.VideoCapture get() {
    return newInstance(this.serviceProvider.get(), this.fileProvider.get(), this.intentFactoryProvider.get());
  }
}
