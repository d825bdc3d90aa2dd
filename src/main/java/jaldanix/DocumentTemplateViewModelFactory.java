package jaldanix;

import android.app.Application;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.resources2.OfflineModeController;

import download.Downloader;

import app.eventactions.EventActionFactory;

import eventbus.DocumentEventBus;

import features.FeatureFlags;

import gv.a;

import java.io.File;

import app.servicenow.ServiceNowManager;

import app.storage.FileVault;

import tt.e;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;

/**
 * Builds the view model through its constructor, then sets the AttachmentUploadViewModel members.
 * Every get creates a new instance and pulls a fresh value from each provider.
 */
public final class DocumentTemplateViewModelFactory implements e<DocumentTemplateViewModel> {
    private final a<Application> application;
    private final a<FeatureFlags> featureFlagsProvider;
    private final a<EventActionFactory> userStoreProvider;
    private final a<DocumentEventBus> eventBusProvider;
    private final a<CapabilityChecker> navigatorProvider;
    private final a<ServiceNowManager> sessionProvider2;
    private final a<ServerPropertiesPreferences> settingsProvider;
    private final a<OfflineModeController> networkProvider;
    private final a<UploadViewModel> templateFactoryProvider;
    private final a<AttachmentUploader> activityStreamProvider;
    private final a<FileVault> fileStoreProvider;
    private final a<AttachmentOptionsController> attachmentControllerProvider;
    private final a<File> cacheDirProvider;
    private final a<Downloader> analyticsProvider;
    private final a<ServiceNowManager> sessionProvider;
    private final a<DocumentRepository> repository;
    private final a<OfflineModeController> templateProvider;
    private final a<LinkManager> actionProvider;

    /**
     * Providers are passed by position, and several share a type: two ServiceNowManager and two
     * OfflineModeController. Swapping two of them still compiles but wires the wrong instance.
     */
    public DocumentTemplateViewModelFactory(a<Application> provider, a<DocumentRepository> provider2, a<ServiceNowManager> provider22, a<OfflineModeController> provider3, a<LinkManager> provider4, a<DocumentEventBus> provider5, a<ServerPropertiesPreferences> provider6, a<FeatureFlags> provider7, a<CapabilityChecker> provider8, a<EventActionFactory> provider9, a<Downloader> provider10, a<File> provider11, a<AttachmentOptionsController> provider12, a<FileVault> fileVaultProvider, a<AttachmentUploader> provider13, a<OfflineModeController> provider14, a<UploadViewModel> provider15, a<ServiceNowManager> provider16) {
        this.application = provider;
        this.repository = provider2;
        this.sessionProvider = provider22;
        this.templateProvider = provider3;
        this.actionProvider = provider4;
        this.eventBusProvider = provider5;
        this.settingsProvider = provider6;
        this.featureFlagsProvider = provider7;
        this.navigatorProvider = provider8;
        this.userStoreProvider = provider9;
        this.analyticsProvider = provider10;
        this.cacheDirProvider = provider11;
        this.attachmentControllerProvider = provider12;
        this.fileStoreProvider = fileVaultProvider;
        this.activityStreamProvider = provider13;
        this.networkProvider = provider14;
        this.templateFactoryProvider = provider15;
        this.sessionProvider2 = provider16;
    }

    public static DocumentTemplateViewModelFactory create(a<Application> provider, a<DocumentRepository> provider2, a<ServiceNowManager> provider22, a<OfflineModeController> provider3, a<LinkManager> provider4, a<DocumentEventBus> provider5, a<ServerPropertiesPreferences> provider6, a<FeatureFlags> provider7, a<CapabilityChecker> provider8, a<EventActionFactory> provider9, a<Downloader> provider10, a<File> provider11, a<AttachmentOptionsController> provider12, a<FileVault> provider13, a<AttachmentUploader> provider14, a<OfflineModeController> provider15, a<UploadViewModel> provider16, a<ServiceNowManager> provider17) {
        return new DocumentTemplateViewModelFactory(provider, provider2, provider22, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Takes the preferences provider itself rather than a value, so the view model reads
     * preferences only when it asks for them.
     */
    public static DocumentTemplateViewModel newInstance(Application application2, DocumentRepository documentRepository, ServiceNowManager serviceNowManager, OfflineModeController offlineModeController, LinkManager actionFactory, DocumentEventBus eventBus, a<ServerPropertiesPreferences> provider, FeatureFlags featureFlags, CapabilityChecker navigator, EventActionFactory commentStore) {
        return new DocumentTemplateViewModel(application2, documentRepository, serviceNowManager, offlineModeController, actionFactory, eventBus, provider, featureFlags, navigator, commentStore);
    }

    @Override
    public DocumentTemplateViewModel get() {
        // Every dependency is resolved here except settingsProvider, which is passed on
        // unresolved. The constructor runs first, so its subscription exists before any member
        // below is set.
        DocumentTemplateViewModel newInstance = newInstance(this.application.get(), this.repository.get(), this.sessionProvider.get(), this.templateProvider.get(), this.actionProvider.get(), this.eventBusProvider.get(), this.settingsProvider, this.featureFlagsProvider.get(), this.navigatorProvider.get(), this.userStoreProvider.get());
        // These members are set only after construction, so the constructor cannot rely on them.
        AttachmentUploadViewModel_MembersInjector.setDownloader(newInstance, this.analyticsProvider.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(newInstance, this.cacheDirProvider.get());
        // setSessionHandler receives the value from the AttachmentOptionsController provider.
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(newInstance, this.attachmentControllerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(newInstance, this.fileStoreProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(newInstance, this.activityStreamProvider.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(newInstance, this.networkProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(newInstance, this.templateFactoryProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(newInstance, this.sessionProvider2.get());
        return newInstance;
    }
}
