/*
 * Supplies calendar data and settings, choosing between the offline repository and the REST client
 * by reading the offline-mode controller on each call. Daily counts are converted into a map keyed
 * by LocalDate. Groups come back as a deferred Single, so the online/offline choice is made when
 * it is subscribed. Page size, debounce interval and galnoTro are read from server properties or
 * preferences on every access, so they reflect current values.
 */
package app.document.model

import app.accessibility4.galnoTro
import app.environment2.DateTimePreferences
import app.offline2.DocumentFetcher
import app.offline2.OfflineRepository
import app.resources2.OfflineModeController
import app.servicenow.RestClient
import app.servicenow.ServiceNowManager
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2Group
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import io.reactivex.rxjava3.core.Single as v
import javax.inject.Provider as a
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.HashMap
import java.util.Locale
import kotlin.math.max

class CalendarRepository(
    private val restClient: RestClient?,
    private val serviceNow: ServiceNowManager,
    private val offlineModeTracker: OfflineModeController,
    private val serverPropertiesRepoProvider: a<ServerPropertiesPreferences>,
    private val galnoTroPreferencesManager: DateTimePreferences?,
    private val offlineGroupsRepositoryProvider: a<DocumentFetcher>,
    private val offlineRepositoryProvider: a<OfflineRepository?>
) {

    /**
     * Suspends until the chosen Single emits. If the needed offline repository or REST client is
     * null, the response is null and the result is an empty map.
     */
    suspend fun fetchDailyItemCounts(
        documentId: String?,
        documentContext: JsonElement?,
        uiParams: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        filterParams: List<ParamValue<*>>?,
        startDateEpoch: Long,
        endDateEpoch: Long,
        offlineDailyCountersRequestBody: String?,
    ): Map<LocalDate, Int> {

        val response = if (offlineModeTracker.isOffline) {
            offlineRepositoryProvider.get()?.getOfflineDailyItemsCounts(
                documentId,
                documentContext,
                parameterData,
                startDateEpoch,
                endDateEpoch,
                offlineDailyCountersRequestBody
            )
        } else {
            restClient?.getDailyItemsCounts(
                documentId,
                documentContext,
                uiParams,
                parameterData,
                filterParams,
                startDateEpoch,
                endDateEpoch
            )
        }

        return response?.map {
            val result = HashMap<LocalDate, Int>()
            for (count in it.dailyItemsCounts) {
                // Each entry is keyed by the year/month/day of its date component; if two entries
                // share a date, the later one wins.
                result[LocalDate.of(count.dateComponent.year, count.dateComponent.month, count.dateComponent.day)] =
                    count.count
            }
            result
        }?.await() ?: mapOf()
    }

    /**
     * Non-positive server values fall back to the default, e.g. 0 or -5 gives 20, while 35 stays
     * 35.
     */
    val pageSize: Int
        get() = serverPropertiesRepoProvider.get().calendarMinimumItemCount.let { min ->
            if (min <= 0) DEFAULT_CALENDAR_MINIMUM_ITEM_COUNT else min
        }

    /**
     * Clamped below at 0 ms, e.g. a server value of -100 gives 0 and 250 stays 250.
     */
    val refreshIntervalMillis: Long
        get() = max(
            MINIMUM_CALENDAR_PAGINATION_DEBOUNCE_MILLIS,
            serverPropertiesRepoProvider.get().calendarPaginationDebounceMilliseconds
        )

    fun getGroup(
        groupId: String,
        documentId: String,
        uiParams: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        queryParameters: QueryParameters,
        documentContext: String?,
        filterParams: List<ParamValue<*>>?,
        offlineDataSourceDocumentCacheKey: String?
    ): v<SGVGroup<Calendar2ListItem>> {
        // Logs on every call, even if the returned Single is never subscribed.
        Timber.i("Calendar V2: getGroup was called")

        // defer moves the isOffline check and the request to subscription time, so a Single built
        // while online but subscribed offline uses the offline source.
        return v.defer {
            if (offlineModeTracker.isOffline) {
                offlineGroupsRepositoryProvider.get()
                    .fetchDocument(
                        documentId,
                        groupId,
                        "",
                        documentContext,
                        offlineDataSourceDocumentCacheKey,
                        queryParameters,
                        null
                    )
                    ?.map { json ->
                        val type = object : TypeToken<SGVGroup<Calendar2ListItem>>() {}.type
                        // The TypeToken keeps the generic argument, so Gson builds
                        // Calendar2ListItem elements rather than untyped maps.
                        serviceNow.gson.fromJson<SGVGroup<Calendar2ListItem>>(json, type)
                    }
            } else {
                // A missing REST client ends the defer with an error Single instead of falling
                // through to the empty-group fallback, which only covers a null offline result.
                restClient?.getCalendar2Group(
                    queryParameters, groupId, documentId, uiParams, parameterData, documentContext, filterParams
                ) ?: return@defer v.error(Throwable("Unable to get rest client"))
            // Without offline data an empty, finished group is emitted
            } ?: v.just(Calendar2Group(groupId, null, null, true, SGVGroup.GroupState.END, listOf(), 0))
        }
    }

    /**
     * Uses the preference value when the manager exists and returns one, otherwise the default
     * locale's galnoTro().
     */
    val galnoTro: DayOfWeek
        get() = galnoTroPreferencesManager?.getGalnoTro() ?: Locale.getDefault().galnoTro()

    companion object {
        // Used when the server's calendarMinimumItemCount is zero or negative.
        private const val DEFAULT_CALENDAR_MINIMUM_ITEM_COUNT = 20
        // Floor for the pagination debounce, so the interval is never negative.
        private const val MINIMUM_CALENDAR_PAGINATION_DEBOUNCE_MILLIS = 0L
    }
}
