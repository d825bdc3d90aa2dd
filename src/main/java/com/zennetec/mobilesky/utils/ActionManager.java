/*
 * Turns taps on actions and redirections into navigation, external intents, chat sessions or
 * server write-backs, and shows the alerts that come back. An action enters through
 * dispatchActionModel or processRedirection and is routed by type. Write-backs are wrapped in a
 * WriteBackAction that passes through permission requests, acknowledgement, signature,
 * confirmation and parameter screens before saveAndSubmit posts it through documentRepository.
 * Screens and dialogs started along the way report back through handleActivityResult,
 * onPermissionResult, onPermissionDenied, onParamsSubmitted, onParamUpdated and
 * validateCredentials. Each resumes from state kept in pendingWriteBack, pendingCallback, the
 * pending redirection fields or writeBackStore. The constructors attach the host and inject
 * dependencies, and this must happen before any of those methods run.
 */
package com.zennetec.mobilesky.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.ParamValueFactory;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.offline.OfflineCacheRequestType;
import com.zennetec.sdk.rest.ConnectivityError;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.EmailActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.general.Email;
import com.zennetec.sdk.rest.models.general.FieldPropertyOverrides;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.general.signature.SignType;
import com.zennetec.sdk.rest.models.general.signature.Signature;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;

import alert.AlertSummaryFormatter;
import alertdest.AlertDestinationArgs;
import app.alerts.SnackbarAlertManager;
import app.resources2.OfflineModeController;
import app.ui.common.StringRes;
import app.deeplink.DeepLinkParser;
import callbacks.ActionCallback;
import ui.lifecycle.ErrorReporter;
import attachment.CapabilityChecker;
import app.servicenow.ReleaseCodename;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import app.ui.common.Severity;
import jaldanix.RedirectionDialogFragment;
import logging.CrashLogger;
import ui.signature.AcknowledgementDialog;
import ui.signature.SignatureCaptureDialog;
import ui.signature.TextEntryDialog;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.document.fragment.DocumentFragment;
import app.document.fragment.FormScreenHost;
import app.document.model.ParameterDocumentViewModel;
import app.document2.BaseDocumentFragment;
import app.document2.PhoneOptionsDialogFragment;
import app.document2.TextInputDialogFragment;
import app.browser2.EmailSender;
import kotlin.Unit;
import app.geolocation.GeolocationPreferences;
import app.util.AlertResultIntents;
import app.util.LocationHelper;
import app.injection.analytics.ImpersonationRepository;
import javax.inject.Provider;
import app.listener.ErrorListener;
import app.listener.MessageListener;
import logging.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.emptystate.MenuItemsSource;
import app.accessibility4.NetworkSecurityUtils;
import offline.OfflineSnackBarPresenter;
import app.offline2.OfflineRepository;
import app.injection3.PerformanceTrackerFacade;
import app.permissions.PermissionManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import app.offline4.DocumentRedirectHandler;
import app.offline4.GoOfflineUseCase;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.signature.SignatureDialogFragment;
import app.offline.BackgroundSyncManager;
import app.trace.AttributeKey;
import app.trace.PerformanceTrace2;
import app.trace.TraceMetadataBundle;
import app.trace.TraceMetadataFactory;
import theme.ThemeColorsLiveData;
import theme.ThemeColors;
import app.dialogs2.ParameterValidator;

import java.io.EOFException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * Observes the current host's lifecycle so onStop can clear its subscriptions. It receives
 * form-screen callbacks through FormScreenHost: saveReturnState, onChildAction and
 * onSegmentSelected.
 */
public class ActionManager implements DefaultLifecycleObserver, FormScreenHost {
    /**
     * Keyed by the random completeActionId that startActionRedirection creates when a caller
     * passes a callback. onWriteBackSuccess removes and runs the entry, while a failed submission
     * leaves it in the map.
     */
    private final Map<String, ActionCallback> pendingCallbacks = new HashMap<>();

    /**
     * The app component fills all injected fields in attachToHost, and only when the application
     * context is a SkyNowApp. Until then they are null, so no action method may run before
     * construction finishes.
     */
    @Inject
    Provider<AppScopeResolver> analyticsProvider;
    @Inject
    WritebackQueue writeBackQueue;
    @Inject
    public Handler uiHandler;
    @Inject
    LinkManager urlResolver;
    @Inject
    EmailSender emailSender;
    @Inject
    IntentFactory intentFactory;
    @Inject
    PermissionManager permissionManager;
    @Inject
    DocumentRepository documentRepository;
    @Inject
    PerformanceTrackerFacade analyticsEmitter;
    @Inject
    ReleaseCodename chatSessionRepository;
    @Inject
    AlpRepository alpRepository;
    @Inject
    OfflineRepository paramRepository;
    @Inject
    DeepLinkParser appStateManager;
    @Inject
    GoOfflineUseCase redirectionGuard;
    @Inject
    Provider<AnalyticsEventTracker> analyticsSessionProvider;
    @Inject
    LoadingDialogController loadingManager;
    @Inject
    SnackbarAlertManager snackbarPresenter;
    @Inject
    CapabilityChecker networkMonitor;
    @Inject
    BackgroundSyncManager offlineCacheRequester;
    @Inject
    OfflineModeController connectionState;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    Resources resources;
    @Inject
    AlertSummaryFormatter alertFormatter;
    @Inject
    DeepLinkNavigator deepLinkRouter;
    @Inject
    ThemeColors settingsProvider;
    @Inject
    ThemeColorsLiveData snackbarStyle;
    @Inject
    GeolocationPreferences locationTracker;
    @Inject
    MessageListener toastMessenger;
    @Inject
    ParameterDocumentChecker parameterInputChecker;
    @Inject
    OfflineSnackBarPresenter offlineController;
    @Inject
    ReauthHelper writeBackStore;
    @Inject
    ErrorListener snackbarMessenger;
    @Inject
    ImpersonationRepository sessionManager;
    @Inject
    ParameterDocumentViewModel parameterDocumentLoader;
    @Inject
    AppFeedbackManager notificationHelper;
    @Inject
    ServiceNowManager chatRepository;
    @Inject
    DocumentRedirectHandler redirectionGate;

    /**
     * Screen id recorded by saveReturnState and null until its first call. It is sent with every
     * submission, fills the source and return slots of template arguments, tags alert snackbars,
     * and is compared with previousAlpId by matchesPreviousAlp.
     */
    private String currentScreenId;
    private List<ListParamFilterValue> filterValues;
    /**
     * Stays at -1 until onSegmentSelected is called. It is passed unchanged to submitActionRequest.
     */
    private int pageIndex = -1;
    private HostContainer host;
    private Context appContext;
    /**
     * Parameter values of the current screen from saveReturnState. They are passed along with
     * submissions, template arguments, parameter screens and cached destination documents.
     */
    private List<? extends ParamValue<?>> currentParams;
    private String masterItemId;
    /**
     * Fallback parameter document cache key, used by createWriteBackAction, by
     * submitActionWithData, and by routeRedirection when a TO_ACTION redirection arrives without
     * its own key.
     */
    private String defaultCacheKey;
    private String clientItemId;
    /**
     * Set to true by submitActionWithData. When it is true and an alert listener exists,
     * continueWriteBack registers that listener with the parameter document loader before opening
     * ParamsActivity.
     */
    private boolean skipConfirmation = false;
    /**
     * Only the chat start-message subscription is added here, so onStop disposes that request; the
     * other Rx chains in this class are not held by it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds an action while a dialog collects something from the user: a signature, credentials, a
     * single text field or an acknowledgement. retryPendingAction, onParamUpdated and
     * onCredentialsValidated consume it and set it back to null.
     */
    private WriteBackAction pendingWriteBack;
    /**
     * Continuation to run once the location permission request with code 1111 finishes. It
     * receives true from onPermissionResult and false from onPermissionDenied, and it is not
     * cleared after running.
     */
    private PendingCallback pendingCallback = null;
    /**
     * Held weakly so a screen-side listener is not kept alive by this manager. The alert code
     * checks get() before every use.
     */
    private WeakReference<AlertListener> alertListenerRef;
    /**
     * Redirection and metadata parked by requestPermissionForRedirection while the 4444 location
     * request is open. clearPendingRedirect uses them once and resets both to null.
     */
    private Redirection pendingRedirection;
    private DocumentMetadata pendingMetadata;
    /**
     * Optional weak reference. While its host is alive, snackbars are routed to it instead of the
     * shared SnackbarAlertManager.
     */
    private WeakReference<SnackbarHost> snackbarHostRef;

    public ActionManager(FragmentActivity activity) {
        // No snackbar host is given, so every snackbar goes to the shared presenter.
        this(activity, null);
    }

    public ActionManager(AlertListener listener, FragmentActivity activity) {
        // The listener is stored only after the delegate constructor has attached the host and
        // injected dependencies.
        this(activity, null);
        if (listener != null) {
            alertListenerRef = new WeakReference<>(listener);
        }
    }

    public ActionManager(FragmentActivity activity, SnackbarHost snackbarHost) {
        // Order matters: the host must exist before attachToHost, which reads its context to reach
        // the application and inject fields.
        if (snackbarHost != null) {
            snackbarHostRef = new WeakReference<>(snackbarHost);
        }
        attachActivity(activity);
        attachToHost();
    }

    public ActionManager(Fragment fragment, String screenId) {
        // screenId becomes the FragmentHost key that clearBackStackEntry removes from the screen
        // stack when alerts dismiss the screen.
        attachFragment(fragment, screenId);
        attachToHost();
    }

