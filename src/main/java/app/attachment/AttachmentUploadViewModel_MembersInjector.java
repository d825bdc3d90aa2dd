/*
 * Fills the dependency fields of AttachmentUploadViewModel after it is built, through Dagger's
 * MembersInjector. The constructor or create stores eight providers; injectMembers asks each for a
 * value once per call and writes it through the matching static setter. UploadViewModel_Factory
 * also calls these static setters on their own, so both paths write each field the same way.
 */
package app.attachment;

import app.storage.FileVault;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;

import jaldanix.AttachmentOptionsController;

import dagger.MembersInjector;

import download.Downloader;

import java.io.File;

import javax.inject.Provider;

/**
 * One provider per injected field, kept for the injector's lifetime.
 */
public final class AttachmentUploadViewModel_MembersInjector implements MembersInjector<AttachmentUploadViewModel> {
    private final Provider<Downloader> downloaderProvider;

    private final Provider<AttachmentUploader> uploadTaskManagerProvider;

    private final Provider<File> downloadDirectoryProvider;

    private final Provider<AttachmentOptionsController> sessionHandlerProvider;

    private final Provider<FileVault> attachmentRepositoryProvider;

    private final Provider<UploadViewModel> activityStreamManagerProvider;

    private final Provider<OfflineModeController> networkMonitorProvider;

    private final Provider<ServiceNowManager> userSessionProvider;

    /**
     * Stores the providers only; nothing is fetched until injectMembers runs.
     */
    public AttachmentUploadViewModel_MembersInjector(Provider<Downloader> downloaderProvider,
            Provider<AttachmentUploader> uploadTaskManagerProvider, Provider<File> downloadDirectoryProvider,
            Provider<AttachmentOptionsController> sessionHandlerProvider, Provider<FileVault> attachmentRepositoryProvider,
            Provider<UploadViewModel> activityStreamManagerProvider, Provider<OfflineModeController> networkMonitorProvider,
            Provider<ServiceNowManager> userSessionProvider) {
        this.downloaderProvider = downloaderProvider;
        this.uploadTaskManagerProvider = uploadTaskManagerProvider;
        this.downloadDirectoryProvider = downloadDirectoryProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
        this.activityStreamManagerProvider = activityStreamManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * Factory method equal to calling the constructor with the same arguments in the same order.
     */
    public static MembersInjector<AttachmentUploadViewModel> create(Provider<Downloader> downloaderProvider,
            Provider<AttachmentUploader> uploadTaskManagerProvider, Provider<File> downloadDirectoryProvider,
            Provider<AttachmentOptionsController> sessionHandlerProvider, Provider<FileVault> attachmentRepositoryProvider,
            Provider<UploadViewModel> activityStreamManagerProvider, Provider<OfflineModeController> networkMonitorProvider,
            Provider<ServiceNowManager> userSessionProvider) {
        return new AttachmentUploadViewModel_MembersInjector(downloaderProvider, uploadTaskManagerProvider,
                downloadDirectoryProvider, sessionHandlerProvider, attachmentRepositoryProvider,
                activityStreamManagerProvider, networkMonitorProvider, userSessionProvider);
    }

    /**
     * Calls each provider's get() once per instance; the setters are independent plain
     * assignments, so their order does not matter.
     */
    @Override
    public void injectMembers(AttachmentUploadViewModel instance) {
        setDownloader(instance, downloaderProvider.get());
        setUploadTaskManager(instance, uploadTaskManagerProvider.get());
        setDownloadDirectory(instance, downloadDirectoryProvider.get());
        setSessionHandler(instance, sessionHandlerProvider.get());
        setAttachmentRepository(instance, attachmentRepositoryProvider.get());
        setActivityStreamManager(instance, activityStreamManagerProvider.get());
        // networkMonitor decides, in secureAttachment and logException, whether a file goes to the
        // Offline namespace and whether an error is handled as offline.
        setNetworkMonitor(instance, networkMonitorProvider.get());
        setUserSession(instance, userSessionProvider.get());
    }

    /**
     * Each setter writes one field directly, which works because those fields are package-private
     * or public and this class shares their package.
     */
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
