/*
 * View model for a template document screen that adds to DocumentViewModel a loading flag, a
 * one-shot event for empty document loads, a stored WriteBackRequest and a pending action name.
 * Callers start it through startAction, which loads a document by id, or through
 * startTemplateAction, which starts from a TemplateModel already at hand. Both then set the
 * loading flag, the fallback parameters and the document title as secondary context. The name
 * stored by startAction is passed on by submitAction with every submitted action.
 */
package app.cells;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

import attachment.CapabilityChecker;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeController;
import app.document2.DocumentViewModel;
import app.eventactions.EventActionFactory;
import livedata.TriggerLiveData;
import app.event.RefreshOmissionAdmission;

import app.servicenow.ServiceNowManager;

import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;

public class TemplateViewModel extends DocumentViewModel {
    /**
     * Written only by setLoading through setValue, so writes must happen on the main thread.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final TriggerLiveData emptyDocumentLoaded = new TriggerLiveData();
    /**
     * Null until startAction sets it; startTemplateAction leaves it as it was.
     */
    protected String pendingActionName = null;
    /**
     * Only stored and returned here.
     */
    private WriteBackRequest navigator;

    TemplateViewModel(Application application,
                      DocumentRepository repository,
                      ServiceNowManager serviceNowManager,
                      OfflineModeController offlineModeController,
                      LinkManager linkManager,
                      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
                      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
                      ChartReportRepository chartReportRepository,
                      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider,
                      ClientRefreshManager appConfig,
                      RefreshOmissionAdmission platformServices,
                      CapabilityChecker capabilityChecker,
                      EventActionFactory eventActionFactory) {
        // The ninth superclass argument is always null from this class.
        super(application, repository, serviceNowManager, offlineModeController, linkManager, analyticsProvider, propertiesProvider, chartReportRepository, null, emptyStateCacheProvider, appConfig, platformServices, capabilityChecker, eventActionFactory);
    }

    @Override
    protected void onEmptyDocumentLoad() {
        // Fires on each empty document load, and observers of getEmptyDocumentLoaded receive every
        // firing.
        emptyDocumentLoaded.trigger();
    }

    @Override
    protected void postLoading(boolean z) {
        super.postLoading(z);
    }

    @Override
    public void setTemplate(TemplateModel templateModel) {
        super.setTemplate(templateModel);
        // After the superclass stores the template, the current refresh state is published again
        // through postLoading.
        this.postLoading(this.isRefreshing());
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public TriggerLiveData getEmptyDocumentLoaded() {
        return emptyDocumentLoaded;
    }

    WriteBackRequest getNavigator() {
        return navigator;
    }

    void startAction(String documentId,
                     String fallbackDocumentId,
                     List<? extends ParamValue<?>> params,
                     String queryParameters,
                     String secondaryContext,
                     String documentTitle,
                     String pendingAction,
                     boolean loading) {
        // The last argument is false; note that setSecondaryContext below receives documentTitle,
        // not the secondaryContext argument.
        super.loadDocument(documentId, params, null, queryParameters, secondaryContext, false);
        this.setLoading(loading);
        // The fallback keeps params but passes null for the query string, unlike
        // startTemplateAction.
        this.setFallbackParams(fallbackDocumentId, params, null);
        this.setSecondaryContext(documentTitle);
        pendingActionName = pendingAction;
    }

    void startTemplateAction(TemplateModel templateModel,
                             String documentId,
                             List<? extends ParamValue<?>> params,
                             String queryParameters,
                             String secondaryContext,
                             String documentTitle,
                             boolean loading) {
        // The document is keyed by the template's own id; documentId only becomes the fallback
        // below.
        super.setDocument(templateModel.getId(), params, queryParameters, secondaryContext);
        this.setLoading(loading);
        this.setFallbackParams(documentId, params, queryParameters);
        this.setSecondaryContext(documentTitle);
        // setTemplate runs last, so its postLoading call comes after the loading flag and contexts
        // set above.
        this.setTemplate(templateModel);
    }

    public void setLoading(boolean z) {
        loading.setValue(z);
    }

    void setNavigator(WriteBackRequest navigator) {
        this.navigator = navigator;
    }

    @Override
    public void submitAction(ActionModel actionModel) {
        // Only the action model, both contexts and pendingActionName carry values; every other
        // argument is null or false.
        submitActionWithParams(actionModel, null, getPrimaryContext(), getSecondaryContext(), null, pendingActionName, null, null, false, null, null);
    }
}
