package app.attachment;

import app.storage.FileVault;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;

import jaldanix.AttachmentOptionsController;

import rt.b;

import download.Downloader;

import java.io.File;

/**
 * Writes the view model's fields directly and is called by UploadViewModel_Factory.get() right
 * after construction. Each setter overwrites the field with no null check. downloadAttachment is
 * the only place that guards against a missing value, and only for downloader.
 */
public final class AttachmentUploadViewModel_MembersInjector implements b<AttachmentUploadViewModel> {
    public static void setDownloader(AttachmentUploadViewModel instance, Downloader value) {
        instance.downloader = value;
    }

    public static void setUploadTaskManager(AttachmentUploadViewModel instance,
                                            AttachmentUploader value) {
        instance.uploadTaskManager = value;
    }

    public static void setDownloadDirectory(AttachmentUploadViewModel instance, File value) {
        instance.downloadDirectory = value;
    }

    public static void setSessionHandler(AttachmentUploadViewModel instance,
                                         AttachmentOptionsController value) {
        instance.sessionHandler = value;
    }

    public static void setAttachmentRepository(AttachmentUploadViewModel instance,
                                               FileVault value) {
        instance.attachmentRepository = value;
    }

    public static void setActivityStreamManager(AttachmentUploadViewModel instance,
                                                UploadViewModel value) {
        instance.activityStreamManager = value;
    }

    public static void setNetworkMonitor(AttachmentUploadViewModel instance,
                                         OfflineModeController value) {
        instance.networkMonitor = value;
    }

    public static void setUserSession(AttachmentUploadViewModel instance, ServiceNowManager value) {
        instance.userSession = value;
    }
}
