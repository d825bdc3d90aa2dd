/*
 * Dagger factory that assembles a new ParameterViewModel from 35 providers in two stages. get()
 * first calls the 27-argument constructor through newInstance. It resolves 21 of those providers
 * into values and passes the other 6 on uncalled, so the view model can resolve them itself later.
 * It then sets 8 more values through the attachment-upload members injector, using the remaining
 * providers. Construction must come first because those setters need the finished instance. Every
 * get() repeats both stages, so each call returns a new view model.
 */
package app.injection.app;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.google.gson.Gson;

import android.app.Application;
import android.content.res.Resources;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;
import app.clientscripts.ClientScriptEnvironment;
import app.document.model.AttachmentRepository;
import app.document.model.ParameterDocumentViewModel;
import app.document.model.ParameterScreenViewModel;
import app.document.model.ReferenceListPager;
import app.factory.ActionDestinationScreenLoader;
import app.input.bridge.FormUiBridgeFactory;
import app.input.bridge.InputValueBridgeFactory;
import app.input.bridge.ScopeBridgeFactory;
import app.input.bridge.ScriptLogBridgeFactory;
import input.form.NumberInputValidator;
import app.report.documents.GpsDocumentGate;
import app.resources2.OfflineModeController;
import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;
import app.settings.props.InputFormPropertyProvider;
import app.storage.FileVault;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.sdk.analytics.ActionTracker;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.offline.OfflineStore;
import jaldanix.AttachmentOptionsController;
import download.Downloader;

import java.io.File;
import java.util.Calendar;

public final class AppFactory implements Factory<ParameterViewModel> {
    /**
     * The first 27 fields, through globalProfileActionHandlerProvider, feed the constructor in
     * declaration order. The last 8, from permissionManagerProvider on, feed the member setters
     * after construction.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<ReferenceListPager> sessionManagerProvider;

    private final Provider<ParameterDocumentViewModel> requestBuilderProvider;

    private final Provider<ParameterScreenViewModel> cacheStoreProvider;

    private final Provider<AttachmentRepository> httpClientProvider;

    /**
     * Passed on as a provider rather than a value, so the view model reads the Boolean whenever it
     * chooses instead of holding one fixed at construction.
     */
    private final Provider<Boolean> isDebugBuildProvider;

    private final Provider<DocumentKeyFactory> parameterEventTrackerProvider;

    /**
     * Handed over uncalled, so the view model can request a Calendar at the moment it needs one
     * rather than keeping one taken when it was built.
     */
    private final Provider<Calendar> notificationPresenterProvider;

    private final Provider<GpsDocumentGate> eventBusProvider;

    /**
     * ServiceFactory in this package builds this type from the same ReferenceListPager,
     * ParameterDocumentViewModel and ParameterScreenViewModel types that the constructor also
     * receives directly.
     */
    private final Provider<ParameterErrorLiveData> cardActionHandlerProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * ProviderFactory in this package builds this type around a PerformanceTrackerFacade.
     */
    private final Provider<PerformanceTraceController> apiResultProcessorProvider;

    /**
     * Passed through as a provider like the two that follow, so none of these three objects is
     * created while the view model is constructed.
     */
    private final Provider<ReleaseCodename> dataSourceProvider;

    private final Provider<AnalyticsEventTracker> analyticsProvider;

    private final Provider<OfflineStore> offlineOperationsProvider;

    /**
     * One of two OfflineModeController sources. This one feeds the constructor, while
     * networkMonitorProvider feeds setNetworkMonitor. Whether both yield the same object depends
     * on their bindings.
     */
    private final Provider<OfflineModeController> networkRequestHandlerProvider;

    private final Provider<InputFormPropertyProvider> crashReporterProvider;

    /**
     * One of two FileVault sources. This one feeds the constructor as userSession, while
     * attachmentRepositoryProvider feeds setAttachmentRepository. They may or may not yield the
     * same object.
     */
    private final Provider<FileVault> userSessionProvider;

    private final Provider<ClientScriptEnvironment> parameterDownloaderProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<InputValueBridgeFactory> syncManagerProvider;

    private final Provider<FormUiBridgeFactory> jobSchedulerProvider;

    private final Provider<ScriptLogBridgeFactory> downloadManagerProvider;

    private final Provider<ScopeBridgeFactory> appendOperationsManagerProvider;

    private final Provider<ActionTracker> parameterUiInteractionTrackerProvider;

