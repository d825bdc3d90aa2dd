/*
 * Answers each MobileApi call locally, in one of three ways: by deserializing a JSON asset through
 * the shared JsonAssetLoader, by returning a fixed in-memory value such as an empty ResultResponse
 * or an already-completed Completable, or by returning an error Single. Asset-backed calls go
 * through three helpers. loadMockClass handles plain classes, loadMockType handles generic types
 * captured with Gson TypeTokens, and loadMock handles synchronous loads; all three pass the same
 * "mocks/" root and a file name. The loader field is the only state. Calls that choose between
 * assets do so by switching on a string argument or a paging offset. Several V2 and navigation
 * methods simply delegate to their V1 counterparts.
 */
package app.mock;

import api.MobileApi;

import app.accessibility4.JsonAssetLoader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.properties.AnalyticsProperties;
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult;
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody;
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody;
import com.zennetec.sdk.rest.bodies.DailyCountersRequestBody;
import com.zennetec.sdk.rest.bodies.GcfPostAnalyticBody;
import com.zennetec.sdk.rest.bodies.GetGroupBody;
import com.zennetec.sdk.rest.bodies.GetItemSectionsItemsBody;
import com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody;
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest;
import com.zennetec.sdk.rest.bodies.ParameterCustomMapBody;
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody;
import com.zennetec.sdk.rest.bodies.PostDocumentBody;
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody;
import com.zennetec.sdk.rest.bodies.PostItemBody;
import com.zennetec.sdk.rest.bodies.PostListBody;
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody;
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody;
import com.zennetec.sdk.rest.bodies.PostPushMarkReadBody;
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody;
import com.zennetec.sdk.rest.bodies.PostSearchListBody;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody;
import com.zennetec.sdk.rest.bodies.PushActionBody;
import com.zennetec.sdk.rest.bodies.RecordBody;
import com.zennetec.sdk.rest.bodies.ReferenceInputDisplayValuesRequestBody;
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody;
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody;
import com.zennetec.sdk.rest.bodies.SGFilterRequest;
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest;
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody;
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody;
import com.zennetec.sdk.rest.bodies.UserPreferencesBody;
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody;
import com.zennetec.sdk.rest.bodies.VariantRequestBody;
import com.zennetec.sdk.rest.models.TransactionInformation;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse;
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.events.EventResultBody;
import com.zennetec.sdk.rest.models.general.BadgeCountsModel;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse;
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult;
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList;
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse;
import com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody;
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements;
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse;
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult;
import com.zennetec.sdk.rest.responces.ListResponse;
import com.zennetec.sdk.rest.responces.MentionResponse;
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse;
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse;
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse;
import com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse;
import com.zennetec.sdk.rest.responces.RedirectionResponse;
import com.zennetec.sdk.rest.responces.ReportResponse;
import com.zennetec.sdk.rest.responces.ResultResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.rest.responces.StrippedReportResponse;
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse;
import com.zennetec.sdk.rest.responces.UserResponse;
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;

import impersonation.ConsentResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;
import retrofit2.http.Body;

/**
 * Serves every MobileApi call from JSON assets under "mocks/" instead of the network. Most
 * request arguments are ignored; only postReportSeries, postDocument, postEventResult,
 * getPushNotifications, getUserClient and postSearchList look at their input. Each asset is named
 * by its base name under that root, and the notifications assets sit in a subfolder.
 */
public class MockServiceApi implements MobileApi {
    /**
     * Every asset-backed answer is read through this loader, which is set once in the constructor.
     * The three load helpers and the offline retrieve methods use it; the offline methods call
     * readAssetJson on it directly.
     */
    private JsonAssetLoader loader;

    /**
     * The loader is stored without a null check. A null loader only surfaces as a
     * NullPointerException when an asset-backed method is first called.
     */
    public MockServiceApi(JsonAssetLoader loader) {

        this.loader = loader;
    }

    @Override
    public Single<GlobalSearchResultsResponse> searchGlobal(String csrf, String urlType, String search_query, String table_name, boolean onDemand) {
        // The query, table, urlType and onDemand flag are ignored, so every search yields the same
        // global search template.
        return loadMockClass("document_global_search_template", GlobalSearchResultsResponse.class);
    }

