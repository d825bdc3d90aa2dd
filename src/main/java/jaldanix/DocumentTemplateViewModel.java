/*
 * Backs a document template screen. It holds the current template and forwards user actions,
 * permission results and activity results to an ActionManager. It refreshes the document when the
 * event bus reports changes to it. The constructor subscribes to document events at once;
 * setScreenTag then decides which events pass. setInstanceId supplies the cache key that
 * initActionManager gives the manager, and methods that call actionManager need initActionManager
 * to have run first. Matching events go to onDocumentUpdated for subclasses, while refreshDocument
 * asks the bus for a refresh. onCleared ends the event and refresh subscriptions.
 */
package jaldanix;

import io.reactivex.rxjava3.subjects.PublishSubject;
import javax.inject.Provider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;
import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import callbacks.ActionCallback;

import attachment.CapabilityChecker;

import changes.DocumentChange;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.utils.ActionHandlingComposition;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.EventHandlingViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UserModel;

import app.resources2.OfflineModeController;

import app.eventactions.EventActionFactory;

import refresh.ClientRefreshManager;

import app.event.RefreshOmissionAdmission;

import java.util.List;

import livedata.ActivityViewModel;

import menuevents.MenuEvent;

import popups.PopupManager;

import screenevents.ScreenEvent;

import app.servicenow.ServiceNowManager;

import app.attachment.AttachmentUploadViewModel;

public class DocumentTemplateViewModel extends AttachmentUploadViewModel implements EventHandlingViewModel {
    protected ActionManager actionManager;
    protected final LinkManager actionFactory;
    private PopupManager templateSource;
    protected final ClientRefreshManager eventBus;
    private final RefreshOmissionAdmission featureFlags;

    protected String documentId;
    protected boolean loading;
    public final ObservableBoolean loadingState = new ObservableBoolean();
    public final ActivityViewModel errorMessage = new ActivityViewModel();
    /**
     * Holds the document-event subscription and every subscription started by refreshDocument; it
     * is disposed in onCleared.
     */
    private final CompositeDisposable disposables3 = new CompositeDisposable();
    private final EventActionFactory userStore;
    /**
     * Written only through postRefresh; screens observe it through getRefreshSignal.
     */
    private final ActivityViewModel refreshSignal = new ActivityViewModel();
    protected final DocumentRepository repository;
    protected final ServiceNowManager sessionProvider;
    protected final CapabilityChecker navigator;
    protected final MediatorLiveData<TemplateModel> templateLiveData = new MediatorLiveData<>();
    /**
     * Final and set to NONE, so getLoadingType returns NONE unless a subclass overrides it.
     */
    protected final TemplateLoadingType loadingType = TemplateLoadingType.NONE;
    private final Provider<ServerPropertiesPreferences> settingsProvider;
    protected final OfflineModeController networkMonitor;
    protected String title;
    protected String type;
    protected TemplateModel template;
    private PublishSubject<String> documentIdSubject = PublishSubject.create();

    public enum TemplateLoadingType {
        FILE_UPLOAD,
        VIDEO_RESIZING,
        WRITE_BACK,
        URL_TEMPLATE_LOADING,
        NONE
    }

    /**
     * Hook run by setTemplate right after an accepted template is stored and posted.
     */
    protected void onTemplateLoaded(TemplateModel templateModel) {
    }

    /**
     * Subclass hook. The base returns Unit.INSTANCE and refreshes nothing.
     */
    protected kotlin.Unit onDocumentUpdated(ScreenEvent screenEvent) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The request code is reported to the manager as a denied permission.
     */
    public void onRequestCode(int i) {
        this.actionManager.onPermissionDenied(i);
    }

    public DocumentTemplateViewModel(Application application, DocumentRepository documentRepository, ServiceNowManager serviceNowManager, OfflineModeController offlineModeController, LinkManager actionFactory2, ClientRefreshManager eventBus, Provider<ServerPropertiesPreferences> provider, RefreshOmissionAdmission featureFlags2, CapabilityChecker navigator2, EventActionFactory userStore2) {
        super(application);
        // eventBus must be assigned before subscribeToDocuments runs below, which dereferences it.
        this.eventBus = eventBus;
        this.repository = documentRepository;
        this.sessionProvider = serviceNowManager;
        this.networkMonitor = offlineModeController;
        this.actionFactory = actionFactory2;
        this.settingsProvider = provider;
        this.featureFlags = featureFlags2;
        this.navigator = navigator2;
        this.userStore = userStore2;
        // Runs before setScreenTag and before the factory injects the inherited members. Until a
        // tag is set, the filter drops every event.
        subscribeToDocuments();
    }

