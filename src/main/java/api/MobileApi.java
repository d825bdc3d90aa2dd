/*
 * Declares the Retrofit interface the client uses to reach its REST server. Each method maps one
 * HTTP verb and path to an RxJava Single or Completable, and Retrofit builds the request from the
 * annotations: @Path fills URL segments, @Query adds query parameters, @Header adds headers, and
 * @Body objects are serialized by the converter configured on the Retrofit instance. Paths that
 * begin with a slash resolve against the host root. The others resolve under the base URL's own
 * path. Many endpoints come in a plain and a v2 form with the same arguments, and the caller picks
 * which one to invoke.
 */
package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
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
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse;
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
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;
import com.zennetec.sdk.properties.AnalyticsProperties;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import impersonation.ConsentResult;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * The exposed API methods
 */

public interface MobileApi {

    /**
     * Posts an arbitrary JSON batch to the same path as postBatch. The result stays an untyped
     * JsonElement for the caller to parse, whereas postBatch binds both sides to typed classes.
     */
    @POST("api/now/v1/batch")
    Single<JsonElement> sendBatchJson(@Body JsonElement body);

    @GET("api/now/sg/properties")
    Single<ServerPropertiesResponse> getServerProperties();

    /**
     * The id is substituted into the path and URL-encoded by Retrofit, which rejects a null path
     * value, so callers must pass a non-null id. The Completable ignores any response body.
     */
    @DELETE("api/now/sg/favorite/{favoriteId}")
    Completable deleteFavorite(@Path("favoriteId") String id);

    @GET("api/now/sg/offline/generate")
    Single<ResultResponse<OfflineGenerateResponse>> requestOfflineGeneration();

    /**
     * start is a primitive int, so it is always sent, even as start=0. A null filter drops the
     * filter parameter, because Retrofit omits null query values.
     */
    @GET("api/now/sg/impersonation/users")
    Single<ImpersonateListResponse> getImpersonationUsers(@Query("start") int start,
                                                          @Query("filter") String filter);

    /**
     * Shares its path and ListId parameter with postSearchList; only the body type differs between
     * the two. A null listId leaves ListId out of the URL.
     */
    @POST("api/now/sg/list")
    Single<ListResponse> postList(@Body PostListBody input, @Query("ListId") String listId);

    @POST("api/now/sg/document/pre_fetch")
    Single<PrefetchDocumentsResponse> prefetchDocuments(@Body PrefetchDocumentRedirectionsBody input);

    /**
     * Both GroupId and DocumentId are optional query values and disappear from the URL when null.
     * The group comes back as unparsed JSON.
     */
    @POST("api/now/v2/sg/group")
    Single<JsonElement> getGroupV2(@Body GetGroupBody body, @Query("GroupId") String groupId,
                                   @Query("DocumentId") String documentId);

    /**
     * Combines a path id, a JSON body and a query value: the time zone id travels in the URL, not
     * in the NavigateToFavoriteBody.
     */
    @POST("api/now/v2/sg/favorite/navigate/{favoriteId}")
    Single<JsonElement> navigateToFavorite(@Path("favoriteId") String id,
                                           @Body NavigateToFavoriteBody input,
                                           @Query("time_zone_id") String timezoneId);

    /**
     * All badge count ids travel in one query value that is sent once, so several ids must already
     * be combined into that one string by the caller.
     */
    @GET("api/now/sg/badge_count")
    Single<BadgeCountsModel> getBadgeCounts(@Query("sysparm_badge_count_ids") String sysparmBadgeCountIds);

    @PUT("api/now/sg/favorite/{favoriteId}")
    Single<FavoriteModel> renameFavorite(@Path("favoriteId") String favoriteId,
                                         @Body RenameFavoriteBody body);

    /**
     * The platform segment is fixed in this path, so only the application name varies.
     * updateNotificationState, by contrast, takes the platform as an argument.
     */
    @PUT("api/now/push/Google/{pushApplicationName}/notification/status/read")
    Completable markPushNotificationRead(@Path("pushApplicationName") String pushApplicationName,
                                         @Body PostPushMarkReadBody body);

    /**
     * The leading slash makes this resolve from the host root. The response must be a JSON array,
     * since it binds to a List of TransactionInformation.
     */
    @POST("/api/now/sg/transactions_info")
    Single<List<TransactionInformation>> getTransactionInfo(@Body TransactionInformationRequest transactionInformationRequest);