    private final Provider<ActionDestinationScreenLoader> parameterUiStateRepositoryProvider;

    /**
     * The last constructor input, and it is also passed uncalled as a provider.
     */
    private final Provider<NumberInputValidator> globalProfileActionHandlerProvider;

    private final Provider<Downloader> permissionManagerProvider;

    /**
     * A File rather than a service; it is resolved only after construction and set through
     * setDownloadDirectory.
     */
    private final Provider<File> downloadDirectoryProvider;

    private final Provider<AttachmentOptionsController> sessionHandlerProvider;

    private final Provider<FileVault> attachmentRepositoryProvider;

    private final Provider<AttachmentUploader> uploadTaskManagerProvider;

    private final Provider<OfflineModeController> networkMonitorProvider;

    private final Provider<UploadViewModel> activityStreamManagerProvider;

    private final Provider<ServiceNowManager> userSessionProvider2;

    public AppFactory(
            Provider<Application> applicationProvider,
            Provider<ReferenceListPager> sessionManagerProvider,
            Provider<ParameterDocumentViewModel> requestBuilderProvider,
            Provider<ParameterScreenViewModel> cacheStoreProvider,
            Provider<AttachmentRepository> httpClientProvider,
            Provider<Boolean> isDebugBuildProvider,
            Provider<DocumentKeyFactory> parameterEventTrackerProvider,
            Provider<Calendar> notificationPresenterProvider,
            Provider<GpsDocumentGate> eventBusProvider,
            Provider<ParameterErrorLiveData> cardActionHandlerProvider,
            Provider<Resources> resourcesProvider,
            Provider<PerformanceTraceController> apiResultProcessorProvider,
            Provider<ReleaseCodename> dataSourceProvider,
            Provider<AnalyticsEventTracker> analyticsProvider,
            Provider<OfflineStore> offlineOperationsProvider,
            Provider<OfflineModeController> networkRequestHandlerProvider,
            Provider<InputFormPropertyProvider> crashReporterProvider,
            Provider<FileVault> userSessionProvider,
            Provider<ClientScriptEnvironment> parameterDownloaderProvider,
            Provider<Gson> gsonProvider,
            Provider<InputValueBridgeFactory> syncManagerProvider,
            Provider<FormUiBridgeFactory> jobSchedulerProvider,
            Provider<ScriptLogBridgeFactory> downloadManagerProvider,
            Provider<ScopeBridgeFactory> appendOperationsManagerProvider,
            Provider<ActionTracker> parameterUiInteractionTrackerProvider,
            Provider<ActionDestinationScreenLoader> parameterUiStateRepositoryProvider,
            Provider<NumberInputValidator> globalProfileActionHandlerProvider,
            Provider<Downloader> permissionManagerProvider,
            Provider<File> downloadDirectoryProvider,
            Provider<AttachmentOptionsController> sessionHandlerProvider,
            Provider<FileVault> attachmentRepositoryProvider,
            Provider<AttachmentUploader> uploadTaskManagerProvider,
            Provider<OfflineModeController> networkMonitorProvider,
            Provider<UploadViewModel> activityStreamManagerProvider,
            Provider<ServiceNowManager> userSessionProvider2) {
        // Only stores the providers. Nothing is resolved until get() runs, so creating the factory
        // creates none of the dependencies.
        this.applicationProvider = applicationProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.httpClientProvider = httpClientProvider;
        this.isDebugBuildProvider = isDebugBuildProvider;
        this.parameterEventTrackerProvider = parameterEventTrackerProvider;
        this.notificationPresenterProvider = notificationPresenterProvider;
        this.eventBusProvider = eventBusProvider;
        this.cardActionHandlerProvider = cardActionHandlerProvider;
        this.resourcesProvider = resourcesProvider;
        this.apiResultProcessorProvider = apiResultProcessorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.offlineOperationsProvider = offlineOperationsProvider;
        this.networkRequestHandlerProvider = networkRequestHandlerProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.userSessionProvider = userSessionProvider;
        this.parameterDownloaderProvider = parameterDownloaderProvider;
        this.gsonProvider = gsonProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.appendOperationsManagerProvider = appendOperationsManagerProvider;
        this.parameterUiInteractionTrackerProvider = parameterUiInteractionTrackerProvider;
        this.parameterUiStateRepositoryProvider = parameterUiStateRepositoryProvider;
        this.globalProfileActionHandlerProvider = globalProfileActionHandlerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.downloadDirectoryProvider = downloadDirectoryProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
        this.uploadTaskManagerProvider = uploadTaskManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.activityStreamManagerProvider = activityStreamManagerProvider;
        this.userSessionProvider2 = userSessionProvider2;
    }