    public void setParamValue(ParamValue paramValue) {
        this.actionManager.onParamUpdated(paramValue);
    }

    /**
     * Stays false until setScreenTag is called, so events that arrive before then are dropped.
     */
    private boolean isCurrentDocument(ScreenEvent screenEvent) {
        String str = this.documentId;
        return str != null && screenEvent.getScreenId().equals(str);
    }

    // Without live updates only changes of the two handled types trigger a refresh
    private void handleStaleDocument(ScreenEvent screenEvent) {
        if (this.eventBus.isLiveUpdateEnabled()) {
            // With live updates on, every event for this document is passed on, whatever its kind.
            onDocumentUpdated(screenEvent);
        } else if (screenEvent instanceof ScreenEvent.DocumentChanged) {
            DocumentChange.Type change = ((ScreenEvent.DocumentChanged) screenEvent).getChange();
            if ((change instanceof DocumentChange.Type.Updated) || (change instanceof DocumentChange.Type.Created)) {
                onDocumentUpdated(screenEvent);
            }
        }
    }

    private void logRefreshFailure(Throwable th) {
        Timber.d("Failed to refresh stale document due to: %s", th.toString());
    }

    /**
     * Keeps only events for the current document and switches schedulers to Schedulers.io() and AndroidSchedulers.mainThread().
     * Errors are only logged.
     */
    private void subscribeToDocuments() {
        this.disposables3.add(this.eventBus.observeDocumentEvents().filter(event -> isCurrentDocument(event)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> handleStaleDocument(event), error -> logRefreshFailure(error)));
    }

    public void setInstanceId(String str) {
        // Writes the inherited accountId, which initActionManager hands to the manager as its
        // default cache key, so call this first.
        this.accountId = str;
    }

    public void setScreenTag(String str) {
        // This id gates the event filter, refreshDocument and onMenuEvent; all three do nothing
        // useful while it is null.
        this.documentId = str;
    }

    public void setTemplate(TemplateModel templateModel) {
        // Null or rejected templates are ignored, leaving the previous template and LiveData value
        // in place.
        if (templateModel != null && isTemplateValid(templateModel)) {
            this.template = templateModel;
            // postValue hands the value to the main thread, so observers see it after
            // onTemplateLoaded below has already run; this also lets setTemplate be called from
            // any thread.
            this.templateLiveData.postValue(templateModel);
            onTemplateLoaded(this.template);
        }
    }

    protected void postRefresh(boolean z) {
        this.refreshSignal.postValue(z);
    }

    private void logError(Throwable th) {
        Timber.e(th);
    }

    public final void refreshDocument() {
        String str = this.documentId;
        if (str != null) {
            // The refresh runs on an io thread and completes on the main thread. Completion does
            // nothing here, and failures are only logged.
            this.disposables3.add(this.eventBus.refresh(str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onRefreshComplete(), error -> logError(error)));
        }
    }

    private void onRefreshComplete() {
    }

    public ActionManager getActionManager() {
        return this.actionManager;
    }

    public TemplateLoadingType getLoadingType() {
        return this.loadingType;
    }

    public LiveData<UserModel> getUserModel() {
        // Without a properties accessor, a new empty LiveData is returned; it never holds a value,
        // so observers receive nothing.
        UserRepo propertiesAccessor = this.sessionProvider.getPropertiesAccessor();
        if (propertiesAccessor != null) {
            return propertiesAccessor.observeUser();
        }
        return new MutableLiveData<>();
    }

    public PublishSubject<String> getDocumentIdSubject() {
        return this.documentIdSubject;
    }

    public ActivityViewModel getRefreshSignal() {
        return this.refreshSignal;
    }

    public Provider<ServerPropertiesPreferences> getSettingsProvider() {
        return this.settingsProvider;
    }

    public TemplateModel getTemplate() {
        return this.template;
    }