    @Override
    public Single<SGFilterResponse> postFilter(SGFilterRequest body, String csrf) {
        // Filter requests are not inspected; every filter call deserializes get_backend_filter.
        return loadMockClass("get_backend_filter", SGFilterResponse.class);
    }

    @Override
    public Single<GlobalSearchAutoCompleteResponse> getSearchAutocomplete(String searchTerm, String csrfToken) {
        // Built in memory with an empty suggestion list and an empty string, so this call never
        // touches the loader and cannot fail on a missing asset.
        return Single.just(new GlobalSearchAutoCompleteResponse(Collections.emptyList(), ""));
    }

    @Override
    public Single<GlobalSearchSuggestionsResult> getSearchSuggestions(String searchTerm, String table, String csrfToken) {
        return null;
    }

    @Override
    public Completable deleteSearchAutocomplete(String searchTerm, String csrfToken) {
        // Completable.complete() signals completion as soon as it is subscribed; nothing about the
        // term or token is kept.
        return Completable.complete();
    }

    @Override
    public Completable publishSearchRefinement(String query, String id, String csrfToken) {
        return Completable.complete();
    }

    @Override
    public Completable publishResultClicked(String searchTerm, String table, String sysId, int index, ClickedSignal clickedSignal) {
        return Completable.complete();
    }

    @Override
    public Completable publishAutoCompleteSignal(AutoCompleteSignal signal) {
        return Completable.complete();
    }

    @Override
    public Single<JsonElement> sendBatchJson(JsonElement body) {
        // Returns an empty JSON object whatever the body holds, so batch callers get a parseable
        // response with no fields.
        return Single.just(new JsonObject());
    }

    @Override
    public Single<BatchResponse> postBatch(@Body BatchRequestBody body) {
        // Every batch request gets the batch_charts asset, whatever reports the body asks for.
        return loadMockClass("batch_charts", BatchResponse.class);
    }

    @Override
    public Single<ReportResponse> postReportSeries(String reportKey) {

        // Two report keys map to assets of the same name, and any other key falls to the line
        // chart; for example, "chart_report_pie" loads chart_report_line. A null reportKey makes
        // the switch throw NullPointerException before any Single exists.
        switch (reportKey) {
            case "chart_report_pa":
                return loadMockClass("chart_report_pa", ReportResponse.class);
            case "chart_report_incident_bar":
                return loadMockClass("chart_report_incident_bar", ReportResponse.class);
            default:
                return loadMockClass("chart_report_line", ReportResponse.class);
        }
    }

    @Override
    public Single<JsonElement> getLaunchButtonDeeplink(String deeplink) {
       return null;
    }

    @Override
    public Single<UniversalLinkDocumentResponse> getUniversalLinkDocument(String link) {
       return null;
    }

    @Override
    public Single<JsonElement> getFavoriteNavigation(String featureUrl, String queryParams) {
        // Neither featureUrl nor queryParams is read, so every favorite navigation resolves to the
        // form template document.
        return loadMockClass("document_form_template", JsonElement.class);
    }

    @Override
    public Single<JsonElement> navigateToFavorite(String favoriteSysId, NavigateToFavoriteBody body, String queryParams) {
        // The favorite sys id is passed along as the featureUrl, and the body is dropped; because
        // the target ignores both arguments, the result is the same form template.
        return getFavoriteNavigation(favoriteSysId, queryParams);
    }

    @Override
    public Single<JsonElement> getGroup(GetGroupBody body, String sysId, String sysTable) {
        return null;
    }

    @Override
    public Single<JsonElement> getGroupV2(GetGroupBody body, String sysId, String sysTable) {
        return null;
    }

    @Override
    public Single<ImpersonateRoleResponse> getImpersonationSession() {
        return null;
    }

    @Override
    public Single<ImpersonateListResponse> getImpersonationUsers(int limit, String table) {
        return null;
    }

    @Override
    public Single<ResultResponse<ConsentResult>> impersonateUser(String workerId) {
        return null;
    }

    @Override
    public Single<BadgeCountsModel> getBadgeCounts(String sections) {
        return null;
    }

    @Override
    public Single<ListResponse> postList(PostListBody body, String token) {
       // Returns the full get_list asset unfiltered; postSearchList reads the same asset but
       // narrows it by the search query.
       return loadMockClass("get_list", ListResponse.class);
    }