    /**
     * PUT with no body: all three values ride as query parameters, and any null among them is
     * simply left out of the URL.
     */
    @PUT("/api/now/sg/search/analytics/publish/refinement")
    Completable publishSearchRefinement(@Query("sysparm_search_context_application_id") String sysparmSearchContextApplicationId,
                                        @Query("sysparm_search_config") String sysparmSearchConfig,
                                        @Query("sysparm_term") String sysparmTerm);

    @POST("/api/now/v1/push/{appName}/installation")
    Completable registerPushInstallation(@Path("appName") String appName, @Body PostPushNotificationRegistrationBody body);

    @GET("api/now/v2/sg/offline/retrieve/{result_token}")
    @Streaming
    Single<ResponseBody> retrieveOfflineResultV2(@Path("result_token") String resultToken);

    @GET("/api/now/v1/notification/preference/channel")
    Single<ResultResponse<NotificationSettingsChannelResponse>> getNotificationChannelPreferences();

    @PUT("api/now/push/Google/{pushApplicationName}/badge/count/state")
    Single<ResultResponse<BadgeCountStateResponse>> updateBadgeCountState(@Path("pushApplicationName") String pushApplicationName, @Body BadgeCountStateBody badgeCountStateBody);

    /**
     * The Reauth-Token header is added only when the argument is non-null, because Retrofit skips
     * null header values. ActionId is likewise omitted from the query when null.
     */
    @POST("api/now/v2/sg/writeback")
    Single<JsonElement> postWriteBackActionV2(@Body PostWriteBackActionBody input,
                                              @Query("ActionId") String actionId,
                                              @Header("Reauth-Token") String reauthToken);

    /**
     * Wrapping the result in Response means a non-2xx status does not fail the Single. The
     * subscriber must check isSuccessful() itself; on error statuses body() is null and the
     * payload sits in errorBody(). The scope header is omitted when null.
     */
    @POST("api/now/sg/mobile_script_include")
    Single<Response<JsonElement>> postMobileScriptInclude(@Body JsonObject inputJson, @Header("X-MobileClientScriptScope") String scope);

    @POST("api/now/sg/aggregate/daily_items_counts")
    Single<DailyItemsCountsResponse> getDailyItemsCounts(@Body DailyCountersRequestBody dailyCountersRequestBody);

    /**
     * Sent as a GET with no body, and completion only signals a successful status; whatever the
     * server returns is discarded.
     */
    @GET("api/now/v2/sg/offline/schedule_generate")
    Completable scheduleOfflineGenerateV2();

    @GET("api/now/v2/sg/favorite/navigate/{favoriteId}")
    Single<JsonElement> getFavoriteNavigationV2(@Path("favoriteId") String id,
                                                @Query("time_zone_id") String timezoneId);

    /**
     * The leading slash makes this resolve from the host root, not from the base URL's path.
     */
    @POST("/api/now/sg/event_result")
    Single<JsonElement> postEventResult(@Body EventResultBody eventResultBody);

    @POST("api/now/sg/visualization")
    Single<VisualizationsMetadataResponse> getVisualizationMetadata(@Body GetVisualizationMetadataRequestBody body);

    /**
     * Follows the ListId convention of postList, but against the filter_list path and with a
     * PostFilterSearchListBody.
     */
    @POST("api/now/sg/filter_list")
    Single<ListResponse> postFilterList(@Body PostFilterSearchListBody input,
                                        @Query("ListId") String listId);

    /**
     * offset and limit are primitive ints and so are always present, for example
     * sysparm_offset=0&sysparm_limit=20. types is dropped when null, while both path values must
     * be non-null.
     */
    @GET("api/now/push/{platform}/{appName}/notifications")
    Single<ResultResponse<PushNotificationsList>> getPushNotifications(@Path("platform") String platform, @Path("appName") String appName, @Query("types") String types, @Query("sysparm_offset") int offset, @Query("sysparm_limit") int limit);

    @POST("/api/now/sg/preferences")
    Completable postPreferences(@Body UserPreferencesBody userPreferencesBody);

    /**
     * The path placeholder is user_id but the argument is userName; whatever string is passed
     * becomes that URL-encoded path segment.
     */
    @GET("api/now/sg/schedule/{user_id}")
    Single<ResultResponse<List<AgentDailySchedule>>> getAgentSchedule(@Path("user_id") String userName);

    @POST("api/now/sg/custom_map")
    Single<JsonElement> postCustomMap(@Body ParameterCustomMapBody parameterCustomMap);