    /** The template last set, as subclasses and screens read it. */
    public TemplateModel getCurrentTemplate() {
        return this.template;
    }

    public LiveData<TemplateModel> getTemplateLiveData() {
        return this.templateLiveData;
    }

    protected void postLoading(boolean z) {
        this.errorMessage.postValue(z);
    }

    public void initActionManager(Fragment fragment, String str) {
        // A manager made for an earlier fragment is kept and re-bound to the new one, so its state
        // outlives fragment recreation.
        if (this.actionManager == null) {
            this.actionManager = new ActionManager(fragment, str);
        } else {
            this.actionManager.attachFragment(fragment, str);
        }
        // Runs on both paths; it passes null if setInstanceId has not been called.
        this.actionManager.setDefaultCacheKey(this.accountId);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return this.disposables;
    }

    /**
     * Whether the screen has back navigation of its own while it is its tab's root (the up arrow is
     * then shown); a document screen has none.
     */
    public boolean canNavigateBack() {
        return false;
    }

    protected boolean isTemplateEmpty() {
        TemplateModel templateModel = this.template;
        // A missing template and an empty one both count as empty.
        return templateModel == null || templateModel.isEmpty();
    }

    protected boolean isTemplateValid(TemplateModel templateModel) {
        // The base class accepts every non-null template; subclasses override this to make
        // setTemplate reject some.
        return true;
    }

    public void setTemplateSource(PopupManager popupManager) {
        this.templateSource = popupManager;
    }

    @Override
    public ActionHandlingComposition getEventRepository() {
        // A new composition is built on each call. templateSource stays null until
        // setTemplateSource is called.
        return new ActionHandlingComposition(this.actionManager, this.userStore, this.templateSource, Schedulers.io(), AndroidSchedulers.mainThread(), this.networkMonitor, this.sessionProvider);
    }

    public void submitAction(ActionModel actionModel) {
        // Each overload below fills one more argument with null until submitActionWithParams is
        // reached.
        submitActionWithValues(actionModel, null);
    }

    public void submitActionWithValues(ActionModel actionModel, List<? extends ParamValue<?>> list) {
        submitActionWithMessage(actionModel, list, null);
    }

    public void submitActionWithMessage(ActionModel actionModel, List<? extends ParamValue<?>> list, String str) {
        // Only the stored title and type, the values and the message are passed; every other
        // argument is null or false.
        submitActionWithParams(actionModel, null, this.title, this.type, null, null, list, null, false, null, str);
    }

    public void submitActionWithParams(ActionModel actionModel, String str, String str2, String str3, ActionCallback actionContext, String str4, List<? extends ParamValue<?>> list, ParameterData parameterData, boolean z, String str5, String str6) {
        EventHandlingViewModel.dispatchEvent(this, actionModel, str, str2, str3, actionContext, str4, list, parameterData, z, str5, str6);
    }

    public void retryAction() {
        this.actionManager.retryPendingAction();
    }

    public void handleWriteBack(ActionManager.WriteBackAction writeBackAction, boolean z) {
        // The single flag is passed for both boolean parameters of submitWriteBack.
        this.actionManager.submitWriteBack(writeBackAction, z, z);
    }

    public void handleActivityResult(int i, int i2, Intent intent) {
        this.actionManager.handleActivityResult(i, i2, intent);
    }

    protected void postMenuEvent(String str, FragmentStateStack fragmentStateStack) {
        this.eventBus.post(new MenuEvent.ScreenRefreshRegistrationFailed(str, fragmentStateStack));
    }

    public void onMenuEvent(FragmentState fragmentState) {
        // Refreshes only when live updates are on or the app is offline, and the state's tag
        // equals documentId. Online with live updates off, a matching tag does nothing; a null
        // documentId never matches.
        if ((this.eventBus.isLiveUpdateEnabled() || this.networkMonitor.isOffline()) && fragmentState.getTag().equals(this.documentId)) {
            refreshDocument();
        }
    }

    public void onSelectionChanged(String str) {
        this.actionManager.validateCredentials(str);
    }

    public void onPermissionResult(int i, String[] strArr, int[] iArr) {
        this.actionManager.onPermissionResult(i, strArr, iArr);
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        // Cleared through the superclass first, then this class's own subscriptions are disposed.
        super.onCleared();
        this.disposables3.dispose();
    }
}
