/*
 * Runs a form screen. It loads a form template from a resolved root document, from a request URL,
 * or from a raw URL and body, and turns it into observable state for segmented tabs, a screen
 * alert with its primary button, and a top nav bar action. Every template passes through
 * onTemplateLoaded, which drops repeats and, while online, older timestamped templates. It then
 * derives segment layout before the parent view model takes over. Repository streams for refreshed
 * items, refresh events and form updates are observed forever once the matching init method runs,
 * and are removed in onCleared; offline submits leave a pending flag for
 * refreshAfterOfflineAction.
 */
package app.document.fragment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.accessibility4.TimestampComparator;
import app.accessibility4.Timestamped;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.document.model.FullDocumentRepository;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.misalio.DocumentRulesProcessor;
import app.visualization.OfflineSnackbarBuilder;
import attachment.CapabilityChecker;
import io.reactivex.rxjava3.disposables.Disposable;
import jaldanix.DocumentFavoritesViewModel;
import kotlin.Unit;
import livedata.ActivityViewModel;
import livedata.NetworkResource;
import logging.Logger;
import refresh.ClientRefreshManager;
import javax.inject.Provider;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import screenevents.ScreenEvent;
import ui.lifecycle.ErrorReporter;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.SegmentItemView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.SegmentedControl;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds form-specific state to the favorites-aware document view model. Most segment fields are
 * filled only by applySegmentedControl when a form template with a segmented control loads. Until
 * then the sizes stay -1 and the colours stay null.
 */