    /**
     * Takes the same 35 providers in the same order as the constructor. Callers must keep that
     * order: the two FileVault and the two OfflineModeController providers share types, so
     * swapping either pair would still compile but cross the values.
     */
    public static AppFactory create(
            Provider<Application> applicationProvider,
            Provider<ReferenceListPager> sessionManagerProvider,
            Provider<ParameterDocumentViewModel> requestBuilderProvider,
            Provider<ParameterScreenViewModel> cacheStoreProvider,
            Provider<AttachmentRepository> httpClientProvider,
            Provider<Boolean> isDebugBuildProvider,
            Provider<DocumentKeyFactory> parameterEventTrackerProvider,
            Provider<Calendar> notificationPresenterProvider,
            Provider<GpsDocumentGate> eventBusProvider,
            Provider<ParameterErrorLiveData> cardActionHandlerProvider,
            Provider<Resources> resourcesProvider,
            Provider<PerformanceTraceController> apiResultProcessorProvider,
            Provider<ReleaseCodename> dataSourceProvider,
            Provider<AnalyticsEventTracker> analyticsProvider,
            Provider<OfflineStore> offlineOperationsProvider,
            Provider<OfflineModeController> networkRequestHandlerProvider,
            Provider<InputFormPropertyProvider> crashReporterProvider,
            Provider<FileVault> userSessionProvider,
            Provider<ClientScriptEnvironment> parameterDownloaderProvider,
            Provider<Gson> gsonProvider,
            Provider<InputValueBridgeFactory> syncManagerProvider,
            Provider<FormUiBridgeFactory> jobSchedulerProvider,
            Provider<ScriptLogBridgeFactory> downloadManagerProvider,
            Provider<ScopeBridgeFactory> appendOperationsManagerProvider,
            Provider<ActionTracker> parameterUiInteractionTrackerProvider,
            Provider<ActionDestinationScreenLoader> parameterUiStateRepositoryProvider,
            Provider<NumberInputValidator> globalProfileActionHandlerProvider,
            Provider<Downloader> permissionManagerProvider,
            Provider<File> downloadDirectoryProvider,
            Provider<AttachmentOptionsController> sessionHandlerProvider,
            Provider<FileVault> attachmentRepositoryProvider,
            Provider<AttachmentUploader> uploadTaskManagerProvider,
            Provider<OfflineModeController> networkMonitorProvider,
            Provider<UploadViewModel> activityStreamManagerProvider,
            Provider<ServiceNowManager> userSessionProvider2) {
        return new AppFactory(
                applicationProvider,
                sessionManagerProvider,
                requestBuilderProvider,
                cacheStoreProvider,
                httpClientProvider,
                isDebugBuildProvider,
                parameterEventTrackerProvider,
                notificationPresenterProvider,
                eventBusProvider,
                cardActionHandlerProvider,
                resourcesProvider,
                apiResultProcessorProvider,
                dataSourceProvider,
                analyticsProvider,
                offlineOperationsProvider,
                networkRequestHandlerProvider,
                crashReporterProvider,
                userSessionProvider,
                parameterDownloaderProvider,
                gsonProvider,
                syncManagerProvider,
                jobSchedulerProvider,
                downloadManagerProvider,
                appendOperationsManagerProvider,
                parameterUiInteractionTrackerProvider,
                parameterUiStateRepositoryProvider,
                globalProfileActionHandlerProvider,
                permissionManagerProvider,
                downloadDirectoryProvider,
                sessionHandlerProvider,
                attachmentRepositoryProvider,
                uploadTaskManagerProvider,
                networkMonitorProvider,
                activityStreamManagerProvider,
                userSessionProvider2);
    }

