/*
 * Wraps a mobile REST API client so that most of its calls report timing events to an optional
 * tracker, while every interface method not overridden here is forwarded unchanged to the same
 * restService through Kotlin class delegation. Each tracked override calls the matching method on
 * restService and passes the returned Single or Completable through trackSingle or
 * trackCompletable with a trace name and an optional attribute map. Those helpers start a trace
 * when a subscriber subscribes and stop it by trace name when the stream succeeds, fails or is
 * disposed. Many calls share one trace name, some told apart only by attributes, and a null
 * tracker makes every start and stop a no-op.
 */
package api.mobile

import api.MobileApi as ServiceNowApi
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse
import com.zennetec.sdk.properties.AnalyticsProperties
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal
import com.zennetec.sdk.rest.bodies.BatchRequestBody
import com.zennetec.sdk.rest.bodies.BatchResponse
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody
import com.zennetec.sdk.rest.bodies.DailyCountersRequestBody
import com.zennetec.sdk.rest.bodies.GcfPostAnalyticBody
import com.zennetec.sdk.rest.bodies.GetGroupBody
import com.zennetec.sdk.rest.bodies.GetItemSectionsItemsBody
import com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.ParameterCustomMapBody
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody
import com.zennetec.sdk.rest.bodies.PostItemBody
import com.zennetec.sdk.rest.bodies.PostListBody
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.PostPushMarkReadBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody
import com.zennetec.sdk.rest.bodies.PostSearchListBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody
import com.zennetec.sdk.rest.bodies.PushActionBody
import com.zennetec.sdk.rest.bodies.RecordBody
import com.zennetec.sdk.rest.bodies.ReferenceInputDisplayValuesRequestBody
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody
import com.zennetec.sdk.rest.bodies.SGFilterRequest
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody
import com.zennetec.sdk.rest.bodies.UserPreferencesBody
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody
import com.zennetec.sdk.rest.bodies.VariantRequestBody
import com.zennetec.sdk.rest.models.TransactionInformation
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.events.EventResultBody
import com.zennetec.sdk.rest.models.general.BadgeCountsModel
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse
import com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse
import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.ApplicationsResponse
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult
import com.zennetec.sdk.rest.responces.ListResponse
import com.zennetec.sdk.rest.responces.MentionResponse
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse
import com.zennetec.sdk.rest.responces.RedirectionResponse
import com.zennetec.sdk.rest.responces.ReportResponse
import com.zennetec.sdk.rest.responces.ResultResponse
import com.zennetec.sdk.rest.responces.SGFilterResponse
import com.zennetec.sdk.rest.responces.StrippedReportResponse
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse
import com.zennetec.sdk.rest.responces.UserResponse
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse

import app.trace.AttributeKey
import app.trace.AttributeKey.ApiActionId
import app.trace.AttributeKey.ApiAlpId
import app.trace.AttributeKey.ApiBatchId
import app.trace.AttributeKey.ApiDocumentId
import app.trace.AttributeKey.ApiFavoriteId
import app.trace.AttributeKey.ApiHttpMethod
import app.trace.AttributeKey.ApiReportId
import app.trace.AttributeKey.ApiReportType
import app.trace.AttributeKey.ApiSysparm
import app.trace.AttributeKey.ApiType
import app.trace.AttributeKey.NotificationsDeleteIsSingle
import okhttp3.ResponseBody as f0
import impersonation.ConsentResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response as s_2
import app.servicenow.ApiTracker as PerformanceTracker

/**
 * restService is both the delegate for the interface methods left untouched and the target of each
 * override, so every call reaches the same client either way. apiPerformanceTracker is a val, so
 * its nullness is fixed for the object's life and the instance that receives a start is the one
 * that receives the matching stop.
 */