    @Override
    public Single<ListResponse> postSearchList(PostSearchListBody
                                                       body, String token) {
        // Single.create defers the slow search until subscription. Any Throwable from
        // searchListWithFilter, including an interrupted sleep, reaches the subscriber through
        // onError. The one-second block lands on whatever thread the subscription runs on.
        return Single.create(emitter -> searchListWithFilter(body, emitter));
    }

    @Override
    public Single<JsonElement> postDocument(PostDocumentBody postDocumentBody, String csrf) {

        // The document id alone selects the asset. A null id makes the switch below throw
        // NullPointerException synchronously instead of returning a Single.
        String id = postDocumentBody.getDocumentId();

        // Each case returns, so there is no fall-through. Most readable ids load an asset with the
        // same name, while the long id strings and a few names map to differently named assets;
        // "document_master_with_master", for instance, loads document_mdt_with_mdt.
        switch (id) {
            case "sgv_test_1":
                return loadMockClass("sgv_test_1", JsonElement.class);
            case "sgv_test_2":
                return loadMockClass("sgv_test_2", JsonElement.class);
            case "sgv_test_4":
                return loadMockClass("sgv_test_4", JsonElement.class);
            case "sgv_test_3":
                return loadMockClass("sgv_test_3", JsonElement.class);
            case "12e6fabddbda63002f7cf1471d9619ca":
                return loadMockClass("document_form_template", JsonElement.class);
            case "list_template":
                return loadMockClass("document_list_template", JsonElement.class);
            case "calendar_template":
                return loadMockClass("document_calendar_template", JsonElement.class);
            case "url_template":
                return loadMockClass("document_url_template", JsonElement.class);
            case "e492daa5ff021300bf3b883b73e11c19":
                return loadMockClass("document_map_template", JsonElement.class);
            case "e90395b6535d40107c06ddeeff7b1289":
                return loadMockClass("liav_form", JsonElement.class);
            case "b97959bb118ae410f877b36a3f063f7b":
                return loadMockClass("liav_section", JsonElement.class);
            case "d832057381027010f877b0a43f74e435":
                return loadMockClass("card_size_document_2", JsonElement.class);
            case "3d418dbf81ce3010f877b0a43f74e46a":
                return loadMockClass("card_size_document_1", JsonElement.class);
            case "6542457381027010f877b0a43f74e49c":
                return loadMockClass("card_size_document_3", JsonElement.class);
            case "e1a5489adba6941031f09eb1ca96190a":
                return loadMockClass("form_section_document_1", JsonElement.class);
            case "d3aa922635630010f877eff2827a1f5e":
                return loadMockClass("document_List_typography", JsonElement.class);
            case "23679f35533273007c06ddeeff7b123a":
                return loadMockClass("popup_list_document", JsonElement.class);
            case "efb2d60487132300e0ef0cf888cb0b90":
                return loadMockClass("document_filter_form", JsonElement.class);
            case "fe4fd42ac7400010639d953c14c2603a":
                return loadMockClass("document_form_dynamic_segment_template", JsonElement.class);
            case "document_form_screen":
                return loadMockClass("document_form_screen", JsonElement.class);
            case "59bce4aec7400010639d953c14c260ef":
                return loadMockClass("document_segment_details", JsonElement.class);
            case "8fb2a851c7a00010639d953c14c2601b":
                return loadMockClass("document_segment_all_week_details", JsonElement.class);
            case "document_form_screen2":
                return loadMockClass("document_form_screen2", JsonElement.class);
            case "e741fe0453a223007c06ddeeff7b12d9":

                   return loadMockClass("document_master_details_new_york", JsonElement.class);

            case "document_master_details_on_demand":
                return loadMockClass("document_master_details_on_demand", JsonElement.class);
            case "document_form_with_media":
                return loadMockClass("document_form_with_media", JsonElement.class);
            case "document_chart_template_incident_bar":
                return loadMockClass("document_chart_template_incident_bar", JsonElement.class);
            case "document_chart_template_1":
                return loadMockClass("document_chart_template_1", JsonElement.class);
            case "document_activity_stream":
                return loadMockClass("document_activity_stream", JsonElement.class);
            case "document_chart_template_2":
                return loadMockClass("document_chart_template_2", JsonElement.class);
            case "document_cells":
                return loadMockClass("document_cells", JsonElement.class);
            case "document_master_with_master":
                return loadMockClass("document_mdt_with_mdt", JsonElement.class);
        }

        // Any id not listed above, such as "unknown_doc", ends up here and loads the generic
        // master-details document.
        return loadMockClass("document_master_details", JsonElement.class);
    }

