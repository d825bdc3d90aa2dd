package app.servicenow;

import android.content.res.Resources;
import android.text.TextUtils;

import api.MobileApi;
import api.mobile.ApiVersion;
import api.mobile.GeolocationUploadHelper;

import app.accessibility4.CrashReportingLogger;
import app.document.DocumentRepository2;
import app.document.MobileScriptApi;
import app.offline2.OfflineWriteBackBuilder;
import app.upload.AttachmentUploader;
import app.visualization.VisualizationClient;

import attachment.CapabilityChecker;
import app.rest.RestCallback;
import com.zennetec.sdk.analytics.EventTracker;
import java.util.Map;
import api.mobile.GeoLocationData;
import api.mobile.LogListener;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.rest.bodies.ParameterCustomMapBody;
import com.zennetec.sdk.rest.bodies.BatchHeader;
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.bodies.PostDocumentBody;
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody;
import com.zennetec.sdk.rest.bodies.PostListBody;
import com.zennetec.sdk.rest.bodies.GetGroupBody;
import com.zennetec.sdk.rest.bodies.GetItemSectionsItemsBody;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.bodies.PostSearchListBody;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.responces.ListResponse;
import app.visualization.OfflineSnackbarBuilder;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchRequestElement;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.BatchResponseElement;
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody;
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody;
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType;
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata;
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse;
import com.zennetec.sdk.rest.responces.ReportResponse;
import app.visualization.VisualizationDataConfigBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext;
import com.zennetec.sdk.rest.bodies.PushActionBody;
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody;
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest;
import com.zennetec.sdk.rest.bodies.UserPreferencesBody;
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody;
import com.zennetec.sdk.rest.bodies.VariantRequestBody;
import com.zennetec.sdk.rest.models.TransactionInformation;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.general.BadgeCountsModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse;
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult;
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList;
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse;
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.MentionResponse;
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse;
import com.zennetec.sdk.rest.responces.RedirectionResponse;
import com.zennetec.sdk.rest.responces.ResultResponse;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import impersonation.ConsentResult;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;
import com.zennetec.sdk.rest.bodies.RecordBody;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse;
import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;
import com.zennetec.sdk.rest.models.events.EventResult;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse;
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import dagger.Lazy;
import javax.inject.Provider;
import uo.Service;

/**
 * The instance's REST API as the app calls it: one facade over the Retrofit API ({@link MobileApi}),
 * the raw-URL download service, the attachment uploader, the mobile scripts (document API v2), the
 * response converters and the document rules.
 */
public class RestClient {

    private final MobileApi api;
    private final Resources resources;
    private final AttachmentUploader attachmentUploader;
    private final Service service;
    private final Lazy<GeolocationUploadHelper> geolocationUploadHelper;
    private final VisualizationClient visualizationClient;
    private final DocumentRulesApi documentRules;
    private final DataConverter dataConverter;
    private final CrashReportingLogger crashLogger;
    private final Provider<ApiVersion> apiVersion;
    private final MobileScriptApi mobileScriptApi;
    private final DocumentRepository2 documentRepository;
    private final ReleaseCodename releaseCodename;
    private final CapabilityChecker capabilityChecker;
    private final OfflineWriteBackBuilder offlineWriteBackBuilder;
    private final EventTracker eventTracker;
    /** The downloads started, by URL, so that a screen can cancel its own. */
    private final Map<String, RestRequestHandle> downloads = new java.util.concurrent.ConcurrentHashMap<>();