    private void attachToHost() {
        // host.getContext must return a context here, since its application context is
        // dereferenced immediately.
        Context context = host.getContext();
        appContext = context.getApplicationContext();
        // Registration with the app lifecycle registry and field injection only happen for a
        // SkyNowApp; otherwise every injected field stays null.
        if (appContext instanceof SkyNowApp) {
            ((SkyNowApp) appContext).getLifecycleRegistry().register(this);
            ((SkyNowApp) appContext).getAppComponent().inject(this);
        }
        // setHost ran before injection, while loadingManager was still null, so this is where the
        // loading indicator is first bound to the host.
        if (loadingManager != null) {
            loadingManager.observeLoading(host);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Disposes the chat start-message request if it is still running. clear leaves the
        // composite usable, so later subscriptions can still be added.
        disposables.clear();
    }

    public int maskRequestCode(int requestCode) {
        // Keeps only the low 16 bits, so codes carrying extra high bits still match the cases in
        // handleActivityResult. For example 0x10D05 masks to 0x0D05, which is 3333.
        return 0xffff & requestCode;
    }

    private interface PendingCallback {
        /**
         * approved is true when called from onPermissionResult and false when called from
         * onPermissionDenied.
         */
        void onComplete(boolean approved);
    }

    @Parcel
    public static class WriteBackAction {
        ActionMetadataModel actionMetadata;
        Redirection redirection;
        String previousDocumentId;
        String previousAlpId;
        ParamValue.ParamValueListWrapper params;
        FullDocumentNetworkModel fetchedParameterDocument;
        /**
         * Starts null and is only changed through setReAuthToken.
         */
        String reAuthToken = null;
        ParameterDocumentProperties parameterDocumentProperties;
        ParameterData parameterData;
        /**
         * Default values for the auto-redirect destination's parameters, filled by
         * attachDestinationParams just before submission.
         */
        ParamValue.ParamValueListWrapper destinationDocParams;
        LocationTracking locationTracking;
        String masterItemId;
        /**
         * Key into pendingCallbacks. It is null when no caller callback was registered, and then
         * onWriteBackSuccess finds nothing to run.
         */
        String completeActionId;
        /**
         * startActionRedirection fills this from its allowNavigation argument.
         */
        boolean isFavoriteFormScreen;
        private String offlineDataSourceDocumentCacheKey;

        /**
         * Needed by the Parcelable reader, which creates an empty instance and then sets each
         * field.
         */
        public WriteBackAction() {
        }

        public WriteBackAction(List<ParamValue<?>> params, ActionMetadataModel actionMetadata, Redirection redirection, String previousDocumentId, String previousAlpId) {
            this.params = new ParamValue.ParamValueListWrapper(params);
            this.actionMetadata = actionMetadata;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
        }

        /**
         * Leaves params null, so getParams returns null until setParams supplies values.
         */
        public WriteBackAction(ActionMetadataModel actionMetadata, Redirection redirection, String previousDocumentId, String previousAlpId, String offlineDataSourceDocumentCacheKey) {
            this.actionMetadata = actionMetadata;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
            completeActionId = null;
            this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey;
        }

        public WriteBackAction(ActionMetadataModel actionMetadata, Redirection redirection, String previousDocumentId, String previousAlpId, String completeActionId, String masterItemId, boolean isFavoriteFormScreen, LocationTracking locationTracking, String offlineDataSourceDocumentCacheKey) {
            this.actionMetadata = actionMetadata;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
            this.completeActionId = completeActionId;
            this.masterItemId = masterItemId;
            this.isFavoriteFormScreen = isFavoriteFormScreen;
            this.locationTracking = locationTracking;
            this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey;
        }

        public Redirection getRedirection() {
            return redirection;
        }

        public ActionMetadataModel getActionMetadata() {
            return actionMetadata;
        }

        public List<ParamValue<?>> getParams() {
            // Null when no wrapper was ever set. Otherwise it is the list the wrapper hands out,
            // which upsertParam and clearTypedName edit in place.
            return params == null ? null : params.getParamValues();
        }

        public void setParams(List<ParamValue<?>> params) {
            this.params = new ParamValue.ParamValueListWrapper(params);
        }

        public String getPreviousDocumentId() {
            return previousDocumentId;
        }

        public String getPreviousAlpId() {
            return previousAlpId;
        }

        public FullDocumentNetworkModel getFetchedParameterDocument() {
            return fetchedParameterDocument;
        }

        public void setFetchedParameterDocument(FullDocumentNetworkModel fullDocument) {
            this.fetchedParameterDocument = fullDocument;
        }

        public void setReAuthToken(String reAuthToken) {
            this.reAuthToken = reAuthToken;
        }

        public String getReAuthToken() {
            return reAuthToken;
        }

        public ParameterDocumentProperties getParameterDocumentProperties() {
            return parameterDocumentProperties;
        }

        public String getRequestContext() {
            // Null without a redirection, rather than throwing.
            return redirection != null ? redirection.getRequestContext() : null;
        }

        public void setParameterDocumentProperties(ParameterDocumentProperties properties) {
            this.parameterDocumentProperties = properties;
        }

        private ParameterData extractParameterDataFromParameterDocument(FullDocumentNetworkModel parameterDocument) {
            // The cast assumes a parameter template, so any other template type throws
            // ClassCastException; a null template yields null.
            ParameterTemplateModel template = (ParameterTemplateModel) parameterDocument.getTemplate();
            return template != null ? template.getParameterData() : null;
        }

        public void setParameterData(ParameterData parameterData) {
            this.parameterData = parameterData;
        }

        public ParameterData getParameterData() {
            // Lookup order is the explicitly set parameterData first, then the template of the
            // embedded parameter document, then that of the fetched one. The result is null when
            // none exists.
            if (parameterData != null) {
                return parameterData;
            }

            FullDocumentNetworkModel parameterDocument = getEmbeddedOrFetchedParameterDocument();

            if (parameterDocument != null) {
                return extractParameterDataFromParameterDocument(parameterDocument);
            }
            return null;
        }

        private FullDocumentNetworkModel getEmbeddedOrFetchedParameterDocument() {
            // An embedded document inside parameterDocumentProperties takes precedence over one
            // fetched separately.
            if (parameterDocumentProperties != null && parameterDocumentProperties.getEmbeddedParameterDocument() != null) {
                return parameterDocumentProperties.getEmbeddedParameterDocument();
            }
            return fetchedParameterDocument;
        }

        public boolean hasNoInputValues(ParameterDocumentChecker parameterInputChecker) {
            // The document passed on may be null when neither an embedded nor a fetched document
            // is present.
            return parameterInputChecker.hasNoInputs(getEmbeddedOrFetchedParameterDocument());
        }

        public String getOfflineDataSourceDocumentCacheKey() {
            return offlineDataSourceDocumentCacheKey;
        }

        public List<ParamValue<?>> getDestinationDocParams() {
            return destinationDocParams == null ? null : destinationDocParams.getParamValues();
        }

        public void setDestinationDocParams(List<ParamValue<?>> destinationDocParams) {
            this.destinationDocParams = new ParamValue.ParamValueListWrapper(destinationDocParams);
        }

        public LocationTracking getLocationTracking() {
            return locationTracking;
        }

        public boolean isFavoriteFormScreen() {
            return isFavoriteFormScreen;
        }

    }

    private void retryPendingWriteBack() {
        // Reached after SSO login returns RESULT_OK for request 5555. The stored action is taken
        // and the store cleared before resubmitting, so a later result cannot submit it twice.
        // finishWriteBack clears the re-auth flag set here once the submission ends.
        WriteBackAction pendingActionKept = writeBackStore.getPendingAction();
        writeBackStore.setPendingAction(null);
        writeBackStore.setReAuthInProgress(true);
        saveAndSubmit(pendingActionKept, true);
    }

    private boolean matchesPreviousAlp(WriteBackAction writeBackAction) {
        String triggerAlpId = writeBackAction.previousAlpId;
        // True when the trigger is an ALP. With no current screen, any non-null previousAlpId
        // counts; otherwise the two ids must be equal. Examples: current null with ALP "a" gives
        // true; current "d" with ALP null gives false; both null gives true through
        // Objects.equals.
        return (currentScreenId == null && triggerAlpId != null) || Objects.equals(triggerAlpId, currentScreenId);
    }

    private void trackActionEvent(WriteBackAction writeBackAction, String screenId) {
        // Nothing is traced while offline.
        if (connectionState.isOffline()) {
            return;
        }

        Map<AttributeKey, String> attributeMap = new HashMap<>();
        String triggerAlpId = writeBackAction.previousAlpId;
        String triggerScreenName = "";

        // For an ALP trigger, the user email stands in as the screen name and the ALP id replaces
        // the screen id. Otherwise the name comes from the current document's metadata and stays
        // empty when none is found.
        if (matchesPreviousAlp(writeBackAction)) {
            if (analyticsSessionProvider.get() != null) {
                triggerScreenName = analyticsSessionProvider.get().getUserEmail();
            }
            screenId = triggerAlpId;
        } else {
            DocumentMetadata triggerDocument = documentRepository.getDocumentMetadata(screenId);

            if (triggerDocument != null) {
                triggerScreenName = triggerDocument.getName();
            }
        }

        attributeMap.put(AttributeKey.ScreenIdTrigger, screenId);
        // A null name is left out of the map rather than stored as null.
        if (triggerScreenName != null) {
            attributeMap.put(AttributeKey.ScreenNameTrigger, triggerScreenName);
        }

        ActionMetadataModel metadata = writeBackAction.getActionMetadata();
        if (metadata != null) {
            attributeMap.put(AttributeKey.FunctionName, metadata.getName());
        }

        Redirection redirection = writeBackAction.redirection;
        if (redirection != null) {
            attributeMap.put(AttributeKey.Location, redirection.getUILocation());
        }

        // The collected attributes become one function trace sent through the analytics emitter.
        // This runs from doOnSubscribe, so it fires when the submission starts, not when it
        // finishes.
        TraceMetadataBundle traceMetadataBundle = TraceMetadataFactory.INSTANCE.createFunctionTrace(attributeMap);
        analyticsEmitter.sendMetadataBundle(traceMetadataBundle);
    }

    private void trackActionFailed(WriteBackAction writeBackAction) {
        // Needs non-null action metadata, since both its id and name are read.
        TraceMetadataBundle traceMetadataBundle = TraceMetadataFactory.INSTANCE.createActionTrace(writeBackAction.getActionMetadata().getId(), writeBackAction.getActionMetadata().getName());
        analyticsEmitter.sendMetadataBundle(traceMetadataBundle);
    }

    private void trackDefaultEvents() {
        // Sends the three fixed write-back traces. It is called after a successful submission and
        // after any failure other than EOFException.
        analyticsEmitter.sendPerformanceTrace(PerformanceTrace2.LoadWriteback.INSTANCE);
        analyticsEmitter.sendPerformanceTrace(PerformanceTrace2.RenderWriteback.INSTANCE);
        analyticsEmitter.sendPerformanceTrace(PerformanceTrace2.TelemFunctionExecution.INSTANCE);
    }

    private String resolveDocumentName(WriteBackAction writeBackAction) {
        // Uses the same ALP rule as trackActionEvent. An ALP trigger reports the user email;
        // otherwise it reports the current document's name, or an empty string when its metadata
        // is missing.
        if (matchesPreviousAlp(writeBackAction)) {
            return analyticsSessionProvider.get().getUserEmail();
        }

        DocumentMetadata metadata = documentRepository.getDocumentMetadata(currentScreenId);

        return metadata != null ? metadata.getName() : "";
    }

    /**
     * Main entry method to launch modal, execute action or redirect to a destination document or ALP
     */
    void dispatchActionModel(ActionModel action, String actionTitle, String previousDocumentId, String previousAlpId, ActionCallback actionCallback, String masterItemId, List<? extends ParamValue<?>> params, ParameterData parameterData, boolean allowNavigation, String cacheKey, String parameterDocumentKey) {
        try {
            // The offline gate comes first: while offline, a null action or one not available
            // offline only shows the offline snackbar. Online, a null action returns silently at
            // the next check.
            if (connectionState.isOffline() && (action == null || !action.isAvailableOffline())) {
                // action not available offline: show the offline snackbar
                offlineController.showSnackBar();
                return;
            }
            if (action == null) {
                return;
            }

            switch (action.getType()) {
                case REDIRECTION: {
                    RedirectionActionModel redirectionAction = (RedirectionActionModel) action;
                    Redirection redirection = redirectionAction.getRedirection();
                    LocationTracking locationTracking = redirectionAction.getLocationTracking();

                    // Data passed in by the caller wins. Otherwise the action's own parameter data
                    // is used and marked not ready, so continueWriteBack later opens the parameter
                    // input for it instead of submitting directly.
                    if (parameterData == null) {
                        parameterData = redirectionAction.getParameterData();
                        if (parameterData != null)
                            parameterData.setReadyForWriteback(false);
                    }
                    // The properties reach the loader before routing, whether or not the
                    // redirection ends in a write-back.
                    parameterDocumentLoader.setParameterDocumentPropertiesIfPresent(redirectionAction.getParameterDocumentProperties());

                    processRedirection(redirection, previousDocumentId, previousAlpId, masterItemId, actionCallback, params, parameterData, allowNavigation, redirectionAction.getParameterDocumentProperties(), actionTitle, locationTracking, parameterDocumentKey);
                    break;
                }
                case TEMPLATE: {
                    // An empty template action does nothing.
                    if (action.isEmpty()) {
                        break;
                    }
                    TemplateActionModel templateModel = (TemplateActionModel) action;
                    Bundle arguments = buildTemplateBundle(templateModel, cacheKey, parameterDocumentKey);
                    // Null means the action had neither a full document nor a template model, so
                    // there is nothing to open.
                    if (arguments == null) {
                        return;
                    }
                    DestinationScreen navigationDestination = DestinationFactory.create(
                            DestinationScreen.StaticDestinationScreen.Type.FORM_SCREEN,
                            arguments
                    );

                    navigateToDestination(navigationDestination);
                    break;
                }
                case CHAT_LAUNCHER: {
                    // While impersonating, only a titled dialog is shown and no chat session
                    // starts.
                    if (sessionManager != null && sessionManager.isImpersonating()) {
                        Context context = currentContext();
                        if (context == null) {
                            return;
                        }
                        TitledDialog.createWithTitle(context, actionTitle)
                                .show(host.getFragmentManager(), "ImpersonatingTag");
                        return;
                    }

                    // Starts as an already-completed Completable. If no RestClient is available it
                    // stays that way, so the chat screen still opens without a client form being
                    // submitted.
                    Completable flow = Completable.complete();

                    ChatActionModel chatAction = (ChatActionModel) action;
                    ChatActionModel.ClientInputForm clientInputForm = chatAction.getClientInputForm();

                    if (clientInputForm == null) {
                        Logger.error("Client input form missing");
                        return;
                    }

                    String actionId = clientInputForm.getActionId();
                    JsonElement context = clientInputForm.getContext();
                    List<JsonElement> params_ = clientInputForm.getParams();
                    SubmittedForm form = buildSubmittedForm(actionId, params_);

                    // Context, action id and params must all be present; any missing value is
                    // logged and the chat launch abandoned.
                    if (context == null || actionId == null || params_ == null) {
                        Logger.error("Client input form missing values. Context: %s, ActionId: %s, Params: %s", context, actionId, params_);
                        return;
                    }

                    StartSessionRequest request = chatRepository.getStartSessionRequest();

                    if (request == null) {
                        Logger.error("Start Session Request information missing");
                        return;
                    }

                    RestClient restClient = chatRepository.getSyncComponent();

                    if (restClient != null) {
                        // The server's JSON answer to the form becomes the chat configuration
                        // through toChatFlow before the flow completes.
                        flow = restClient.submitClientInputForm(actionId, context, form, request)
                                .flatMapCompletable(this::toChatFlow);

                        // Posted independently of the form submission and added to disposables, so
                        // onStop cancels it. Its errors are only logged.
                        disposables.add(
                                restClient.postChatMessage(resources.getString(StringRes.chatStartMessage))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(ActionManager::noOp, Logger::logError));
                    }

                    // Loading shows on subscribe and hides in doFinally on either outcome.
                    // openChat runs only on completion; an error is just logged.
                    flow.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(this::onChatSessionStarted)
                            .doFinally(this::hideLoading)
                            .subscribe(this::openChat, Logger::logError);
                    break;
                }
                default:
                    dispatchActionModelWithData(action, actionTitle);
                    break;
            }
        } catch (IntentFactory.MAMBlockedException mamBlockedException) {
            showMamBlockedToast();
        }
    }

    /**
     * Completion callback for the chat message request, where success needs no handling.
     */
    private static void noOp() throws Throwable {
    }

    private void onChatSessionStarted(Disposable disposable) throws Throwable {
        showLoading();
    }

    private Bundle buildTemplateBundle(TemplateActionModel templateModel, String cacheKey, String parameterDocumentKey) {
        // A full document is preferred; without it the template model is used, and null is
        // returned when both are missing. currentScreenId, currentParams and the template's master
        // item id come from the current screen state.
        FullDocumentNetworkModel doc = templateModel.getFullDocumentNetworkModel();
        Bundle arguments;
        if (doc != null) {
            arguments = DocumentFragment.createDocumentArguments(
                    currentScreenId,
                    currentParams,
                    null,
                    null,
                    doc,
                    currentScreenId,
                    templateModel.getMasterItemId(),
                    null,
                    cacheKey,
                    parameterDocumentKey
            );
        } else {
            TemplateModel template = templateModel.getTemplateModel();
            if (template == null) {
                return null;
            }
            arguments = DocumentFragment.createTemplateArguments(
                    currentScreenId,
                    currentParams,
                    null,
                    template,
                    currentScreenId,
                    templateModel.getMasterItemId(),
                    null
            );
        }
        return arguments;
    }

    private SubmittedForm buildSubmittedForm(String actionId, List<JsonElement> params) {
        return new SubmittedForm(null);
    }

    private CompletableSource toChatFlow(JsonElement configJson) throws Throwable {
        // Deferred with fromAction, so the configuration is stored when the flow runs on the io
        // scheduler and before openChat is reached.
        return Completable
                .fromAction(() -> submitJsonElement(configJson));
    }

    private void submitJsonElement(JsonElement configJson) throws Throwable {
        chatRepository.setConfigJson(configJson);
    }

    private void openChat() throws Throwable {
        // Skipped if the host no longer provides a context.
        if (currentContext() != null) {
            ChatActivity.start(currentContext());
        }
    }

    @Override
    public void saveReturnState(String screenId, List<? extends ParamValue<?>> params, String masterItemId) {
        // This recorded state is what later submissions, template screens and analytics treat as
        // the current screen.
        this.currentScreenId = screenId;
        this.currentParams = params;
        this.masterItemId = masterItemId;
    }

    public LoadingDialogController getLoadingManager() {
        return loadingManager;
    }

    /**
     * Set filter values
     *
     * @param filterValues list of filters/values to set
     */
    public void setFilterValues(List<ListParamFilterValue> filterValues) {
        this.filterValues = filterValues;
    }

    protected AnalyticsEventTracker getAnalytics() {
        return analyticsSessionProvider.get();
    }

    public void showStringError(int stringResId) {
        Context context = currentContext();
        if (context != null) {
            String message = context.getString(stringResId);
            showErrorMessage(message);
        }
    }

    public void setDefaultCacheKey(String defaultCacheKey) {
        this.defaultCacheKey = defaultCacheKey;
    }

    public WriteBackAction createWriteBackAction(Redirection redirection, String previousDocId, String previousAlpId) {
        // Null when the redirection has no destination or no action metadata is known for its
        // action id. Otherwise the action carries defaultCacheKey as its offline cache key.
        ActionMetadataModel metaData = findActionMetadata(redirection);
        if (metaData != null) {
            return new WriteBackAction(metaData, redirection, previousDocId, previousAlpId, defaultCacheKey);
        }
        return null;
    }

    public void openRedirection(Redirection redirection, String previousDocId, String previousAlpId) {
        // Opens a redirection with no callback, parameters or parameter data, with navigation not
        // allowed, and with its own title as the action title.
        processRedirection(redirection, previousDocId, previousAlpId, null, null, null, null, false, null, redirection != null ? redirection.getTitle() : null, null, null);
    }

    public void processRedirection(Redirection redirection, String previousDocId, String previousAlpId, String masterItemId, ActionCallback callback, List<? extends ParamValue<?>> params, ParameterData parameterData, boolean allowNavigation, ParameterDocumentProperties properties, String actionTitle, LocationTracking locationTracking, String parameterDocumentKey) {
        // A null redirection is logged and, when a context exists, shown as an error message.
        if (redirection == null) {
            Logger.error("Redirection is null");
            if (currentContext() != null) {
                showErrorMessage(currentContext().getString(StringRes.redirectionMissing));
            }
            return;
        }
        // Offline, without a context, or when NetworkSecurityUtils restricts the context, routing
        // happens directly. Otherwise redirectionGate receives an ActionInvoker carrying every
        // argument, plus retryConnection as its other callback.
        if (connectionState.isOffline() || currentContext() == null || NetworkSecurityUtils.isRestricted(currentContext())) {
            routeRedirection(redirection, previousDocId, previousAlpId, masterItemId, callback, params, parameterData, allowNavigation, properties, actionTitle, locationTracking, parameterDocumentKey);
        } else {
            redirectionGate.handleRedirection(redirection, new ActionInvoker(this, redirection, previousDocId, previousAlpId, masterItemId, callback, params, parameterData, allowNavigation, properties, actionTitle, locationTracking, parameterDocumentKey), this::retryConnection);
        }
    }

    /**
     * Returns Unit because the gate expects a result-returning callback.
     */
    private Unit retryConnection() {
        showWarningSnackbar();
        return Unit.INSTANCE;
    }

    public void navigateToRedirection(Redirection redirection, List<ParamValue<?>> params, ParameterData parameterData, String title) {
        // Does nothing when the host has no screen stack provider.
        FragmentStateStack provider = currentScreen();
        if (provider != null) {
            provider.pushScreen(DestinationFactory.createFromRedirection(redirection, params, parameterData, currentScreenId, title));
        }
    }

    private void redirectToDocument(Redirection redirection, String parameterDocumentKey) {
        // Each missing piece (destination, document id, cached metadata) is logged and shows the
        // generic redirection error.
        if (redirection.getDestination() == null) {
            Logger.error("Destination invalid for redirection: %s", redirection.getTitle());
            showGenericError();
            return;
        }

        String docId = redirection.getDestination().getDocumentId();
        if (TextUtils.isEmpty(docId)) {
            Logger.error("Null or empty documentId for redirection: %s", redirection.getTitle());
            showGenericError();
            return;
        }

        DocumentMetadata docMetaData = documentRepository.getDocumentMetadata(docId);
        if (docMetaData == null) {
            Logger.error("No document metadata found for doc: %s", docId);
            showGenericError();
            return;
        }

        // Documents whose parameter fields need location go through the permission check first;
        // the others open their parameter screen straight away.
        if (ParamValueFactory.requiresLocationPermission(docMetaData.getParamFields())) {
            requestPermissionForRedirection(redirection, docMetaData);
        } else {
            openParameterScreen(redirection, docMetaData, parameterDocumentKey);
        }
    }

    private void openParameterScreen(Redirection redirection, DocumentMetadata metaData, String parameterDocumentKey) {
        if (metaData == null) {
            showGenericError();
            return;
        }

        // Values are built from the document's parameter fields, seeded with what the redirection
        // supplies for them.
        List<ParamValue<?>> params = ParamValueFactory.buildParamValues(host.getContext(), metaData.getParamFields(), redirection.getParams(metaData));

        boolean requiresParamScreen = ParamValueFactory.requiresParamScreen(metaData.getParamFields());

        String parameterDocumentId = metaData.getParameterDocumentId();

        // Without a parameter document, or while offline, the choice is made locally. A direct
        // redirection, or one whose fields need no parameter screen, navigates immediately.
        // Anything else opens ParamsActivity with request code 3333, and handleActivityResult
        // turns its result into navigation.
        if (TextUtils.isEmpty(parameterDocumentId) || connectionState.isOffline()) {
            if (redirection.isDirect() || !requiresParamScreen) {
                navigateToRedirection(redirection, params, null, parameterDocumentKey);
            } else {
                openParamsForRedirection(redirection, metaData, params);
            }
        } else {
            // Otherwise the parameter document is fetched on io, and fetchParameterDocument
            // processes documents without inputs. Loading shows while this runs, and a failure
            // shows the parameter document load error.
            parameterDocumentLoader
                    .fetchDocumentById(parameterDocumentId, redirection)
                    .flatMap(this::fetchParameterDocument)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::onChatStarted)
                    .doFinally(this::hideLoading)
                    .subscribe(
                            parameterDocument -> handleParameterDocument(redirection, parameterDocument),
                            error -> showMissingDocumentError(error)
                    );
        }

    }