    @Override
    public Single<JsonElement> getUlinkDocument(String payload) {
        return null;
    }

    @Override
    public Single<JsonElement> postRecordDocument(RecordBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> postDocumentV2(PostDocumentBody postDocumentBody, String csrf) {

        return null;
    }

    @Override
    public Single<JsonElement> postWriteBackActionV2(PostWriteBackActionBody postDocumentBody, String token, String queryParams) {

        return null;
    }

    @Override
    public Single<JsonElement> postItem(PostItemBody itemBody, String token) {

        return null;
    }

    @Override
    public Single<Response<JsonElement>> postMobileScriptInclude(JsonObject
                                                                              body, String scriptIncludeName) {
        // The body and the script name are never read. Subscribers receive an
        // IllegalStateException through onError.
        return Single.error(new IllegalStateException("not mocked"));
    }

    @Override
    public Single<JsonElement> postItemV2(PostItemBody itemBody, String token) {

        return null;
    }

    @Override
    public Single<JsonElement> getFavoriteNavigationV2(String favoriteSysId, String queryParams) {
        // The V2 form delegates to V1, so it returns the same form template regardless of the
        // favorite id.
        return getFavoriteNavigation(favoriteSysId, queryParams);
    }

    @Override
    public Single<JsonElement> refreshAppletLauncher(String csrfToken) {
        // Refresh and initialize share assets by version. V1 refresh and initializeAppletLauncher
        // both load card_sizes_alp_refresh, while the V2 variants both load alp_refresh.
        return loadMockClass("card_sizes_alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> postEventResult(EventResultBody eventResultBody) {
        // Only this one event id has a recorded result; any other id yields an error Single rather
        // than a thrown exception. Because equals is called on getEventId(), a null id throws
        // NullPointerException immediately.
        if (eventResultBody.getEventId().equals("6a471fa4eb0c01103d6b2ff2a252281a")) {
            return loadMockClass("event_result_v2", JsonElement.class);
        }
        return Single.error(new IllegalStateException("event result id not found"));
    }

    @Override
    public Single<JsonElement> refreshAppletLauncherV2(String csrfToken) {
        // Same asset as initializeAppletLauncherV2, so a V2 refresh and a V2 initialize return
        // identical launcher JSON.
        return loadMockClass("alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> initializeAppletLauncher(String featureUrl) {
        return loadMockClass("card_sizes_alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> initializeAppletLauncherV2(String featureUrl) {
        return loadMockClass("alp_refresh", JsonElement.class);
    }

    @Override
    public Single<ScreenAlertResponseModel> postScreenAlert(ScreenAlertRedirectionModel screenAlertRedirectionModel, String csrfToken) {
        return null;
    }

    @Override
    public Single<JsonElement> postReferenceInputDisplayValues(ReferenceInputDisplayValuesRequestBody encodedList) {
        return null;
    }

    @Override
    public Single<JsonElement> postReferenceList(ParameterReferenceListBody parameterReferenceListBody) {
        return null;
    }

    @Override
    public Single<JsonElement> postReferenceListV2(ParameterReferenceListBody parameterReferenceListBody) {
        return null;
    }

    @Override
    public Single<AlertResponse> postWriteBackAction(PostWriteBackActionBody postDocumentBody, String token, String queryParams) {

        // Every write-back action, whatever its body, token or query, answers with the
        // dynamic_segment_writeback alert.
        return loadMockClass("dynamic_segment_writeback", AlertResponse.class);
    }

    @Override
    public Single<JsonElement> postCustomMap(ParameterCustomMapBody mapBody) {
        return null;
    }

    @Override
    public Single<JsonElement> postCustomMapV2(ParameterCustomMapBody mapBody) {
        return null;
    }

    @Override
    public Single<JsonElement> postChatHandshake(String csrfToken,
                                                 ChatHandshakeBody body) {
        return null;
    }

    @Override
    public Completable postChatMessage(JsonObject message) {
        return null;
    }

    @Override
    public Single<GeniusResultsTemplateModel> getGeniusResults(String csrfToken) {
        return null;
    }

    @Override
    public Single<AlertResponse> postPushAction(PushActionBody body) {
        return null;
    }

    @Override
    public Single<FavoriteList> getFavorites() {
        // The favorites list comes from one fixed asset, so creations, renames and deletions made
        // through this class never appear in it.
        return loadMockClass("get_favorites_list", FavoriteList.class);
    }

    @Override
    public Single<FavoriteList> getFavoritesV2() {
        // Delegates to V1, so both versions share the get_favorites_list asset.
        return getFavorites();
    }

    @Override
    public Single<FavoriteModel> createFavorite(CreateFavoriteBody body) {
        // Create and rename both return the add_favorite asset, so a rename response never carries
        // the new name from the body.
        return loadMockClass("add_favorite", FavoriteModel.class);
    }

    @Override
    public Single<FavoriteModel> createFavoriteV2(CreateFavoriteBody body) {
        return createFavorite(body);
    }

    @Override
    public Single<FavoriteModel> renameFavorite(String sysID, RenameFavoriteBody body) {
        return loadMockClass("add_favorite", FavoriteModel.class);
    }

    @Override
    public Single<FavoriteModel> renameFavoriteV2(String sysID, RenameFavoriteBody body) {
        return renameFavorite(sysID, body);
    }

    @Override
    public Completable deleteFavorite(String favoriteSysID) {
        // Completes at once, and nothing is removed from any asset; a later getFavorites still
        // lists the deleted favorite.
        return Completable.complete();
    }

    @Override
    public Completable deleteFavoriteV2(String favoriteSysID) {
        return deleteFavorite(favoriteSysID);
    }

    @Override
    public Single<ResultResponse<PushNotificationsList>> getPushNotifications(String csrfToken, String limit, String lastTimeStamp, int offset, int searchNotification) {
        // The offset is the only paging input read. Offset 0 loads the first page, and any other
        // value, for example 20 or 40, loads the same second page; limit, lastTimeStamp and
        // searchNotification are ignored.
        if (offset == 0) {
            // An anonymous TypeToken subclass keeps the full generic type
            // ResultResponse<PushNotificationsList> at runtime, so Gson can fill the nested
            // result. A plain Class literal would lose the type argument, which is why
            // loadMockType is used instead of loadMockClass.
            return loadMockType("notifications/get_notifications_list", new com.google.gson.reflect.TypeToken<ResultResponse<PushNotificationsList>>() {
            }.getType());
        } else {
            // The file name carries the notifications/ subfolder, so this asset is looked up
            // beneath the shared mocks/ root.
            return loadMockType("notifications/get_notifications_list_page2", new com.google.gson.reflect.TypeToken<ResultResponse<PushNotificationsList>>() {
            }.getType());
        }
    }

    @Override
    public Completable registerPushInstallation(String csrf, PostPushNotificationRegistrationBody body) {
        return Completable.complete();
    }

    @Override
    public Completable deactivatePushNotification(String csrf, PostPushNotificationDeactivateBody body) {
        return Completable.complete();
    }

    @Override
    public Completable markPushNotificationRead(String csrfToken, PostPushMarkReadBody body) {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<BadgeCountStateResponse>> updateBadgeCountState(String csrf, BadgeCountStateBody body) {
        // An anonymous subclass overrides getResult so that every call builds a new
        // BadgeCountStateResponse from the argument 0. The csrf value and the body are ignored.
        return Single.just(new ResultResponse<BadgeCountStateResponse>() {
            @Override
            public BadgeCountStateResponse getResult() {
                return new BadgeCountStateResponse(0);
            }
        });
    }

    @Override
    public Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> updateNotificationPreference(NotificationSettingsUpdateIndividualRequest body) {
        // A bare ResultResponse is returned, with no result set by this code.
        return Single.just(new ResultResponse<UpdateIndividualNotificationPreferenceResponse>());
    }

    @Override
    public Single<ResultResponse<NotificationOperationResult>> updateNotificationState(String csrf, String sysId,
                                                                                       String source, UpdateNotificationStateBody body) {
        // Updating and removing notifications share the notification_operation_response asset, so
        // both report the same operation result whatever sysId, source or body is given.
        return loadMockType("notifications/notification_operation_response", new com.google.gson.reflect.TypeToken<ResultResponse<NotificationOperationResult>>() {
        }.getType());
    }

    @Override
    public Completable updateNotificationChannel(PostNotificationSettingsUpdateBody body) {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<NotificationSettingsChannelResponse>> getNotificationChannelPreferences() {
        return Single.just(new ResultResponse<NotificationSettingsChannelResponse>());
    }

    @Override
    public Single<MentionResponse> getAtMentionResults(String filter, String displayValue, int maxResults) {
        // An empty mention list means every at-mention lookup finds no matches, whatever the
        // filter or maxResults.
        return Single.just(new MentionResponse(Collections.emptyList()));
    }

    @Override
    public Single<ResultResponse<NotificationSettingsCategoriesResponse>> getNotificationSettingsCategories() {
        return Single.just(new ResultResponse<NotificationSettingsCategoriesResponse>());
    }

    @Override
    public Single<ResultResponse<NotificationCategoryPreferencesResponse>> getNotificationCategoryPreferences(String categoryId) {
        return Single.just(new ResultResponse<NotificationCategoryPreferencesResponse>());
    }

    @Override
    public Single<ResultResponse<NotificationOperationResult>> removeNotifications(String csrfToken, String
            sysId, String source, String sysIds) {
        // The same asset as updateNotificationState; the comma-joined sysIds string is not read.
        return loadMockType("notifications/notification_operation_response", new com.google.gson.reflect.TypeToken<ResultResponse<NotificationOperationResult>>() {
        }.getType());
    }

    @Override
    public Single<ResultResponse<AppseeConsentRequirements>> updateUserConsent(UpdateUserConsentBody body) {
        return Single.just(new ResultResponse<AppseeConsentRequirements>());
    }

    @Override
    public Single<DailyItemsCountsResponse> getDailyItemsCounts(DailyCountersRequestBody body) {
        return null;

    }

    @Override
    public Single<CustomMapTokenResponse> getCustomMapToken(String anInt, String query, String providerId) {
        return null;
    }

    @Override
    public Single<StrippedReportResponse> getReportSeries(@Body ReportConfigurationBody reportConfigurationBody) {
        // Every report configuration receives the chart_report_pa_follow_up series.
        return loadMockClass("chart_report_pa_follow_up", StrippedReportResponse.class);

    }

    @Override
    public Single<VisualizationsMetadataResponse> getVisualizationMetadata(GetVisualizationMetadataRequestBody getVisualizationMetadataRequestBody) {
        return null;

    }

    // Simulates a slow search: filters the mocked list by the submitted query after a short delay.
    private void searchListWithFilter(PostSearchListBody body, SingleEmitter<ListResponse> emitter) throws Throwable {
        // Blocks the subscribing thread for one second. If that thread is interrupted,
        // InterruptedException propagates out and Single.create delivers it as onError.
        Thread.sleep(1000);
        // Loaded synchronously here, because this method already runs inside Single.create and
        // must hand a plain value to the emitter.
        ListResponse listResponse = loadMock("get_list", ListResponse.class);

        // This is the response's own item list. It is cleared and refilled in place below, so the
        // response carries only the matches without needing a setter.
        List<ParamListItem> items = listResponse.getList().getItems();
        // The unfiltered size is captured before filtering, since it becomes the denominator of
        // the result message.
        int count = items.size();
        List<ParamListItem> filteredItems = new ArrayList<>();
        for (ParamListItem item : items) {

            // A case-insensitive substring match. Query "net" keeps both "Network outage" and
            // "Internet down", and an empty query keeps every item. A null title or null query
            // throws NullPointerException, which reaches the subscriber as onError.
            if (item.getTitle().toLowerCase().contains(body.getSubmittedForm().getSearchQuery().toLowerCase())) {
                filteredItems.add(item);
            }
        }
        // Safe to clear first, because the matches were collected in the separate filteredItems
        // list.
        items.clear();
        items.addAll(filteredItems);
        // The message stays null when nothing matched, so an empty result carries no count text.
        String message = null;
        if (!items.isEmpty()) {
            // With 3 matches out of 12 loaded items, the message reads "3/12 Results.".
            message = String.format("%d/%d Results.", items.size(), count);
        }
        listResponse.getList().setMessage(message);
        // Exactly one emission per subscription; the emitter is not touched again.
        emitter.onSuccess(listResponse);
    }

    @Override
    public Single<PrefetchDocumentsResponse> prefetchDocuments(PrefetchDocumentRedirectionsBody prefetchDocumentRedirectionsBody) {
        return null;
    }

    @Override
    public Single<ListResponse> postFilterList(PostFilterSearchListBody body, String token) {
        return null;
    }

    /**
     * Returns a Single for a generic Type, such as a TypeToken result. The cast to T is unchecked,
     * so the caller's declared return type must match the asset's shape.
     */
    private <T> Single<T> loadMockType(String file, Type type) {
        return loader.loadSingleByType("mocks/", file, type);
    }

    /**
     * Returns the deserialized value directly rather than a Single; its only caller is
     * searchListWithFilter, which already runs inside Single.create.
     */
    private <T> T loadMock(String file, Class<T> tClass) {
        return loader.loadSync("mocks/", file, tClass);
    }

    @Override
    public Single<ResultResponse<List<AgentDailySchedule>>> getAgentSchedule(String day) {
        // The day argument is ignored, and the schedule response is an empty ResultResponse.
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Single<ServerPropertiesResponse> getServerProperties() {
        // Server properties come from a single asset, identical on every call.
        return loadMockClass("server_properties_response", ServerPropertiesResponse.class);
    }

    @Override
    public Single<List<TransactionInformation>> getTransactionInfo(TransactionInformationRequest body) {
        // Returns an empty list regardless of the request, so no transaction details are ever
        // reported.
        return Single.just(Collections.emptyList());
    }

    @Override
    public Completable sendAnalytic(String csrfToken, Map<String, String> analytics) {
        // Analytics maps are dropped; the Completable finishes immediately.
        return Completable.complete();
    }

    @Override
    public Completable postGcfAnalytic(String csrfToken, GcfPostAnalyticBody analytics) {
        return Completable.complete();
    }

    @Override
    public Completable postPreferences(UserPreferencesBody body) {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<UserPreferencesBody>> getOfflineDownloadPreferences() {
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Completable scheduleOfflineGenerate() {
        return Completable.complete();
    }

    @Override
    public Completable scheduleOfflineGenerateV2() {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<UserPreferencesBody>> getScheduledDownloadPreference() {
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Single<ResultResponse<OfflineGenerateResponse>> generateOfflineDataV2(String csrf) {
        // Both offline generation entry points share the offline_generate_cache asset and ignore
        // their inputs.
        return loadMockType("offline_generate_cache", new com.google.gson.reflect.TypeToken<ResultResponse<OfflineGenerateResponse>>() {
        }.getType());
    }

    @Override
    public Single<ResultResponse<OfflineGenerateResponse>> requestOfflineGeneration() {
        return loadMockType("offline_generate_cache", new com.google.gson.reflect.TypeToken<ResultResponse<OfflineGenerateResponse>>() {
        }.getType());
    }

    @Override
    public Single<ResponseBody> retrieveIncrementalResultV2(String namespace, Long lastProcessedBatchToken) {
        // Reads the asset as raw text instead of deserializing it, and wraps it in a ResponseBody
        // typed application/json, so callers parse the bytes as they would a network body. The
        // namespace and batch token are ignored, so every incremental fetch returns the same
        // offline_get_cache payload.
        return Single.just(ResponseBody.create(MediaType.get("application/json"), loader.readAssetJson("mocks/", "offline_get_cache")));
    }

    @Override
    public Single<ResponseBody> retrieveIncrementalResult(String namespace, Long lastProcessedBatchToken) {
        // Same asset as the V2 incremental call, so V1 and V2 incremental results are identical.
        return Single.just(ResponseBody.create(MediaType.get("application/json"), loader.readAssetJson("mocks/", "offline_get_cache")));
    }

    @Override
    public Single<ResponseBody> retrieveOfflineResultV2(String namespace) {
        // Unlike V1 retrieveOfflineResult, this reads offline_cache_payload.json, and the name is
        // passed to the loader exactly as written.
        return Single.just(ResponseBody.create(MediaType.get("application/json"), loader.readAssetJson("mocks/", "offline_cache_payload.json")));
    }

    @Override
    public Single<ResponseBody> retrieveOfflineResult(String namespace) {
        // Shares offline_get_cache with both incremental calls, so a full V1 retrieval and an
        // incremental one return the same bytes.
        return Single.just(ResponseBody.create(MediaType.get("application/json"), loader.readAssetJson("mocks/", "offline_get_cache")));
    }

    @Override
    public Single<OfflineWriteBackActionsSynchronizeResponse> synchronizeOfflineWriteBacks(PostOfflineWriteBackActionsBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> synchronizeOfflineWriteBacksV2(PostOfflineWriteBackActionsBody body) {
        return null;
    }

    @Override
    public Single<GetItemSectionsItemsResponse> initializeItemSections(GetItemSectionsItemsBody body) {
        // V1 returns a typed response from card_size_initialize, while V2 returns raw JSON from
        // mock_sections_initialize; the body is ignored by both.
        return loadMockClass("card_size_initialize", GetItemSectionsItemsResponse.class);
    }

    @Override
    public Single<JsonElement> initializeItemSectionsV2(GetItemSectionsItemsBody body) {

        return loadMockClass("mock_sections_initialize", JsonElement.class);
    }

    @Override
    public Single<ApplicationsResponse> getApplications() {

        // The application list is a single fixed asset.
        return loadMockClass("get_applications", ApplicationsResponse.class);
    }

    @Override
    public Completable logout() {
        // Logout completes immediately; no loader or field state is cleared.
        return Completable.complete();
    }

    /**
     * The only public helper and the one most methods use; it suits non-generic response classes.
     * Generic responses need loadMockType so that their type arguments survive.
     */
    public <T> Single<T> loadMockClass(String file, Class<T> tClass) {
        return loader.loadSingle("mocks/", file, tClass);
    }

    @Override
    public Single<AlpModel> getAppletLauncher(String featureUrl) {
        // The featureUrl is ignored; the launcher always comes from card_size_alp, and its feed
        // below always comes from card_sizes_get_feeds.
        return loadMockClass("card_size_alp", AlpModel.class);
    }

    @Override
    public Single<AlpFeeds> getAppletLauncherFeed(String featureUrl) {

        return loadMockClass("card_sizes_get_feeds", AlpFeeds.class);
    }

    @Override
    public Single<UserClientModel> getUserClient(String event) {
        // Objects.equals makes the check null-safe and case-sensitive. "Login" loads the
        // with-event popups, while null, "login" or "Logout" load the without-event variant.
        if (Objects.equals(event, "Login")) return loadMockClass("popups_user_client_with_event", UserClientModel.class);
        else return loadMockClass("popups_user_client_without_event", UserClientModel.class);
    }

    @Override
    public Single<UserClientModel> getUserClientV2(String event) {

        // The V2 call ignores the event and always loads popups_user_client.
        return loadMockClass("popups_user_client", UserClientModel.class);
    }

    @Override
    public Single<ChangeVariantResponse> changeThemeVariant(VariantRequestBody body) {
        return null;
    }

    @Override
    public Single<UserResponse> getCurrentUser() {
        // The current user is read from one asset, so every session sees the same user.
        return loadMockClass("get_current_user", UserResponse.class);
    }

    @Override
    public Single<ValidateCredentialsResponse> validateCredentials(ValidateCredentialsBody body) {

        // The credentials in the body are not checked; every validation returns the
        // validate_credentials asset.
        return loadMockClass("validate_credentials", ValidateCredentialsResponse.class);
    }

    @Override
    public Single<AnalyticsFrameworkDisabledResult> getAnalyticsFrameworkDisabled() {
        // A default-constructed result, built without the loader, so this call never fails on a
        // missing asset.
        return Single.just(new AnalyticsFrameworkDisabledResult());
    }

    @Override
    public Single<ResultResponse<AnalyticsProperties>> getAnalyticsSettings(boolean forUncertainSetting) {
        // The forUncertainSetting flag has no effect; an empty ResultResponse is returned either
        // way.
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Single<RedirectionResponse> getDeeplinkRedirect(String payload) {
        return null;
    }
}