    public RestClient(MobileApi api, Resources resources, AttachmentUploader attachmentUploader,
            Service service, Lazy<GeolocationUploadHelper> geolocationUploadHelper,
            VisualizationClient visualizationClient, DocumentRulesApi documentRules,
            DataConverter dataConverter, CrashReportingLogger crashLogger,
            Provider<ApiVersion> apiVersion, MobileScriptApi mobileScriptApi,
            DocumentRepository2 documentRepository, ReleaseCodename releaseCodename,
            CapabilityChecker capabilityChecker, OfflineWriteBackBuilder offlineWriteBackBuilder,
            EventTracker eventTracker) {
        this.api = api;
        this.resources = resources;
        this.attachmentUploader = attachmentUploader;
        this.service = service;
        this.geolocationUploadHelper = geolocationUploadHelper;
        this.visualizationClient = visualizationClient;
        this.documentRules = documentRules;
        this.dataConverter = dataConverter;
        this.crashLogger = crashLogger;
        this.apiVersion = apiVersion;
        this.mobileScriptApi = mobileScriptApi;
        this.documentRepository = documentRepository;
        this.releaseCodename = releaseCodename;
        this.capabilityChecker = capabilityChecker;
        this.offlineWriteBackBuilder = offlineWriteBackBuilder;
        this.eventTracker = eventTracker;
    }

    /** The instance's Retrofit API itself, for the repositories that call it directly (global search). */
    public MobileApi getApi() {
        return api;
    }

    static final String PREF_SCHEDULED_DOWNLOAD = "glide.sg.offline.scheduled_download.enabled";
    static final String PREF_INCREMENTAL = "glide.sg.offline.incremental.enabled";

    /** Tags the crash reports with the instance's release again. */
    public void refreshConfiguration() {
        crashLogger.setRelease(releaseCodename.name());
    }

    public Single<ServerPropertiesResponse> fetchServerProperties() {
        return api.getServerProperties();
    }

    public Single<com.zennetec.sdk.rest.responces.ApplicationsResponse> getApplications() {
        return api.getApplications();
    }

    public Single<BadgeCountsModel> getBadgeCount(List<String> badgeIds) {
        return api.getBadgeCounts(TextUtils.join(",", badgeIds));
    }

    public Single<List<TransactionInformation>> getTransactionInformation(List<String> transactionIds) {
        return api.getTransactionInfo(new TransactionInformationRequest(transactionIds));
    }

    public Single<ValidateCredentialsResponse> validateCredentials(String credentials) {
        return api.validateCredentials(new ValidateCredentialsBody(credentials));
    }

    public Single<ImpersonateRoleResponse> getImpersonationSession() {
        return api.getImpersonationSession();
    }

    public Single<ResultResponse<ConsentResult>> impersonateUser(String userId) {
        return api.impersonateUser(userId);
    }

    /** The record's document, with the document rules applied. */
    public Single<FullDocumentNetworkModel> getFullDocument(String tableName, String recordId) {
        return api.postRecordDocument(new RecordBody(tableName, recordId))
                .flatMap(document -> documentRules.q(document.toString()));
    }

    /**
     * The document as the instance gives it for these parameter values in this context (the
     * screen's context as text), with the document rules applied.
     */
    public Single<FullDocumentNetworkModel> fetchDocument(String documentId, List<? extends ParamValue<?>> params,
            String documentContext) {
        PostDocumentBody body = new PostDocumentBody(documentId, DOCUMENT_REQUESTS.m(documentContext), submittedForm(null, params));
        return (isV2() ? api.postDocumentV2(body, documentId) : api.postDocument(body, documentId))
                .flatMap(json -> documentRules.q(json.toString()));
    }

    /** The values of the list parameter {@code parameterId} (list {@code listId}), with the form's other values. */
    public Single<ListResponse> fetchParamList(String parameterId, String listId, List<? extends ParamValue<?>> params,
            String documentId, String defaultValueId) {
        return api.postList(new PostListBody(parameterId, documentId, submittedForm(null, params), defaultValueId), listId);
    }

    /**
     * A page of the values of a filter's list parameter that match the search: up to {@code limit}
     * rows from {@code paginationContext} (the start when null), searched in {@code searchParameter}.
     */
    public Single<ListResponse> fetchParamListWithScript(String parameterId, String listId, List<? extends ParamValue<?>> params,
            String documentId, String searchQuery, String paginationContext, int limit, String searchParameter) {
        return api.postFilterList(new PostFilterSearchListBody(parameterId, documentId, submittedForm(searchQuery, params),
                paginationContext, limit, searchParameter), listId);
    }