    private SingleSource<FullDocumentNetworkModel> fetchParameterDocument(FullDocumentNetworkModel fetchedDocument) throws Throwable {
        // A document with no inputs needs no user entry, so it is processed straight away; a
        // document with inputs is passed through unchanged for the user to fill in.
        if (parameterInputChecker.hasNoInputs(fetchedDocument)) {
            return parameterDocumentLoader.processDocumentWithoutKey(fetchedDocument);
        } else {
            return Single.just(fetchedDocument);
        }
    }

    private void onChatStarted(Disposable disposable) throws Throwable {
        showLoading();
    }

    private void handleParameterDocument(Redirection redirection, FullDocumentNetworkModel fetchedDocument) throws Throwable {
        // With no inputs, navigation uses the parameter data from the template, and only when the
        // template is a ParameterTemplateModel. With inputs, ParameterActivity opens with request
        // code 6666 and handleActivityResult unwraps its result.
        if (parameterInputChecker.hasNoInputs(fetchedDocument)) {
            TemplateModel template = fetchedDocument.getTemplate();
            if (template instanceof ParameterTemplateModel) {
                redirectWithData(redirection, ((ParameterTemplateModel) template).getParameterData());
            }
        } else {
            Intent intent = ParameterActivity.createParameterFormIntent(currentContext(), fetchedDocument, redirection);
            host.startActivityForResult(intent, 6666);
        }
    }

    /**
     * Set up ActionManager for indefinite use in any action context
     *
     * @param host Fragment or Activity
     */
    private void setHost(HostContainer host) {
        // Switching hosts moves both the lifecycle observer and the loading observation from the
        // old host to the new one, so onStop and loading events follow the host in use. A host
        // whose referent is gone returns a null lifecycle and is then not observed.
        HostContainer previousHost = this.host;
        if (previousHost != null) {
            Lifecycle previousLifecycle = previousHost.getLifecycle();
            if (previousLifecycle != null) {
                previousLifecycle.removeObserver(this);
            }

            if (loadingManager != null) {
                loadingManager.stopObserving(this.host);
            }
        }
        this.host = host;
        Lifecycle newLifecycle = host.getLifecycle();
        if (newLifecycle != null) {
            newLifecycle.addObserver(this);
            if (loadingManager != null) {
                loadingManager.observeLoading(host);
            }
        }
    }

    private void redirectWithData(Redirection redirection, ParameterData parameterDataResponse) {
        // Navigates with only the parameter data: no explicit params and no title.
        navigateToRedirection(redirection, null, parameterDataResponse, null);
    }

    @Override
    public void onChildAction(ActionModel action, List<? extends ParamValue<?>> params) {
        // Child actions from a form screen may navigate and carry the form's parameter values,
        // with no callback, titles or source ids.
        dispatchActionModel(action, null, null, null, null, null, params, null, true, null, null);
    }

    /**
     * Used to submit actions with input already filled.
     */
    public void submitActionWithData(Redirection redirection, ParameterData parameterData, String previousDocId, List<Input> inputs, ParameterDocumentProperties properties, LocationTracking locationTracking) {
        // The inputs are folded into the parameter data before routing, so the write-back treats
        // them as already entered.
        ParameterData readyParameterData = parameterData.prepareForWritebackAction(inputs);
        skipConfirmation = true;
        // defaultCacheKey is passed as the parameter document key, and no ALP, master item,
        // callback or params are given.
        processRedirection(redirection, previousDocId, null, null, null, null, readyParameterData, false, properties, redirection.getTitle(), locationTracking, defaultCacheKey);
    }

    /**
     * Reinitiate the invocation of a pending action without knowing if it was a direct
     * action or a button
     */
    public void retryPendingAction() {
        // Does nothing without a parked action. The field is cleared before continuing because
        // continueWriteBack may park the same action again for a dialog, and that must not be
        // undone afterwards.
        if (pendingWriteBack == null) {
            return;
        }
        WriteBackAction toSubmit = pendingWriteBack;
        pendingWriteBack = null;
        continueWriteBack(toSubmit);
    }

    private void routeRedirection(Redirection redirection, String previousDocId, String previousAlpId, String masterItemId, ActionCallback callback, List<? extends ParamValue<?>> params, ParameterData parameterData, boolean allowNavigation, ParameterDocumentProperties parameterDocumentProperties, String actionTitle, LocationTracking locationTracking, String parameterDocumentKey) {
        // Unknown redirection types are ignored.
        switch (redirection.getType()) {
            case TO_ALP:
                redirectToAlp(redirection);
                break;
            case TO_DOCUMENT:
                // For documents, three steps run in this order: open the parameter screen, scope
                // analytics to the source document, then record the applet open.
                redirectToDocument(redirection, parameterDocumentKey);
                trackDocumentViewed(previousDocId);
                openDestinationDocument(redirection);
                break;
            case TO_ACTION:
                // A missing parameter document key falls back to defaultCacheKey. For example,
                // null with a default of "k" gives the action the cache key "k".
                startActionRedirection(redirection, previousDocId, previousAlpId, masterItemId, callback, params, parameterData, allowNavigation, parameterDocumentProperties, locationTracking, parameterDocumentKey == null ? defaultCacheKey : parameterDocumentKey);
                break;
            default:
                break;
        }
    }

