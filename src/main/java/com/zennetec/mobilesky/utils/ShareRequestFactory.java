package com.zennetec.mobilesky.utils;

import app.permissions.PermissionManager;

import gv.a;

import java.io.File;

import tt.e;

/**
 * Builds CaptureHandler.VideoCapture, despite the class name. Each get() reads all three providers
 * afresh and returns a new instance.
 */
public final class ShareRequestFactory implements e<CaptureHandler.VideoCapture> {
  private final a<PermissionManager> serviceProvider;
  private final a<File> fileProvider;
  private final a<IntentFactory> intentFactoryProvider;

  public ShareRequestFactory(a<PermissionManager> provider, a<File> provider2,
      a<IntentFactory> provider3) {
    this.serviceProvider = provider;
    this.fileProvider = provider2;
    this.intentFactoryProvider = provider3;
  }

  public static ShareRequestFactory create(a<PermissionManager> provider,
      a<File> provider2, a<IntentFactory> provider3) {
    return new ShareRequestFactory(provider, provider2, provider3);
  }

  /**
   * Builds from dependencies that are already resolved, without touching the providers.
   */
  public static CaptureHandler.VideoCapture newInstance(PermissionManager permissionManager, File file,
      IntentFactory intentFactory) {
    return new CaptureHandler.VideoCapture(permissionManager, file, intentFactory);
  }

  @Override
  public CaptureHandler.VideoCapture get() {
    return newInstance(this.serviceProvider.get(), this.fileProvider.get(), this.intentFactoryProvider.get());
  }
}