    /** As {@link #fetchParamListWithScript}, a page of the list parameter's values that match the search, through the list search. */
    public Single<ListResponse> fetchParamListRest(String parameterId, String listId, List<? extends ParamValue<?>> params,
            String documentId, String searchQuery, String paginationContext, int limit, String searchParameter) {
        return api.postSearchList(new PostSearchListBody(submittedForm(searchQuery, params), parameterId, documentId,
                paginationContext, limit, searchParameter), listId);
    }

    /**
     * A page of the group {@code groupId} of the list document {@code documentId} (the first when
     * {@code paginationContext} is null), filtered by the screen's filter values; converted.
     */
    public Single<SGVGroup<ListTemplateItem>> fetchGroup(String documentId, String groupId, String paginationContext,
            List<ServerParamValue<?>> filters, com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            List<? extends ParamValue<?>> filterParams) {
        GetGroupBody body = new GetGroupBody(paginationContext, formOf(filters, filterParams), parameterData, null, null);
        return (isV2() ? api.getGroupV2(body, groupId, documentId) : api.getGroup(body, groupId, documentId))
                .flatMap(json -> dataConverter.convertListTemplateGroups(json, documentId));
    }

    /** The items of the item sections {@code sectionIds} of a screen in its context (the screen's context as text); converted. */
    public Single<GetItemSectionsItemsResponse> initializeItemSections(String documentContext, List<String> sectionIds) {
        GetItemSectionsItemsBody body = new GetItemSectionsItemsBody(sectionIds, DOCUMENT_REQUESTS.m(documentContext));
        return isV2() ? api.initializeItemSectionsV2(body).flatMap(dataConverter::convertSectionItemsAsync) : api.initializeItemSections(body);
    }

    /**
     * A group of the calendar document (its days under the query's time span), asked for with the
     * screen's values, the filters' values, its parameter data and context; converted.
     */
    public Single<SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem>> getCalendar2Group(
            com.zennetec.sdk.rest.bodies.QueryParameters queryParameters, String groupId, String documentId,
            List<ServerParamValue<?>> uiParams, com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            String documentContext, List<? extends ParamValue<?>> filterParams) {
        GetGroupBody body = new GetGroupBody(null, formOf(uiParams, filterParams), parameterData, queryParameters,
                DOCUMENT_REQUESTS.m(documentContext));
        return (isV2() ? api.getGroupV2(body, groupId, documentId) : api.getGroup(body, groupId, documentId))
                .flatMap(json -> dataConverter.convertCalendar2Groups(json, documentId));
    }

    /** How many items the calendar document shows on each day from {@code startDate} to {@code endDate} (epoch milliseconds). */
    public Single<com.zennetec.sdk.rest.responces.DailyItemsCountsResponse> getDailyItemsCounts(String documentId, JsonElement documentContext,
            List<ServerParamValue<?>> uiParams, com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            List<? extends ParamValue<?>> filterParams, long startDate, long endDate) {
        return api.getDailyItemsCounts(new com.zennetec.sdk.rest.bodies.DailyCountersRequestBody(documentId, documentContext,
                formOf(uiParams, filterParams), parameterData, startDate, endDate));
    }

    /** The screen's values and the filters' values (as the server takes them) in one submitted form. */
    private static SubmittedForm formOf(List<ServerParamValue<?>> uiParams, List<? extends ParamValue<?>> filterParams) {
        List<ServerParamValue<?>> params = new ArrayList<>();
        if (uiParams != null) {
            params.addAll(uiParams);
        }
        params.addAll(DOCUMENT_REQUESTS.convertToServerParams(filterParams));
        SubmittedForm form = new SubmittedForm(null);
        form.setParams(params);
        return form;
    }

    /** The form a request submits: the search typed (if any) and the parameter values as the server takes them. */
    private static SubmittedForm submittedForm(String searchQuery, List<? extends ParamValue<?>> params) {
        SubmittedForm form = new SubmittedForm(searchQuery);
        form.setParams(DOCUMENT_REQUESTS.convertToServerParams(params));
        return form;
    }

