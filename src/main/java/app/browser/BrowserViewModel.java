/*
 * Holds the URL template for the browser screen and exposes it as LiveData. A template arrives
 * either through postTemplate or through loadTemplate. loadTemplate starts a document fetch that
 * drives the loading flag and observes the repository's template source. The first URL-typed
 * template from that source is stored, passed to setTemplate and published. The source is observed
 * with observeForever, so its observer is removed when the document id changes and in onCleared.
 */
package app.browser;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import attachment.CapabilityChecker;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document2.DocumentViewModel;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.visualization.Resource;
import livedata.NetworkResource;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;

import refresh.ClientRefreshManager;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Provider;

public class BrowserViewModel extends DocumentViewModel {
    /**
     * Set to true when a document fetch starts, and back to false when hideLoading runs.
     */
    private final ObservableBoolean loading2 = new ObservableBoolean();
    /**
     * The single output that BrowserFragment reads; postTemplate fills it with postValue and
     * publishTemplate with setValue.
     */
    private final MutableLiveData<UrlTemplateModel> templateLiveData2;

    public ObservableBoolean getLoading() {
        return loading2;
    }

    /**
     * do nothing
     */
    private void onNoTemplate() {
        // leave blank
    }

    /**
     * @return Url template model
     */
    LiveData<UrlTemplateModel> getTemplateLiveData2() {
        return templateLiveData2;
    }

    /**
     * Get document of current screen
     */
    private Single fetchDocument(String documentId, String documentContext) {
        return documentRepository.fetchDocument(documentId, null, null, null, documentContext, null);
    }

    /**
     * Hide progress view
     */
    private void hideLoading(Resource result) {
        // The result is not inspected, so the flag is cleared after a failed fetch as well as
        // after a successful one.
        loading2.set(false);
    }

    private NetworkResource<FullDocumentNetworkModel> documentLoader;
    /**
     * Starts as an empty MutableLiveData, so removeObserver in loadTemplate and in onCleared never
     * meets null.
     */
    private LiveData<TemplateModel> templateSource2 ;
    private final Observer<TemplateModel> templateObserver;
    /**
     * Set by the first URL template from the source; while it is non-null, every later template is
     * ignored.
     */
    private UrlTemplateModel templateModel;

    BrowserViewModel(Application application,
                     DocumentRepository documentRepository,
                     ServiceNowManager sessionManager,
                     OfflineModeController connectivityState,
                     LinkManager networkMonitor,
                     Provider<AnalyticsEventTracker> analyticsTracker,
                     Provider<ServerPropertiesPreferences> propertiesProvider,
                     ChartReportRepository templateResolver,
                     Provider<EmptyStateCache> eventTracker,
                     ClientRefreshManager disposableBag,
                     RefreshOmissionAdmission localStore,
                     CapabilityChecker networkCallFactory,
                     EventActionFactory resourceProvider) {
        super(application, documentRepository, sessionManager, connectivityState, networkMonitor, analyticsTracker, propertiesProvider, templateResolver, null, eventTracker,
                disposableBag, localStore, networkCallFactory, resourceProvider);
        this.documentRepository = documentRepository;
        templateSource2 = new MutableLiveData<>();
        templateLiveData2 = new MutableLiveData<>();
        // Kept in a field so that this same Observer instance can be removed later.
        templateObserver = templateModel -> updateDocumentTitle(templateModel);


    }

    private void publishTemplate() {
        templateLiveData2.setValue(templateModel);
    }

    private void updateDocumentTitle(TemplateModel templateModel) {
        // Example: a URL template arriving first is stored, set and published; a second URL
        // template, a template of another type, or null goes to onNoTemplate and changes nothing.
        if (templateModel != null && templateModel.getType() == TemplateType.URL && this.templateModel == null) {
            this.templateModel = (UrlTemplateModel) templateModel;
            setTemplate(this.templateModel);
            publishTemplate();
        } else {
            onNoTemplate();
        }
    }

    private final DocumentRepository documentRepository;

    public void postTemplate(UrlTemplateModel templateModel) {
        // Publishes the value only; it neither sets templateModel nor calls setTemplate.
        templateLiveData2.postValue(templateModel);
    }

    /**
     * Start loading document and retrieve Url templates data.
     */
    public void loadTemplate(String documentId, String documentContext) {
        // Example: loadTemplate("42", c) starts a fetch, a repeat with "42" does nothing even with
        // another context, and "43" replaces the loader and the source. Null or empty ids return
        // here.
        if (TextUtils.isEmpty(documentId)) {
            return;
        }

        if (!TextUtils.equals(this.documentId, documentId)) {
            this.documentId = documentId;

            this.documentLoader = new NetworkResource<>(() -> fetchDocument(documentId, documentContext));

            loading2.set(true);
            documentLoader.fetch(this::hideLoading);

            // The old observer is removed before the source is switched, so templates from the
            // previous document stop arriving.
            templateSource2.removeObserver(templateObserver);
            this.templateSource2 = documentRepository.loadTemplate(documentId, null, null, documentContext, true);
            templateSource2.observeForever(templateObserver);
        }
    }

    @Override
    public void onCleared() {
        // Needed because observeForever is not tied to any lifecycle and would keep this ViewModel
        // registered.
        templateSource2.removeObserver(templateObserver);
    }
}
