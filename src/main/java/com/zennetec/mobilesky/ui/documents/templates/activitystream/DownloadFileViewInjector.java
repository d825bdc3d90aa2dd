/*
 * Dagger members injector for DownloadFileView. It keeps one Provider per dependency. In
 * injectMembers it takes a value from each provider and writes it straight into the view's
 * package-private fields through the static inject methods. Every injectMembers call asks each
 * provider again, so whether views share an instance depends on how the providers are scoped. The
 * static setters compile only because the injector sits in the view's package; making those fields
 * private or moving either class breaks them.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import app.resources2.OfflineModeController;

import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;

import app.servicenow.ServiceNowManager;

import app.storage.FileVault;
import javax.inject.Provider;

public final class DownloadFileViewInjector implements MembersInjector<DownloadFileView> {
  private final Provider<FileVault> fileCacheProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<AttachmentHelper> attachmentUrlResolverProvider;
  private final Provider<OfflineModeController> connectivityProvider;
  /**
   * Despite its name, this field is a Provider of ServiceNowManager, and its value lands in the
   * view's restClientProvider field.
   */
  private final Provider<ServiceNowManager> restClientProvider;

  public DownloadFileViewInjector(Provider<FileVault> fileCacheProvider, Provider<IntentFactory> intentFactoryProvider, Provider<AttachmentHelper> attachmentUrlResolverProvider, Provider<OfflineModeController> connectivityProvider, Provider<ServiceNowManager> restClientProvider) {
    this.fileCacheProvider = fileCacheProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.attachmentUrlResolverProvider = attachmentUrlResolverProvider;
    this.connectivityProvider = connectivityProvider;
    this.restClientProvider = restClientProvider;
  }

  /**
   * A static alternative to the constructor that returns the same kind of injector, typed as
   * MembersInjector.
   */
  public static MembersInjector<DownloadFileView> create(Provider<FileVault> fileCacheProvider, Provider<IntentFactory> intentFactoryProvider, Provider<AttachmentHelper> attachmentUrlResolverProvider, Provider<OfflineModeController> connectivityProvider, Provider<ServiceNowManager> restClientProvider) {
    return new DownloadFileViewInjector(fileCacheProvider, intentFactoryProvider, attachmentUrlResolverProvider, connectivityProvider, restClientProvider);
  }

  @Override
  public void injectMembers(DownloadFileView instance) {
    // No setter reads another field, so the order of these five calls does not change the result.
    injectFileCache(instance, fileCacheProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectAttachmentUrlResolver(instance, attachmentUrlResolverProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectRestClientProvider(instance, restClientProvider.get());
  }

    public static void injectFileCache(DownloadFileView instance, FileVault fileCache) {
        instance.fileCache = fileCache;
    }

    public static void injectIntentFactory(DownloadFileView instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void injectAttachmentUrlResolver(DownloadFileView instance,
            AttachmentHelper attachmentUrlResolver) {
        instance.attachmentUrlResolver = attachmentUrlResolver;
    }

    public static void injectConnectivity(DownloadFileView instance,
            OfflineModeController connectivity) {
        instance.connectivity = connectivity;
    }

    public static void injectRestClientProvider(DownloadFileView instance,
            ServiceNowManager restClientProvider) {
        instance.restClientProvider = restClientProvider;
    }
}
