package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import app.resources2.OfflineModeController;

import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.IntentFactory;

import rt.b;

import app.servicenow.ServiceNowManager;

import app.storage.FileVault;

/**
 * Field setters for DownloadFileView, which is why those fields are not private. All of them run
 * inside inject, which init calls before inflation.
 */
public final class DownloadFileViewInjector implements b<DownloadFileView> {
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