    @GET("/api/now/sg/search/genius/{pollId}")
    Single<GeniusResultsTemplateModel> getGeniusResults(@Path("pollId") String pollId);

    /**
     * A null docId omits DocumentId. The document comes back as unparsed JSON for the caller to
     * interpret.
     */
    @POST("api/now/sg/document")
    Single<JsonElement> postDocument(@Body PostDocumentBody input,
                                     @Query("DocumentId") String docId);

    @POST("/api/now/v1/push/{appName}/removeInstallation")
    Completable deactivatePushNotification(@Path("appName") String appName,
                                           @Body PostPushNotificationDeactivateBody body);

    /**
     * The body is a flat map of strings, so nested values must already be encoded as strings
     * before the call; the stream id goes in the query.
     */
    @POST("/api/now/v1/ua/analytics/sendAnalytic")
    Completable sendAnalytic(@Query("sysparm_streamid") String sysparmStreamId,
                             @Body Map<String, String> body);

    /**
     * Same streaming contract as the v2 retrieval: the ResponseBody is not buffered and must be
     * closed by whoever consumes it.
     */
    @GET("api/now/sg/offline/retrieve/{result_token}")
    @Streaming
    Single<ResponseBody> retrieveOfflineResult(@Path("result_token") String resultToken);

    @POST("/api/now/v1/notification/preference")
    Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> updateNotificationPreference(@Body NotificationSettingsUpdateIndividualRequest notificationSettingsUpdateIndividualRequest);

    @GET("api/now/sg/preferences?sysparm_pref_name=glide.sg.offline.scheduled_download.enabled&sysparm_pref_name=glide.sg.offline.incremental.enabled")
    Single<ResultResponse<UserPreferencesBody>> getOfflineDownloadPreferences();

    /**
     * Same path and ListId parameter as postList; only the body type is different.
     */
    @POST("api/now/sg/list")
    Single<ListResponse> postSearchList(@Body PostSearchListBody input, @Query("ListId") String listId);

    @POST("api/now/sg/favorite")
    Single<FavoriteModel> createFavorite(@Body CreateFavoriteBody input);

    @POST("api/now/v2/sg/custom_map")
    Single<JsonElement> postCustomMapV2(@Body ParameterCustomMapBody parameterCustomMap);

    @POST("api/now/v2/sg/section/initialize")
    Single<JsonElement> initializeItemSectionsV2(@Body GetItemSectionsItemsBody input);

    @POST("api/now/sg/record/document")
    Single<JsonElement> postRecordDocument(@Body RecordBody input);

    @GET("api/now/sg/applet_launcher/feed")
    Single<AlpFeeds> getAppletLauncherFeed(@Query("applet_launcher_id") String appletLauncherId);

    @GET("api/now/sg/offline/schedule_generate")
    Completable scheduleOfflineGenerate();

    /**
     * Returns raw JSON, while synchronizeOfflineWriteBacks on the non-v2 path binds the reply to
     * OfflineWriteBackActionsSynchronizeResponse.
     */
    @POST("api/now/v2/sg/offline/synchronize")
    Single<JsonElement> synchronizeOfflineWriteBacksV2(@Body PostOfflineWriteBackActionsBody offlineWriteBackActions);

    /**
     * A DELETE with no body: the types and request ids travel as single query strings, so several
     * ids must already be packed into mobileRequestIds. A null one is omitted.
     */
    @DELETE("api/now/push/{platform}/{appName}/notification/remove")
    Single<ResultResponse<NotificationOperationResult>> removeNotifications(@Path("platform") String platform, @Path("appName") String appName, @Query("types") String types, @Query("mobileRequestIds") String mobileRequestIds);

    @POST("api/now/sg/section/initialize")
    Single<GetItemSectionsItemsResponse> initializeItemSections(@Body GetItemSectionsItemsBody itemSectionsItemsRequest);

    /**
     * lastUpdateTimestamp is a boxed Long, so null drops lastUpdateTS from the URL, while a value
     * such as 0 yields lastUpdateTS=0. The streamed body must be closed after reading.
     */
    @GET("api/now/sg/offline/incremental/{resultId}")
    @Streaming
    Single<ResponseBody> retrieveIncrementalResult(@Path("resultId") String resultId, @Query("lastUpdateTS") Long lastUpdateTimestamp);

    /**
     * Each of the three strings is an optional query value; a null context config or source is
     * simply omitted from the request.
     */
    @GET("api/now/search/suggestions")
    Single<GlobalSearchSuggestionsResult> getSearchSuggestions(@Query("sysparm_term") String textToSearch,
                                                               @Query("sysparm_search_context_config_id") String contextConfigId,
                                                               @Query("sysparm_search_sources") String searchContextSource);

