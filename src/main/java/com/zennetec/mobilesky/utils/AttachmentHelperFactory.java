package com.zennetec.mobilesky.utils;

import app.offline2.OfflineUrlResolver;
import app.resources2.OfflineModeController;

import gv.a;

import tt.e;

/**
 * Resolves only the offline mode controller at get(). The resolver and base URL providers are
 * passed through and read later, on each AttachmentHelper call.
 */
public final class AttachmentHelperFactory implements e<AttachmentHelper> {
  @Override
  public AttachmentHelper get() {
    return newInstance(this.sourceProvider.get(), urlResolverProvider, baseUrlProvider);
  }

  private final a<OfflineModeController> sourceProvider;
  private final a<OfflineUrlResolver> urlResolverProvider;
  private final a<String> baseUrlProvider;

  public AttachmentHelperFactory(a<OfflineModeController> defaultContentController, a<OfflineUrlResolver> offlineUrlResolver, a<String> baseUrl) {
    sourceProvider = defaultContentController;
    urlResolverProvider = offlineUrlResolver;
    this.baseUrlProvider = baseUrl;
  }

  public static AttachmentHelperFactory create(a<OfflineModeController> defaultContentController, a<OfflineUrlResolver> offlineUrlResolver, a<String> baseUrl) {
    return new AttachmentHelperFactory(defaultContentController, offlineUrlResolver, baseUrl);
  }

  /**
   * Unlike the other factories, takes providers rather than values for the last two arguments.
   */
  public static AttachmentHelper newInstance(OfflineModeController defaultContentController,
      a<OfflineUrlResolver> offlineUrlResolver,
      a<String> baseUrl) {
    return new AttachmentHelper(defaultContentController, offlineUrlResolver, baseUrl);
  }
}