    /**
     * Builds the view model without member injection, so an instance made only through this method
     * lacks the 8 values that get() sets afterwards. Six parameters are providers: isDebugBuild,
     * notificationPresenter, dataSource, analyticsProvider, offlineOperationsProvider and
     * globalProfileActionHandler. The rest are concrete objects.
     */
    public static ParameterViewModel newInstance(
            Application application,
            ReferenceListPager sessionManager,
            ParameterDocumentViewModel requestBuilder,
            ParameterScreenViewModel cacheStore,
            AttachmentRepository httpClient,
            Provider<Boolean> isDebugBuild,
            DocumentKeyFactory parameterEventTracker,
            Provider<Calendar> notificationPresenter,
            GpsDocumentGate eventBus,
            ParameterErrorLiveData cardActionHandler,
            Resources resources,
            PerformanceTraceController apiResultProcessor,
            Provider<ReleaseCodename> dataSource,
            Provider<AnalyticsEventTracker> analyticsProvider,
            Provider<OfflineStore> offlineOperationsProvider,
            OfflineModeController networkRequestHandler,
            InputFormPropertyProvider crashReporter,
            FileVault userSession,
            ClientScriptEnvironment parameterDownloader,
            Gson gson,
            InputValueBridgeFactory syncManager,
            FormUiBridgeFactory jobScheduler,
            ScriptLogBridgeFactory downloadManager,
            ScopeBridgeFactory appendOperationsManager,
            ActionTracker parameterUiInteractionTracker,
            ActionDestinationScreenLoader parameterUiStateRepository,
            Provider<NumberInputValidator> globalProfileActionHandler) {
        // Arguments go to the constructor in exactly the order received. When reordering, match
        // them by type rather than by name; for example, sessionManager carries the
        // ReferenceListPager and httpClient the AttachmentRepository.
        return new ParameterViewModel(
                application,
                sessionManager,
                requestBuilder,
                cacheStore,
                httpClient,
                isDebugBuild,
                parameterEventTracker,
                notificationPresenter,
                eventBus,
                cardActionHandler,
                resources,
                apiResultProcessor,
                dataSource,
                analyticsProvider,
                offlineOperationsProvider,
                networkRequestHandler,
                crashReporter,
                userSession,
                parameterDownloader,
                gson,
                syncManager,
                jobScheduler,
                downloadManager,
                appendOperationsManager,
                parameterUiInteractionTracker,
                parameterUiStateRepository,
                globalProfileActionHandler);
    }

    @Override
    public ParameterViewModel get() {
        // The 27 arguments are evaluated left to right, so the provider get() calls happen in
        // parameter order. The six providers passed uncalled create nothing here. If any provider
        // throws, get() fails before any setter runs.
        ParameterViewModel instance =
                newInstance(
                        applicationProvider.get(),
                        sessionManagerProvider.get(),
                        requestBuilderProvider.get(),
                        cacheStoreProvider.get(),
                        httpClientProvider.get(),
                        isDebugBuildProvider,
                        parameterEventTrackerProvider.get(),
                        notificationPresenterProvider,
                        eventBusProvider.get(),
                        cardActionHandlerProvider.get(),
                        resourcesProvider.get(),
                        apiResultProcessorProvider.get(),
                        dataSourceProvider,
                        analyticsProvider,
                        offlineOperationsProvider,
                        networkRequestHandlerProvider.get(),
                        crashReporterProvider.get(),
                        userSessionProvider.get(),
                        parameterDownloaderProvider.get(),
                        gsonProvider.get(),
                        syncManagerProvider.get(),
                        jobSchedulerProvider.get(),
                        downloadManagerProvider.get(),
                        appendOperationsManagerProvider.get(),
                        parameterUiInteractionTrackerProvider.get(),
                        parameterUiStateRepositoryProvider.get(),
                        globalProfileActionHandlerProvider);
        // Member injection begins only after the constructor has returned, so the constructor
        // cannot rely on these 8 values. Their providers are also resolved only now, one per
        // setter call, in the order written.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, permissionManagerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(
                instance, downloadDirectoryProvider.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(
                instance, sessionHandlerProvider.get());
        // Uses the second FileVault source, which may differ from the object the constructor
        // received as userSession.
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(
                instance, attachmentRepositoryProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(
                instance, uploadTaskManagerProvider.get());
        // Uses networkMonitorProvider, which is separate from the networkRequestHandlerProvider
        // whose value went to the constructor.
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(
                instance, networkMonitorProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(
                instance, activityStreamManagerProvider.get());
        // userSessionProvider2 is a different type from the FileVault userSessionProvider; it
        // supplies only this setter.
        AttachmentUploadViewModel_MembersInjector.setUserSession(
                instance, userSessionProvider2.get());
        // The instance returned is the one that went through construction and all 8 setters.
        // Nothing is kept, so the next get() repeats the whole process.
        return instance;
    }
}