    /**
     * The link is sent as an encoded query value rather than as part of the path, so its own
     * slashes do not change which endpoint is called.
     */
    @GET("api/now/sg/deeplink/universal_link")
    Single<UniversalLinkDocumentResponse> getUniversalLinkDocument(@Query("url") String link);

    /**
     * The payload fills one path segment; because the value is encoded, a '/' inside it cannot add
     * extra segments to the URL.
     */
    @GET("api/now/sg/deeplink/launch_button/{payload}")
    Single<JsonElement> getLaunchButtonDeeplink(@Path("payload") String payload);

    /**
     * The leading slash targets the host root, so this ui path does not pick up any path prefix
     * from the base URL.
     */
    @GET("/api/now/ui/user/current_user")
    Single<UserResponse> getCurrentUser();

    @GET("api/now/v2/sg/applet_launcher/refresh")
    Single<JsonElement> refreshAppletLauncherV2(@Query("applet_launcher_id") String appletLauncherId);

    /**
     * With a null category Retrofit adds no query parameter, and the request has no query string
     * at all.
     */
    @GET("/api/now/v1/notification/preference")
    Single<ResultResponse<NotificationCategoryPreferencesResponse>> getNotificationCategoryPreferences(@Query("category") String categoryName);

    @POST("api/now/sg/group")
    Single<JsonElement> getGroup(@Body GetGroupBody body, @Query("GroupId") String groupId,
                                 @Query("DocumentId") String documentId);

    @GET("api/now/v2/sg/applet_launcher/initialize")
    Single<JsonElement> initializeAppletLauncherV2(@Query("applet_launcher_id") String appletLauncherId);

    @POST("api/now/v2/sg/item")
    Single<JsonElement> postItemV2(@Body PostItemBody input,
                                   @Query("RecordId") String recordId);

    /**
     * actionId becomes a path segment while the handshake details travel in the body.
     */
    @POST("api/now/sg/chat_handshake/{actionId}")
    Single<JsonElement> postChatHandshake(@Path("actionId") String actionId,
                                          @Body ChatHandshakeBody body);

    /**
     * Sends a caller-built JsonObject as the body and discards the response body; only success or
     * failure reaches the subscriber.
     */
    @POST("api/now/v1/cs_message")
    Completable postChatMessage(@Body JsonObject message);

    @POST("api/now/sg/validate_credentials")
    Single<ValidateCredentialsResponse> validateCredentials(@Body ValidateCredentialsBody body);

    @GET("/api/now/v1/notification/preference/category")
    Single<ResultResponse<NotificationSettingsCategoriesResponse>> getNotificationSettingsCategories();

    /**
     * A DELETE carrying its identifiers in the query, with the same two parameters that
     * getSearchAutocomplete takes.
     */
    @DELETE("api/now/sg/search/autocomplete")
    Completable deleteSearchAutocomplete(@Query("sysparm_search_config") String sysparmSearchConfig, @Query("sysparm_term") String textToSearch);

    /**
     * Resolves relative to the base URL with no api prefix. The Completable reports only whether
     * the request succeeded.
     */
    @GET("logout.do")
    Completable logout();

    @GET("api/now/sg/impersonation/session")
    Single<ImpersonateRoleResponse> getImpersonationSession();

    @GET("api/now/sg/applications")
    Single<ApplicationsResponse> getApplications();

    @POST("/api/now/ua_gcf/postAnalytic")
    Completable postGcfAnalytic(@Query("sysparm_streamid") String sysparmStreamId, @Body GcfPostAnalyticBody body);

    @PUT("api/now/v2/sg/favorite/{favoriteId}")
    Single<FavoriteModel> renameFavoriteV2(@Path("favoriteId") String favoriteId,
                                           @Body RenameFavoriteBody body);

    @POST("/api/now/v1/notification/preference/channel")
    Completable updateNotificationChannel(@Body PostNotificationSettingsUpdateBody postNotificationSettingsUpdateBody);

    /**
     * The path segment here is sg_custom_map, unlike the sg/custom_map path of postCustomMap. All
     * three ids are optional query values.
     */
    @GET("api/now/sg_custom_map/token")
    Single<CustomMapTokenResponse> getCustomMapToken(@Query("externalId") String externalId,
                                                     @Query("providerId") String providerId,
                                                     @Query("documentId") String documentId);

