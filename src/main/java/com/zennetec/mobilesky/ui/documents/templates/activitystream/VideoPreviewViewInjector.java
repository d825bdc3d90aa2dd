/*
 * Gives a VideoPreviewView seven collaborators after construction: a media data source factory,
 * file storage, a collection policy, an attachment helper, an offline-mode controller, a
 * MediaMetadataRetriever and a ServiceNowManager. injectMembers resolves each provider once and
 * passes the result to a matching static setter, which assigns the view's field directly. Field
 * names differ from the types they hold; for example, attachmentUrlResolver holds an
 * AttachmentHelper, so search by type when tracing a dependency. The setters write values without
 * any check, so a provider that returns null leaves that field null.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.media.MediaMetadataRetriever;

import app.browser2.CollectionPolicy;

import com.zennetec.mobilesky.utils.AttachmentHelper;

import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;

public final class VideoPreviewViewInjector implements MembersInjector<VideoPreviewView> {
  private final Provider<FileVaultMediaDataSource.Factory> dataSourceFactoryProvider;
  private final Provider<FileVault> fileCacheProvider;
  private final Provider<CollectionPolicy> deviceCapabilitiesProvider;
  private final Provider<AttachmentHelper> attachmentUrlResolverProvider;
  private final Provider<OfflineModeController> connectivityProvider;
  /**
   * A MediaMetadataRetriever holds native resources. Whether each view gets its own depends on how
   * this provider is bound, not on this class.
   */
  private final Provider<MediaMetadataRetriever> frameRetrieverProvider;
  private final Provider<ServiceNowManager> restClientProviderProvider;

  public VideoPreviewViewInjector(Provider<FileVaultMediaDataSource.Factory> dataSourceFactoryProvider,
      Provider<FileVault> fileCacheProvider,
      Provider<CollectionPolicy> deviceCapabilitiesProvider,
      Provider<AttachmentHelper> attachmentUrlResolverProvider,
      Provider<OfflineModeController> connectivityProvider,
      Provider<MediaMetadataRetriever> frameRetrieverProvider,
      Provider<ServiceNowManager> restClientProviderProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.attachmentUrlResolverProvider = attachmentUrlResolverProvider;
    this.connectivityProvider = connectivityProvider;
    this.frameRetrieverProvider = frameRetrieverProvider;
    this.restClientProviderProvider = restClientProviderProvider;
  }

  /**
   * Only forwards its arguments. Order matters because create and the constructor both take the
   * providers positionally.
   */
  public static MembersInjector<VideoPreviewView> create(Provider<FileVaultMediaDataSource.Factory> dataSourceFactoryProvider,
      Provider<FileVault> fileCacheProvider,
      Provider<CollectionPolicy> deviceCapabilitiesProvider,
      Provider<AttachmentHelper> attachmentUrlResolverProvider,
      Provider<OfflineModeController> connectivityProvider,
      Provider<MediaMetadataRetriever> frameRetrieverProvider,
      Provider<ServiceNowManager> restClientProviderProvider) {
    return new VideoPreviewViewInjector(dataSourceFactoryProvider, fileCacheProvider, deviceCapabilitiesProvider, attachmentUrlResolverProvider, connectivityProvider, frameRetrieverProvider, restClientProviderProvider);
  }

  @Override
  public void injectMembers(VideoPreviewView instance) {
    // Setters run in field declaration order. Each one only assigns a field, so reordering them
    // would not change the result.
    injectSetDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectSetFileCache(instance, fileCacheProvider.get());
    injectSetDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectSetAttachmentUrlResolver(instance, attachmentUrlResolverProvider.get());
    injectSetConnectivity(instance, connectivityProvider.get());
    injectSetFrameRetriever(instance, frameRetrieverProvider.get());
    injectSetRestClientProvider(instance, restClientProviderProvider.get());
  }

  /**
   * Members injection for Dagger.
   */
  public static void injectSetDataSourceFactory(VideoPreviewView instance,
      FileVaultMediaDataSource.Factory dataSourceFactory) {
    // This is a direct field write, so VideoPreviewView must keep dataSourceFactory non-private
    // and this class must stay in the same package.
    instance.dataSourceFactory = dataSourceFactory;
  }

  /**
   * Members injection for Dagger.
   */
  public static void injectSetFileCache(VideoPreviewView instance, FileVault fileCache) {
    instance.fileCache = fileCache;
  }

  /**
   * Members injection for Dagger.
   */
  public static void injectSetDeviceCapabilities(VideoPreviewView instance,
      CollectionPolicy deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  /**
   * Members injection for Dagger.
   */
  public static void injectSetAttachmentUrlResolver(VideoPreviewView instance,
      AttachmentHelper attachmentUrlResolver) {
    // The AttachmentHelper goes into a field named attachmentUrlResolver. ActivityStreamViewModel
    // receives the same type through its own injector.
    instance.attachmentUrlResolver = attachmentUrlResolver;
  }

  /**
   * Members injection for Dagger.
   */
  public static void injectSetConnectivity(VideoPreviewView instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  /**
   * Members injection for Dagger.
   */
  public static void injectSetFrameRetriever(VideoPreviewView instance,
      MediaMetadataRetriever frameRetriever) {
    instance.frameRetriever = frameRetriever;
  }

  /**
   * Members injection for Dagger.
   */
  public static void injectSetRestClientProvider(VideoPreviewView instance,
      ServiceNowManager restClientProvider) {
    // The ServiceNowManager is stored under restClientProvider. It is a plain reference, not a
    // javax.inject.Provider, so the view uses it directly without calling get().
    instance.restClientProvider = restClientProvider;
  }
}