class PerformanceTrackingRestService(
    private val restService: ServiceNowApi,
    private val apiPerformanceTracker: PerformanceTracker?
) : ServiceNowApi by restService {

    /**
     * deleteFavorite and deleteFavoriteV2 both record "delete_favorite", with no favorite id attribute.
     */
    override fun deleteFavorite(favoriteId: String): Completable {
        return restService.deleteFavorite(favoriteId)
            .trackCompletable("delete_favorite")
    }

    override fun prefetchDocuments(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): Single<PrefetchDocumentsResponse> {
        // Only the fixed name is recorded; nothing is read from the redirection body.
        return restService.prefetchDocuments(prefetchDocumentRedirectionsBody)
            .trackSingle("document/pre_fetch")
    }

    override fun navigateToFavorite(favoriteId: String?, body: NavigateToFavoriteBody?, timeZoneId: String?): Single<JsonElement> {
        // A null favoriteId is recorded as an empty string, as with every nullable id attribute in
        // this class, so the attribute map never holds null; body and timeZoneId are passed
        // through without being recorded.
        return restService.navigateToFavorite(favoriteId, body, timeZoneId)
            .trackSingle("favorite", attributes = mapOf(ApiFavoriteId to (favoriteId ?: "")))
    }

    /**
     * renameFavorite and renameFavoriteV2 both record "rename_favorite", with no favorite id attribute.
     */
    override fun renameFavorite(favoriteId: String?, body: RenameFavoriteBody): Single<FavoriteModel> {
        return restService.renameFavorite(favoriteId, body)
            .trackSingle("rename_favorite")
    }

    /**
     * pushAppName is interpolated into the trace name, giving one trace name per app. Here the
     * platform segment is the fixed text "Google", while getPushNotifications and updateNotificationState take it as a parameter.
     */
    override fun updateBadgeCountState(pushAppName: String, request: BadgeCountStateBody): Single<ResultResponse<BadgeCountStateResponse>> {
        // For pushAppName appA the trace name is push/Google/appA/badge/count/state; the request
        // body is not recorded.
        return restService.updateBadgeCountState(pushAppName, request).trackSingle("push/Google/$pushAppName/badge/count/state")
    }

    /**
     * postWriteBackActionV2 and postWriteBackAction both record "writeback" with the action id. reauthToken is passed through but never
     * recorded.
     */
    override fun postWriteBackActionV2(body: PostWriteBackActionBody?, actionId: String?, reauthToken: String?): Single<JsonElement> {
        return restService.postWriteBackActionV2(
            body,
            actionId,
            reauthToken
        ).trackSingle("writeback", mapOf(ApiActionId to (actionId ?: "")))
    }

    override fun postEventResult(body: EventResultBody?): Single<JsonElement> {
        // Returns the wrapped stream as it is, so this call starts and stops no trace, the same as
        // the interface methods left to delegation.
        return restService.postEventResult(body)
    }

    override fun getVisualizationMetadata(body: GetVisualizationMetadataRequestBody): Single<VisualizationsMetadataResponse> {
        // The metadata request body is not recorded; only the fixed name reaches the tracker.
        return restService.getVisualizationMetadata(body)
            .trackSingle("visualizations_metadata")
    }

    override fun getPushNotifications(
        platform: String,
        pushAppName: String,
        types: String,
        offset: Int,
        limit: Int
    ): Single<ResultResponse<PushNotificationsList>> {
        // For platform P and app A the name is push/P/A/notifications; types, offset and limit are
        // left out, so every page and every type filter for that app records under one name.
        return restService.getPushNotifications(platform, pushAppName, types, offset, limit)
            .trackSingle("push/$platform/$pushAppName/notifications")
    }

    /**
     * postCustomMap and postCustomMapV2 record under the same trace name, with no attribute to separate them.
     */
    override fun postCustomMap(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> {
        return restService.postCustomMap(parameterCustomMapBody).trackSingle("custom_map_list")
    }

    /**
     * getOfflineDownloadPreferences and getScheduledDownloadPreference both record "preferences". postPreferences also uses this name, but adds an ApiSysparm
     * attribute.
     */
    override fun getOfflineDownloadPreferences(): Single<ResultResponse<UserPreferencesBody>> {
        return restService.getOfflineDownloadPreferences()
            .trackSingle("preferences")
    }

    override fun postCustomMapV2(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> {
        return restService.postCustomMapV2(parameterCustomMapBody).trackSingle("custom_map_list")
    }

    override fun postRecordDocument(recordBody: RecordBody): Single<JsonElement> {
        // Recorded without attributes; nothing from recordBody is read.
        return restService.postRecordDocument(recordBody).trackSingle("Record_Document")
    }

    /**
     * retrieveIncrementalResult and retrieveIncrementalResultV2 both record "offline/incremental", with no attributes.
     */
    override fun retrieveIncrementalResult(resultID: String?, lastFetchTs: Long?): Single<f0> {
        return restService.retrieveIncrementalResult(resultID, lastFetchTs).trackSingle("offline/incremental")
    }

    override fun getLaunchButtonDeeplink(payload: String?): Single<JsonElement> {
        // The payload is not recorded, so every launch button deeplink shares this name.
        return restService.getLaunchButtonDeeplink(payload).trackSingle("deeplink/launch_button")
    }

    /**
     * refreshAppletLauncher and refreshAppletLauncherV2 record the same trace name and attribute.
     */
    override fun refreshAppletLauncher(alpId: String?): Single<JsonElement> {
        return restService.refreshAppletLauncher(alpId).trackSingle("applet_launcher/refresh", mapOf(ApiAlpId to (alpId ?: "")))
    }

    override fun getGroup(
        getGroupBody: GetGroupBody?,
        groupId: String?,
        documentId: String?
    ): Single<JsonElement> {
        // getGroup and getGroupV2 record "group" with the document id only. groupId is passed through but not
        // recorded.
        return restService.getGroup(getGroupBody, groupId, documentId).trackSingle("group", mapOf(ApiDocumentId to (documentId ?: "")))
    }

    override fun validateCredentials(validateCredentialsBody: ValidateCredentialsBody?): Single<ValidateCredentialsResponse> {
        // No part of the credentials body reaches the tracker; only the fixed trace name is
        // recorded.
        return restService.validateCredentials(validateCredentialsBody).trackSingle("validate_credentials")
    }

    /**
     * This Completable shares "search/autocomplete" with the Single returned by getSearchAutocomplete.
     */
    override fun deleteSearchAutocomplete(globalSearchConfigId: String, globalSearchTerm: String): Completable {
        return restService.deleteSearchAutocomplete(globalSearchConfigId, globalSearchTerm).trackCompletable("search/autocomplete")
    }

    override fun getImpersonationSession(): Single<ImpersonateRoleResponse> {
        return restService.getImpersonationSession().trackSingle("api/now/sg/session/current")
    }

    override fun postGcfAnalytic(streamId: String?, body: GcfPostAnalyticBody): Completable {
        // Neither streamId nor body is recorded, so every stream reports under
        // ua_gcf/postAnalytic.
        return restService.postGcfAnalytic(streamId, body).trackCompletable("ua_gcf/postAnalytic")
    }

    override fun getAnalyticsSettings(includeConsentSettings: Boolean): Single<ResultResponse<AnalyticsProperties>> {
        // includeConsentSettings is not recorded, so requests with and without consent settings
        // share this trace name.
        return restService.getAnalyticsSettings(includeConsentSettings).trackSingle("analytics/settings")
    }

    /**
     * getFavorites and getFavoritesV2 both record "favorites_list".
     */
    override fun getFavorites(): Single<FavoriteList> {
        return restService.getFavorites().trackSingle("favorites_list")
    }

    /**
     * postDocument and postDocumentV2 both record "document" with the document id.
     */
    override fun postDocument(postDocumentBody: PostDocumentBody?, documentId: String?): Single<JsonElement> {
        return restService.postDocument(postDocumentBody, documentId).trackSingle("document", mapOf(ApiDocumentId to (documentId ?: "")))
    }

    override fun getSearchAutocomplete(
        globalSearchConfigId: String,
        globalSearchTerm: String?
    ): Single<GlobalSearchAutoCompleteResponse> {
        // Neither the config id nor the term is recorded, so all autocomplete lookups aggregate
        // under one name whatever was typed.
        return restService.getSearchAutocomplete(globalSearchConfigId, globalSearchTerm).trackSingle("search/autocomplete")
    }

    /**
     * getFavoriteNavigation, getFavoriteNavigationV2 and navigateToFavorite all record "favorite" with the favorite id.
     */
    override fun getFavoriteNavigation(favoriteId: String?, timeZoneId: String?): Single<JsonElement> {
        return restService.getFavoriteNavigation(favoriteId, timeZoneId).trackSingle("favorite", mapOf(ApiFavoriteId to (favoriteId ?: "")))
    }

    override fun refreshAppletLauncherV2(alpId: String?): Single<JsonElement> {
        return restService.refreshAppletLauncherV2(alpId).trackSingle("applet_launcher/refresh", mapOf(ApiAlpId to (alpId ?: "")))
    }

    /**
     * postItem and postItemV2 both record "item". recordId is passed through but not recorded.
     */
    override fun postItem(body: PostItemBody?, recordId: String?): Single<JsonElement> {
        return restService.postItem(body, recordId).trackSingle("item")
    }

    override fun publishResultClicked(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?,
        searchRank: Int,
        clickedSignal: ClickedSignal?
    ): Completable {
        // Only the fixed name is recorded; searchRank, the search term, the ids and clickedSignal
        // stay out of the trace.
        return restService.publishResultClicked(searchContextApplicationId, searchConfigId, searchTerm, searchRank, clickedSignal)
            .trackCompletable("analytics/publish/resultclicked")
    }

    override fun publishAutoCompleteSignal(autoCompleteSignal: AutoCompleteSignal): Completable {
        return restService.publishAutoCompleteSignal(autoCompleteSignal)
            .trackCompletable("analytics/publish/autocomplete")
    }

    override fun getReportSeries(body: ReportConfigurationBody?): Single<StrippedReportResponse> {
        // The report type attribute is fixed text and no report id is recorded, as this method
        // receives only a configuration body; a null body is passed to restService unchanged.
        return restService.getReportSeries(body)
            .trackSingle("reporting/reports/series", mapOf(ApiReportType to "report_with_configuration"))
    }

    override fun retrieveIncrementalResultV2(resultID: String?, lastFetchTs: Long?): Single<f0> {
        return restService.retrieveIncrementalResultV2(resultID, lastFetchTs).trackSingle("offline/incremental")
    }

    override fun getScheduledDownloadPreference(): Single<ResultResponse<UserPreferencesBody>> {
        return restService.getScheduledDownloadPreference().trackSingle("preferences")
    }

    override fun getDeeplinkRedirect(payload: String?): Single<RedirectionResponse> {
        return restService.getDeeplinkRedirect(payload)
            .trackSingle("deeplink/redirect")
    }

    /**
     * This shares the trace name and the ApiReportType value with getReportSeries. Only this call also records
     * ApiReportId.
     */
    override fun postReportSeries(reportId: String?): Single<ReportResponse> {
        // A null reportId is recorded as an empty ApiReportId value, while ApiReportType stays the
        // same fixed text.
        return restService.postReportSeries(reportId)
            .trackSingle("reporting/reports/series",
                mapOf(ApiReportId to (reportId ?: ""), ApiReportType to "report_with_configuration"))
    }

    /**
     * createFavorite and createFavoriteV2 both record "add_favorite".
     */
    override fun createFavorite(createFavoriteBody: CreateFavoriteBody?): Single<FavoriteModel> {
        return restService.createFavorite(createFavoriteBody).trackSingle("add_favorite")
    }

    override fun updateNotificationState(
        platform: String,
        pushAppName: String,
        state: String,
        body: UpdateNotificationStateBody
    ): Single<ResultResponse<NotificationOperationResult>> {
        // The state becomes part of the name: platform P, app A and state S give
        // push/P/A/notifications/status/S, so each state gets its own trace name; the body is not
        // recorded.
        return restService.updateNotificationState(platform, pushAppName, state, body)
            .trackSingle("push/$platform/$pushAppName/notifications/status/$state")
    }

    /**
     * getUserClient and getUserClientV2 both record "user_client". event is passed through but not recorded.
     */
    override fun getUserClient(event: String?): Single<UserClientModel> {
        return restService.getUserClient(event).trackSingle("user_client")
    }

    override fun getAppletLauncher(alpId: String?): Single<AlpModel> {
        // Records applet_launcher with ApiAlpId; the refresh, initialize and feed calls use longer
        // names with the same attribute key, so each kind of applet launcher call is reported
        // apart.
        return restService.getAppletLauncher(alpId).trackSingle("applet_launcher", mapOf(ApiAlpId to (alpId ?: "")))
    }

    /**
     * postReferenceList and postReferenceListV2 both record "reference_list".
     */
    override fun postReferenceList(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> {
        return restService.postReferenceList(parameterReferenceListBody).trackSingle("reference_list")
    }

    override fun postBatch(body: BatchRequestBody?): Single<BatchResponse> {
        // The batch id is read from the body when this method runs, not when the Single is
        // subscribed; a null body and a null batchRequestId both give an empty ApiBatchId.
        return restService.postBatch(body)
            .trackSingle("batch", mapOf(ApiBatchId to (body?.batchRequestId ?: "")))
    }

    override fun getFavoritesV2(): Single<FavoriteList> {
        return restService.getFavoritesV2().trackSingle("favorites_list")
    }

    override fun postWriteBackAction(
        body: PostWriteBackActionBody?,
        actionId: String?,
        reauthToken: String?
    ): Single<AlertResponse> {
        return restService.postWriteBackAction(body, actionId, reauthToken)
            .trackSingle("writeback", mapOf(ApiActionId to (actionId ?: "")))
    }

    override fun sendBatchJson(batchRequest: JsonElement?): Single<JsonElement> {
        // Unlike postBatch, the raw JSON request is not inspected, so no batch id is recorded and
        // every raw batch shares rawBatch.
        return restService.sendBatchJson(batchRequest)
            .trackSingle("rawBatch")
    }

    override fun getServerProperties(): Single<ServerPropertiesResponse> {
        return restService.getServerProperties()
            .trackSingle("properties")
    }

    override fun updateNotificationPreference(preferenceUpdateRequest: NotificationSettingsUpdateIndividualRequest?): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>>{
        // Shares notification/preference with getNotificationCategoryPreferences and adds no
        // attribute, so an update and a category lookup land under the same trace name.
        return restService.updateNotificationPreference(preferenceUpdateRequest).trackSingle("notification/preference")
    }


    override fun createFavoriteV2(createFavoriteBody: CreateFavoriteBody): Single<FavoriteModel> {
        return restService.createFavoriteV2(createFavoriteBody).trackSingle("add_favorite")
    }

    /**
     * initializeItemSectionsV2 and initializeItemSections both record "item_sections" with ApiType "item_sections_initialize".
     */
    override fun initializeItemSectionsV2(getItemSectionsItemsBody: GetItemSectionsItemsBody): Single<JsonElement> {
        return restService.initializeItemSectionsV2(getItemSectionsItemsBody)
            .trackSingle("item_sections", mapOf(ApiType to "item_sections_initialize"))
    }

    override fun removeNotifications(
        platform: String,
        pushAppName: String,
        types: String,
        commaSeparatedRequestIds: String?
    ): Single<ResultResponse<NotificationOperationResult>> {
        // true when the ids are not blank and hold no more than one comma-separated entry
        val idCount = commaSeparatedRequestIds
            ?.takeIf { it.isNotBlank() }
            ?.split(",")
            ?.size?.let { it <= 1 } ?: false

        // idCount is a Boolean sent as the text true or false: null, empty or blank input gives
        // false, a single id such as r1 gives true, r1,r2 splits into two parts and gives false,
        // and r1 with a trailing comma also splits into two parts and gives false. The id string
        // itself goes to restService but is not recorded.
        return restService.removeNotifications(platform, pushAppName, types,commaSeparatedRequestIds)
            .trackSingle("push/$platform/$pushAppName/notifications/remove", attributes =
                mapOf(NotificationsDeleteIsSingle to idCount.toString()))
    }

    override fun postItemV2(body: PostItemBody?, recordId: String?): Single<JsonElement> {
        return restService.postItemV2(body, recordId)
            .trackSingle( "item")
    }

    override fun postMobileScriptInclude(body: JsonObject?, scope: String?): Single<s_2<JsonElement>> {
        // body and scope are not recorded; the trace name is fixed.
        return restService.postMobileScriptInclude(body, scope)
            .trackSingle("mobile_script_include")
    }

    override fun updateNotificationChannel(updateChannelRequest: PostNotificationSettingsUpdateBody?): Completable {
        return restService.updateNotificationChannel(updateChannelRequest)
            .trackCompletable("notification/preference/channel", mapOf(ApiHttpMethod to "post"))
    }

    override fun renameFavoriteV2(favoriteId: String?, body: RenameFavoriteBody?): Single<FavoriteModel> {
        return restService.renameFavoriteV2(favoriteId, body)
            .trackSingle("rename_favorite")
    }

    override fun generateOfflineDataV2(type: String): Single<ResultResponse<OfflineGenerateResponse>> {
        // type is not recorded, and this name differs from the offline/generate used by
        // requestOfflineGeneration, so the two generation calls report under separate names.
        return restService.generateOfflineDataV2(type)
            .trackSingle("api/now/v2/sg/offline/generate")
    }

    override fun searchGlobal(
        globalSearchTerm: String?,
        globalSearchConfigId: String?,
        globalSearchSources: String?,
        pagingToken: String?,
        disableSpellCheck: Boolean
    ): Single<GlobalSearchResultsResponse> {
        // Only the fixed name search is recorded; pagingToken is left out, so first and later
        // pages of results are not told apart, nor are sources or the spell check flag.
        return restService.searchGlobal(globalSearchTerm, globalSearchConfigId, globalSearchSources, pagingToken, disableSpellCheck)
            .trackSingle("search")
    }

    override fun getSearchSuggestions(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        globalSearchSources: String?
    ): Single<GlobalSearchSuggestionsResult> {
        // Term, config id and sources are not recorded.
        return restService.getSearchSuggestions(globalSearchTerm, globalSearchConfigId, globalSearchSources)
            .trackSingle("search/suggestions")
    }

    override fun getTransactionInfo(request: TransactionInformationRequest): Single<List<TransactionInformation>> {
        // The request is not recorded; the list result passes to the caller unchanged.
        return restService.getTransactionInfo(request)
            .trackSingle("transaction_info")
    }

    /**
     * initializeAppletLauncher and initializeAppletLauncherV2 both record "applet_launcher/initialize" with the alp id.
     */
    override fun initializeAppletLauncher(alpId: String?): Single<JsonElement> {
        return restService.initializeAppletLauncher(alpId)
            .trackSingle( "applet_launcher/initialize", mapOf(ApiAlpId to (alpId ?: "")))
    }

    override fun getUserClientV2(event: String?): Single<UserClientModel> {
        return restService.getUserClientV2(event)
            .trackSingle("user_client")
    }

    override fun getNotificationSettingsCategories(): Single<ResultResponse<NotificationSettingsCategoriesResponse>> {
        // Category listing uses preference/category, without the notification prefix that the
        // per-category lookup and the update use.
        return  restService.getNotificationSettingsCategories().trackSingle("preference/category")
    }

    override fun getNotificationCategoryPreferences(categoryId: String?): Single< ResultResponse<NotificationCategoryPreferencesResponse>> {
        // categoryId is not recorded, so lookups for different categories aggregate under one
        // name.
        return  restService.getNotificationCategoryPreferences(categoryId).trackSingle("notification/preference")
    }

    override fun postPushAction(pushActionBody: PushActionBody): Single<AlertResponse> {
        // The push action body is not recorded.
        return restService.postPushAction(pushActionBody)
            .trackSingle("push/action")
    }

    override fun deactivatePushNotification(appName: String, request: PostPushNotificationDeactivateBody): Completable {

       // For appName A this records push/A/removeInstallation; unlike the notification list and
       // state calls, the name has no platform segment.
       return  restService.deactivatePushNotification(appName,request).trackCompletable(  "push/${appName}/removeInstallation")
    }

    override fun registerPushInstallation(pushAppName: String, request: PostPushNotificationRegistrationBody): Completable {
        // Pairs with deactivatePushNotification: for app A the name is push/A/installation, and
        // the request body is not recorded.
        return   restService.registerPushInstallation(pushAppName, request)
            .trackCompletable("push/${pushAppName}/installation")

    }

    override fun postScreenAlert(screenAlertRedirectionModel: ScreenAlertRedirectionModel, screenId: String): Single<ScreenAlertResponseModel> {
        // Neither screenId nor the redirection model is recorded, so every screen alert shares the
        // name alert.
        return restService.postScreenAlert(screenAlertRedirectionModel, screenId)
            .trackSingle("alert")
    }

    /**
     * This shares its trace name with updateNotificationChannel, and ApiHttpMethod "get" separates it.
     */
    override fun getNotificationChannelPreferences(): Single<ResultResponse<NotificationSettingsChannelResponse>> {
        return  restService.getNotificationChannelPreferences().trackSingle("notification/preference/channel", mapOf(ApiHttpMethod to "get"))
    }

    override fun getDailyItemsCounts(body: DailyCountersRequestBody?): Single<DailyItemsCountsResponse> {
        // Nothing from the request body is recorded.
        return  restService.getDailyItemsCounts(body).trackSingle("calendarV2/daily_indications_count")

    }
    override fun getAgentSchedule(userId: String?): Single<ResultResponse<List<AgentDailySchedule>>> {
        // userId is not recorded, so schedules for different users share one name, unlike
        // impersonateUser, which puts the id into the name.
        return  restService.getAgentSchedule(userId).trackSingle("schedule")

    }

    /**
     * postFilterList, postList and postSearchList all record under "list". ApiType separates "search_list" from "list", and postFilterList
     * and postSearchList both record "search_list".
     */
    override fun postFilterList(postSearchListBody: PostFilterSearchListBody?, listId: String?): Single<ListResponse> {
        return restService.postFilterList(postSearchListBody, listId)
            .trackSingle( "list", mapOf(ApiType to "search_list"))
    }

    override fun postList(postListBody: PostListBody?, listId: String?): Single<ListResponse> {
        return restService.postList(postListBody, listId)
            .trackSingle( "list", mapOf(ApiType to "list"))
    }

    override fun postSearchList(postSearchListBody: PostSearchListBody?, listId: String?): Single<ListResponse> {
        return restService.postSearchList(postSearchListBody, listId)
            .trackSingle( "list", mapOf(ApiType to "search_list"))
    }
    override fun postDocumentV2(postDocumentBody: PostDocumentBody?, documentId: String?): Single<JsonElement> {
        return restService.postDocumentV2(postDocumentBody, documentId)
            .trackSingle("document", mapOf(ApiDocumentId to (documentId ?: "")))
    }
    override fun getGeniusResults(pollId: String): Single<GeniusResultsTemplateModel> {
        // pollId is not recorded; repeated polls for one result each start and stop their own
        // trace under this same fixed name.
        return  restService.getGeniusResults(pollId).trackSingle("/api/now/sg/search/genius/")

    }
    override fun postFilter(sgFilterResponse: SGFilterRequest?, documentId: String?): Single<SGFilterResponse> {
        // documentId is passed through but, unlike postDocument and getGroup, not recorded.
        return restService.postFilter(sgFilterResponse, documentId)
            .trackSingle( "filter")
    }
    override fun getGroupV2(
        getGroupBody : GetGroupBody?,
        groupId: String?,
        documentId: String?
    ): Single<JsonElement> {
        return  restService.getGroupV2(
            getGroupBody,
            groupId,
            documentId
        ).trackSingle("group", mapOf(ApiDocumentId to (documentId ?: "")))
    }

    override fun sendAnalytic(streamId: String?, eventSampleMap: Map<String, String>?): Completable {
        // Neither streamId nor the event map is recorded.
        return restService.sendAnalytic(streamId, eventSampleMap)
            .trackCompletable("ua/analytics/sendAnalytic")
    }

    override fun getAnalyticsFrameworkDisabled(): Single<AnalyticsFrameworkDisabledResult> {
        return restService.getAnalyticsFrameworkDisabled()
            .trackSingle("ua/analytics/frameworkdisabled")
    }

    override fun getUlinkDocument(url: String?): Single<JsonElement> {
        // The url is not recorded; only the fixed name reaches the tracker.
        return restService.getUlinkDocument(url)
            .trackSingle("ulink/document")
    }

    override fun logout(): Completable {
        return restService.logout()
            .trackCompletable("logout")
    }

    override fun getApplications(): Single<ApplicationsResponse>{
        return restService.getApplications()
            .trackSingle("applications")
    }

    override fun impersonateUser(userId:String): Single<ResultResponse<ConsentResult>>{
        // userId is interpolated into the name, so each impersonated user gives a distinct trace
        // name, such as api/now/ui/impersonate/u1 for u1.
        return restService.impersonateUser(userId).trackSingle("api/now/ui/impersonate/$userId")
    }
    override fun updateUserConsent(updateUserConsentBody: UpdateUserConsentBody): Single<ResultResponse<AppseeConsentRequirements>> {
        // The consent body is not recorded.
        return restService.updateUserConsent(updateUserConsentBody).trackSingle("now/consent/update")
    }
    override fun postReferenceListV2(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> {
        return restService.postReferenceListV2(parameterReferenceListBody).trackSingle("reference_list")
    }
    override fun postChatHandshake(actionId: String?, body: ChatHandshakeBody?): Single<JsonElement> {
        // Uses the same ApiActionId key as the writeback calls, but under a different trace name,
        // so one action id can appear on both kinds of trace.
        return restService.postChatHandshake(actionId, body)
            .trackSingle( "chat_handshake", mapOf(ApiActionId to (actionId ?: "")))
                                                }

    override fun changeThemeVariant(variantRequestBody: VariantRequestBody): Single<ChangeVariantResponse> {
        // The variant request is not recorded.
        return restService.changeThemeVariant(variantRequestBody).trackSingle("variant")
    }
    override fun getAppletLauncherFeed(alpId: String?): Single<AlpFeeds> {
        // Feed requests record their own name with the alp id, and a null id becomes an empty
        // value.
        return restService.getAppletLauncherFeed(alpId).trackSingle("applet_launcher/feed", mapOf(ApiAlpId to (alpId ?: "")))
    }

    override fun postPreferences(userPreferencesBody: UserPreferencesBody): Completable {
        // The ApiSysparm value is fixed text, whatever userPreferencesBody contains.
        return restService.postPreferences(userPreferencesBody).trackCompletable("preferences", mapOf(ApiSysparm to "glide.sg.offline.scheduled_download.enabled"))
    }
    /**
     * scheduleOfflineGenerate and scheduleOfflineGenerateV2 record under the same trace name.
     */
    override fun scheduleOfflineGenerate(): Completable {
        return restService.scheduleOfflineGenerate().trackCompletable("offline/schedule_generate")
    }

    override fun scheduleOfflineGenerateV2(): Completable {
        return restService.scheduleOfflineGenerateV2().trackCompletable("offline/schedule_generate")
    }

    override fun synchronizeOfflineWriteBacks(body: PostOfflineWriteBackActionsBody?): Single<OfflineWriteBackActionsSynchronizeResponse> {
        // The V2 variant records v2/sg/offline/synchronize, so the two synchronize versions are
        // reported apart.
        return restService.synchronizeOfflineWriteBacks(body)
            .trackSingle("offline/synchronize")
    }

    override fun retrieveOfflineResult(requestToken: String?): Single<f0> {
        // requestToken is not recorded; the V2 variant uses a different, longer name.
        return restService.retrieveOfflineResult(requestToken)
            .trackSingle("offline/retrieve")
    }

    override fun publishSearchRefinement(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?
    ): Completable {
        return restService.publishSearchRefinement(searchContextApplicationId, searchConfigId, searchTerm)
            .trackCompletable("search/analytics/publish/refinement")
    }

    override fun synchronizeOfflineWriteBacksV2(body: PostOfflineWriteBackActionsBody?): Single<JsonElement> {
        return restService.synchronizeOfflineWriteBacksV2(body)
            .trackSingle("v2/sg/offline/synchronize")
    }

    override fun retrieveOfflineResultV2(requestToken: String?): Single<f0> {
        return restService.retrieveOfflineResultV2(requestToken)
            .trackSingle("api/now/v2/sg/offline/retrieve")
    }

    override fun requestOfflineGeneration(): Single<ResultResponse<OfflineGenerateResponse>> {
        // Takes no arguments and records offline/generate, a name no other call in this class
        // uses.
        return restService.requestOfflineGeneration()
            .trackSingle("offline/generate")
    }

    override fun getImpersonationUsers(start: Int, filter: String?): Single<ImpersonateListResponse> {
        // Neither start nor filter is recorded, so every page and every filter of the user list
        // shares this name.
        return restService.getImpersonationUsers(start, filter)
            .trackSingle("api/now/sg/impersonation/users")
    }

    override fun getBadgeCounts(badgeCountIds: String): Single<BadgeCountsModel> {
        // The ids string is not recorded.
        return restService.getBadgeCounts(badgeCountIds)
            .trackSingle("badge_counts")
    }

    override fun markPushNotificationRead(pushAppName: String, payload: PostPushMarkReadBody?): Completable {
        // pushAppName is a format argument, not part of the pattern, so a percent sign in it is
        // copied as it is; for app A the name is push/A/markRead.
        return restService.markPushNotificationRead(pushAppName, payload)
            .trackCompletable("push/%s/markRead".format(pushAppName))
    }

    override fun getFavoriteNavigationV2(favoriteId: String?, timeZoneId: String?): Single<JsonElement> {
        return restService.getFavoriteNavigationV2(favoriteId, timeZoneId)
            .trackSingle("favorite", mapOf(ApiFavoriteId to (favoriteId ?: "")))
    }

    override fun initializeItemSections(getItemSectionsItemsBody: GetItemSectionsItemsBody): Single<GetItemSectionsItemsResponse> {
        return restService.initializeItemSections(getItemSectionsItemsBody)
            .trackSingle("item_sections", mapOf(ApiType to "item_sections_initialize"))
    }

    override fun getCurrentUser(): Single<UserResponse> {
        return restService.getCurrentUser()
            .trackSingle("user/current_user")
    }

    override fun initializeAppletLauncherV2(alpId: String?): Single<JsonElement> {
        return restService.initializeAppletLauncherV2(alpId)
            .trackSingle("applet_launcher/initialize", mapOf(ApiAlpId to (alpId ?: "")))
    }

    override fun getCustomMapToken(customMapId: String, providerId: String, documentId: String): Single<CustomMapTokenResponse> {
        // None of the three ids is recorded, so all map token requests share getMapBundleUrl.
        return restService.getCustomMapToken(customMapId, providerId, documentId)
            .trackSingle("getMapBundleUrl")
    }

    override fun getAtMentionResults(atMentionRedirectUrl: String, term: String, limit: Int): Single<MentionResponse> {
        // The redirect URL, term and limit are not recorded, so every mention search shares
        // searchUsersForMention.
        return restService.getAtMentionResults(atMentionRedirectUrl, term, limit)
            .trackSingle("searchUsersForMention")
    }

    override fun deleteFavoriteV2(favoriteId: String?): Completable {
        return restService.deleteFavoriteV2(favoriteId)
            .trackCompletable("delete_favorite")
    }

    override fun postReferenceInputDisplayValues(referenceInputDisplayValuesRequest: ReferenceInputDisplayValuesRequestBody): Single<JsonElement> {
        return restService.postReferenceInputDisplayValues(referenceInputDisplayValuesRequest)
            .trackSingle("Reference_Input_DisplayValues")
    }

    private fun Completable.trackCompletable(traceName: String, attributes: Map<AttributeKey, String> =mapOf()): Completable {
        // doOnSubscribe defers the start until subscription, so building the Completable records
        // nothing, and each resubscription, for example by a retry, starts the trace again.
        // doFinally calls stop after completion, error or disposal, once per subscription. The
        // attribute map is built when the wrapper method runs, so its values are fixed before
        // subscription. A null tracker skips both steps through safe calls.
        return doOnSubscribe { apiPerformanceTracker?.trackApiStart(traceName, attributes) }
            .doFinally { apiPerformanceTracker.stopCompletableTracking(traceName) }
    }

    private fun <T : Any> Single<T>.trackSingle(traceName: String, attributes: Map<AttributeKey, String> = mapOf()): Single<T> {
        // Works like trackCompletable for a Single: it starts on subscription with the name and
        // attributes and stops on success, error or disposal with the name alone. The stop call
        // passes the trace name and nothing else, so overlapping calls with one name, such as two
        // list requests, send identical stop calls.
        return doOnSubscribe { apiPerformanceTracker?.trackApiStart(traceName, attributes) }
            .doFinally { apiPerformanceTracker.stopSingleTracking(traceName) }
    }

    private fun PerformanceTracker?.stopSingleTracking(traceName: String) {
        // An extension on the nullable tracker, so doFinally can call it without its own null
        // check; when the tracker is null nothing happens.
        this?.trackApiStop(traceName)
    }

    private fun PerformanceTracker?.stopCompletableTracking(traceName: String) {
        // Same body as stopSingleTracking; both reduce to trackApiStop with the trace name.
        this?.trackApiStop(traceName)
    }
}