    /**
     * The primitive boolean is always sent, as include_consent_settings=true or false.
     */
    @GET("api/now/sg/analytics/settings")
    Single<ResultResponse<AnalyticsProperties>> getAnalyticsSettings(@Query("include_consent_settings") boolean isConsentSettingsIncluded);

    @GET("api/now/sg/applet_launcher/initialize")
    Single<JsonElement> initializeAppletLauncher(@Query("applet_launcher_id") String appletLauncherId);

    @GET("api/now/v2/sg/favorite")
    Single<FavoriteList> getFavoritesV2();

    /**
     * A null type drops the type parameter from the URL.
     */
    @GET("api/now/v2/sg/offline/generate")
    Single<ResultResponse<OfflineGenerateResponse>> generateOfflineDataV2(@Query("type") String type);

    @POST("api/now/v2/sg/document")
    Single<JsonElement> postDocumentV2(@Body PostDocumentBody input,
                                       @Query("DocumentId") String docId);

    @POST("api/now/sg/push/action")
    Single<AlertResponse> postPushAction(@Body PushActionBody body);

    @GET("api/now/sg/search/autocomplete")
    Single<GlobalSearchAutoCompleteResponse> getSearchAutocomplete(@Query("sysparm_search_config") String sysparmSearchConfig,
                                                                   @Query("sysparm_term") String textToSearch);

    @POST("api/now/sg/offline/synchronize")
    Single<OfflineWriteBackActionsSynchronizeResponse> synchronizeOfflineWriteBacks(@Body PostOfflineWriteBackActionsBody offlineWriteBackActions);

    @GET("api/now/sg/favorite/navigate/{favoriteId}")
    Single<JsonElement> getFavoriteNavigation(@Path("favoriteId") String id,
                                              @Query("time_zone_id") String timezoneId);

    /**
     * The X-Mobile-Event header is added only when mobileEvent is non-null.
     */
    @GET("api/now/v2/sg/user_client")
    Single<UserClientModel> getUserClientV2(@Header("X-Mobile-Event") String mobileEvent);

    @GET("api/now/sg/applet_launcher/refresh")
    Single<JsonElement> refreshAppletLauncher(@Query("applet_launcher_id") String appletLauncherId);

    @POST("api/now/sg/item")
    Single<JsonElement> postItem(@Body PostItemBody input,
                                 @Query("RecordId") String recordId);

    /**
     * Mixes query parameters and a body on one PUT. The click rank is a primitive int and is
     * always present, for example sysparm_click_rank=3, while null strings are omitted.
     */
    @PUT("/api/now/sg/search/analytics/publish/resultclicked")
    Completable publishResultClicked(@Query("sysparm_search_context_application_id") String sysparmSearchContextApplicationId,
                                     @Query("sysparm_search_config") String sysparmSearchConfig,
                                     @Query("sysparm_term") String sysparmTerm,
                                     @Query("sysparm_click_rank") int sysparmClickRank,
                                     @Body ClickedSignal body);

    @POST("/api/now/sg/search/analytics/publish/autocomplete")
    Completable publishAutoCompleteSignal(@Body AutoCompleteSignal body);

    /**
     * Posts a full report configuration, whereas postReportSeries sends no body and names the
     * report in the path; the two also bind to different response types.
     */
    @POST("api/now/v2/reporting/reports/series")
    Single<StrippedReportResponse> getReportSeries(@Body ReportConfigurationBody body);

    @GET("api/now/v2/sg/offline/incremental/{resultId}")
    @Streaming
    Single<ResponseBody> retrieveIncrementalResultV2(@Path("resultId") String resultId, @Query("lastUpdateTS") Long lastUpdateTimestamp);

    /**
     * The fixed query asks for one preference, the first of the two that
     * getOfflineDownloadPreferences requests together.
     */
    @GET("api/now/sg/preferences?sysparm_pref_name=glide.sg.offline.scheduled_download.enabled")
    Single<ResultResponse<UserPreferencesBody>> getScheduledDownloadPreference();

    @GET("/api/now/v1/ua/analytics/frameworkdisabled")
    Single<AnalyticsFrameworkDisabledResult> getAnalyticsFrameworkDisabled();

    @GET("api/now/sg/deeplink/redirect/{payload}")
    Single<RedirectionResponse> getDeeplinkRedirect(@Path("payload") String payload);

    @POST("api/now/v2/reporting/reports/series/{report_id}")
    Single<ReportResponse> postReportSeries(@Path("report_id") String reportId);

