/*
 * Dagger factory for AttachmentHelper. Only the OfflineModeController is resolved when get() runs.
 * The cache and base-URL providers are passed through unresolved, so the helper queries them on
 * each use and sees their latest values.
 */
package com.zennetec.mobilesky.utils;

import app.offline2.AttachmentCache;
import app.resources2.OfflineModeController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AttachmentHelperFactory implements Factory<AttachmentHelper> {
  @Override
  public AttachmentHelper get() {
    // sourceProvider.get() runs once per helper, while the other two stay providers, matching the
    // AttachmentHelper constructor.
    return newInstance(this.sourceProvider.get(), urlResolverProvider, baseUrlProvider);
  }

  private final Provider<OfflineModeController> sourceProvider;
  private final Provider<AttachmentCache> urlResolverProvider;
  private final Provider<String> baseUrlProvider;

  public AttachmentHelperFactory(Provider<OfflineModeController> defaultContentController, Provider<AttachmentCache> offlineUrlResolver, Provider<String> baseUrl) {
    sourceProvider = defaultContentController;
    urlResolverProvider = offlineUrlResolver;
    this.baseUrlProvider = baseUrl;
  }

  public static AttachmentHelperFactory create(Provider<OfflineModeController> defaultContentController, Provider<AttachmentCache> offlineUrlResolver, Provider<String> baseUrl) {
    return new AttachmentHelperFactory(defaultContentController, offlineUrlResolver, baseUrl);
  }

  /**
   * Static entry point that builds a helper without a factory instance; it takes an already
   * resolved controller plus two providers.
   */
  public static AttachmentHelper newInstance(OfflineModeController defaultContentController,
      Provider<AttachmentCache> offlineUrlResolver,
      Provider<String> baseUrl) {
    return new AttachmentHelper(defaultContentController, offlineUrlResolver, baseUrl);
  }
}