@SuppressLint(value={"CheckResult"})
public class FormScreenViewModel
extends DocumentFavoritesViewModel {
    // Orders Timestamped templates. onTemplateLoaded rejects an incoming template that compares
    // below the one already held.
    private final TimestampComparator templateComparator = new TimestampComparator();
    private final DocumentRulesProcessor sessionStore;
    // Starts false. It is posted true or false for each loaded form template, depending on whether
    // that template has a segmented control.
    private final MutableLiveData<Boolean> segmentControlVisible = new MutableLiveData<Boolean>(false);
    // Keyed by segment item view id. Its entries are replaced each time a form with a segmented
    // control loads.
    private final HashMap<String, SegmentItemView> segmentItemViews = new HashMap();
    // Non-sticky segments in server order. A leading sticky segment is moved out into
    // stickySegment.
    private final List<FormSegmentItem> segments = new ArrayList<FormSegmentItem>();
    // Stays -1 until a segmented control supplies its minimum width in dp, and goes to the sizer
    // unchanged.
    private int segmentMinWidth = -1;
    private boolean isLegacyParam;
    private int segmentHeight = -1;
    private String selectedBackgroundHex;
    private String selectedTextHex;
    // Set by setSelectedSegment and stored as given, with no range check against getSegmentCount.
    private int segmentIndex;
    private boolean hasSticky;
    // Set by disableAlert and never reset here. Once set, shouldShowAlert returns false even when
    // an alert model exists.
    private boolean suppressAlert = false;
    // Holds NO_ALERT, NOT_VISITED or VISITED. showAlert moves to NOT_VISITED only when the state
    // is not VISITED, so an alert the user already opened stays visited across later fetches.
    private final MutableLiveData<AlertVisitState> alertState = new MutableLiveData<AlertVisitState>(AlertVisitState.NO_ALERT);
    // True only while the state is NOT_VISITED; NO_ALERT and VISITED both map to false.
    private final LiveData<Boolean> alertVisible = Transformations.map(this.alertState, v -> FormScreenViewModel.isAlertUnvisited(v));
    private final MutableLiveData<ScreenAlertModel> alertModel = new MutableLiveData();
    // The alert's primary button. onAlertVisited posts null here once the alert has been opened.
    private final MutableLiveData<ActionButtonModel> primaryButtonLive = new MutableLiveData();
    // Posted true when an alert is shown and false when it is cleared, whatever the visit state.
    private final ActivityViewModel alertFlagLive = new ActivityViewModel();
    private final CapabilityChecker connectivityChecker;
    private IconModel alertIcon;
    private FormSegmentItem stickySegment = null;
    private final FullDocumentRepository documentFetcher;
    // Not the same as getRequestContext, which reads the template. This value comes from
    // initWithTemplate and is sent along with the refreshItems fetch.
    String requestContext = null;
    // Set when an action is submitted offline. refreshAfterOfflineAction consumes it once.
    private boolean pendingRefresh = false;
    Disposable fetchDisposable;
    // Replaced by each alert or alert-button fetch. It is cancelled before submitted actions and
    // in onCleared.
    Disposable redirectDisposable;
    private TemplateDimensionCalculator segmentSizer;
    // Record id of the item this form shows. It is compared with refreshed-item record ids and
    // sent with submitted actions.
    private String requestItemId;
    private String templateSourceId;
    // The offline data source's document cache key (DocumentFragment sets it): offline, the stored
    // document is read under it.
    private String cacheKey;
    // The observers are built once in the constructor so that onCleared can remove the very
    // instances that were registered; a new lambda at removal time would not match them.
    private final Observer<RefreshedItem> itemObserver;
    private final Observer refreshObserver;
    private final Observer<FormScreenTemplateModel> formObserver;
    // The hosting screen's view model (set by the host) and the return state saved with it.
    FormScreenHost hostViewModel;
    String returnScreen;
    List<? extends ParamValue<?>> returnParams;
    String returnDocumentId;
    // Stays NORMAL unless the host changes it. When isForced() is true, onTemplateLoaded applies a
    // template even if it equals the current one.
    ReloadPolicy reloadPolicy = ReloadPolicy.NORMAL;
    // Set when a document update should reload the whole document rather than refresh its items.
    boolean fullReload;

    // Passes most collaborators to the parent and keeps the ones the form logic uses itself.
    // connectivityChecker2 goes both to the parent and to this class's offline refresh check.
    FormScreenViewModel(Application application, DocumentRepository documentRepository, ServiceNowManager sm, OfflineModeController offlineModeController, LinkManager urlLinkHandler, Provider<AnalyticsEventTracker> tracker, Provider<ServerPropertiesPreferences> properties, ChartReportRepository chartReportRepository, FavoritesManager favoritesManager, OfflineSnackbarBuilder snackbarBuilder, Provider<EmptyStateCache> emptyStateCache, DocumentRulesProcessor sessionStore, ClientRefreshManager appPolicyPreferences, RefreshOmissionAdmission documentEventsStore, CapabilityChecker connectivityChecker2, EventActionFactory flowActionFactory, FullDocumentRepository documentFetcher, TemplateDimensionCalculator segmentSizer) {
        super(application, documentRepository, sm, offlineModeController, urlLinkHandler, tracker, properties, chartReportRepository, favoritesManager, snackbarBuilder, emptyStateCache, appPolicyPreferences, documentEventsStore, connectivityChecker2, flowActionFactory);
        this.itemObserver = res -> this.onRefreshedItem(res);
        this.refreshObserver = obj -> this.onRefreshEvent(obj);
        this.formObserver = update -> this.onFormUpdated(update);
        this.sessionStore = sessionStore;
        this.connectivityChecker = connectivityChecker2;
        this.documentFetcher = documentFetcher;
        this.segmentSizer = segmentSizer;
    }

    // Copies the sizes from the control and the selected colours from its first item view only.
    // With an empty item list the colours keep their earlier values, possibly from a previous
    // template.
    private void applySegmentStyle(SegmentedControl segmentedControl) {
        if (segmentedControl != null) {
            this.segmentMinWidth = segmentedControl.getSegmentMinimumWidthInDP();
            this.segmentHeight = segmentedControl.getSegmentHeightInDP();
            if (!segmentedControl.getSegmentItemViews().isEmpty()) {
                SegmentItemView firstView = segmentedControl.getSegmentItemViews().get(0);
                this.selectedBackgroundHex = firstView.getSelectedBackgroundColorHexCode();
                this.selectedTextHex = firstView.getSelectedTextColorHexCode();
            }
        }
    }

    // Shows the alert unless it is missing or its primary button is hidden; an alert with no
    // primary button is still shown. Every other case clears any alert shown before.
    private void handleAlertResponse(ScreenAlertResponseModel response) throws Throwable {
        ScreenAlertModel alert = response.getAlert();
        if (alert != null && (alert.getPrimaryButton() == null || !alert.getPrimaryButton().isHidden())) {
            this.showAlert(alert);
        } else {
            this.clearAlert();
        }
    }

    private static void logAlertError(Throwable throwable) throws Throwable {
        Logger.error(throwable, "Error fetching alerts");
    }

    private Single createDocumentRequest(String url, String requestBody) {
        return this.documentFetcher.getFullDocument(url, requestBody);
    }

    // Callback for loadRootDocument. It hands the resolved content's template, together with the
    // original arguments, to initWithTemplate.
    private void onRootDocumentResolved(String url, List result, String description, String templateId, String itemId, String sourceId, String requestUrl, String requestContext, FullDocumentNetworkModel res) throws Throwable {
        this.initWithTemplate(res.getContent().getTemplate(), url, result, description, templateId, itemId, sourceId, requestUrl, requestContext);
    }

    private static Boolean isAlertUnvisited(AlertVisitState s) {
        return s == AlertVisitState.NOT_VISITED;
    }

    private void onEmbeddedDocumentResolved(FullDocumentNetworkModel res) throws Throwable {
        this.onTemplateLoaded(res.getTemplate());
    }

    // Runs for every refreshed item on documentId, and clears the loading flag whatever the item
    // holds. An item is applied only when its record id matches requestItemId and its embedded
    // document or form carries this document's id. Setting template to null first means
    // model.equals(null) fails and the Timestamped check sees no current template, so
    // onTemplateLoaded always accepts the item.
    private void onRefreshedItem(RefreshedItem res) {
        this.loadingState2.setValue(false);
        if (res != null && res.getItem() != null && TextUtils.equals(this.requestItemId, res.getRecordId())) {
            FullDocumentNetworkModel networkModel = res.getItem().getEmbeddedFullDocumentNetworkModel();
            if (networkModel == null) {
                TemplateModel model = res.getItem().getEmbeddedForm();
                if (model != null && this.documentId != null && this.documentId.equals(model.getId())) {
                    this.template = null;
                    this.onTemplateLoaded(model);
                }
            } else if (this.documentId != null && this.documentId.equals(networkModel.getId())) {
                this.template = null;
                this.repository.resolveDocument(networkModel).subscribe(res2 -> this.onEmbeddedDocumentResolved(res2), error -> Logger.logError(error));
            }
        }
    }

    // Any refresh event reloads the whole document; the event value itself is ignored.
    private void onRefreshEvent(Object event) {
        this.reload();
    }

    // Applies a pushed update only when its id matches the shown template. Nulling template lets
    // the update pass the equality and age checks in onTemplateLoaded.
    private void onFormUpdated(FormScreenTemplateModel update) {
        if (update != null && this.template != null && update.getId().equals(this.template.getId())) {
            this.repository.clearFormUpdate();
            this.template = null;
            this.onTemplateLoaded(update);
        }
    }

    private static void logAlertButtonError(Throwable throwable) throws Throwable {
        Logger.error(throwable, "Error fetching alerts");
    }

    // Unlike handleAlertResponse, this needs a visible primary button and never clears anything.
    // Only the button LiveData changes.
    private void handleAlertButtonResponse(ScreenAlertResponseModel response) throws Throwable {
        ScreenAlertModel alert = response.getAlert();
        if (alert != null && alert.getPrimaryButton() != null && !alert.getPrimaryButton().isHidden()) {
            this.primaryButtonLive.postValue(alert.getPrimaryButton());
        }
    }

    // Runs through doFinally, so loading is switched off after success, error or disposal.
    private void onRefreshFinished() throws Throwable {
        this.loadingState2.setValue(false);
    }

    private static void logRefreshSuccess(RefreshedItem response) throws Throwable {
        Logger.info("Successfully refreshed items");
    }

    // postValue lets this run off the main thread, as subscription callbacks may. alertIcon, a
    // plain field, changes at once, while the LiveData values arrive later on the main thread.
    private void showAlert(ScreenAlertModel model) {
        this.alertModel.postValue(model);
        this.alertIcon = model.getIcon();
        this.alertFlagLive.postValue(true);
        if (this.alertNotYetVisited()) {
            this.alertState.postValue(AlertVisitState.NOT_VISITED);
        }
    }

    // Only NOT_VISITED falls back to NO_ALERT. VISITED is kept, so a later alert is not shown as
    // unvisited again.
    private void clearAlert() {
        this.alertModel.postValue(null);
        this.alertIcon = null;
        this.alertFlagLive.postValue(false);
        if (this.alertState.getValue() == AlertVisitState.NOT_VISITED) {
            this.alertState.postValue(AlertVisitState.NO_ALERT);
        }
    }

    // A null list keeps the previous segments, and only the first entry is checked for stickiness.
    // Example: A(sticky), B, C give stickySegment A, segments [B, C] and a getSegmentCount of 3.
    private void updateSegments(List<EmbeddedTemplate> embeddedTemplates) {
        if (embeddedTemplates != null) {
            this.segments.clear();
            for (EmbeddedTemplate template : embeddedTemplates) {
                this.segments.add(template.getFormSegment());
            }
            if (this.segments.size() > 0 && this.segments.get(0).getIsSticky()) {
                this.stickySegment = this.segments.remove(0);
                this.hasSticky = true;
            } else {
                this.stickySegment = null;
                this.hasSticky = false;
            }
        }
    }

    private void updateSegmentViews(FormScreenTemplateModel templateModel) {
        SegmentedControl segmentedControl = templateModel.getSegmentedControl();
        if (segmentedControl != null) {
            this.segmentItemViews.clear();
            for (SegmentItemView e : segmentedControl.getSegmentItemViews()) {
                this.segmentItemViews.put(e.getId(), e);
            }
        }
    }

    // Non-form templates leave all segment state unchanged. A form without a segmented control
    // only sets visibility to false; its earlier segments and colours remain.
    private void applySegmentedControl(TemplateModel newTemplate) {
        if (newTemplate instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formTemplate = (FormScreenTemplateModel)newTemplate;
            boolean shouldShowSegments = formTemplate.getSegmentedControl() != null;
            this.segmentControlVisible.postValue(shouldShowSegments);
            if (shouldShowSegments) {
                this.applySegmentStyle(formTemplate.getSegmentedControl());
                this.updateSegmentViews(formTemplate);
                this.updateSegments(formTemplate.getEmbeddedTemplates());
            }
        }
    }

    // True for NO_ALERT, NOT_VISITED and a null value.
    private boolean alertNotYetVisited() {
        return this.alertState.getValue() != AlertVisitState.VISITED;
    }

    // Reports the index to the host only while a host is attached and segments are visible.
    private void syncSelectedSegment() {
        if (this.hostViewModel != null && this.isSegmentControlVisible()) {
            this.hostViewModel.onSegmentSelected(this.getSelectedSegment());
        }
    }

    // Empty or null values and values starting with '#' come back unchanged. Any other token goes
    // through the lookup, and an unknown token gives "". Example: "primary" with {primary:
    // "#112233"} gives "#112233"; with a null lookup the token itself is returned.
    private String resolveColor(Map<String, String> colorLookup, String cssTokenValue) {
        if (TextUtils.isEmpty(cssTokenValue)) {
            return cssTokenValue;
        }
        if (cssTokenValue.startsWith("#")) {
            return cssTokenValue;
        }
        if (colorLookup != null) {
            String value = colorLookup.get(cssTokenValue);
            return value == null ? "" : value;
        }
        return cssTokenValue;
    }

    @Override
    protected void refreshItems() {
        // With no non-empty request context from the form template there is nothing to refresh, so
        // loading is switched off and no fetch starts.
        String requestURL = this.getRequestContext();
        if (requestURL == null) {
            this.loadingState2.setValue(false);
            return;
        }
        this.loadingState2.setValue(true);
        // observeOn the main thread is needed because onRefreshFinished uses setValue.
        // firstOrError takes one emission, and this subscription only logs success.
        this.disposables.add(this.repository.fetchRefreshedItems(requestURL, this.requestContext, this.params).observeOn(AndroidSchedulers.mainThread()).firstOrError().doFinally(() -> this.onRefreshFinished()).subscribe(response -> FormScreenViewModel.logRefreshSuccess(response), ErrorReporter::report));
    }

    // Resolves the root model asynchronously. The disposable is kept so onCleared can cancel it if
    // the screen closes first.
    void loadRootDocument(FullDocumentNetworkModel rootResponse, String url, List<ParamValue<?>> result, String description, String templateId, String itemId, String sourceId, String requestUrl, String requestContext) {
        this.fetchDisposable = this.repository.resolveDocument(rootResponse).subscribe(response -> this.onRootDocumentResolved(url, result, description, templateId, itemId, sourceId, requestUrl, requestContext, response), ErrorReporter::report);
    }

    // The document id and request context passed to setDocument come from the template itself; the
    // requestContext argument is stored separately for refreshes. The refreshed-item observer is
    // registered last because it is keyed by the documentId that setDocument has just set.
    void initWithTemplate(TemplateModel rootTemplate, String url, List<ParamValue<?>> result, String description, String templateId, String itemId, String sourceId, String requestUrl, String requestContext) {
        String templateRequestContext = null;
        if (rootTemplate instanceof FormScreenTemplateModel) {
            templateRequestContext = ((FormScreenTemplateModel)rootTemplate).getRequestContext();
        }
        super.setDocument(rootTemplate.getId(), null, templateRequestContext, templateId);
        this.onTemplateLoaded(rootTemplate);
        this.setFallbackParams(url, result, description);
        this.setSecondaryContext(requestUrl);
        this.requestItemId = itemId;
        this.templateSourceId = sourceId;
        this.requestContext = requestContext;
        this.repository.observeRefreshedItem(this.documentId).observeForever(this.itemObserver);
    }

    // Refreshes this form before the parent handles the event. refreshContent reloads fully or
    // only refreshes items, depending on fullReload.
    @Override
    protected Unit onDocumentUpdated(ScreenEvent event) {
        this.refreshContent();
        return super.onDocumentUpdated(event);
    }

    // False whenever the alert, its button or its action is null. The final isHidden call is
    // reached only when the first two flags are true, so the button is non-null by then. Example:
    // an offline-capable redirection with a target id on a visible button gives true.
    public boolean canOpenAlertOffline(ScreenAlertModel screenAlertModel) {
        boolean buttonAvailableOffline = false;
        boolean targetPresent = false;
        if (screenAlertModel != null && screenAlertModel.getPrimaryButton() != null && screenAlertModel.getPrimaryButton().getActionModel() != null) {
            buttonAvailableOffline = screenAlertModel.getPrimaryButton().getActionModel().isAvailableOffline();
            targetPresent = screenAlertModel.getPrimaryButton().getActionModel() instanceof RedirectionActionModel && ((RedirectionActionModel)screenAlertModel.getPrimaryButton().getActionModel()).getRedirection().getRedirectedDocumentId() != null;
        }
        return buttonAvailableOffline && targetPresent && !screenAlertModel.getPrimaryButton().isHidden();
    }

    boolean hasStickySegment() {
        return this.hasSticky;
    }

    @Override
    public void onTemplateLoaded(TemplateModel model) {
        // A null template, or one equal to the current one when the policy is not forced, is not
        // reapplied; only the loading state is refreshed from whether the current template is
        // empty.
        if (model == null || !this.reloadPolicy.isForced() && model.equals(this.template)) {
            this.postLoading(this.isTemplateEmpty());
            return;
        }
        // Online, a template older than the one already shown is ignored.
        if (!this.networkMonitor.isOffline() && model instanceof Timestamped && this.template instanceof Timestamped && this.templateComparator.compare((Timestamped)((Object)model), (Timestamped)((Object)this.template)) < 0) {
            return;
        }
        // Segment state is set before the parent takes the template, so anything the parent
        // triggers already sees the new segments.
        this.applySegmentedControl(model);
        super.onTemplateLoaded(model);
    }

    @Override
    public Single<FullDocumentNetworkModel> fetchDocument() {
        // The stored document is used only when offline and a cache key exists. Offline without a
        // key still falls back to the parent's fetch.
        if (this.networkMonitor.isOffline() && this.cacheKey != null) {
            return this.repository.getOfflineDocument(this.documentId, this.cacheKey);
        }
        return super.fetchDocument();
    }

    @Override
    protected void setAvailability(boolean isAvailableOnline) {
        // Ignores the argument: a form screen is always marked available.
        this.availability.setValue(true);
    }

    public void onAlertVisited() {
        this.alertState.postValue(AlertVisitState.VISITED);
        // The button is cleared only when an alert model is present.
        if (this.alertModel.getValue() != null) {
            this.primaryButtonLive.postValue(null);
        }
    }

    void refreshContent() {
        // fullReload chooses a whole-document reload; otherwise only the items are refreshed.
        if (this.fullReload) {
            this.reload();
        } else {
            this.refreshItems();
        }
    }

    // Works like loadAlert but publishes only the primary button. Offline, the embedded alert is
    // used when canOpenAlertOffline allows it. In every other case a redirection model, if
    // present, starts a fetch.
    public void loadAlertButton(TemplateModel model) {
        if (model instanceof FormScreenTemplateModel) {
            if (this.networkMonitor.isOffline()) {
                ScreenAlertModel targetAlert = ((FormScreenTemplateModel)model).getScreenAlertModel();
                if (this.canOpenAlertOffline(targetAlert)) {
                    this.primaryButtonLive.postValue(targetAlert.getPrimaryButton());
                    return;
                }
            }
            ScreenAlertRedirectionModel redirectAlert = ((FormScreenTemplateModel)model).getScreenAlertRedirectionModel();
            if (redirectAlert != null) {
                this.redirectDisposable = this.repository.fetchScreenAlert(redirectAlert).subscribe(response -> this.handleAlertButtonResponse(response), throwable -> FormScreenViewModel.logAlertButtonError(throwable));
            }
        }
    }

    void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    void disableAlert() {
        this.suppressAlert = true;
    }

    public void refreshAfterOfflineAction() {
        if (this.networkMonitor.isOffline()) {
            // Acts only while still offline and when connectivityChecker.isOnlineOnly() is false.
            // pendingRefresh is cleared before refreshing, so a second call does not refresh
            // again.
            if (this.pendingRefresh && !this.connectivityChecker.isOnlineOnly()) {
                this.pendingRefresh = false;
                this.refreshItems();
            }
        }
    }

    public void cancelAlertRequest() {
        // Does nothing when no fetch exists or it has already finished or been disposed.
        if (this.redirectDisposable != null && !this.redirectDisposable.isDisposed()) {
            this.redirectDisposable.dispose();
        }
    }

    public void clearUnsavedChanges() {
        this.repository.setUnsavedChanges(false);
    }

    void setSelectedSegment(int selectedIndex) {
        this.segmentIndex = selectedIndex;
        // The host is told about the new index right away.
        this.syncSelectedSegment();
    }

    public LiveData<Boolean> getAlertVisible() {
        return this.alertVisible;
    }

    FormSegmentItem getStickySegment() {
        return this.stickySegment;
    }

    boolean shouldShowAlert() {
        // Requires both that the alert was not disabled and that an alert model exists.
        return !this.suppressAlert && this.alertModel.getValue() != null;
    }

    public FormScreenTemplateModel getFormTemplate() {
        TemplateModel template = this.getTemplate();
        if (template instanceof FormScreenTemplateModel) {
            return (FormScreenTemplateModel)template;
        }
        return null;
    }

    public boolean hasUnsavedChanges() {
        return this.repository.hasUnsavedChanges();
    }

    public ActivityViewModel getAlertFlag() {
        return this.alertFlagLive;
    }

    boolean isSegmentControlVisible() {
        // A null LiveData value counts as hidden.
        return this.segmentControlVisible.getValue() != null ? this.segmentControlVisible.getValue() : false;
    }

    public void trackScreenView(String homeScreenId) {
        AnalyticsEventTracker appseeAnalyticsManager = this.analyticsProvider.get();
        // Only non-null form templates contribute their title and id. The screen type is set only
        // when metadata for the home screen is found.
        BaseTemplateModel currentTemplate = (FormScreenTemplateModel)this.getTemplate();
        if (currentTemplate != null) {
            appseeAnalyticsManager.setUserEmail(currentTemplate.getTitle());
            appseeAnalyticsManager.setScreenTitle(currentTemplate.getTitle());
            appseeAnalyticsManager.setSessionId(currentTemplate.getId());
        }
        DocumentMetadata metadata = this.repository.getDocumentMetadata(homeScreenId);
        appseeAnalyticsManager.loadAppScopeInfo(homeScreenId, metadata);
        if (metadata != null) {
            appseeAnalyticsManager.setScreenType(metadata.getAnalyticsScreenType());
        }
    }

    @Override
    public List<ParamValue<?>> getFilterParams() {
        // Form screens supply no filter parameters and return null, not an empty list.
        return null;
    }

    LiveData<Boolean> getSegmentControlVisible() {
        return this.segmentControlVisible;
    }

    public LiveData<Boolean> getOfflineState() {
        return this.networkMonitor.getOfflineState();
    }

    public IconModel getAlertIcon() {
        return this.alertIcon;
    }

    public LiveData<ActionButtonModel> getAlertButton() {
        return this.primaryButtonLive;
    }

    @Override
    protected RecordInfo getRecordInfo() {
        TemplateModel model = this.template;
        if (!(model instanceof FormScreenTemplateModel)) {
            return null;
        }
        return ((FormScreenTemplateModel)model).getRecordInfo();
    }

    public LiveData<ScreenAlertModel> getAlertModel() {
        return this.alertModel;
    }

    @Override
    protected String getRequestContext() {
        FormScreenTemplateModel formScreenTemplateModel = this.getFormTemplate();
        if (formScreenTemplateModel == null) {
            return null;
        }
        String returnedRequestContext = formScreenTemplateModel.getRequestContext();
        // An empty request context counts as none, so refreshItems treats it the same as a missing
        // one.
        if (TextUtils.isEmpty(returnedRequestContext)) {
            return null;
        }
        return returnedRequestContext;
    }

    List<FormSegmentItem> getSegments() {
        return this.segments;
    }

    public int getSegmentCount() {
        // The sticky segment is counted back in. Example: two regular segments plus a sticky one
        // give 3, the value getSegmentWidth passes to the sizer.
        int extra = 0;
        if (this.stickySegment != null) {
            extra = 1;
        }
        return this.segments.size() + extra;
    }

    @Override
    public void submitAction(ActionModel actionModel) {
        // Offline submissions mark a refresh as pending. The action is sent with the primary and
        // secondary contexts and requestItemId, and the remaining optional arguments are null or
        // false.
        if (this.networkMonitor.isOffline()) {
            this.pendingRefresh = true;
        }
        this.submitActionWithParams(actionModel, null, this.getPrimaryContext(), this.getSecondaryContext(), null, this.requestItemId, null, null, false, null, null);
    }

    int getSegmentHeight(Context context) {
        // Passes -1 unchanged when no segmented control has loaded.
        return this.segmentSizer.getSize(context, this.segmentHeight);
    }

    ItemView getSegmentItemView(String itemId) {
        return this.segmentItemViews.get(itemId);
    }

    @Override
    public void submitActionWithValues(ActionModel actionModel, List<? extends ParamValue<?>> params) {
        // Cancels any running alert fetch first. Legacy-param screens hand the action to the host
        // instead of submitting it. Otherwise the return state is saved on the host when a return
        // document is set, and the action is submitted, with an offline submit marking a refresh
        // as pending.
        this.cancelAlertRequest();
        if (this.isLegacyParam) {
            this.hostViewModel.onChildAction(actionModel, params);
        } else {
            if (this.returnDocumentId != null) {
                this.hostViewModel.saveReturnState(this.returnScreen, this.returnParams, this.returnDocumentId);
            }
            if (this.networkMonitor.isOffline()) {
                this.pendingRefresh = true;
            }
            super.submitActionWithValues(actionModel, params);
        }
    }

    List<SegmentItemView> getSegmentItemViews() {
        // Returns a new list in HashMap order, not in server order.
        return new ArrayList<SegmentItemView>(this.segmentItemViews.values());
    }

    @Override
    protected void onCleared() {
        Logger.info("#onCleared");
        // Removes the same observer instances the init methods registered, then disposes any fetch
        // still running before the parent clears its own state.
        this.repository.removeRefreshedItemObserver(this.documentId, this.itemObserver);
        this.repository.getRefreshEvents().removeObserver(this.refreshObserver);
        this.repository.getFormUpdates().removeObserver(this.formObserver);
        if (this.fetchDisposable != null && !this.fetchDisposable.isDisposed()) {
            this.fetchDisposable.dispose();
        }
        if (this.redirectDisposable != null && !this.redirectDisposable.isDisposed()) {
            this.redirectDisposable.dispose();
        }
        super.onCleared();
    }

    int getSegmentWidth(Context context) {
        return this.segmentSizer.getColumnSize(context, this.segmentMinWidth, this.getSegmentCount());
    }

    String getSelectedBackgroundColor(Map<String, String> colourTokenResolver) {
        // Token names are resolved through the caller's map, as resolveColor describes.
        return this.resolveColor(colourTokenResolver, this.selectedBackgroundHex);
    }

    String getSelectedTextColor(Map<String, String> colourTokenResolver) {
        return this.resolveColor(colourTokenResolver, this.selectedTextHex);
    }

    int getSelectedSegment() {
        return this.segmentIndex;
    }

    public ActionButtonModel getTopNavBarAction() {
        // Returns null when the current template is not a form.
        if (this.getFormTemplate() != null) {
            return this.getFormTemplate().getTopNavBarAction();
        }
        return null;
    }

    public IconModel getTopNavBarIcon() {
        // Null when there is no form template or no nav bar action.
        if (this.getFormTemplate() != null && this.getFormTemplate().getTopNavBarAction() != null) {
            return this.getFormTemplate().getTopNavBarAction().getIconModel();
        }
        return null;
    }

    public void loadAlert(TemplateModel model) {
        if (model instanceof FormScreenTemplateModel) {
            // Offline, an embedded alert that can be opened offline is shown without a request.
            // Otherwise a redirection model, if present, is fetched: its response shows or clears
            // the alert, and errors are only logged.
            if (this.networkMonitor.isOffline()) {
                ScreenAlertModel targetAlert = ((FormScreenTemplateModel)model).getScreenAlertModel();
                if (this.canOpenAlertOffline(targetAlert)) {
                    this.showAlert(targetAlert);
                    return;
                }
            }
            ScreenAlertRedirectionModel redirectAlert = ((FormScreenTemplateModel)model).getScreenAlertRedirectionModel();
            if (redirectAlert != null) {
                this.redirectDisposable = this.repository.fetchScreenAlert(redirectAlert).subscribe(response -> this.handleAlertResponse(response), throwable -> FormScreenViewModel.logAlertError(throwable));
            }
        }
    }

    @Override
    public void retryAction() {
        // After the parent's retry, the whole document is reloaded.
        super.retryAction();
        this.reload();
    }

    public void onTopNavBarActionClicked() {
        // Does nothing without a form template, or when the button or its action is missing.
        if (this.getFormTemplate() == null) {
            return;
        }
        ActionButtonModel actionButton = this.getFormTemplate().getTopNavBarAction();
        if (actionButton != null && actionButton.getActionModel() != null) {
            this.submitAction(actionButton.getActionModel());
        }
    }

    void initWithRequest(String url, List<? extends ParamValue<?>> params, ParameterData parameterData, String description, String templateId, String requestName, String fullUrl, String legacyParam) {
        // Turns auto-load off before the parent's load. isLegacyParam is true for any non-null
        // legacyParam, empty included, and routes later actions to the host. The refresh-event and
        // form-update observers are registered here.
        this.setAutoLoad(false);
        super.loadWithFavoriteParams(url, params, parameterData, description, templateId, true, legacyParam);
        this.isLegacyParam = legacyParam != null;
        this.repository.getRefreshEvents().observeForever(this.refreshObserver);
        this.repository.getFormUpdates().observeForever(this.formObserver);
        this.setSecondaryContext(fullUrl);
        this.requestItemId = requestName;
        // With auto-load off nothing else fetches the document: reload starts it, as initWithUrl does.
        this.reload();
    }

    void initWithUrl(String url, String requestBody) {
        // Replaces the document source with a supplier that builds the full-document request for
        // this URL and body when the resource calls it.
        this.documentResource = new NetworkResource<>(() -> this.createDocumentRequest(url, requestBody));
        this.loadFromDocument = true;
        this.reload();
    }
}