    @POST("api/now/v2/sg/favorite")
    Single<FavoriteModel> createFavoriteV2(@Body CreateFavoriteBody body);

    @POST("api/now/sg/theme/variant")
    Single<ChangeVariantResponse> changeThemeVariant(@Body VariantRequestBody body);

    /**
     * All three path values are required, and state becomes the last path segment, so this one
     * method serves whichever status value the caller passes.
     */
    @PUT("api/now/push/{platform}/{appName}/notification/status/{state}")
    Single<ResultResponse<NotificationOperationResult>> updateNotificationState(@Path("platform") String platform, @Path("appName") String appName, @Path("state") String state, @Body UpdateNotificationStateBody body);

    /**
     * The whole relative URL comes from the caller. encoded = true inserts it unchanged, so its
     * slashes and any query it carries stay intact and must already be encoded. term and limit are
     * appended after it, and limit is always sent.
     */
    @GET("{atMentionRedirectUrl}")
    Single<MentionResponse> getAtMentionResults(@Path(value = "atMentionRedirectUrl", encoded = true) String restUrl, @Query("term") String searchString, @Query("limit") int limit);

    @GET("api/now/sg/user_client")
    Single<UserClientModel> getUserClient(@Header("X-Mobile-Event") String mobileEvent);

    @POST("api/now/sg/alert")
    Single<ScreenAlertResponseModel> postScreenAlert(@Body ScreenAlertRedirectionModel screenAlertRedirectionModel, @Query("ScreenId") String screenId);

    /**
     * The leading slash makes this resolve from the host root.
     */
    @POST("/api/now/consent/update")
    Single<ResultResponse<AppseeConsentRequirements>> updateUserConsent(@Body UpdateUserConsentBody updateUserConsentBody);

    @DELETE("api/now/v2/sg/favorite/{favoriteId}")
    Completable deleteFavoriteV2(@Path("favoriteId") String id);

    @GET("api/now/sg/applet_launcher")
    Single<AlpModel> getAppletLauncher(@Query("applet_launcher_id") String appletLauncherId);

    /**
     * disableSpellCheck is a primitive boolean and always sent. The other four strings are
     * optional query values, so a null next token, for example, leaves sysparm_next_token out.
     */
    @GET("api/now/sg/search")
    Single<GlobalSearchResultsResponse> searchGlobal(@Query("sysparm_term") String textToSearch,
                                                     @Query("sysparm_search_config") String contextConfigId,
                                                     @Query("sysparm_sources") String searchContextSource,
                                                     @Query("sysparm_next_token") String sysparmNextToken,
                                                     @Query("sysparm_disable_spell_check") boolean disableSpellCheck);

    @POST("api/now/v2/sg/reference_list")
    Single<JsonElement> postReferenceListV2(@Body ParameterReferenceListBody parameterReferenceList);

    @POST("api/now/sg/reference_list")
    Single<JsonElement> postReferenceList(@Body ParameterReferenceListBody parameterReferenceList);

    @POST("api/now/ui/impersonate/{user_id}")
    Single<ResultResponse<ConsentResult>> impersonateUser(@Path("user_id") String userId);

    /**
     * Returns raw JSON, whereas getUniversalLinkDocument, which also takes a url query value,
     * binds its reply to a typed response.
     */
    @GET("api/now/sg/ulink/document")
    Single<JsonElement> getUlinkDocument(@Query("url") String url);

    /**
     * Typed counterpart of sendBatchJson on the same batch path.
     */
    @POST("api/now/v1/batch")
    Single<BatchResponse> postBatch(@Body BatchRequestBody body);

    @POST("api/now/sg/reference_input/display_values")
    Single<JsonElement> postReferenceInputDisplayValues(@Body ReferenceInputDisplayValuesRequestBody referenceInputDisplayValuesRequestBody);

    @GET("api/now/sg/favorite")
    Single<FavoriteList> getFavorites();

    @POST("api/now/sg/filter")
    Single<SGFilterResponse> postFilter(@Body SGFilterRequest sgFilter,
                                        @Query("DocumentId") String documentId);

    /**
     * Same request shape as postWriteBackActionV2, including the optional Reauth-Token header, but
     * the reply binds to AlertResponse instead of raw JSON.
     */
    @POST("api/now/sg/writeback")
    Single<AlertResponse> postWriteBackAction(@Body PostWriteBackActionBody input,
                                              @Query("ActionId") String actionId,
                                              @Header("Reauth-Token") String reauthToken);
}
