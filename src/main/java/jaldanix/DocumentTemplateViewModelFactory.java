/*
 * Dagger factory for DocumentTemplateViewModel. On each get it builds a new view model through its
 * constructor, then sets the inherited AttachmentUploadViewModel members through the
 * members-injector setters. Ten arguments go to the constructor and eight values to the setters.
 * The constructor, which already subscribes to document events, therefore runs before those
 * members are set. Two ServiceNowManager providers and two OfflineModeController providers are
 * kept. The first of each pair feeds the constructor and the second a setter.
 */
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

import refresh.ClientRefreshManager;

import app.event.RefreshOmissionAdmission;

import javax.inject.Provider;

import java.io.File;

import app.servicenow.ServiceNowManager;

import app.storage.FileVault;

import dagger.internal.Factory;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;

public final class DocumentTemplateViewModelFactory implements Factory<DocumentTemplateViewModel> {
    private final Provider<Application> application;
    private final Provider<RefreshOmissionAdmission> featureFlagsProvider;
    private final Provider<EventActionFactory> userStoreProvider;
    private final Provider<ClientRefreshManager> eventBusProvider;
    private final Provider<CapabilityChecker> navigatorProvider;
    /**
     * Second ServiceNowManager source; used only for setUserSession.
     */
    private final Provider<ServiceNowManager> sessionProvider2;
    private final Provider<ServerPropertiesPreferences> settingsProvider;
    /**
     * Second OfflineModeController source; used only for setNetworkMonitor.
     */
    private final Provider<OfflineModeController> networkProvider;
    private final Provider<UploadViewModel> templateFactoryProvider;
    private final Provider<AttachmentUploader> activityStreamProvider;
    private final Provider<FileVault> fileStoreProvider;
    /**
     * Its controller is passed to setSessionHandler.
     */
    private final Provider<AttachmentOptionsController> attachmentControllerProvider;
    private final Provider<File> cacheDirProvider;
    private final Provider<Downloader> analyticsProvider;
    /**
     * First ServiceNowManager source; passed to the view model's constructor.
     */
    private final Provider<ServiceNowManager> sessionProvider;
    private final Provider<DocumentRepository> repository;
    /**
     * First OfflineModeController source; passed to the constructor as the view model's
     * networkMonitor.
     */
    private final Provider<OfflineModeController> templateProvider;
    private final Provider<LinkManager> actionProvider;

    /**
     * Parameter order decides which provider of a repeated type feeds the constructor and which
     * feeds a setter. Swapping a same-typed pair still compiles.
     */
    public DocumentTemplateViewModelFactory(Provider<Application> provider, Provider<DocumentRepository> provider2, Provider<ServiceNowManager> provider22, Provider<OfflineModeController> provider3, Provider<LinkManager> provider4, Provider<ClientRefreshManager> provider5, Provider<ServerPropertiesPreferences> provider6, Provider<RefreshOmissionAdmission> provider7, Provider<CapabilityChecker> provider8, Provider<EventActionFactory> provider9, Provider<Downloader> provider10, Provider<File> provider11, Provider<AttachmentOptionsController> provider12, Provider<FileVault> fileVaultProvider, Provider<AttachmentUploader> provider13, Provider<OfflineModeController> provider14, Provider<UploadViewModel> provider15, Provider<ServiceNowManager> provider16) {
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

    /**
     * Forwards in the same order as the constructor. The eighteen providers include two of
     * ServiceNowManager and two of OfflineModeController.
     */
    public static DocumentTemplateViewModelFactory create(Provider<Application> provider, Provider<DocumentRepository> provider2, Provider<ServiceNowManager> provider22, Provider<OfflineModeController> provider3, Provider<LinkManager> provider4, Provider<ClientRefreshManager> provider5, Provider<ServerPropertiesPreferences> provider6, Provider<RefreshOmissionAdmission> provider7, Provider<CapabilityChecker> provider8, Provider<EventActionFactory> provider9, Provider<Downloader> provider10, Provider<File> provider11, Provider<AttachmentOptionsController> provider12, Provider<FileVault> provider13, Provider<AttachmentUploader> provider14, Provider<OfflineModeController> provider15, Provider<UploadViewModel> provider16, Provider<ServiceNowManager> provider17) {
        return new DocumentTemplateViewModelFactory(provider, provider2, provider22, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Only constructs, so a view model made here has none of the inherited members that get sets
     * afterwards.
     */
    public static DocumentTemplateViewModel newInstance(Application application2, DocumentRepository documentRepository, ServiceNowManager serviceNowManager, OfflineModeController offlineModeController, LinkManager actionFactory, ClientRefreshManager eventBus, Provider<ServerPropertiesPreferences> provider, RefreshOmissionAdmission featureFlags, CapabilityChecker navigator, EventActionFactory commentStore) {
        return new DocumentTemplateViewModel(application2, documentRepository, serviceNowManager, offlineModeController, actionFactory, eventBus, provider, featureFlags, navigator, commentStore);
    }

    @Override
    public DocumentTemplateViewModel get() {
        // The settings provider is passed unresolved, so the view model reads preferences when it
        // asks. Every other provider is resolved once per call.
        DocumentTemplateViewModel newInstance = newInstance(this.application.get(), this.repository.get(), this.sessionProvider.get(), this.templateProvider.get(), this.actionProvider.get(), this.eventBusProvider.get(), this.settingsProvider, this.featureFlagsProvider.get(), this.navigatorProvider.get(), this.userStoreProvider.get());
        // These setters run after the constructor has returned; each targets a field of the
        // AttachmentUploadViewModel superclass.
        AttachmentUploadViewModel_MembersInjector.setDownloader(newInstance, this.analyticsProvider.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(newInstance, this.cacheDirProvider.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(newInstance, this.attachmentControllerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(newInstance, this.fileStoreProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(newInstance, this.activityStreamProvider.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(newInstance, this.networkProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(newInstance, this.templateFactoryProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(newInstance, this.sessionProvider2.get());
        return newInstance;
    }
}
