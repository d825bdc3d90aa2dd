/*
 * Builds a fully wired AlpViewModel in two stages. get() first calls newInstance with sixteen
 * constructor arguments: twelve are resolved from their handles at that moment and four are passed
 * on as unresolved gv.a handles. It then sets eight more dependencies through static setters of
 * AttachmentUploadViewModel_MembersInjector before returning. All twenty-four handles arrive
 * through the constructor, or through create, which only forwards them, and are kept in final
 * fields. Each get() call builds a new view model and resolves its handles again.
 */
package adapters;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;
import app.downloads.Downloader;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import theme.ThemeColors;
import app.tracking.TrackingHelper;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.MainRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;

import jaldanix.AttachmentOptionsController;

import java.io.File;

public final class DocumentViewModelFactory implements tt.e<AlpViewModel> {
    /**
     * Twenty of these handles are resolved inside get(); userRepositoryProvider,
     * serverPropertiesProvider, themeColorsProvider and analyticsEventTrackerProvider are
     * forwarded to the view model as they are.
     */
    private final gv.a<Application> applicationProvider;

    private final gv.a<MainRepository> mainRepositoryProvider;

    private final gv.a<RepositoryFacade> repositoryFacadeProvider;

    private final gv.a<UserRepo> userRepositoryProvider;

    private final gv.a<DocumentRepository> documentRepositoryProvider;

    /**
     * This handle and networkMonitorProvider share the type OfflineModeController; this one feeds
     * the constructor, and the other feeds the setNetworkMonitor setter.
     */
    private final gv.a<OfflineModeController> offlineModeControllerProvider;

    private final gv.a<ServerPropertiesPreferences> serverPropertiesProvider;

    private final gv.a<ThemeColors> themeColorsProvider;

    private final gv.a<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    private final gv.a<AppPreferences> appPreferencesProvider;

    private final gv.a<IntentFactory> intentFactoryProvider;

    private final gv.a<AnalyticsEventTracker> analyticsEventTrackerProvider;

    private final gv.a<AnalyticsTracker> analyticsTrackerProvider;

    private final gv.a<TrackingHelper> trackingHelperProvider;

    private final gv.a<EventActionFactory> eventActionFactoryProvider;

    /**
     * This handle feeds the constructor, while userSessionProvider, of the same type, feeds
     * setUserSession. Whether the two yield one object depends on how each was bound.
     */
    private final gv.a<ServiceNowManager> serviceNowManagerProvider;

    private final gv.a<Downloader> downloaderProvider;

    /**
     * Resolved to a File and set on the view model as its download directory after construction.
     */
    private final gv.a<File> downloadDirectoryProvider;

    private final gv.a<AttachmentOptionsController> sessionHandlerProvider;

    private final gv.a<FileVault> fileVaultProvider;

    private final gv.a<AttachmentUploader> attachmentUploaderProvider;

    private final gv.a<OfflineModeController> networkMonitorProvider;

    private final gv.a<UploadViewModel> uploadViewModelProvider;

    private final gv.a<ServiceNowManager> userSessionProvider;