    private static final OfflineSnackbarBuilder DOCUMENT_REQUESTS = new OfflineSnackbarBuilder();

    /**
     * The document a favorite opens, with the document rules applied: as the favorite navigates
     * to it, or (reload) requested again through the favorite's navigation.
     */
    public Single<FullDocumentNetworkModel> getFavoriteDocument(String favoriteId, boolean reload) {
        String timeZoneId = java.util.TimeZone.getDefault().getID();
        Single<JsonElement> document = reload
                ? api.navigateToFavorite(favoriteId, new com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody(), timeZoneId)
                : isV2() ? api.getFavoriteNavigationV2(favoriteId, timeZoneId) : api.getFavoriteNavigation(favoriteId, timeZoneId);
        return document.flatMap(json -> documentRules.q(json.toString()));
    }

    /**
     * The map document of a parameter screen's custom map input, asked for with the input's
     * attributes, the field that takes the answer, the screen's data and the widget; the document
     * rules applied.
     */
    public Single<FullDocumentNetworkModel> getCustomMap(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes attributes,
            String responseFieldName, com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            JsonElement widget) {
        ParameterCustomMapBody body = new ParameterCustomMapBody(attributes, responseFieldName, parameterData, widget);
        return (isV2() ? api.postCustomMapV2(body) : api.postCustomMap(body)).flatMap(json -> documentRules.q(json.toString()));
    }

    /**
     * A page of a reference list (the floors a reservation picks from), asked for with the body
     * that ReferenceListDocumentFetcher fills from the same arguments, converted. The filter, screen
     * and group have no field in the body.
     */
    public Single<ParameterReferenceListResponse> getReferenceList(JsonElement paginationContext,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes attributes,
            String dependentValue, String searchQueryString, JsonElement context,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            String buttonId, String currentValue, List<? extends ParamValue<?>> filterParams, String screenId, String groupId) {
        com.zennetec.sdk.rest.bodies.ParameterReferenceListBody body = new com.zennetec.sdk.rest.bodies.ParameterReferenceListBody(
                paginationContext, attributes, dependentValue, searchQueryString, context, parameterData, buttonId, currentValue);
        return (isV2() ? api.postReferenceListV2(body) : api.postReferenceList(body)).flatMap(dataConverter::convertParameterReferenceList);
    }

    /** The token of the custom map {@code externalId} of the provider, for the document's map. */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse> getCustomMapToken(
            String externalId, String providerId, String documentId) {
        return api.getCustomMapToken(externalId, providerId, documentId);
    }

    /**
     * Runs the client event {@code eventId} (a button's on-click event) on the instance, in the
     * request context of the screen and the user's time zone; its result, converted.
     */
    public Single<EventResult> executeEvent(String eventId, String requestContext, java.util.TimeZone timeZone) {
        return api.postEventResult(new com.zennetec.sdk.rest.models.events.EventResultBody(eventId, requestContext, timeZone.getID()))
                .flatMap(dataConverter::convertEventResult);
    }

    /** The refreshed item of the record {@code recordId} (a form screen's client refresh), converted. */
    public Single<RefreshedItem> getRefreshedItem(String recordId) {
        return api.postItemV2(new com.zennetec.sdk.rest.bodies.PostItemBody(), recordId)
                .flatMap(dataConverter::convertRefreshedItem);
    }

    /** The alert a form screen's alert redirection asks for. */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel> getScreenAlert(
            com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel redirection, String screenId) {
        return api.postScreenAlert(redirection, screenId);
    }

    /** The applet launcher page (ALP) {@code alpId}: its header and sections. */
    public Single<com.zennetec.sdk.rest.models.clp.AlpModel> getAppletLauncher(String alpId) {
        return api.getAppletLauncher(alpId);
    }

    /** The server filters of the screen {@code documentId}. */
    public Single<com.zennetec.sdk.rest.responces.SGFilterResponse> getFilters(String documentId) {
        return api.postFilter(new com.zennetec.sdk.rest.bodies.SGFilterRequest(), documentId);
    }

