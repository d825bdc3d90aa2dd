package app.attachment;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import app.offline2.DataVisualizationViewModel;
import app.resources2.OfflineModeController;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;

import com.zennetec.mobilesky.repository.DocumentRepository;

import jaldanix.AttachmentOptionsController;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Field names do not follow their types (authProvider holds an AttachmentOptionsController); only
 * the argument order passed to newInstance binds each dependency.
 */
public final class SessionViewModelFactory implements Factory<AttachmentUploader> {
    private final Provider<AttachmentOptionsController> authProvider;
    private final Provider<FileVault> userProvider;
    private final Provider<OfflineModeController> settingsProvider;
    private final Provider<DataVisualizationViewModel> itemProvider;
    private final Provider<RestClient> reportProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DocumentRepository> repositoryProvider;
    private final Provider<ServiceNowManager> linkProvider;

    public SessionViewModelFactory(
            Provider<AttachmentOptionsController> authProvider,
            Provider<FileVault> userProvider,
            Provider<OfflineModeController> settingsProvider,
            Provider<DataVisualizationViewModel> itemProvider,
            Provider<RestClient> reportProvider,
            Provider<Context> contextProvider,
            Provider<DocumentRepository> repositoryProvider,
            Provider<ServiceNowManager> linkProvider) {
        this.authProvider = authProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.itemProvider = itemProvider;
        this.reportProvider = reportProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.linkProvider = linkProvider;
    }

    /**
     * Builds a new AttachmentUploader on every call. The controller, vault, offline controller and
     * Context are resolved now; the visualization, REST client, repository and manager stay
     * providers, so the uploader resolves them later.
     */
    @Override
    public AttachmentUploader get() {
        return newInstance(
                authProvider.get(),
                userProvider.get(),
                settingsProvider.get(),
                itemProvider,
                reportProvider,
                contextProvider.get(),
                repositoryProvider,
                linkProvider);
    }

    /**
     * Arguments in the same order as the constructor; a swap between two providers of the same
     * generic shape would not compile, but callers must still match this order.
     */
    public static SessionViewModelFactory create(
            Provider<AttachmentOptionsController> authProvider,
            Provider<FileVault> userProvider,
            Provider<OfflineModeController> settingsProvider,
            Provider<DataVisualizationViewModel> itemProvider,
            Provider<RestClient> reportProvider,
            Provider<Context> contextProvider,
            Provider<DocumentRepository> repositoryProvider,
            Provider<ServiceNowManager> linkProvider) {
        return new SessionViewModelFactory(authProvider, userProvider, settingsProvider, itemProvider, reportProvider, contextProvider, repositoryProvider, linkProvider);
    }

    public static AttachmentUploader newInstance(
            AttachmentOptionsController optionsController, FileVault fileVault, OfflineModeController offlineManager, Provider<DataVisualizationViewModel> visualizationProvider, Provider<RestClient> restClientProvider, Context context, Provider<DocumentRepository> repositoryProvider, Provider<ServiceNowManager> managerProvider) {
        return new AttachmentUploader(optionsController, fileVault, offlineManager, visualizationProvider, restClientProvider, context, repositoryProvider, managerProvider);
    }
}