    /**
     * Parameters are stored in the order given. The same-typed pairs, the two
     * OfflineModeController handles and the two ServiceNowManager handles, still compile if
     * swapped, so callers must keep their positions.
     */
    public DocumentViewModelFactory(
            gv.a<Application> applicationProvider,
            gv.a<MainRepository> mainRepositoryProvider,
            gv.a<RepositoryFacade> repositoryFacadeProvider,
            gv.a<UserRepo> userRepositoryProvider,
            gv.a<DocumentRepository> documentRepositoryProvider,
            gv.a<OfflineModeController> offlineModeControllerProvider,
            gv.a<ServerPropertiesPreferences> serverPropertiesProvider, gv.a<ThemeColors> themeColorsProvider,
            gv.a<LiveData<ThemeColors>> themeColorsLiveDataProvider, gv.a<AppPreferences> appPreferencesProvider,
            gv.a<IntentFactory> intentFactoryProvider, gv.a<AnalyticsEventTracker> analyticsEventTrackerProvider,
            gv.a<AnalyticsTracker> analyticsTrackerProvider, gv.a<TrackingHelper> trackingHelperProvider,
            gv.a<EventActionFactory> eventActionFactoryProvider, gv.a<ServiceNowManager> serviceNowManagerProvider,
            gv.a<Downloader> downloaderProvider, gv.a<File> downloadDirectoryProvider, gv.a<AttachmentOptionsController> sessionHandlerProvider,
            gv.a<FileVault> fileVaultProvider, gv.a<AttachmentUploader> attachmentUploaderProvider,
            gv.a<OfflineModeController> networkMonitorProvider, gv.a<UploadViewModel> uploadViewModelProvider,
            gv.a<ServiceNowManager> userSessionProvider) {
        this.applicationProvider = applicationProvider;
        this.mainRepositoryProvider = mainRepositoryProvider;
        this.repositoryFacadeProvider = repositoryFacadeProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.offlineModeControllerProvider = offlineModeControllerProvider;
        this.serverPropertiesProvider = serverPropertiesProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.trackingHelperProvider = trackingHelperProvider;
        this.eventActionFactoryProvider = eventActionFactoryProvider;
        this.serviceNowManagerProvider = serviceNowManagerProvider;
        this.downloaderProvider = downloaderProvider;
        this.downloadDirectoryProvider = downloadDirectoryProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.fileVaultProvider = fileVaultProvider;
        this.attachmentUploaderProvider = attachmentUploaderProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.uploadViewModelProvider = uploadViewModelProvider;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * Only forwards to the constructor, with the same parameter order.
     */
    public static DocumentViewModelFactory create(gv.a<Application> applicationProvider,
                                                  gv.a<MainRepository> mainRepositoryProvider, gv.a<RepositoryFacade> repositoryFacadeProvider,
                                                  gv.a<UserRepo> userRepositoryProvider, gv.a<DocumentRepository> documentRepositoryProvider,
                                                  gv.a<OfflineModeController> offlineModeControllerProvider, gv.a<ServerPropertiesPreferences> serverPropertiesProvider,
                                                  gv.a<ThemeColors> themeColorsProvider, gv.a<LiveData<ThemeColors>> themeColorsLiveDataProvider,
                                                  gv.a<AppPreferences> appPreferencesProvider, gv.a<IntentFactory> intentFactoryProvider,
                                                  gv.a<AnalyticsEventTracker> analyticsEventTrackerProvider, gv.a<AnalyticsTracker> analyticsTrackerProvider,
                                                  gv.a<TrackingHelper> trackingHelperProvider, gv.a<EventActionFactory> eventActionFactoryProvider,
                                                  gv.a<ServiceNowManager> serviceNowManagerProvider, gv.a<Downloader> downloaderProvider,
                                                  gv.a<File> downloadDirectoryProvider,
                                                  gv.a<AttachmentOptionsController> sessionHandlerProvider, gv.a<FileVault> fileVaultProvider,
                                                  gv.a<AttachmentUploader> attachmentUploaderProvider, gv.a<OfflineModeController> networkMonitorProvider,
                                                  gv.a<UploadViewModel> uploadViewModelProvider, gv.a<ServiceNowManager> userSessionProvider) {
        return new DocumentViewModelFactory(applicationProvider, mainRepositoryProvider, repositoryFacadeProvider, userRepositoryProvider, documentRepositoryProvider, offlineModeControllerProvider, serverPropertiesProvider, themeColorsProvider, themeColorsLiveDataProvider, appPreferencesProvider, intentFactoryProvider, analyticsEventTrackerProvider, analyticsTrackerProvider, trackingHelperProvider, eventActionFactoryProvider, serviceNowManagerProvider, downloaderProvider, downloadDirectoryProvider, sessionHandlerProvider, fileVaultProvider, attachmentUploaderProvider, networkMonitorProvider, uploadViewModelProvider, userSessionProvider);
    }

    /**
     * Covers only the constructor step and does not apply the eight setter dependencies; get()
     * sets those afterwards, so direct callers need to do the same.
     */
    public static AlpViewModel newInstance(Application application,
                                           MainRepository mainRepository, RepositoryFacade repositoryFacade,
                                           gv.a<UserRepo> userRepositoryProvider, DocumentRepository documentRepository,
                                           OfflineModeController offlineModeController,
                                           gv.a<ServerPropertiesPreferences> serverPropertiesProvider, gv.a<ThemeColors> themeColorsProvider, LiveData<ThemeColors> themeColors, AppPreferences appPreferences,
                                           IntentFactory intentFactory, gv.a<AnalyticsEventTracker> analyticsEventTrackerProvider, AnalyticsTracker analyticsTracker,
                                           TrackingHelper trackingHelper, EventActionFactory eventActionFactory, ServiceNowManager serviceNowManager) {
        return new AlpViewModel(application, mainRepository, repositoryFacade, userRepositoryProvider, documentRepository, offlineModeController, serverPropertiesProvider, themeColorsProvider, themeColors, appPreferences, intentFactory, analyticsEventTrackerProvider, analyticsTracker, trackingHelper, eventActionFactory, serviceNowManager);
    }

    @Override
    public AlpViewModel get() {
        // The four gv.a arguments go in unresolved, so the view model resolves them itself. The
        // theme colors LiveData is resolved here, which gives the view model both a ThemeColors
        // handle and a LiveData stream of the same type.
        AlpViewModel alpViewModel = newInstance(applicationProvider.get(), mainRepositoryProvider.get(),
                repositoryFacadeProvider.get(), userRepositoryProvider, documentRepositoryProvider.get(),
                offlineModeControllerProvider.get(), serverPropertiesProvider, themeColorsProvider,
                themeColorsLiveDataProvider.get(), appPreferencesProvider.get(),
                intentFactoryProvider.get(), analyticsEventTrackerProvider, analyticsTrackerProvider.get(),
                trackingHelperProvider.get(), eventActionFactoryProvider.get(),
                serviceNowManagerProvider.get());
        // These setters run only after the constructor returns, so the constructor cannot see the
        // eight values; all eight are set before get() returns the view model.
        AttachmentUploadViewModel_MembersInjector.setDownloader(alpViewModel, downloaderProvider.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(alpViewModel, downloadDirectoryProvider.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(alpViewModel, sessionHandlerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(alpViewModel, fileVaultProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(alpViewModel, attachmentUploaderProvider.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(alpViewModel, networkMonitorProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(alpViewModel, uploadViewModelProvider.get());
        // This setter uses userSessionProvider, not serviceNowManagerProvider, although both are
        // ServiceNowManager handles.
        AttachmentUploadViewModel_MembersInjector.setUserSession(alpViewModel, userSessionProvider.get());
        return alpViewModel;
    }
}