    public Single<MentionResponse> searchUsersForMention(String atMentionRedirectUrl, String searchTerm, int limit) {
        return api.getAtMentionResults(atMentionRedirectUrl, searchTerm, limit);
    }

    /** The signed-in user; an answer without a user fails. */
    public Single<UserModel> getCurrentUser() {
        return api.getCurrentUser().map(RestClient::requireResult);
    }

    /** The document a universal link opens, with the context it was fetched under. */
    public Single<UniversalLinkDocumentResponse> getUniversalLinkDocument(String link) {
        return api.getUniversalLinkDocument(link);
    }

    /** The action button a launch-button deep link names (its payload, URL-safe base64 JSON, holds the ButtonId). */
    public Single<ActionButtonModel> fetchActionButton(String payload) {
        return Single.fromCallable(() -> JsonParser.parseString(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8))
                .getAsJsonObject().get("ButtonId").getAsString())
                .flatMap(buttonId -> api.getLaunchButtonDeeplink(payload).flatMap(json -> dataConverter.convertButton(buttonId, json)));
    }

    /** The redirection a deep link's payload leads to; an answer without one fails. */
    public Single<Redirection> getRedirection(String payload) {
        return api.getDeeplinkRedirect(payload).map(RestClient::requireResult);
    }

    /** Runs the write-back action {@code actionId}; the alerts it answers with. */
    public Single<AlertResponse> postWriteBackAction(PostWriteBackActionBody body, String actionId, String reauthToken) {
        return api.postWriteBackAction(body, actionId, reauthToken);
    }

    /** Submits a chat action's client input form; the answer is the chat's configuration. */
    public Single<JsonElement> submitClientInputForm(String actionId, JsonElement context, SubmittedForm form,
            StartSessionRequest request) {
        return api.postChatHandshake(actionId, new ChatHandshakeBody(context, form, request));
    }

    /** Posts a message of the user to the chat. */
    public Completable postChatMessage(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return api.postChatMessage(message);
    }

    public Single<ImpersonateListResponse> getImpersonationUsers(int start, String filter) {
        return api.getImpersonationUsers(start, filter);
    }

    /** The favorites API moved to v2 with document API v2. */
    public Single<FavoriteList> getFavorites() {
        return isV2() ? api.getFavoritesV2() : api.getFavorites();
    }

    public Single<FavoriteModel> addFavorite(String title, String documentId, FavoriteContext context) {
        CreateFavoriteBody body = new CreateFavoriteBody(title, documentId, new Gson().toJsonTree(context));
        return isV2() ? api.createFavoriteV2(body) : api.createFavorite(body);
    }

    public Completable deleteFavorite(String favoriteId) {
        return isV2() ? api.deleteFavoriteV2(favoriteId) : api.deleteFavorite(favoriteId);
    }

    public Single<FavoriteModel> renameFavorite(String favoriteId, String title) {
        RenameFavoriteBody body = new RenameFavoriteBody(title);
        return isV2() ? api.renameFavoriteV2(favoriteId, body) : api.renameFavorite(favoriteId, body);
    }

    public Single<ChangeVariantResponse> selectVariant(String themeId, String variantId) {
        return api.changeThemeVariant(new VariantRequestBody(themeId, variantId));
    }

    public Single<ResultResponse<NotificationOperationResult>> updateNotificationsState(String platform,
            String appName, String state, UpdateNotificationStateBody body) {
        return api.updateNotificationState(platform, appName, state, body);
    }

    /** A page of the user's push notifications of the given types (comma-separated), from offset. */
    public Single<ResultResponse<PushNotificationsList>> getPushNotifications(String platform, String appName, String types,
            int offset, int limit) {
        return api.getPushNotifications(platform, appName, types, offset, limit);
    }

    /** Removes the notifications (their request ids, comma-separated) from the user's list on the instance. */
    public Single<ResultResponse<NotificationOperationResult>> removeNotifications(String platform, String appName,
            String types, String mobileRequestIds) {
        return api.removeNotifications(platform, appName, types, mobileRequestIds);
    }

    /** The count the server now holds; an answer without a result fails. */
    public Single<BadgeCountStateResponse> updateNotificationBadgeCount(String appName, BadgeCountStateBody body) {
        return api.updateBadgeCountState(appName, body).map(RestClient::requireResult);
    }

    public Single<AlertResponse> performAlertAction(String pushId, String pushActionId, String documentId,
            ContextRecord contextRecord, String responseText) {
        return api.postPushAction(new PushActionBody(pushId, pushActionId, documentId, contextRecord, responseText));
    }

    /** One tracked event, sent to the analytics stream named after it; an external user's event says so. */
    public Completable postEvent(Map<String, String> properties, String eventName, boolean externalUser) {
        Map<String, String> body = new java.util.HashMap<>(properties);
        body.put("external_user", String.valueOf(externalUser));
        return api.sendAnalytic(eventName, body);
    }

    /** Whether the instance takes analytics events, that is, its analytics framework is not disabled. */
    public Single<Boolean> getTrackingEnabled() {
        return api.getAnalyticsFrameworkDisabled().map(result -> !result.isDisabled());
    }

    /**
     * The instance's answer as it came (OfflineWriteBackSynchronizer converts it and hands it to the
     * offline scripts too); document API v2 answers in its own form.
     */
    public Single<JsonElement> postOfflineWriteBackActions(PostOfflineWriteBackActionsBody body) {
        if (isV2()) {
            return api.synchronizeOfflineWriteBacksV2(body);
        }
        return api.synchronizeOfflineWriteBacks(body).map(response -> new Gson().toJsonTree(response));
    }

    /**
     * The offline payload of the user, generated on the instance (for document API v2 with the sync
     * filter as its type) and then retrieved by the result id the generation answers.
     */
    public Single<okhttp3.ResponseBody> fetchOfflineCache(String syncFilter) {
        if (isV2()) {
            return api.generateOfflineDataV2(syncFilter)
                    .flatMap(response -> api.retrieveOfflineResultV2(requireResult(response).getResultId()));
        }
        return api.requestOfflineGeneration()
                .flatMap(response -> api.retrieveOfflineResult(requireResult(response).getResultId()));
    }

    /** The user client (menus, tab bar, themes) as the instance answers it for the mobile event (Login after a login). */
    public Single<com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel> getUserClient(String mobileEvent) {
        return isV2() ? api.getUserClientV2(mobileEvent) : api.getUserClient(mobileEvent);
    }

    /** What changed in the offline payload {@code resultId} since the payload timestamp (null: since its generation). */
    public Single<okhttp3.ResponseBody> fetchIncrementalCache(String resultId, Long lastUpdateTimestamp) {
        return isV2() ? api.retrieveIncrementalResultV2(resultId, lastUpdateTimestamp)
                : api.retrieveIncrementalResult(resultId, lastUpdateTimestamp);
    }

    public Single<List<BatchResponseElement>> uploadLocations(List<GeoLocationData> locations, String sessionId) {
        return geolocationUploadHelper.get().uploadLocation(locations, sessionId);
    }

    public Single<Boolean> userEnabledOfIncrementalDownloadStatus() {
        return api.getOfflineDownloadPreferences().map(response -> requireResult(response).isEnabled(PREF_INCREMENTAL));
    }

    public Single<Boolean> postUserEnabledIncrementalDownloadEnabled(boolean enabled) {
        return postPreference(PREF_SCHEDULED_DOWNLOAD, enabled);
    }

    public Single<Boolean> postUserEnabledIncrementalDownloadPreference(boolean enabled) {
        return postPreference(PREF_INCREMENTAL, enabled);
    }

    public Single<Boolean> postUserEnabledIncrementalDownloadStatus(boolean enabled) {
        return postPreference(PREF_INCREMENTAL, enabled);
    }

    private Single<Boolean> postPreference(String name, boolean enabled) {
        return api.postPreferences(new UserPreferencesBody(Collections.singletonMap(name, String.valueOf(enabled))))
                .andThen(Single.just(enabled));
    }

    /** Starts the upload; the id it answers with cancels it (cancelRequest). */
    public Single<String> uploadFile(UrlModel urlModel, File file, String fileName, String contentType,
            String uploadId, LogListener listener) {
        return Single.fromCallable(() -> attachmentUploader.uploadFile(urlModel, file, fileName, contentType, uploadId));
    }

    public Single<String> uploadFileRequest(UrlModel urlModel, File file, String fileName, String contentType,
            String uploadId, LogListener listener) {
        return uploadFile(urlModel, file, fileName, contentType, uploadId, listener);
    }

    public void cancelRequest(String uploadId) {
        attachmentUploader.reportError(uploadId);
    }

    public void cancelAllRequests() {
        attachmentUploader.onComplete();
    }

    /** Downloads the file of an attachment into the file vault under the given key. */
    public RestRequestHandle download(boolean cached, UrlModel urlModel, RestCallback<Map<String, String>> callback, String... key) {
        String url = urlModel.getFullUrl();
        RestRequestHandle[] handle = new RestRequestHandle[1];
        // A finished download (success or error) drops its own entry, not a later one of the same URL.
        handle[0] = RestRequestHandle.of(service.fetch(url, key, new RestCallback<Map<String, String>>() {
            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                downloads.remove(url, handle[0]);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception exception) {
                downloads.remove(url, handle[0]);
                callback.onError(exception);
            }
        }));
        downloads.put(url, handle[0]);
        if (!handle[0].isRunning()) {
            downloads.remove(url, handle[0]); // it ended (off the main thread) before it was put
        }
        return handle[0];
    }

    /** Cancels the download of the URL started last (download), if there is one. */
    public void cancel(UrlModel urlModel) {
        RestRequestHandle handle = downloads.remove(urlModel.getFullUrl());
        if (handle != null) {
            handle.cancel();
        }
    }

    public RestRequestHandle downloadFile(boolean cached, UrlModel urlModel, RestCallback<Map<String, String>> callback, String... key) {
        return download(cached, urlModel, callback, key);
    }

    /** Only the response headers of the URL; nothing is stored. */
    public RestRequestHandle requestMap(boolean cached, UrlModel urlModel, RestCallback<Map<String, String>> callback, String documentId) {
        return RestRequestHandle.of(service.fetch(urlModel.getFullUrl(), null, callback));
    }

    /** One report's series, as the instance answers for its id. */
    public Single<ReportResponse> fetchChartReport(String chartReportId) {
        return api.postReportSeries(chartReportId);
    }

    /** The reports' series in one batch call, one request per id (each answer keyed by its id). */
    public Single<List<BatchResponseElement>> fetchChartReportsBatch(List<String> chartReportIds) {
        List<BatchRequestElement> requests = new ArrayList<>();
        for (String chartReportId : chartReportIds) {
            requests.add(new BatchRequestElement(chartReportId, true, BATCH_HEADERS,
                    "api/now/v2/reporting/reports/series/" + chartReportId, "POST", ""));
        }
        return api.postBatch(new BatchRequestBody(UUID.randomUUID().toString(), false, requests))
                .map(BatchResponse::getServicesRequests);
    }

    /** The report's data as the data configuration asks for it, the report's id set on it. */
    public Single<ChartReportModel> fetchChartReportData(String chartReportId, ChartDataConfiguration dataConfiguration) {
        return api.getReportSeries(new ReportConfigurationBody(chartReportId, dataConfiguration))
                .map(response -> {
                    ChartReportModel report = response.getReport();
                    report.setChartReportId(chartReportId);
                    return report;
                });
    }

    public Single<VisualizationsMetadataResponse> fetchVisualizationsMetadata(List<String> visualizationIds) {
        return api.getVisualizationMetadata(new GetVisualizationMetadataRequestBody(visualizationIds));
    }

    /**
     * The data of the visualizations in one batch call: one request per visualization (keyed by its
     * id) with the data configuration of each of its metrics, in the metrics' order. Where the
     * answers are shown (displayType) is the caller's concern.
     */
    public Single<List<BatchResponseElement>> fetchVisualizationsData(List<VisualizationMetadata> metadataList,
            TargetDisplayType displayType) {
        Gson gson = new Gson();
        List<BatchRequestElement> requests = new ArrayList<>();
        for (VisualizationMetadata metadata : metadataList) {
            VisualizationDataConfigBuilder builder = new VisualizationDataConfigBuilder(gson, metadata);
            JsonArray dataConfigurations = new JsonArray();
            if (metadata.getProperties() != null && metadata.getProperties().getMetrics() != null) {
                int order = 0;
                for (com.google.gson.JsonElement metric : metadata.getProperties().getMetrics()) {
                    dataConfigurations.add(builder.createMetricConfig(metric, order++));
                }
            }
            JsonObject body = new JsonObject();
            body.add("dataConfigurations", dataConfigurations);
            requests.add(new BatchRequestElement(metadata.getVisualizationId(), true, BATCH_HEADERS,
                    "api/now/sg/visualization/data", "POST",
                    Base64.getEncoder().encodeToString(body.toString().getBytes(StandardCharsets.UTF_8))));
        }
        return api.postBatch(new BatchRequestBody(UUID.randomUUID().toString(), false, requests))
                .map(BatchResponse::getServicesRequests);
    }

    private static final List<BatchHeader> BATCH_HEADERS = Arrays.asList(
            new BatchHeader("Content-Type", "application/json"),
            new BatchHeader("Accept", "application/json"));

    private boolean isV2() {
        return apiVersion.get() == ApiVersion.V2;
    }

    private static <T> T requireResult(ResultResponse<T> response) {
        T result = response.getResult();
        if (result == null) {
            throw new NoSuchElementException("The answer has no result");
        }
        return result;
    }

    /** Converts the instance's JSON answers into the models (DataAdapter). */
    public interface DataConverter {
        Single<String> convertDocument(String json);

        GetItemSectionsItemsResponse convertSectionItems(JsonElement jsonElement);

        Single<GetItemSectionsItemsResponse> convertSectionItemsAsync(JsonElement jsonElement);

        Single<SGVGroup<Calendar2ListItem>> convertCalendar2Groups(JsonElement jsonElement, String documentId);

        Single<AlertResponse> convertAlertResponse(JsonElement json);

        Single<OfflineWriteBackActionsSynchronizeResponse> convertWriteBackActions(JsonElement jsonElement);

        Single<ParameterReferenceListResponse> convertParameterReferenceList(JsonElement jsonElement);

        Single<AlpFeeds> convertAlpFeeds(JsonElement jsonElement);

        Single<ActionButtonModel> convertButton(String buttonId, JsonElement jsonElement);

        Single<SGVGroup<ListTemplateItem>> convertListTemplateGroups(JsonElement jsonElement, String documentId);

        Single<RefreshedItem> convertRefreshedItem(JsonElement jsonElement);

        Single<EventResult> convertEventResult(JsonElement jsonElement);
    }

    /** Applies the document (UI) rules to a fetched document (DocumentRulesProcessor). */
    public interface DocumentRulesApi {
        Single<FullDocumentNetworkModel> q(String documentJson);
    }

    /** A request in flight that the caller may cancel. */
    public interface RestRequestHandle {
        void cancel();

        /** Whether the request was sent. */
        boolean isStarted();

        /** Whether the request has not finished (nor been cancelled) yet. */
        boolean isRunning();

        /** The handle of a sent request, running until its subscription is done or disposed. */
        static RestRequestHandle of(io.reactivex.rxjava3.disposables.Disposable request) {
            return new RestRequestHandle() {
                @Override
                public void cancel() {
                    request.dispose();
                }

                @Override
                public boolean isStarted() {
                    return true;
                }

                @Override
                public boolean isRunning() {
                    return !request.isDisposed();
                }
            };
        }
    }
}
