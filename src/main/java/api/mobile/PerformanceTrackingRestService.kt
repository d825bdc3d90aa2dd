package api.mobile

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
import hz.f0
import impersonation.ConsentResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import k20.s_2
import performance.PerformanceTracker

/**
 * Every ServiceNowApi member is delegated to restService through Kotlin's `by`, so only the
 * members overridden here add a trace. A member left out of this class still works, but it is
 * never timed. A null apiPerformanceTracker turns every start and stop into a no-op, while the
 * requests themselves still go through.
 */
class PerformanceTrackingRestService(
    private val restService: ServiceNowApi,
    private val apiPerformanceTracker: PerformanceTracker?
) : ServiceNowApi by restService {

    /**
     * B and u both record "delete_favorite", with no favorite id attribute.
     */
    override fun B(favoriteId: String): Completable {
        return restService.B(favoriteId)
            .trackCompletable("delete_favorite")
    }

    override fun D(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): Single<PrefetchDocumentsResponse> {
        return restService.D(prefetchDocumentRedirectionsBody)
            .trackSingle("document/pre_fetch")
    }

    /**
     * A null favoriteId is recorded as an empty attribute value, because the attribute map holds
     * only non-null strings. Every id attribute in this class follows the same `?: ""` rule.
     */
    override fun E(favoriteId: String?, body: NavigateToFavoriteBody?, timeZoneId: String?): Single<JsonElement> {
        return restService.E(favoriteId, body, timeZoneId)
            .trackSingle("favorite", attributes = mapOf(ApiFavoriteId to (favoriteId ?: "")))
    }

    /**
     * F and f both record "rename_favorite", with no favorite id attribute.
     */
    override fun F(favoriteId: String?, body: RenameFavoriteBody): Single<FavoriteModel> {
        return restService.F(favoriteId, body)
            .trackSingle("rename_favorite")
    }

    /**
     * pushAppName is interpolated into the trace name, giving one trace name per app. Here the
     * platform segment is the fixed text "Google", while N and r0 take it as a parameter.
     */
    override fun I0(pushAppName: String, request: BadgeCountStateBody): Single<ResultResponse<BadgeCountStateResponse>> {
        return restService.I0(pushAppName, request).trackSingle("push/Google/$pushAppName/badge/count/state")
    }

    /**
     * J and z0 both record "writeback" with the action id. reauthToken is passed through but never
     * recorded.
     */
    override fun J(body: PostWriteBackActionBody?, actionId: String?, reauthToken: String?): Single<JsonElement> {
        return restService.J(
            body,
            actionId,
            reauthToken
        ).trackSingle("writeback", mapOf(ApiActionId to (actionId ?: "")))
    }

    /**
     * There is no trackSingle call here, so this request is delegated without any trace.
     */
    override fun L0(body: EventResultBody?): Single<JsonElement> {
        return restService.L0(body)
    }

    override fun M(body: GetVisualizationMetadataRequestBody): Single<VisualizationsMetadataResponse> {
        return restService.M(body)
            .trackSingle("visualizations_metadata")
    }

    override fun N(
        platform: String,
        pushAppName: String,
        types: String,
        offset: Int,
        limit: Int
    ): Single<ResultResponse<PushNotificationsList>> {
        // platform and pushAppName both become part of the trace name, so each combination is
        // recorded separately.
        return restService.N(platform, pushAppName, types, offset, limit)
            .trackSingle("push/$platform/$pushAppName/notifications")
    }

    /**
     * O0 and T0 record under the same trace name, with no attribute to separate them.
     */
    override fun O0(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> {
        return restService.O0(parameterCustomMapBody).trackSingle("custom_map_list")
    }

    /**
     * S and o0 both record "preferences". N0 also uses this name, but adds an ApiSysparm
     * attribute.
     */
    override fun S(): Single<ResultResponse<UserPreferencesBody>> {
        return restService.S()
            .trackSingle("preferences")
    }

    override fun T0(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> {
        return restService.T0(parameterCustomMapBody).trackSingle("custom_map_list")
    }

    override fun U0(recordBody: RecordBody): Single<JsonElement> {
        return restService.U0(recordBody).trackSingle("Record_Document")
    }

    /**
     * X0 and o both record "offline/incremental", with no attributes.
     */
    override fun X0(resultID: String?, lastFetchTs: Long?): Single<f0> {
        return restService.X0(resultID, lastFetchTs).trackSingle("offline/incremental")
    }

    override fun Y0(payload: String?): Single<JsonElement> {
        return restService.Y0(payload).trackSingle("deeplink/launch_button")
    }

    /**
     * Z0 and l0 record the same trace name and attribute.
     */
    override fun Z0(alpId: String?): Single<JsonElement> {
        return restService.Z0(alpId).trackSingle("applet_launcher/refresh", mapOf(ApiAlpId to (alpId ?: "")))
    }

    override fun a0(
        getGroupBody: GetGroupBody?,
        groupId: String?,
        documentId: String?
    ): Single<JsonElement> {
        // a0 and D0 record "group" with the document id only. groupId is passed through but not
        // recorded.
        return restService.a0(getGroupBody, groupId, documentId).trackSingle("group", mapOf(ApiDocumentId to (documentId ?: "")))
    }

    override fun b1(validateCredentialsBody: ValidateCredentialsBody?): Single<ValidateCredentialsResponse> {
        return restService.b1(validateCredentialsBody).trackSingle("validate_credentials")
    }

    /**
     * This Completable shares "search/autocomplete" with the Single returned by j0.
     */
    override fun c0(globalSearchConfigId: String, globalSearchTerm: String): Completable {
        return restService.c0(globalSearchConfigId, globalSearchTerm).trackCompletable("search/autocomplete")
    }

    override fun d0(): Single<ImpersonateRoleResponse> {
        return restService.d0().trackSingle("api/now/sg/session/current")
    }

    override fun e0(streamId: String?, body: GcfPostAnalyticBody): Completable {
        return restService.e0(streamId, body).trackCompletable("ua_gcf/postAnalytic")
    }

    override fun g0(includeConsentSettings: Boolean): Single<ResultResponse<AnalyticsProperties>> {
        return restService.g0(includeConsentSettings).trackSingle("analytics/settings")
    }

    /**
     * h0 and y0 both record "favorites_list".
     */
    override fun h0(): Single<FavoriteList> {
        return restService.h0().trackSingle("favorites_list")
    }

    /**
     * i0 and P0 both record "document" with the document id.
     */
    override fun i0(postDocumentBody: PostDocumentBody?, documentId: String?): Single<JsonElement> {
        return restService.i0(postDocumentBody, documentId).trackSingle("document", mapOf(ApiDocumentId to (documentId ?: "")))
    }

    override fun j0(
        globalSearchConfigId: String,
        globalSearchTerm: String?
    ): Single<GlobalSearchAutoCompleteResponse> {
        return restService.j0(globalSearchConfigId, globalSearchTerm).trackSingle("search/autocomplete")
    }

    /**
     * k0, L and E all record "favorite" with the favorite id.
     */
    override fun k0(favoriteId: String?, timeZoneId: String?): Single<JsonElement> {
        return restService.k0(favoriteId, timeZoneId).trackSingle("favorite", mapOf(ApiFavoriteId to (favoriteId ?: "")))
    }

    override fun l0(alpId: String?): Single<JsonElement> {
        return restService.l0(alpId).trackSingle("applet_launcher/refresh", mapOf(ApiAlpId to (alpId ?: "")))
    }

    /**
     * m and b both record "item". recordId is passed through but not recorded.
     */
    override fun m(body: PostItemBody?, recordId: String?): Single<JsonElement> {
        return restService.m(body, recordId).trackSingle("item")
    }

    override fun m0(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?,
        searchRank: Int,
        clickedSignal: ClickedSignal?
    ): Completable {
        return restService.m0(searchContextApplicationId, searchConfigId, searchTerm, searchRank, clickedSignal)
            .trackCompletable("analytics/publish/resultclicked")
    }

    override fun n(autoCompleteSignal: AutoCompleteSignal): Completable {
        return restService.n(autoCompleteSignal)
            .trackCompletable("analytics/publish/autocomplete")
    }

    /**
     * This uses the same trace name and report type as q, but carries no report id, so the two can
     * only be told apart by the presence of ApiReportId.
     */
    override fun n0(body: ReportConfigurationBody?): Single<StrippedReportResponse> {
        return restService.n0(body)
            .trackSingle("reporting/reports/series", mapOf(ApiReportType to "report_with_configuration"))
    }

    override fun o(resultID: String?, lastFetchTs: Long?): Single<f0> {
        return restService.o(resultID, lastFetchTs).trackSingle("offline/incremental")
    }

    override fun o0(): Single<ResultResponse<UserPreferencesBody>> {
        return restService.o0().trackSingle("preferences")
    }

    override fun p0(payload: String?): Single<RedirectionResponse> {
        return restService.p0(payload)
            .trackSingle("deeplink/redirect")
    }

    /**
     * This shares the trace name and the ApiReportType value with n0. Only this call also records
     * ApiReportId.
     */
    override fun q(reportId: String?): Single<ReportResponse> {
        return restService.q(reportId)
            .trackSingle("reporting/reports/series",
                mapOf(ApiReportId to (reportId ?: ""), ApiReportType to "report_with_configuration"))
    }

    /**
     * q0 and T both record "add_favorite".
     */
    override fun q0(createFavoriteBody: CreateFavoriteBody?): Single<FavoriteModel> {
        return restService.q0(createFavoriteBody).trackSingle("add_favorite")
    }

    override fun r0(
        platform: String,
        pushAppName: String,
        state: String,
        body: UpdateNotificationStateBody
    ): Single<ResultResponse<NotificationOperationResult>> {
        // state is also part of the trace name, so each state value yields a separate trace name
        // per platform and app.
        return restService.r0(platform, pushAppName, state, body)
            .trackSingle("push/$platform/$pushAppName/notifications/status/$state")
    }

    /**
     * s0 and l both record "user_client". event is passed through but not recorded.
     */
    override fun s0(event: String?): Single<UserClientModel> {
        return restService.s0(event).trackSingle("user_client")
    }

    override fun u0(alpId: String?): Single<AlpModel> {
        return restService.u0(alpId).trackSingle("applet_launcher", mapOf(ApiAlpId to (alpId ?: "")))
    }

    /**
     * v0 and w both record "reference_list".
     */
    override fun v0(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> {
        return restService.v0(parameterReferenceListBody).trackSingle("reference_list")
    }

    override fun x0(body: BatchRequestBody?): Single<BatchResponse> {
        // The batch id is read from the body. A null body records an empty id.
        return restService.x0(body)
            .trackSingle("batch", mapOf(ApiBatchId to (body?.batchRequestId ?: "")))
    }

    override fun y0(): Single<FavoriteList> {
        return restService.y0().trackSingle("favorites_list")
    }

    override fun z0(
        body: PostWriteBackActionBody?,
        actionId: String?,
        reauthToken: String?
    ): Single<AlertResponse> {
        return restService.z0(body, actionId, reauthToken)
            .trackSingle("writeback", mapOf(ApiActionId to (actionId ?: "")))
    }

    override fun A(batchRequest: JsonElement?): Single<JsonElement> {
        return restService.A(batchRequest)
            .trackSingle("rawBatch")
    }

    override fun A0(): Single<ServerPropertiesResponse> {
        return restService.A0()
            .trackSingle("properties")
    }

    override fun R0(preferenceUpdateRequest: NotificationSettingsUpdateIndividualRequest?): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>>{
        return restService.R0(preferenceUpdateRequest).trackSingle("notification/preference")
    }


    override fun T(createFavoriteBody: CreateFavoriteBody): Single<FavoriteModel> {
        return restService.T(createFavoriteBody).trackSingle("add_favorite")
    }

    /**
     * U and X both record "item_sections" with ApiType "item_sections_initialize".
     */
    override fun U(getItemSectionsItemsBody: GetItemSectionsItemsBody): Single<JsonElement> {
        return restService.U(getItemSectionsItemsBody)
            .trackSingle("item_sections", mapOf(ApiType to "item_sections_initialize"))
    }

    override fun W0(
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

        // idCount is a Boolean despite its name, and it is sent as the string "true" or "false".
        // For example, "a1" gives true and "a1,b2" gives false. "a1," splits into "a1" and "", so
        // it also gives false. Null, "" and "  " give false too, so false does not by itself mean
        // more than one id was sent.
        return restService.W0(platform, pushAppName, types,commaSeparatedRequestIds)
            .trackSingle("push/$platform/$pushAppName/notifications/remove", attributes =
                mapOf(NotificationsDeleteIsSingle to idCount.toString()))
    }

    override fun b(body: PostItemBody?, recordId: String?): Single<JsonElement> {
        return restService.b(body, recordId)
            .trackSingle( "item")
    }

    override fun J0(body: JsonObject?, scope: String): Single<s_2<JsonElement>> {
        return restService.J0(body, scope)
            .trackSingle("mobile_script_include")
    }

    /**
     * The trace name "notification/preference/channel" is also used by I. ApiHttpMethod "post"
     * here and "get" there tells the two apart.
     */
    override fun f0(updateChannelRequest: PostNotificationSettingsUpdateBody?): Completable {
        return restService.f0(updateChannelRequest)
            .trackCompletable("notification/preference/channel", mapOf(ApiHttpMethod to "post"))
    }

    override fun f(favoriteId: String?, body: RenameFavoriteBody?): Single<FavoriteModel> {
        return restService.f(favoriteId, body)
            .trackSingle("rename_favorite")
    }

    override fun i(type: String): Single<ResultResponse<OfflineGenerateResponse>> {
        return restService.i(type)
            .trackSingle("api/now/v2/sg/offline/generate")
    }

    override fun v(
        globalSearchTerm: String?,
        globalSearchConfigId: String?,
        globalSearchSources: String?,
        pagingToken: String?,
        disableSpellCheck: Boolean
    ): Single<GlobalSearchResultsResponse> {
        return restService.v(globalSearchTerm, globalSearchConfigId, globalSearchSources, pagingToken, disableSpellCheck)
            .trackSingle("search")
    }

    override fun Y(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        globalSearchSources: String?
    ): Single<GlobalSearchSuggestionsResult> {
        return restService.Y(globalSearchTerm, globalSearchConfigId, globalSearchSources)
            .trackSingle("search/suggestions")
    }

    override fun G(request: TransactionInformationRequest): Single<List<TransactionInformation>> {
        return restService.G(request)
            .trackSingle("transaction_info")
    }

    /**
     * h and a1 both record "applet_launcher/initialize" with the alp id.
     */
    override fun h(alpId: String?): Single<JsonElement> {
        return restService.h(alpId)
            .trackSingle( "applet_launcher/initialize", mapOf(ApiAlpId to (alpId ?: "")))
    }

    override fun l(event: String?): Single<UserClientModel> {
        return restService.l(event)
            .trackSingle("user_client")
    }

    override fun c(): Single<ResultResponse<NotificationSettingsCategoriesResponse>> {
        return  restService.c().trackSingle("preference/category")
    }

    override fun a(categoryId: String?): Single< ResultResponse<NotificationCategoryPreferencesResponse>> {
        return  restService.a(categoryId).trackSingle("notification/preference")
    }

    override fun j(pushActionBody: PushActionBody): Single<AlertResponse> {
        return restService.j(pushActionBody)
            .trackSingle("push/action")
    }

    override fun Q(appName: String, request: PostPushNotificationDeactivateBody): Completable {

       return  restService.Q(appName,request).trackCompletable(  "push/${appName}/removeInstallation")
    }

    override fun H(pushAppName: String, request: PostPushNotificationRegistrationBody): Completable {
        return   restService.H(pushAppName, request)
            .trackCompletable("push/${pushAppName}/installation")

    }

    override fun t(screenAlertRedirectionModel: ScreenAlertRedirectionModel, screenId: String): Single<ScreenAlertResponseModel> {
        return restService.t(screenAlertRedirectionModel, screenId)
            .trackSingle("alert")
    }

    /**
     * This shares its trace name with f0, and ApiHttpMethod "get" separates it.
     */
    override fun I(): Single<ResultResponse<NotificationSettingsChannelResponse>> {
        return  restService.I().trackSingle("notification/preference/channel", mapOf(ApiHttpMethod to "get"))
    }

    override fun K(body: DailyCountersRequestBody?): Single<DailyItemsCountsResponse> {
        return  restService.K(body).trackSingle("calendarV2/daily_indications_count")

    }
    override fun O(userId: String?): Single<ResultResponse<List<AgentDailySchedule>>> {
        return  restService.O(userId).trackSingle("schedule")

    }

    /**
     * M0, C0 and S0 all record under "list". ApiType separates "search_list" from "list", and M0
     * and S0 both record "search_list".
     */
    override fun M0(postSearchListBody: PostFilterSearchListBody?, listId: String?): Single<ListResponse> {
        return restService.M0(postSearchListBody, listId)
            .trackSingle( "list", mapOf(ApiType to "search_list"))
    }

    override fun C0(postListBody: PostListBody?, listId: String?): Single<ListResponse> {
        return restService.C0(postListBody, listId)
            .trackSingle( "list", mapOf(ApiType to "list"))
    }

    override fun S0(postSearchListBody: PostSearchListBody?, listId: String?): Single<ListResponse> {
        return restService.S0(postSearchListBody, listId)
            .trackSingle( "list", mapOf(ApiType to "search_list"))
    }
    override fun P0(postDocumentBody: PostDocumentBody?, documentId: String?): Single<JsonElement> {
        return restService.P0(postDocumentBody, documentId)
            .trackSingle("document", mapOf(ApiDocumentId to (documentId ?: "")))
    }
    override fun P(pollId: String): Single<GeniusResultsTemplateModel> {
        return  restService.P(pollId).trackSingle("/api/now/sg/search/genius/")

    }
    override fun z(sgFilterResponse: SGFilterRequest?, documentId: String?): Single<SGFilterResponse> {
        return restService.z(sgFilterResponse, documentId)
            .trackSingle( "filter")
    }
    override fun D0(
        getGroupBody : GetGroupBody?,
        groupId: String?,
        documentId: String?
    ): Single<JsonElement> {
        return  restService.D0(
            getGroupBody,
            groupId,
            documentId
        ).trackSingle("group", mapOf(ApiDocumentId to (documentId ?: "")))
    }

    override fun Q0(streamId: String?, eventSampleMap: Map<String, String>?): Completable {
        return restService.Q0(streamId, eventSampleMap)
            .trackCompletable("ua/analytics/sendAnalytic")
    }

    override fun p(): Single<AnalyticsFrameworkDisabledResult> {
        return restService.p()
            .trackSingle("ua/analytics/frameworkdisabled")
    }

    override fun x(url: String?): Single<JsonElement> {
        return restService.x(url)
            .trackSingle("ulink/document")
    }

    override fun d(): Completable {
        return restService.d()
            .trackCompletable("logout")
    }

    override fun e(): Single<ApplicationsResponse>{
        return restService.e()
            .trackSingle("applications")
    }

    override fun w0(userId:String): Single<ResultResponse<ConsentResult>>{
        // userId is part of the trace name, so each impersonated user id produces a distinct trace
        // name.
        return restService.w0(userId).trackSingle("api/now/ui/impersonate/$userId")
    }
    override fun t0(updateUserConsentBody: UpdateUserConsentBody): Single<ResultResponse<AppseeConsentRequirements>> {
        return restService.t0(updateUserConsentBody).trackSingle("now/consent/update")
    }
    override fun w(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> {
        return restService.w(parameterReferenceListBody).trackSingle("reference_list")
    }
    /**
     * The action id is recorded as an attribute, while the handshake body is passed through
     * without being recorded.
     */
    override fun b0(actionId: String?, body: ChatHandshakeBody?): Single<JsonElement> {
        return restService.b0(actionId, body)
            .trackSingle( "chat_handshake", mapOf(ApiActionId to (actionId ?: "")))
                                                }

    override fun r(variantRequestBody: VariantRequestBody): Single<ChangeVariantResponse> {
        return restService.r(variantRequestBody).trackSingle("variant")
    }
    override fun V(alpId: String?): Single<AlpFeeds> {
        return restService.V(alpId).trackSingle("applet_launcher/feed", mapOf(ApiAlpId to (alpId ?: "")))
    }

    override fun N0(userPreferencesBody: UserPreferencesBody): Completable {
        // ApiSysparm is always this same property name, whatever userPreferencesBody holds.
        return restService.N0(userPreferencesBody).trackCompletable("preferences", mapOf(ApiSysparm to "glide.sg.offline.scheduled_download.enabled"))
    }
    /**
     * V0 and K0 record under the same trace name.
     */
    override fun V0(): Completable {
        return restService.V0().trackCompletable("offline/schedule_generate")
    }

    override fun K0(): Completable {
        return restService.K0().trackCompletable("offline/schedule_generate")
    }

    override fun k(body: PostOfflineWriteBackActionsBody?): Single<OfflineWriteBackActionsSynchronizeResponse> {
        return restService.k(body)
            .trackSingle("offline/synchronize")
    }

    override fun R(requestToken: String?): Single<f0> {
        return restService.R(requestToken)
            .trackSingle("offline/retrieve")
    }

    override fun G0(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?
    ): Completable {
        return restService.G0(searchContextApplicationId, searchConfigId, searchTerm)
            .trackCompletable("search/analytics/publish/refinement")
    }

    override fun W(body: PostOfflineWriteBackActionsBody?): Single<JsonElement> {
        return restService.W(body)
            .trackSingle("v2/sg/offline/synchronize")
    }

    override fun H0(requestToken: String?): Single<f0> {
        return restService.H0(requestToken)
            .trackSingle("api/now/v2/sg/offline/retrieve")
    }

    override fun B0(): Single<ResultResponse<OfflineGenerateResponse>> {
        return restService.B0()
            .trackSingle("offline/generate")
    }

    override fun C(start: Int, filter: String?): Single<ImpersonateListResponse> {
        return restService.C(start, filter)
            .trackSingle("api/now/sg/impersonation/users")
    }

    override fun E0(badgeCountIds: String): Single<BadgeCountsModel> {
        return restService.E0(badgeCountIds)
            .trackSingle("badge_counts")
    }

    override fun F0(pushAppName: String, payload: PostPushMarkReadBody?): Completable {
        // String.format with %s gives the same text as the template form used for the other push
        // trace names.
        return restService.F0(pushAppName, payload)
            .trackCompletable("push/%s/markRead".format(pushAppName))
    }

    override fun L(favoriteId: String?, timeZoneId: String?): Single<JsonElement> {
        return restService.L(favoriteId, timeZoneId)
            .trackSingle("favorite", mapOf(ApiFavoriteId to (favoriteId ?: "")))
    }

    override fun X(getItemSectionsItemsBody: GetItemSectionsItemsBody): Single<GetItemSectionsItemsResponse> {
        return restService.X(getItemSectionsItemsBody)
            .trackSingle("item_sections", mapOf(ApiType to "item_sections_initialize"))
    }

    override fun Z(): Single<UserResponse> {
        return restService.Z()
            .trackSingle("user/current_user")
    }

    override fun a1(alpId: String?): Single<JsonElement> {
        return restService.a1(alpId)
            .trackSingle("applet_launcher/initialize", mapOf(ApiAlpId to (alpId ?: "")))
    }

    override fun g(customMapId: String, providerId: String, documentId: String): Single<CustomMapTokenResponse> {
        return restService.g(customMapId, providerId, documentId)
            .trackSingle("getMapBundleUrl")
    }

    override fun s(atMentionRedirectUrl: String, term: String, limit: Int): Single<MentionResponse> {
        return restService.s(atMentionRedirectUrl, term, limit)
            .trackSingle("searchUsersForMention")
    }

    override fun u(favoriteId: String?): Completable {
        return restService.u(favoriteId)
            .trackCompletable("delete_favorite")
    }

    override fun y(referenceInputDisplayValuesRequest: ReferenceInputDisplayValuesRequestBody): Single<JsonElement> {
        return restService.y(referenceInputDisplayValuesRequest)
            .trackSingle("Reference_Input_DisplayValues")
    }

    /**
     * Same start and stop rules as trackSingle, applied to a Completable. Only traceName is passed
     * to the stop call, so two overlapping calls with the same name reach the tracker with
     * identical stop arguments.
     */
    private fun Completable.trackCompletable(traceName: String, attributes: Map<AttributeKey, String> =mapOf()): Completable {
        return doOnSubscribe { apiPerformanceTracker?.trackApiStart(traceName, attributes) }
            .doFinally { apiPerformanceTracker.stopCompletableTracking(traceName) }
    }

    /**
     * The trace starts in doOnSubscribe, not when the Single is built. A Single that is created
     * but never subscribed records nothing, and each resubscription (for example by a downstream
     * retry) starts another trace under the same name. doFinally runs once per subscription on
     * success, error or disposal, so every started trace gets a stop call even when the request
     * fails or is cancelled. T is bounded by Any because an RxJava 3 Single never emits null.
     */
    private fun <T : Any> Single<T>.trackSingle(traceName: String, attributes: Map<AttributeKey, String> = mapOf()): Single<T> {
        return doOnSubscribe { apiPerformanceTracker?.trackApiStart(traceName, attributes) }
            .doFinally { apiPerformanceTracker.stopSingleTracking(traceName) }
    }

    /**
     * This is an extension on a nullable receiver, so doFinally can call it without a null check.
     * With no tracker, the safe call makes it a no-op.
     */
    private fun PerformanceTracker?.stopSingleTracking(traceName: String) {
        this?.trackApiStop(traceName)
    }

    /**
     * Same body as stopSingleTracking. A null tracker likewise makes this a no-op.
     */
    private fun PerformanceTracker?.stopCompletableTracking(traceName: String) {
        this?.trackApiStop(traceName)
    }
}
