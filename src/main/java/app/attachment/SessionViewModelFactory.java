package app.attachment;

import android.content.Context;

import app.offline2.DataVisualizationViewModel;
import app.resources2.OfflineModeController;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;

import com.zennetec.mobilesky.repository.DocumentRepository;

import jaldanix.AttachmentOptionsController;

/**
 * Field names do not follow their types (authProvider holds an AttachmentOptionsController); only
 * the argument order passed to newInstance binds each dependency.
 */
public final class SessionViewModelFactory implements tt.e<AttachmentUploader> {
    private final gv.a<AttachmentOptionsController> authProvider;
    private final gv.a<FileVault> userProvider;
    private final gv.a<OfflineModeController> settingsProvider;
    private final gv.a<DataVisualizationViewModel> itemProvider;
    private final gv.a<RestClient> reportProvider;
    private final gv.a<Context> contextProvider;
    private final gv.a<DocumentRepository> repositoryProvider;
    private final gv.a<ServiceNowManager> linkProvider;

    public SessionViewModelFactory(
            gv.a<AttachmentOptionsController> authProvider,
            gv.a<FileVault> userProvider,
            gv.a<OfflineModeController> settingsProvider,
            gv.a<DataVisualizationViewModel> itemProvider,
            gv.a<RestClient> reportProvider,
            gv.a<Context> contextProvider,
            gv.a<DocumentRepository> repositoryProvider,
            gv.a<ServiceNowManager> linkProvider) {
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
            gv.a<AttachmentOptionsController> authProvider,
            gv.a<FileVault> userProvider,
            gv.a<OfflineModeController> settingsProvider,
            gv.a<DataVisualizationViewModel> itemProvider,
            gv.a<RestClient> reportProvider,
            gv.a<Context> contextProvider,
            gv.a<DocumentRepository> repositoryProvider,
            gv.a<ServiceNowManager> linkProvider) {
        return new SessionViewModelFactory(authProvider, userProvider, settingsProvider, itemProvider, reportProvider, contextProvider, repositoryProvider, linkProvider);
    }

    public static AttachmentUploader newInstance(
            AttachmentOptionsController optionsController, FileVault fileVault, OfflineModeController offlineManager, gv.a<DataVisualizationViewModel> visualizationProvider, gv.a<RestClient> restClientProvider, Context context, gv.a<DocumentRepository> repositoryProvider, gv.a<ServiceNowManager> managerProvider) {
        return new AttachmentUploader(optionsController, fileVault, offlineManager, visualizationProvider, restClientProvider, context, repositoryProvider, managerProvider);
    }
}
