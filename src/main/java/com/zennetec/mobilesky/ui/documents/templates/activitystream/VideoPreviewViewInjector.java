package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.media.MediaMetadataRetriever;

import app.browser2.CollectionPolicy;

import com.zennetec.mobilesky.utils.AttachmentHelper;

import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;

/**
 * Static setters that assign VideoPreviewView fields directly. Each field stays null until its
 * setter runs, so all of them must run before the view uses them.
 */
public final class VideoPreviewViewInjector implements rt.b<VideoPreviewView> {
  /**
   * Members injection for Dagger.
   */
  public static void injectSetDataSourceFactory(VideoPreviewView instance,
      b0.a dataSourceFactory) {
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
    // MediaMetadataRetriever holds native resources and needs release() when finished. This setter
    // only stores the reference.
    instance.frameRetriever = frameRetriever;
  }

  /**
   * Members injection for Dagger.
   */
  public static void injectSetRestClientProvider(VideoPreviewView instance,
      ServiceNowManager restClientProvider) {
    instance.restClientProvider = restClientProvider;
  }
}