    private void clearPendingRedirect() {
        // Reached on grant and on denial alike, so either way the parked redirection's parameter
        // screen opens once. Both fields are then cleared, so a later result does nothing.
        if (pendingRedirection != null && pendingMetadata != null) {
            openParameterScreen(pendingRedirection, pendingMetadata, null);
        }
        pendingRedirection = null;
        pendingMetadata = null;
    }

    private void requestPermissionForRedirection(Redirection redirection, DocumentMetadata metaData) {
        // With location permission already granted, the screen opens at once. Otherwise the
        // redirection is parked and the request is raised with code 4444.
        if (isContextReady()) {
            openParameterScreen(redirection, metaData, null);
        } else {
            pendingRedirection = redirection;
            pendingMetadata = metaData;
            String rationale = resources.getString(StringRes.locationPermissionRationale);
            host.requestPermissions(rationale, LocationHelper.getPermissions(), 4444);
        }
    }

    private boolean isContextReady() {
        // Checks location permission. It returns false when the host no longer has a context,
        // which sends callers down the permission-request path.
        if (currentContext() != null) {
            return LocationHelper.hasLocationPermission(currentContext());
        }
        return false;
    }

    public void onPermissionDenied(int requestId) {
        // On denial, code 1111 resumes the stored continuation with false, and code 4444 still
        // opens the parked redirection's parameter screen. Other codes are ignored.
        switch (requestId) {
            case 1111:
                if (pendingCallback != null) {
                    pendingCallback.onComplete(false);
                }
                break;

            case 4444:
                clearPendingRedirect();
                break;
        }

    }

    public void onPermissionResult(int requestId, String[] permissions, int[] grantResults) {
        // The permission and result arrays are not examined here. Reaching this path runs the 1111
        // continuation with true or opens the parked 4444 redirection.
        switch (requestId) {
            case 1111:
                if (pendingCallback != null) {
                    pendingCallback.onComplete(true);
                }
                break;
            case 4444:
                clearPendingRedirect();
                break;
        }
    }

    private void prepareWriteBack(WriteBackAction toSubmit, List<? extends ParamValue<?>> externalParams, ParameterData inputParameterData, ParameterDocumentProperties properties) {
        // Input can come three ways: parameter document properties together with any parameter
        // data, parameter data alone, or neither. With neither, param values are built from the
        // action's fields, seeded from the redirection, and merged with the caller's params when
        // given.
        ActionMetadataModel md = toSubmit.getActionMetadata();
        Redirection redirection = toSubmit.getRedirection();

        if (properties != null) {
            toSubmit.setParameterDocumentProperties(properties);
            toSubmit.setParameterData(inputParameterData);
        } else if (inputParameterData != null) {
            toSubmit.setParameterData(inputParameterData);
        } else {
            List<ParamValue<?>> mdParamValues = ParamValueFactory.buildParamValues(currentContext(), md.getParamFields(), redirection.getParams(md));

            List<ParamValue<?>> params = externalParams != null
                    ? ParamValueFactory.mergeParamValues(mdParamValues, externalParams)
                    : mdParamValues;

            toSubmit.setParams(params);
        }

        // An acknowledgement is shown first unless ready parameter data came in. For example, an
        // acknowledgement with no parameter data shows the dialog, while ready data goes straight
        // to continueWriteBack.
        if (redirection.getAcknowledgement() != null && (inputParameterData == null || !inputParameterData.isReadyForWriteback())) {
            showAcknowledgement(toSubmit);
        } else {
            continueWriteBack(toSubmit);
        }
    }

    /**
     * Entry point for confirmModal or modal with only text field or strings only
     */
    private void continueWriteBack(WriteBackAction writeBackAction) {
        ActionMetadataModel actionMetadata = writeBackAction.getActionMetadata();
        Redirection redirection = writeBackAction.getRedirection();

        ParameterData parameterData = writeBackAction.parameterData;

        ParameterDocumentProperties properties = writeBackAction.parameterDocumentProperties;
        // Checks run in order: parameter document properties not coming from a submit, then
        // parameter data with an id that is not yet ready, then a signature, then the direct,
        // text-field or params-screen choice. Each earlier match returns, so later steps only see
        // actions that passed the earlier checks.
        if (properties != null && !properties.isFromSubmit()) {
            if (properties.getEmbeddedParameterDocument() != null) {
                continueWithParameterDocument(writeBackAction);
            } else {
                // Without an embedded document, the redirected parameter document is fetched on io
                // with loading shown, stored on the action, and then checked for inputs. A failure
                // shows the load error and ends the flow.
                parameterDocumentLoader
                        .fetchRedirectedDocumentAsync(properties.getParameterDocumentRedirection())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::onChatStopped)
                        .doFinally(this::hideLoading)
                        .subscribe((fetchedDocument) -> {
                            writeBackAction.setFetchedParameterDocument(fetchedDocument);
                            continueWithParameterDocument(writeBackAction);
                        }, this::showLoadFailure);
            }
            return;

        } else if (parameterData != null && parameterData.getId() != null && !parameterData.isReadyForWriteback()) {
            openParameterInput(writeBackAction);
            return;
        }

        // Signature-protected actions always go through handleSignature, which parks the action
        // until the dialog reports back.
        if (redirection.getSign() != null) {
            handleSignature(writeBackAction);
            return;
        }

        // Direct redirections, and actions whose fields need no parameter screen, submit at once,
        // or after a confirmation when confirmation text is set.
        if (redirection.isDirect() || !ParamValueFactory.requiresParamScreen(actionMetadata.getParamFields())) {

            if (TextUtils.isEmpty(redirection.getConformationText())) {
                saveAndSubmit(writeBackAction, true);
            } else {
                showConfirmationDialog(writeBackAction);
            }

        } else if (ParamValueFactory.isSingleTextField(actionMetadata.getParamFormNetworkModel())) {
            // A lone text field is asked for in a dialog instead of a full parameter screen.
            showTextFieldDialog(writeBackAction);
        } else {
            // When the action came through submitActionWithData, the alert listener is passed to
            // the loader so notifyPendingAlerts can reach it after the submission.
            if (skipConfirmation && this.alertListenerRef != null) {
                parameterDocumentLoader.setActionManagerRef(this.alertListenerRef);
            }
            openParamsActivity(writeBackAction);
        }
    }

    /**
     * A parameter document without inputs is processed without user entry and then confirmed or
     * submitted; one with inputs opens the parameter input screen. Processing errors go only to
     * ErrorReporter.
     */
    @SuppressLint("CheckResult")
    private void continueWithParameterDocument(WriteBackAction writeBackAction) {
        if (writeBackAction.hasNoInputValues(parameterInputChecker)) {
            parameterDocumentLoader.processDocumentWithoutKey(writeBackAction.getEmbeddedOrFetchedParameterDocument())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((fetchedDocument) -> onParameterDocumentFetched(writeBackAction, fetchedDocument), ErrorReporter::report);

        } else {
            openParameterInput(writeBackAction);
        }
    }

    private void onParameterDocumentFetched(WriteBackAction writeBackAction, FullDocumentNetworkModel fetchedDocument) throws Throwable {
        // The processed document replaces any previous fetched one, so it becomes the source of
        // getParameterData when no explicit data is set.
        writeBackAction.setFetchedParameterDocument(fetchedDocument);
        confirmOrSubmit(writeBackAction);
    }

    private void hideLoading() {
        loadingManager.hideLoading();
    }

    private void showLoading() {
        loadingManager.showLoading();
    }

    private ActionMetadataModel findActionMetadata(Redirection redirection) {
        // Null when there is no redirection or destination. Otherwise it is whatever the
        // repository holds for the destination's action id, which may also be null.
        if (redirection == null || redirection.getDestination() == null) {
            return null;
        }
        String actionId = redirection.getDestination().getActionId();
        return documentRepository.getActionMetadata(actionId);
    }

    private void openParamsActivity(WriteBackAction writeBackAction) {

        // Parameter fields, current values, form policies and symbols go to ParamsActivity
        // together with the action itself. onParamsSubmitted later casts its context argument back
        // to WriteBackAction. The paramFormNetworkModel must be present.
        ActionMetadataModel actionMetadata = writeBackAction.actionMetadata;
        Redirection redirection = writeBackAction.redirection;
        List<ParamValue<?>> params = writeBackAction.getParams();

        Intent intent = ParamsActivity.createActionParamsIntent(
                currentContext(),
                actionMetadata.getId(),
                actionMetadata.getName(),
                writeBackAction,
                redirection,
                actionMetadata.getParamFields(),
                params,
                actionMetadata.getParamFormNetworkModel().getPolicies(),
                actionMetadata.getParamFormNetworkModel().getSymbolsMap(),
                writeBackAction.getPreviousDocumentId(),
                currentParams,
                masterItemId, writeBackAction.masterItemId);

        String id = actionMetadata.getId();
        String name = actionMetadata.getName();
        // An action event trace is sent before ParamsActivity starts with code 2222, whose OK
        // result is handled as intent alerts.
        TraceMetadataBundle traceMetadataBundle = TraceMetadataFactory.INSTANCE.createActionEventTrace(id, name);
        analyticsEmitter.sendMetadataBundle(traceMetadataBundle);
        host.startActivityForResult(intent, 2222);
        trackDocumentViewed(writeBackAction.previousDocumentId);
    }

    private void openParamsForRedirection(Redirection redirection, DocumentMetadata docMetaData, List<ParamValue<?>> params) {

        if (redirection == null) {
            CrashLogger.logMessage("opening ParamsActivity; redirection is null");
        }

        // The action id is optional and is null when the redirection has no destination.
        String actionId = redirection.getDestination() != null ? redirection.getDestination().getActionId() : null;

        Intent intent = ParamsActivity.createDocumentParamsIntent(
                currentContext(),
                redirection,
                actionId, docMetaData.getName(),
                docMetaData.getParamFields(),
                params,
                docMetaData.getForm().getPolicies(),
                docMetaData.getForm().getSymbolsMap());

        // Code 3333: an OK result carries the redirection and parameter values that are used to
        // navigate.
        host.startActivityForResult(intent, 3333);
    }

    private void openParameterInput(WriteBackAction writeBackAction) {
        Context context = currentContext();
        // Without a context the input screen cannot open, so this is logged and skipped.
        if (context == null) {
            Logger.error("No context!");
            return;
        }

        // A single overlay signature input opens as a bottom sheet that receives the screen state
        // directly. Any other parameter document opens ParameterActivity with code 3334, whose OK
        // result is shown as intent alerts.
        if (isSingleSignatureInput(writeBackAction)) {
            ParameterDocumentProperties propertyBag = writeBackAction.getParameterDocumentProperties();
            Input input = propertyBag.getAllInputs().get(0);
            SignatureDialogFragment.newInstance(
                    writeBackAction.redirection,
                    writeBackAction.parameterData,
                    writeBackAction.previousDocumentId,
                    currentParams,
                    writeBackAction.actionMetadata.getId(),
                    currentScreenId,
                    filterValues,
                    clientItemId,
                    input,
                    writeBackAction.locationTracking,
                    writeBackAction.offlineDataSourceDocumentCacheKey).show(host.getFragmentManager(), "single_signature_bottom_sheet_fragment");
        } else {
            Intent intent = ParameterActivity.createWriteBackIntent(context, writeBackAction, currentParams, currentScreenId, filterValues, clientItemId);
            host.startActivityForResult(intent, 3334);
            trackDocumentViewed(writeBackAction.previousDocumentId);
            openDestinationDocument(writeBackAction.getRedirection());

        }
    }

    private boolean isSingleSignatureInput(WriteBackAction writeBackAction) {
        // True only when there is exactly one input, it is a signature, and its overlay attribute
        // is TRUE. A null attribute set, a null overlay flag, or zero or two inputs all give
        // false.
        ParameterDocumentProperties propertyBag = writeBackAction.getParameterDocumentProperties();
        if (propertyBag == null) {
            return false;
        }

        List<Input> inputs = propertyBag.getAllInputs();

        if (inputs.size() != 1) {
            return false;
        }

        return inputs.get(0).getType() == InputType.SIGNATURE && inputs.get(0).getAttributes() != null && Boolean.TRUE.equals(inputs.get(0).getAttributes().isOverlay());
    }

    /**
     * Entry point for actions without confirmation or confirmed actions
     */
    private void confirmOrSubmit(WriteBackAction writeBackAction) {
        // Empty or null confirmation text submits straight away with progress; any other text asks
        // for confirmation first.
        if (TextUtils.isEmpty(writeBackAction.redirection.getConformationText())) {
            saveAndSubmit(writeBackAction, true);
        } else {
            showConfirmationDialog(writeBackAction);
        }
    }

    private void handleSignature(WriteBackAction writeBackAction) {
        // With a sign, the action is parked and either the signature dialog or the credentials
        // dialog is shown; onCredentialsValidated finds the credentials dialog again by its tag.
        // Without a sign, the action submits and any parked action is cleared.
        Sign sign = writeBackAction.getRedirection().getSign();
        if (sign != null) {
            pendingWriteBack = writeBackAction;

            if (sign.getType() == SignType.SIGNATURE) {
                Signature signature = (Signature) sign;
                // Must follow the assignment above, because clearTypedName reads pendingWriteBack.
                clearTypedName(signature);
                SignatureCaptureDialog.show(host.getFragmentManager(), signature);
            } else {
                new TextEntryDialog().show(host.getFragmentManager(), "credentials_dialog");
            }

            trackDocumentViewed(writeBackAction.previousDocumentId);
            openDestinationDocument(writeBackAction.getRedirection());

        } else {
            saveAndSubmit(writeBackAction, true);
            pendingWriteBack = null;
        }
    }

    private void clearTypedName(Signature signature) {
        // Finds the first param whose id matches the signature's typed-name field and whose value
        // is empty, and sets its value to null. Other params and non-empty values are left alone,
        // and nothing happens when the field id is null or there are no params.
        String typedNameFieldId = signature.getTypedNameFieldId();
        if (typedNameFieldId != null && pendingWriteBack.params != null && pendingWriteBack.params.getParamValues() != null && !pendingWriteBack.params.getParamValues().isEmpty()) {
            for (ParamValue<?> paramValue : pendingWriteBack.params.getParamValues()) {
                if (signature.getTypedNameFieldId().equals(paramValue.getId()) && paramValue.isEmpty()) {
                    paramValue.setValue(null);
                    break;
                }
            }
        }
    }

    private void showAcknowledgement(WriteBackAction writeBackAction) {
        // The action is parked before validation, so even a redirection without an acknowledgement
        // leaves it in pendingWriteBack for a later retryPendingAction.
        pendingWriteBack = writeBackAction;
        Redirection redirection = writeBackAction.getRedirection();
        if (redirection == null || redirection.getAcknowledgement() == null) {
            return;
        }
        Acknowledgement acknowledgement = redirection.getAcknowledgement();

        // Empty acknowledgement text needs no dialog: retryPendingAction takes the action just
        // parked and continues it at once.
        if (TextUtils.isEmpty(acknowledgement.getText())) {
            retryPendingAction();
        } else {
            AcknowledgementDialog.show(host.getFragmentManager(), acknowledgement);
        }
    }

    private void showTextFieldDialog(WriteBackAction writeBackAction) {
        // Only the first parameter field is shown. Without any fields nothing happens and the
        // action is not parked.
        List<ParamFieldModel> paramFields = writeBackAction.getActionMetadata().getParamFields();
        if (paramFields == null || paramFields.isEmpty()) {
            return;
        }

        trackDocumentViewed(writeBackAction.previousDocumentId);
        openDestinationDocument(writeBackAction.getRedirection());

        ParamFieldModel field = paramFields.get(0);
        pendingWriteBack = writeBackAction;

        List<ParamValue<?>> params = writeBackAction.getParams();
        // The first param value's string form prefills the dialog, and with no params the field
        // starts empty. The entered value comes back through onParamUpdated, which uses the action
        // parked just above.
        String currentValue = params.isEmpty() ? null : params.get(0).toString();

        DialogFragment fragment = TextInputDialogFragment.newInstance(field.getId(), field.getVisualization().getTitle(), field.getVisualization().getPlaceholder(), currentValue, field.isMandatory(), false);

        FragmentManager fm = host.getFragmentManager();
        if (fm != null) {
            fragment.show(fm, "ModalTextField");
        }
    }

    private void showConfirmationDialog(WriteBackAction writeBackAction) {
        // Without a FragmentManager, the dialog is not shown and the action is not submitted.
        FragmentManager fm = host.getFragmentManager();
        if (fm != null) {
            RedirectionDialogFragment.newInstance(fm, writeBackAction);
        }
    }

    /**
     * Main invocation of action.  Save and post.
     *
     * @param writeBackAction The action to submit
     * @param showProgress    Whether the loading indicator is shown while submitting
     */
    public void saveAndSubmit(WriteBackAction writeBackAction, boolean showProgress) {
        // When offline mode is supported, the action is queued first; it is submitted either way.
        // The queue is cleared after a success and after most failures.
        if (networkMonitor.isOfflineSupported()) {
            Logger.debug("saving writeback");
            writeBackQueue.addWritebackAction(new WritebackDetails(this, writeBackAction, showProgress, true));
        }
        submitWriteBack(writeBackAction, showProgress, true);
    }

    /**
     * The confirmation flag is ignored, so this path prepares the write-back whether permission
     * was granted or denied.
     */
    private void submitWithoutData(WriteBackAction data, List<? extends ParamValue<?>> externalParams, boolean positive) {
        prepareWriteBack(data, externalParams, null, null);
    }

    private void submitWithPermission(WriteBackAction data, final List<? extends ParamValue<?>> externalParams, ParameterData inputParameterData, ParameterDocumentProperties properties) {
        // When location permission is already granted, the write-back is prepared now. Otherwise
        // the 1111 request is raised, and pendingCallback continues the write-back when the result
        // arrives.
        if (isContextReady()) {
            prepareWriteBack(data, externalParams, inputParameterData, properties);
        } else {
            String rationale = resources.getString(StringRes.locationPermissionRationale);
            host.requestPermissions(rationale, LocationHelper.getPermissions(), 1111);
        }
    }

    private void submitIfConfirmed(WriteBackAction wrappedData, List<? extends ParamValue<?>> params, ParameterData parameterData, ParameterDocumentProperties properties, boolean positive) {
        // Only a granted permission continues; a denial drops the action.
        if (positive) {
            prepareWriteBack(wrappedData, params, parameterData, properties);
        }
    }

    @SuppressLint("CheckResult")
    public void submitWriteBack(WriteBackAction writeBackAction, final boolean showProgress, final boolean showAlerts) {
        // A null action is ignored.
        if (writeBackAction == null) {
            return;
        }

        // When handleReauth reports true, the action is parked in writeBackStore and SSO login
        // starts instead of submitting. retryPendingWriteBack resubmits it after a successful
        // login.
        writeBackStore.trackReauthButtonTapped(writeBackAction);
        if (writeBackStore.handleReauth(writeBackAction)) {
            launchSsoLogin(writeBackAction);
            return;
        }

        // Destination defaults and encryption overrides are applied to the action before it is
        // sent, so the repository receives them with the submission.
        attachDestinationParams(writeBackAction);
        applyFieldOverrides(writeBackAction);

        if (showProgress) {
            showLoading();
        }

        // The submission carries the current screen, params, master item and segment index.
        // Analytics fire on subscribe, the work runs on io, results arrive on the main thread, and
        // finishWriteBack runs after either outcome.
        documentRepository.submitActionRequest(currentScreenId, currentParams, masterItemId, pageIndex, writeBackAction, showAlerts)
                .doOnEvent((writebackResponse, throwable) -> onWriteBackError(writeBackAction, writebackResponse, throwable))
                .doOnSubscribe(disposable -> onScreenTrigger(writeBackAction, disposable))
                .doOnError(Logger::logError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishWriteBack(writeBackAction))
                .subscribe(
                        (writeBackResponse) -> onWriteBackSuccess(writeBackAction, showAlerts, showProgress, writeBackResponse),
                        (throwable) -> onWriteBackFailure(showProgress, writeBackAction, throwable)
                );
    }

    private void finishWriteBack(WriteBackAction writeBackAction) throws Throwable {
        // Runs in doFinally for every finished submission, clearing the single-use token and the
        // re-auth flag that retryPendingWriteBack set.
        writeBackStore.invalidateSingleUseToken(writeBackAction);
        writeBackStore.setReAuthInProgress(false);
    }

    private void attachDestinationParams(WriteBackAction writeBackAction) {
        if (writeBackAction.getRedirection() == null) {
            return;
        }
        // Only a non-empty auto-redirect destination with known metadata gets parameters. These
        // are defaults built from its fields, with no seeded values.
        String destDocId = writeBackAction.getRedirection().getAutoRedirectDestinationId();
        if (!TextUtils.isEmpty(destDocId)) {
            DocumentMetadata docMetaData = documentRepository.getDocumentMetadata(destDocId);
            if (docMetaData != null) {
                List<ParamValue<?>> destinationParams = ParamValueFactory.buildParamValues(host.getContext(), docMetaData.getParamFields(), null);
                writeBackAction.setDestinationDocParams(destinationParams);
            }
        }
    }

    private void reportError(Throwable throwable) {
        // Without a context, nothing is shown or logged.
        Context context = currentContext();
        if (context == null) {
            return;
        }

        String errorMessage = context.getString(StringRes.genericError);
        showErrorMessage(errorMessage);
        CrashLogger.logException(throwable, context.getString(StringRes.genericError));
    }

    public void submitChatInput(int targetId, List<ParamValue<?>> params, ParameterData parameterData) {
        // Loading is hidden by whichever of the two handlers runs.
        showLoading();

        documentRepository.submitParameters(targetId, params, parameterData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> onActionResponse(response),
                        (throwable) -> onActionError(throwable));
    }

    private void onActionResponse(AlertResponse response) throws Throwable {
        hideLoading();
        // Error alerts go through showAlertsOrDialog. Otherwise, when a listener is alive, the
        // alerts go to it and are also shown with navigation here; with no live listener nothing
        // happens.
        if (hasErrorAlert(response)) {
            showAlertsOrDialog(response.getAlerts(), false);
        } else {
            if (alertListenerRef != null && alertListenerRef.get() != null) {
                alertListenerRef.get().showAlertsWithNavigation(response.getAlerts(), false, null, null, null, false);
                showAlertsAndNavigate(response.getAlerts(), false, null, null, false);
            }
        }
    }

    private void onActionError(Throwable exception) throws Throwable {
        hideLoading();

        if (currentContext() != null) {
            // The failure becomes one generic error alert, shown the same way as a server alert.
            String errorMessage = currentContext().getString(StringRes.genericError);
            showAlertsOrDialog(Collections.singletonList(new AlertModel(null, errorMessage, AlertModel.AlertType.error)), false);
        }
    }

    private void onActionFatalError(Throwable exception) throws Throwable {
        // Used when credential validation fails: it shows a generic error message, logs the crash,
        // hides loading, and reports the error.
        reportError(exception);
        hideLoading();
        ErrorReporter.report(exception);
    }

    /**
     * Set up ActionManager for indefinite use in any FragmentActivity context
     *
     * @param activity The activity to set at the host
     */
    public void attachActivity(FragmentActivity activity) {
        // Replaces any previous host, moving the lifecycle and loading observation to the
        // activity.
        setHost(new ActivityHost(activity));
    }

    /**
     * Set up ActionManager for indefinite use in any Fragment context
     *
     * @param fragment The fragment to set at the host
     */
    public void attachFragment(Fragment fragment, String screenId) {
        // screenId becomes the host's key for removing this screen from the stack.
        setHost(new FragmentHost(fragment, screenId));
    }

    /**
     * Abstracts the activity or fragment this manager works through. Both implementations below
     * hold weak references and return null once the referent is gone.
     */
    public interface HostContainer {

        Activity getActivity();

        Context getContext();

        FragmentManager getFragmentManager();

        Lifecycle getLifecycle();

        void requestPermissions(String rationale, String[] permissions, int requestCode);

        void startActivityForResult(Intent intent, int requestCode);

        LifecycleOwner getLifecycleOwner();

        Provider<FragmentStateStack> getScreenProvider();
    }

    /**
     * Screen-side receiver for alerts, optionally together with the destination, redirection and
     * attachments from a write-back response.
     */
    public interface AlertListener {
        void showAlerts(List<AlertModel> alerts, boolean alertsRequireDismissal);

        void showAlertsWithNavigation(List<AlertModel> alerts, boolean alertsRequireDismissal, DestinationScreen destinationScreen, Redirection redirection, Map<String, AlertResponse.AttachmentResponse> attachments, boolean isAutoAssignmentActionError);
    }

    /**
     * In this class, showSnackbarDelayed uses the warning slot, showSnackbarOrFallback the alert
     * slot, and showErrorSnackbar the info slot.
     */
    public interface SnackbarHost {
        void showWarningSnackbar(CustomSnackbar snackbar, String description);

        void showAlertSnackbar(CustomSnackbar snackbar, String description);

        void showInfoSnackbar(CustomSnackbar snackbar, String description);
    }

    private void redirectToAlp(Redirection redirection) {

        String alpId = redirection.getDestinationAlpId();
        // A redirection without an ALP id shows the generic error and does not navigate.
        if (TextUtils.isEmpty(alpId)) {
            Logger.error("Null or empty alpId for redirection: %s", redirection.getTitle());
            showGenericError();
            return;
        }

        AlpModel alpModel = alpRepository.getAlpModel(alpId);
        // Analytics only run when both the ALP model and the tracker exist; navigation happens
        // regardless.
        if (alpModel != null) {
            AnalyticsEventTracker analyticsTracker = getAnalytics();
            if (analyticsTracker != null) {
                String title = alpModel.getAlpHeaderModel() != null ? alpModel.getAlpHeaderModel().getTitle() : null;
                if (title != null) {
                    analyticsTracker.setTitle(title);
                }
                analyticsTracker.trackLauncherScreenOpen(alpModel, connectionState.isOffline());
            }
        }

        navigateToRedirection(redirection, null, null, null);
    }

    private void showGenericError() {
        // Uses the redirection error string and stays silent without a context.
        if (currentContext() != null) {
            String genericError = currentContext().getString(StringRes.redirectionError);
            showErrorMessage(genericError);
        }
    }

    private void startActionRedirection(Redirection redirection, String previousDocumentId, String previousAlpId, String masterItemId, ActionCallback callback, List<? extends ParamValue<?>> params, ParameterData parameterData, boolean allowNavigation, ParameterDocumentProperties properties, LocationTracking locationTracking, String cacheKey) {
        // Without action metadata, the action is dropped silently.
        ActionMetadataModel metaData = findActionMetadata(redirection);
        if (metaData == null) {
            return;
        }
        String actionId = null;
        // A random UUID ties the caller's callback to this action, and onWriteBackSuccess uses it
        // to find and run the callback.
        if (callback != null) {
            actionId = UUID.randomUUID().toString();
            pendingCallbacks.put(actionId, callback);
        }
        WriteBackAction writeBackAction = new WriteBackAction(metaData, redirection, previousDocumentId, previousAlpId, actionId, masterItemId, allowNavigation, locationTracking, cacheKey);

        // When the action asks for re-authentication while impersonating, a warning is shown instead of
        // submitting.
        if (writeBackStore.requiresReauth(writeBackAction) && sessionManager.isImpersonating()) {
            // Without a context, even the warning cannot be shown.
            Context context = currentContext();
            if (context == null) {
                return;
            }
            showToastMessage(context.getString(StringRes.reAuthWhileImpersonating));
            return;
        }

        // Location is needed when a parameter field asks for it or when the parameter document
        // properties contain a GPS variable.
        if (ParamValueFactory.requiresLocationPermission(metaData.getParamFields()) || ParameterValidator.INSTANCE.hasGpsVariable(properties)) {

            // With neither properties nor parameter data, the continuation prepares the write-back
            // even when permission was denied. With either present, it proceeds only on approval.
            pendingCallback = properties == null && parameterData == null
                    ? (positive -> submitWithoutData(writeBackAction, params, positive))
                    : (positive -> submitIfConfirmed(writeBackAction, params, parameterData, properties, positive));

            submitWithPermission(writeBackAction, params, parameterData, properties);
        } else {
            prepareWriteBack(writeBackAction, params, parameterData, properties);
        }
    }

    private void showToastMessage(String message) {
        // Despite the name, this shows a warning snackbar: through the host's warning slot, or
        // after a short delay on the shared presenter.
        CustomSnackbar snackbar = SnackbarFactory2.warningSnackbar(message, snackbarStyle.getValue());
        showSnackbarDelayed(snackbar, message);
    }

    @SuppressLint("CheckResult")
    public void validateCredentials(String credentials) {
        // The credential check needs a RestClient. Without one, this is only logged and nothing
        // else happens.
        RestClient restClient = chatRepository.getSyncComponent();

        if (restClient != null) {

            restClient.validateCredentials(credentials)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (response) -> onCredentialsValidated(response),
                            (throwable) -> onActionFatalError(throwable));
        } else {
            Logger.debug("Rest client is lost");
        }
    }

    private void onCredentialsValidated(ValidateCredentialsResponse response) {
        // The credentials dialog is found by the tag handleSignature used; a different or missing
        // fragment leaves dialog null.
        Fragment fragment = host.getFragmentManager().findFragmentByTag("credentials_dialog");
        TextEntryDialog dialog = fragment instanceof TextEntryDialog
                ? (TextEntryDialog) fragment
                : null;

        // Valid credentials dismiss the dialog, submit the parked action and clear it. Invalid
        // ones keep the action parked and show an error inside the dialog: the server message, or
        // the generic error when the response is null.
        if (response != null && response.isValid()) {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            saveAndSubmit(pendingWriteBack, true);
            pendingWriteBack = null;
        } else {
            String message = response != null
                    ? response.getMessage()
                    : currentContext().getString(StringRes.genericError);
            if (dialog != null) {
                dialog.showError(message);
                dialog.hideProgress();
            }
        }
    }

    private void openWirelessSettings() {
        // Opens the system wireless settings only when some activity can handle the intent;
        // otherwise it shows the no-app message.
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        if (currentContext() != null && intent.resolveActivity(currentContext().getPackageManager()) != null) {
            currentContext().startActivity(intent);
        } else {
            showNetworkSettingsError();
        }
    }

    private void showNetworkSettingsError() {
        if (currentContext() != null) {
            String genericError = currentContext().getString(StringRes.noAppAvailable);
            showErrorMessage(genericError);
        }
    }

    private void launchSsoLogin(WriteBackAction writeBackAction) {
        // The action is kept in writeBackStore while the login screen runs. An OK result with code
        // 5555 resumes it through retryPendingWriteBack.
        writeBackStore.setPendingAction(writeBackAction);
        SSOLoginActivity.startReAuth(host.getActivity(), 5555);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result returns false before the code is checked, so parked state such as
        // writeBackStore's pending action stays untouched.
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }

        // Codes map to the flows that started them: 5555 SSO re-auth, 3333 document parameters,
        // 3334 parameter input, 6666 parameter form, 2222 action parameters.
        int code = maskRequestCode(requestCode);
        switch (code) {
            case 5555:
                retryPendingWriteBack();
                return true;
            case 3333:
                Redirection redirection = getRedirectionFromIntent(data);
                if (redirection == null) {
                    CrashLogger.logException(
                            new IllegalArgumentException("Cannot navigate to destination without Redirection"),
                            "ActionManager.onActivityResult() has no Redirection");
                    return true;
                }
                List<ParamValue<?>> params = ParamsActivity.getParamValues(data);
                applyOverridesToParams(redirection, params);
                navigateToRedirection(redirection, params, null, null);
                return true;
            case 3334:
                handleIntentAlerts(data);
                return true;
            case 6666:
                // The extras are Parceler wrappers, unwrapped back to the redirection and its
                // parameter data.
                redirectWithData((Redirection) Parcels.unwrap(data.getParcelableExtra("action_model")), (ParameterData) Parcels.unwrap(data.getParcelableExtra("parameter_data")));
                return true;
        }

        switch (code) {
            case 2222:
                handleIntentAlerts(data);
                return true;
        }

        return false;
    }

    public Redirection getRedirectionFromIntent(Intent data) {
        // Prefers the redirection in the alert result extras and falls back to the one
        // ParamsActivity stores.
        Redirection redirection = AlertResultIntents.getRedirection(data);
        if (redirection == null && ParamsActivity.hasRedirectionExtra(data)) {
            redirection = (Redirection) ParamsActivity.getRedirectionExtra(data);
        }
        return redirection;
    }

    private Context currentContext() {
        // Assumes a host is attached. It returns null once the host's activity or fragment is
        // gone.
        return host.getContext();
    }

    public void setClientItemId(String clientItemId) {
        this.clientItemId = clientItemId;
    }

    private static boolean isErrorAlert(AlertModel alert) {
        return alert.getType() == AlertModel.AlertType.error;
    }

    private void showAlertDialogs(boolean isErrorAlert, List<AlertModel> alerts, boolean alertsRequireDismissal) {
        if (currentContext() == null) {
            return;
        }
        if (alerts == null) {
            alerts = Collections.emptyList();
        }

        String message = alertFormatter.formatAlertSummary(alerts);
        CustomSnackbar snackbar = buildAlertSnackbar(alerts, message, isErrorAlert, alertsRequireDismissal);

        // A single warning gets its own warning snackbar. Otherwise error alerts use the alert
        // slot and all others use the info slot; a null list is treated as empty.
        if (alerts.size() == 1 && alerts.get(0).getType() == AlertModel.AlertType.warning) {
            showAlertSnackbar(alerts.get(0));
        } else if (isErrorAlert) {
            showSnackbarOrFallback(snackbar, message);
        } else {
            showErrorSnackbar(snackbar, message);
        }
    }

    private void showAlertsIfAny(AlertResponse response) {
        // Error alerts are shown as a list. Otherwise the whole response is handled, including
        // navigation.
        if (hasErrorAlert(response)) {
            showAlertsOrDialog(response.getAlerts(), response.shouldPersistAlerts());
        } else {
            showResponseAlerts(response);
        }
    }

    private void showAlertsIfPresent(List<AlertModel> alerts, boolean alertsRequireDismissal) {
        if (alerts != null && !alerts.isEmpty()) {
            // The error flag is true when at least one alert is an error. An empty or null list
            // shows nothing.
            showAlertDialogs(alerts.stream().anyMatch(alert -> isErrorAlert(alert)), alerts, alertsRequireDismissal);
        }
    }

    private void showAlertsAndNavigate(List<AlertModel> alerts, boolean alertsRequireDismissal, DestinationScreen destinationScreen, Redirection redirection, boolean isAutoAssignmentActionError) {
        // When the screen must be dismissed, a fragment host removes its own stack entry by key,
        // while an activity host pops the top fragment of the stack.
        if (alertsRequireDismissal) {
            HostContainer currentHost = host;
            if (currentHost instanceof FragmentHost) {
                clearBackStackEntry();
            } else if (currentHost instanceof ActivityHost) {
                FragmentStateStack provider = currentScreen();
                if (provider != null) {
                    provider.popFragment();
                }
            }
        }
        // Navigation, alert display and the feedback prompt follow in that order.
        navigateToScreenOrRedirection(destinationScreen, redirection);
        showAlertsIfPresent(alerts, isAutoAssignmentActionError);
        showFeedbackPrompt();
    }

    private void navigateToScreenOrRedirection(DestinationScreen destinationScreen, Redirection redirection) {
        FragmentStateStack provider = currentScreen();
        // A prepared destination screen wins. A redirection is only followed when there is no
        // destination or no screen stack.
        if (destinationScreen != null && provider != null) {
            provider.pushScreen(destinationScreen);
            return;
        }
        if (redirection != null) {
            redirectToDocument(redirection, null);
        }
    }

    private void showFeedbackPrompt() {
        // Only for FragmentActivity hosts, and only when the feedback helper says to prompt.
        if (host.getActivity() instanceof FragmentActivity && notificationHelper.shouldPromptFeedback(currentContext())) {
            notificationHelper.promptFeedback((FragmentActivity) host.getActivity());
        }
    }

    private void showAlertsOrDialog(List<AlertModel> alerts, boolean alertsRequireDismissal) {
        WeakReference<AlertListener> reference = alertListenerRef;
        // With a listener reference, the live listener shows the alerts and the loader's listener
        // reference is cleared. If the host is ParamsActivity, that activity is finished and a
        // snackbar is also shown. Without a reference, only the snackbar path runs.
        if (reference != null) {
            AlertListener listener = reference.get();
            if (listener != null) {
                listener.showAlerts(alerts, alertsRequireDismissal);
                parameterDocumentLoader.setActionManagerRef(null);
                Activity activity = host.getActivity();
                if (activity instanceof ParamsActivity) {
                    activity.finish();
                    showAlertDialogs(true, alerts, alertsRequireDismissal);
                }
            }
        } else {
            showAlertDialogs(true, alerts, alertsRequireDismissal);
        }
    }

    private void showResponseAlerts(AlertResponse response) {
        // A null response yields no destination, no redirection, no dismissal and an empty alert
        // list.
        DestinationScreen destinationScreen = buildDestinationScreen(response);

        boolean alertsRequireDismissal = false;
        boolean isAutoAssignmentActionError = false;

        Redirection redirection = null;
        List<AlertModel> alerts = null;
        Map<String, AlertResponse.AttachmentResponse> attachmentResponseMap = null;
        String refreshMessage = null;

        if (response != null) {
            alerts = response.getAlerts();
            alertsRequireDismissal = response.isDismissScreen();
            redirection = response.getRedirection();
            attachmentResponseMap = response.getAttachments();
            isAutoAssignmentActionError = response.shouldPersistAlerts();
            refreshMessage = response.getRefreshMessage();
        }
        if (alerts == null) {
            alerts = Collections.emptyList();
        }

        // The refresh message goes to the toast messenger while offline and to the snackbar
        // messenger while online.
        if (connectionState.isOffline()) {
            toastMessenger.onMessage(refreshMessage);
        } else {
            snackbarMessenger.onError(refreshMessage);
        }

        // A live listener gets everything, plus notifyPendingAlerts. Only without one does this
        // class navigate and show the alerts itself.
        if (alertListenerRef != null) {
            AlertListener listener = alertListenerRef.get();
            if (listener != null) {
                listener.showAlertsWithNavigation(alerts, alertsRequireDismissal, destinationScreen, redirection, attachmentResponseMap, isAutoAssignmentActionError);
                notifyPendingAlerts(destinationScreen, alerts, alertsRequireDismissal, redirection, attachmentResponseMap, isAutoAssignmentActionError);
                return;
            }

        }
        showAlertsAndNavigate(alerts, alertsRequireDismissal, destinationScreen, redirection, isAutoAssignmentActionError);
    }

    private DestinationScreen buildDestinationScreen(AlertResponse response) {
        // Null when the response has no destination document or its metadata is unknown. Otherwise
        // the document is cached with the current params and the response's request context, and
        // then the destination is built from its metadata.
        if (response == null) {
            return null;
        }

        DestinationDocumentModel newDocument = response.getDestinationDocumentModel();
        if ((newDocument == null) || (newDocument.getFullDocumentNetworkModel() == null)) {
            return null;
        }

        DocumentMetadata metadata = documentRepository.getDocumentMetadata(newDocument.getFullDocumentNetworkModel().getId());
        if (metadata == null) {
            return null;
        }

        documentRepository.cacheDocument(newDocument.getFullDocumentNetworkModel(), currentParams, null, newDocument.getRequestContext(), true);
        return DestinationFactory.createFromMetadata(metadata, currentScreenId);
    }

    public void onParamsSubmitted(List<ParamValue<?>> contextParams, Object context) {
        // context must be a WriteBackAction. The submitted values replace its params before it is
        // traced and submitted.
        WriteBackAction writeBackAction = (WriteBackAction) context;

        writeBackAction.setParams(contextParams);

        String id = writeBackAction.actionMetadata.getId();
        String name = writeBackAction.actionMetadata.getName();

        TraceMetadataBundle traceMetadataBundle = TraceMetadataFactory.INSTANCE.createActionTapTrace(id, name);
        analyticsEmitter.sendMetadataBundle(traceMetadataBundle);

        saveAndSubmit(writeBackAction, true);
    }

    public void onParamUpdated(ParamValue data) {
        // Ignored without a parked action. Otherwise the value from the text dialog replaces or
        // appends the matching param, and the parked action is confirmed or submitted, then
        // cleared.
        if (pendingWriteBack == null) {
            return;
        }
        upsertParam(data);

        Redirection redirection = pendingWriteBack.getRedirection();
        if (redirection != null && !TextUtils.isEmpty(redirection.getConformationText())) {
            showConfirmationDialog(pendingWriteBack);
        } else {
            saveAndSubmit(pendingWriteBack, true);
        }

        pendingWriteBack = null;
    }

    public void upsertParam(ParamValue paramValue) {
        // Replaces the first param with the same id, or else appends. With params [a, b], an
        // update for b gives [a, b'] and an update for c gives [a, b, c]. Requires a parked action
        // with a non-null, modifiable param list.
        for (int index = 0; index < pendingWriteBack.params.getParamValues().size(); index++) {
            ParamValue<?> param = pendingWriteBack.params.getParamValues().get(index);
            if (TextUtils.equals(paramValue.getId(), param.getId())) {
                pendingWriteBack.params.getParamValues().set(index, paramValue);
                return;
            }
        }
        pendingWriteBack.params.getParamValues().add(paramValue);
    }

    private boolean hasErrorAlert(AlertResponse alertResponse) {
        // A null response, null alerts or an empty list all count as no error.
        if (alertResponse == null || alertResponse.getAlerts() == null || alertResponse.getAlerts().isEmpty()) {
            return false;
        }

        for (AlertModel alert : alertResponse.getAlerts()) {
            if (isErrorAlert(alert)) {
                return true;
            }
        }
        return false;
    }

    private void trackDocumentViewed(String docId) {
        // Scopes analytics to the document's metadata, which may be null when the id is unknown.
        AnalyticsEventTracker analytics = getAnalytics();

        if (analytics != null) {
            DocumentMetadata docMetaData = documentRepository.getDocumentMetadata(docId);
            analytics.setDocumentScope(docMetaData);
        }
    }

    private void openDestinationDocument(Redirection redirection) {
        // Analytics only: records an applet open when both the destination document and its
        // metadata resolve. No navigation happens here.
        if (redirection.getDestination() != null && redirection.getDestination().getDocumentId() != null) {

            String docId = redirection.getDestination().getDocumentId();
            DocumentMetadata duplicateMetadata = documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());

            if (duplicateMetadata != null) {
                AnalyticsEventTracker analytics = getAnalytics();
                if (analytics != null) {
                    DocumentMetadata destinationMetadata = documentRepository.getDocumentMetadata(docId);
                    analytics.loadAppScopeInfo(docId, destinationMetadata);

                    Map<String, Object> extras = new HashMap<>();
                    extras.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), connectionState.isOffline());

                    analytics.trackAppletOpen(duplicateMetadata, extras);
                }
            }
        }
    }

    private void applyFieldOverrides(WriteBackAction writeBackAction) {
        // Overrides are applied to the param list in place, right before submission.
        applyOverridesToParams(writeBackAction.redirection, writeBackAction.getParams());
    }

    /**
     * Overrides are keyed by param id. An encryption context replaces the field and table pair.
     * The overrides map must be non-null; null parameters are left as they are.
     */
    private void applyOverridesToParams(Redirection redirection, List<ParamValue<?>> parameters) {
        Map<String, FieldPropertyOverrides> overrides = redirection.getFieldPropertyOverrides();
        if (overrides.isEmpty() || parameters == null) {
            return;
        }

        for (ParamValue<?> params : parameters) {
            FieldPropertyOverrides override = overrides.get(params.getId());
            if (override == null) {
                continue;
            }

            if (override.getEncryptionContext() != null) {
                params.setEncryptionContext(override.getEncryptionContext());
            } else {
                params.setEncryptionField(override.getEncryptionField());
                params.setEncryptionTable(override.getEncryptionTable());
            }
        }
    }

    private void onWriteBackError(WriteBackAction writeBackAction, AlertResponse result, Throwable error) throws Throwable {
        trackActionFailed(writeBackAction);
    }

    private void onWriteBackSuccess(WriteBackAction writeBackAction, final boolean showAlerts, boolean showProgress, AlertResponse writeBackResponse) throws Throwable {
        // On success, the offline queue is emptied first. Then an offline cache download may
        // start, location tracking runs for a successful response, alerts show when requested, the
        // caller's callback runs, loading hides and analytics are sent.
        writeBackQueue.clearWritebackActions();

        triggerOfflineDownload(writeBackResponse);

        if (writeBackResponse.isSuccessful()) {
            trackLocation(writeBackAction.locationTracking);
        }

        if (showAlerts) {
            showAlertsIfAny(writeBackResponse);
        }

        // Removing the entry means a callback runs at most once. A null completeActionId finds
        // nothing, because only UUID keys are stored.
        ActionCallback actionCallback = pendingCallbacks.remove(writeBackAction.completeActionId);
        if (actionCallback != null) {
            actionCallback.run();
        }

        if (showProgress) {
            hideLoading();
        }

        trackDefaultEvents();

        // Function success is recorded only when the response has no error alert.
        if (!hasErrorAlert(writeBackResponse)) {
            analyticsSessionProvider.get().trackFunctionSuccess(writeBackAction.getRedirection(), connectionState.isOffline(), resolveDocumentName(writeBackAction), writeBackAction.getActionMetadata());
        }

        writeBackStore.trackReauthSuccess(writeBackAction, writeBackResponse);
    }

    private void triggerOfflineDownload(AlertResponse response) {
        // A background sync starts only for an error-free response that asks for an offline cache
        // download.
        if (!hasErrorAlert(response) && response.getTriggerOfflineCacheDownload()) {
            offlineCacheRequester.startBackgroundSync(OfflineCacheRequestType.Action.INSTANCE);
        }
    }

    private void trackLocation(LocationTracking locationTracking) {
        locationTracker.handleTrackingAction(locationTracking);
    }

    private void onWriteBackFailure(boolean showProgress, WriteBackAction writeBackAction, Throwable error) throws Throwable {
        if (showProgress) {
            hideLoading();
        }

        // With document v2 support and no network, the queued action is left in place when the
        // offline repository has pending writes, and no error is shown.
        if (networkMonitor.isDocumentV2Supported() && error instanceof ConnectivityError.NoNetworkConnectivityException) {
            if (paramRepository != null && paramRepository.hasPendingWrites()) {
                return;
            }

        }
        // Every other failure empties the queue and refreshes the offline snackbar.
        writeBackQueue.clearWritebackActions();
        offlineController.refreshSnackBar();

        // no error is shown for an end of file
        if (error instanceof EOFException) {
            return;
        }
        showWriteBackError(writeBackAction, error);
        trackDefaultEvents();
    }

    private void showWriteBackError(WriteBackAction writeBackAction, Throwable error) {
        Context context = currentContext();
        if (context == null) {
            return;
        }

        // Re-auth failures and user mismatches refresh the chat session and get their own
        // messages; any other error gets the generic message.
        ReAuthResult outcome = writeBackStore.classifyError(error);

        if (outcome == ReAuthResult.RE_AUTH_FAILED
                || outcome == ReAuthResult.RE_AUTH_FAILED_USER_MISMATCH) {
            chatRepository.refreshSession();
        }

        String message;
        switch (outcome) {
            case RE_AUTH_FAILED:
                message = context.getString(StringRes.reAuthFailed);
                break;
            case RE_AUTH_FAILED_USER_MISMATCH:
                message = context.getString(StringRes.reAuthUserMismatch);
                break;
            default:
                message = context.getString(StringRes.genericError);
                break;
        }

        // The message is shown as one error alert, logged with the error, and reported to the
        // re-auth tracker.
        showAlertsOrDialog(Collections.singletonList(new AlertModel(null, message, AlertModel.AlertType.error)), false);
        CrashLogger.logException(error, message);

        writeBackStore.trackReauthFailure(writeBackAction, message);
    }

    public void navigateToDestination(DestinationScreen destinationScreen) {
        FragmentStateStack provider = currentScreen();
        // Without a screen stack nothing happens, including analytics.
        if (provider != null) {
            provider.pushScreen(destinationScreen);

            if (destinationScreen instanceof DestinationScreen.StaticDestinationScreen) {

                DestinationScreen.StaticDestinationScreen staticDestination = (DestinationScreen.StaticDestinationScreen) destinationScreen;

                // Applet-open analytics are recorded only for list and both calendar destinations,
                // using the document id stored in the destination params.
                if (staticDestination.getType() == DestinationScreen.StaticDestinationScreen.Type.LIST
                        || staticDestination.getType() == DestinationScreen.StaticDestinationScreen.Type.CALENDAR
                        || staticDestination.getType() == DestinationScreen.StaticDestinationScreen.Type.CALENDAR2) {
                    String docId = BaseDocumentFragment.getDocumentId(staticDestination.getParams());
                    DocumentMetadata metaData = documentRepository.getDocumentMetadata(docId);
                    AnalyticsEventTracker analytics = getAnalytics();

                    if (analytics != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), connectionState.isOffline());

                        analytics.trackAppletOpen(metaData, extras);
                    }
                }
            }
        }
    }

    private FragmentStateStack currentScreen() {
        // Null when no host is attached or the host has no provider.
        if (host != null && host.getScreenProvider() != null) {
            return host.getScreenProvider().get();
        }
        return null;
    }

    private void showAlertsList(Context context, List<AlertModel> alerts, Snackbar snackbar) {
        // Opens the alert list screen for the given alerts, tagged with the current screen id.
        AlertActivity.launchAlerts(context, alerts, currentScreenId);
    }

    private void openLink(final UrlModel urlModel, String title, final ActionModel actionModel) {
        Context context = currentContext();
        // A null context or null URL does nothing.
        if (context == null || urlModel == null) {
            return;
        }

        // Link resolution runs on the computation scheduler. The result is handled on the main
        // thread, and errors are only logged.
        urlResolver.handleLink(context, urlModel)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (callback) -> onLinkResolved(urlModel, callback),
                        Logger::logError);
    }

    private void onLinkResolved(UrlModel urlModel, LinkManager.LinkHandlingResult callback) throws Throwable {
        // Records the web open for the full URL, then lets the deep-link navigator act on the
        // resolution result against the current screen stack.
        String url = urlModel.getFullUrl();
        openUrlInTab(url);
        deepLinkRouter.navigateInPlace(callback, currentScreen(), url);
    }

    private void dispatchActionModelWithData(ActionModel action, String actionTitle) throws IntentFactory.MAMBlockedException {
        // LINK and EMAIL are handled directly. Every other type becomes an intent from
        // intentFactory, built with the current offline state.
        Context context = currentContext();
        if (action.getType() == ActionType.LINK) {
            LinkActionModel linkAction = (LinkActionModel) action;
            openLink(linkAction.getLink().getUrl(), actionTitle, action);
        } else if (action.getType() == ActionType.EMAIL) {
            EmailActionModel emailAction = (EmailActionModel) action;
            if (context != null) {
                Email email = emailAction.getEmail();
                // Email needs a context. The two string resources serve as the no-app message and
                // the chooser title.
                emailSender.sendEmail(context, email.getTo(), email.getSubject(), null, email.getBody(), StringRes.noAppAvailable, StringRes.emailChooserTitle);
            }
        } else {
            Intent intent = intentFactory.createIntent(action, connectionState.isOffline());
            // A null intent shows the action-unavailable message.
            if (intent == null) {
                showStringError(StringRes.actionUnavailable);
                return;
            }

            // Phone actions show the options dialog instead of starting the intent when a
            // FragmentManager exists. Without one they fall through and start the intent.
            if (ActionType.PHONE == action.getType() && host != null) {
                FragmentManager fragmentManager = host.getFragmentManager();

                if (fragmentManager != null) {
                    PhoneOptionsDialogFragment.newInstance(((PhoneActionModel) action).getPhone(), settingsProvider.getPrimaryColor())
                            .show(fragmentManager, PhoneOptionsDialogFragment.TAG);
                    return;
                }
            }
            if (context != null) {
                intentFactory.startIntent(context, intent);
            }
        }
    }

    private void openUrlInTab(String url) {
        // Only records a mobile web open event with the URL and offline flag, and it is skipped
        // without analytics or a URL.
        AnalyticsEventTracker analytics = analyticsSessionProvider.get();
        if (analytics != null && url != null) {
            Map<String, Object> extras = new HashMap<>();
            extras.put(AnalyticsEventTracker.EventKey.URL_ADDRESS.getKeyString(), url);
            extras.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), connectionState.isOffline());

            analytics.trackMobileWebOpen(extras);
        }
    }

    private void showMamBlockedToast() {
        if (currentContext() != null) {
            Toast.makeText(currentContext(), StringRes.mamBlocked, Toast.LENGTH_LONG).show();
        }
    }

    private void onChatStopped(Disposable disposable) throws Throwable {
        // Used as doOnSubscribe for the redirected parameter document fetch in continueWriteBack;
        // it just shows loading.
        showLoading();
    }

    private void showMissingDocumentError(Throwable error) throws Throwable {
        // Shown when openParameterScreen fails to fetch the parameter document.
        String missingDocument = resources.getString(StringRes.parameterDocumentLoadError);
        showErrorMessage(missingDocument);
    }

    private void showLoadFailure(Throwable error) throws Throwable {
        // Shown when continueWriteBack fails to fetch the redirected parameter document.
        String errorMessage = resources.getString(StringRes.parameterDocumentLoadError);
        showErrorMessage(errorMessage);
    }

    public void showErrorMessage(String errorMessage) {
        // An error snackbar, routed to the host's alert slot when a host is alive.
        showSnackbarOrFallback(SnackbarFactory2.errorSnackbar(errorMessage, snackbarStyle.getValue()), errorMessage);
    }

    private void onScreenTrigger(WriteBackAction writeBackAction, Disposable disposable) throws Throwable {
        // Serves as doOnSubscribe for submissions, so the trigger screen is traced as the request
        // starts.
        trackActionEvent(writeBackAction, currentScreenId);
    }

    /**
     * A static bridge that routes without going through redirectionGate and returns Unit for
     * callers expecting a result.
     */
    public static Unit dispatchRedirectionFrom(ActionManager actionManager, Redirection redirection, String previousDocumentId, String previousAlpId, String masterItemId, ActionCallback callback, List<? extends ParamValue<?>> params, ParameterData embeddedParameterData, boolean allowNavigation, ParameterDocumentProperties properties, String actionTitle, LocationTracking locationTracking, String parameterDocumentKey) {
        return actionManager.dispatchRedirection(redirection, previousDocumentId, previousAlpId, masterItemId, callback, params, embeddedParameterData, allowNavigation, properties, actionTitle, locationTracking, parameterDocumentKey);
    }

    private Unit dispatchRedirection(Redirection redirection, String previousDocumentId, String previousAlpId, String masterItemId, ActionCallback callback, List<? extends ParamValue<?>> params, ParameterData embeddedParameterData, boolean allowNavigation, ParameterDocumentProperties properties, String actionTitle, LocationTracking locationTracking, String parameterDocumentKey) {
        // Calls routeRedirection directly, skipping the null, offline and gate checks that
        // processRedirection applies.
        routeRedirection(redirection, previousDocumentId, previousAlpId, masterItemId, callback, params, embeddedParameterData, allowNavigation, properties, actionTitle, locationTracking, parameterDocumentKey);
        return Unit.INSTANCE;
    }

    public CustomSnackbar buildAlertSnackbar(List<AlertModel> alerts, String description, boolean isErrorAlert, boolean alertsRequireDismissal) {
        CustomSnackbar snackbar;
        // Severity depends on two flags. With dismissal, an error gives an error snackbar with
        // text and a non-error gives a success snackbar. Without dismissal, it is an error
        // snackbar or a short success snackbar.
        if (alertsRequireDismissal) {
            snackbar = isErrorAlert
                    ? SnackbarFactory2.errorSnackbarWithText(description, snackbarStyle.getValue())
                    : SnackbarFactory2.successSnackbar(description, snackbarStyle.getValue());
        } else if (isErrorAlert) {
            snackbar = SnackbarFactory2.errorSnackbar(description, snackbarStyle.getValue());
        } else {
            snackbar = SnackbarFactory2.successSnackbarShort(description, snackbarStyle.getValue());
        }

        DestinationScreen destination = DestinationFactory.create(
                DestinationScreen.StaticDestinationScreen.Type.ALERTS,
                AlertDestinationArgs.forAlerts(alerts, currentScreenId)
        );

        SnackbarAction destinationIntent = SnackbarAction.forDestination(StringRes.viewAlerts, destination);
        snackbar.setTag(currentScreenId);

        // The action depends on the count. One alert gets an open action when it has a
        // redirection, or a dismiss action otherwise, plus an extra link to its alerts screen.
        // Several alerts link to the alerts destination when a screen stack exists, and to
        // AlertActivity otherwise. alerts must be non-null.
        if (alerts.size() == 1) {
            AlertModel alert = alerts.get(0);
            if (alert.getRedirection() != null) {
                DocumentMetadata targetMetaData = documentRepository.getDocumentMetadata(alert.getRedirection().getDestinationDocumentId());
                snackbar.setAction(StringRes.openRedirection, (s) -> redirectFromAlert(alert, targetMetaData, s));
            } else {
                snackbar.setAction(StringRes.dismiss, Snackbar::dismiss);
            }
            snackbar.setExtraIntent(destinationIntent);
        } else if (currentScreen() != null) {
            snackbar.setIntent(destinationIntent);
        } else {
            Context context = currentContext();
            if (context != null) {
                snackbar.setAction(StringRes.viewAlerts, (s) -> showAlertsList(context, alerts, s));
            } else {
                CrashLogger.logMessage("Context and FragmntStackManager null in ActionManager.getCustomSnackbar");
            }
        }
        return snackbar;
    }

    private void redirectFromAlert(final AlertModel alert, final DocumentMetadata targetMetaData, final Snackbar snackbar) {
        // Opens the parameter screen for the alert's redirection, using metadata resolved when the
        // snackbar was built. openParameterScreen shows the generic error when that metadata is
        // null.
        openParameterScreen(alert.getRedirection(), targetMetaData, null);
    }

    @Override
    public void onSegmentSelected(int pageIndex) {
        // Stored for the next submitActionRequest.
        this.pageIndex = pageIndex;
    }

    private void showWarningSnackbar() {
        // The Settings action opens the wireless settings and dismisses the snackbar.
        CustomSnackbar warningSnackbar = CustomSnackbar.makeWithResId(StringRes.noNetworkConnection, Severity.WARNING, snackbarStyle.getValue())
                .withActionResId(StringRes.settings, snackbar -> onOpenSettingsClicked(snackbar));
        if (currentContext() != null) {
            showSnackbarOrFallback(warningSnackbar, currentContext().getString(StringRes.noNetworkConnection));
        }
    }

    private void onOpenSettingsClicked(Snackbar snackbar) {
        openWirelessSettings();
        snackbar.dismiss();
    }

    private void showSnackbarOnHost(CustomSnackbar snackbar) {
        displaySnackbar(snackbar);
    }

    private void showErrorSnackbar(CustomSnackbar errorSnackbar, String description) {
        // A live host shows it in its info slot; otherwise the shared presenter shows it.
        if (snackbarHostRef != null) {
            SnackbarHost host = snackbarHostRef.get();
            if (host != null) {
                host.showInfoSnackbar(errorSnackbar, description);
                return;
            }
        }
        displaySnackbar(errorSnackbar);
    }

    private void showSnackbarOrFallback(CustomSnackbar snackbar, String description) {
        // A live host gets the alert slot; a missing or collected host falls back to the shared
        // presenter.
        if (snackbarHostRef != null) {
            SnackbarHost host = snackbarHostRef.get();
            if (host != null) {
                host.showAlertSnackbar(snackbar, description);
            } else {
                displaySnackbar(snackbar);
            }
        } else {
            displaySnackbar(snackbar);
        }
    }

    private void showAlertSnackbar(AlertModel alertModel) {
        // The alert body becomes a warning with a link to that single alert's screen.
        String description = alertModel.getBody();
        CustomSnackbar snackbar = SnackbarFactory2.warningSnackbar(description, snackbarStyle.getValue());
        DestinationScreen destination = DestinationFactory.create(
                DestinationScreen.StaticDestinationScreen.Type.ALERTS,
                AlertDestinationArgs.forAlert(alertModel, currentScreenId));

        snackbar.setExtraIntent(SnackbarAction.forDestination(StringRes.viewAlerts, destination));
        showSnackbarDelayed(snackbar, description);
    }

    private void showSnackbarDelayed(CustomSnackbar snackbar, String description) {
        if (snackbarHostRef != null) {
            SnackbarHost host = snackbarHostRef.get();
            if (host != null) {
                host.showWarningSnackbar(snackbar, description);
                return;
            }
        }
        // Without a live host, the shared presenter shows it 250 ms later through uiHandler.
        uiHandler.postDelayed(() -> showSnackbarOnHost(snackbar), 250L);
    }

    private void displaySnackbar(CustomSnackbar snackbar) {
        snackbarPresenter.postSnackbar(snackbar);
    }

    private void handleIntentAlerts(Intent intent) {
        // Maps the result extras onto showAlertsAndNavigate: the dismiss-screen extra fills
        // alertsRequireDismissal, and the alerts-require-dismissal extra fills the last flag.
        showAlertsAndNavigate(
                AlertResultIntents.getAlerts(intent),
                AlertResultIntents.getDismissScreen(intent),
                AlertResultIntents.getDestinationScreen(intent),
                AlertResultIntents.getRedirection(intent),
                AlertResultIntents.getAlertsRequireDismissal(intent));
    }

    private void clearBackStackEntry() {
        // The cast holds because the only caller checks instanceof FragmentHost first. The key is
        // the screen id given to attachFragment.
        final FragmentHost fragmentHost = (FragmentHost) host;
        FragmentStateStack provider = currentScreen();
        if (provider != null) {
            provider.remove(fragmentHost.getKey());
        }
    }

    private void notifyPendingAlerts(DestinationScreen destinationScreen, List<AlertModel> alerts, boolean alertsRequireDismissal, Redirection redirection, Map<String, AlertResponse.AttachmentResponse> attachmentResponseMap, boolean isAutoAssignmentActionError) {
        // Delivers the same alerts once to the listener stored on the parameter document loader,
        // then clears it so later responses do not reach it.
        if (parameterDocumentLoader.getActionManagerRef() != null) {
            AlertListener listener = parameterDocumentLoader.getActionManagerRef().get();
            if (listener != null) {
                listener.showAlertsWithNavigation(alerts, alertsRequireDismissal, destinationScreen, redirection, attachmentResponseMap, isAutoAssignmentActionError);
                parameterDocumentLoader.setActionManagerRef(null);
            }
        }
    }

    /**
     * Fragment-backed host. The screen provider is captured once, at construction, from the
     * fragment's activity. Dialogs use the child fragment manager, and the context falls back to
     * the application context when the fragment is alive but has no context.
     */
    private class FragmentHost implements HostContainer {

        private final WeakReference<Fragment> fragmentRef;
        private final String key;
        private Provider<FragmentStateStack> screenProvider;

        FragmentHost(Fragment fragment, String key) {
            fragmentRef = new WeakReference<>(fragment);
            this.key = key;
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MenuItemsSource) {
                screenProvider = ((MenuItemsSource) activity).getMenuProvider();
            }
        }

        @Override
        public Provider<FragmentStateStack> getScreenProvider() {
            return screenProvider;
        }

        @Override
        public LifecycleOwner getLifecycleOwner() {
            return fragmentRef.get();
        }

        @Override
        public void requestPermissions(String rationale, String[] permissions, int requestCode) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                ActionManager.this.permissionManager.requestPermissionsFromFragment(fragment, rationale, permissions, requestCode);
            }
        }

        @Override
        public Activity getActivity() {
            Fragment fragment = fragmentRef.get();
            return fragment != null ? fragment.getActivity() : null;
        }

        @Override
        public FragmentManager getFragmentManager() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            return fragment.getChildFragmentManager();
        }

        public String getKey() {
            return key;
        }

        @Override
        public Context getContext() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            return fragment.getContext() != null ? fragment.getContext() : ActionManager.this.appContext;
        }

        @Override
        public Lifecycle getLifecycle() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            return fragment.getLifecycle();
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Activity-backed host. Unlike FragmentHost, it looks up the screen provider on every call,
     * and it uses the support fragment manager.
     */
    private class ActivityHost implements HostContainer {

        private final WeakReference<FragmentActivity> activityRef;

        ActivityHost(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Provider<FragmentStateStack> getScreenProvider() {
            FragmentActivity activity = activityRef.get();
            if (activity instanceof MenuItemsSource) {
                return ((MenuItemsSource) activity).getMenuProvider();
            }
            return null;
        }

        @Override
        public LifecycleOwner getLifecycleOwner() {
            return activityRef.get();
        }

        @Override
        public void requestPermissions(String rationale, String[] permissions, int requestCode) {
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                ActionManager.this.permissionManager.requestPermissionsFromActivity(activity, rationale, permissions, requestCode);
            }
        }

        @Override
        public Activity getActivity() {
            return activityRef.get();
        }

        @Override
        public FragmentManager getFragmentManager() {
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            return activity.getSupportFragmentManager();
        }

        @Override
        public Context getContext() {
            return activityRef.get();
        }

        @Override
        public Lifecycle getLifecycle() {
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            return activity.getLifecycle();
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            }
        }

    }
}
