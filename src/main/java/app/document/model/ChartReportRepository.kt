/*
 * Loads chart reports from the sync component of ServiceNowManager, one at a time or in batches.
 * It keeps the latest copy of each report in a concurrent cache keyed by report id and pushes the
 * cache contents to LiveData lists that screens register by id list. Each fetch path turns the
 * response into a ChartReportModel, tags non-success statuses with a localized error message and
 * writes the report to the cache. For latest-score reports it then fetches time-based data and
 * merges that in too. Every cache change ends in notifyListeners, which reposts each registered
 * list that contains a changed id.
 */
package app.document.model

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.servicenow.R
import app.servicenow.ServiceNowManager
import app.trace.PerformanceTrace2
import app.trace.ScreenTrace
import app.trace.TraceMetadataFactory
import app.injection3.PerformanceTrackerFacade
import com.zennetec.sdk.rest.bodies.BatchResponseElement
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ChartReportResponse
import com.zennetec.sdk.rest.models.clp.chart.DataConfigurationType
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.responces.ReportResponse
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.functions.Consumer as f
import ui.lifecycle.ErrorReporter
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.ConcurrentHashMap

class ChartReportRepository(
    private val serviceNow: ServiceNowManager,
    resources: Resources,
    private val performanceTraceRepository: PerformanceTrackerFacade
) {


    /**
     * Latest known report per chartReportId. It is concurrent because fetch callbacks run after
     * subscribeOn(Schedulers.io()) while notifyListeners also reads it.
     */
    private val reportCache = ConcurrentHashMap<String, ChartReportModel>()
    /**
     * One LiveData per id list. List keys compare by content and order, so [a, b] and [b, a] get
     * separate LiveData objects, each posted in its own id order.
     */
    private val liveDataByIds = ConcurrentHashMap<List<String>, MutableLiveData<List<ChartReportModel>>>()

    /**
     * Emits the batch only after it has been cached, enriched and posted. With no sync component
     * it emits an empty list at once and sends no traces or notifications.
     */
    private fun fetchBatchReports(chartReportIds: List<String>): v<List<ChartReportModel>> {
        return serviceNow.syncComponent?.fetchChartReportsBatch(chartReportIds)
            ?.map { parseBatchResponse(it) }
            // Latest scores get their data as loadReport does, merged into the cached reports
            // before the list is posted (rows whose report is merged after binding are not rebound).
            ?.doOnSuccess { reports -> reports.forEach { reportCache[it.chartReportId] = it } }
            ?.flatMap { reports -> v.concat(reports.map { enrichWithLatestScore(it) }).toList() }
            ?.doOnSuccess { putReports(it) }
            ?.doOnSubscribe {
                // Runs when the chain is subscribed, before the batch request is made.
                performanceTraceRepository.sendMetadataBundle(
                    TraceMetadataFactory.createChartReportListTrace(
                        chartReportIds
                    )
                )
            }
            ?.subscribeOn(Schedulers.io())
            ?.doFinally{
                // doFinally runs after success, error or disposal, so this trace is sent however
                // the batch ends.
                performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.LoadChartsForAlp)
            } ?: v.just(emptyList())
    }

    /**
     * Reports that are not latest-score pass straight through. For latest-score ones it requests
     * time-based data for the source of the first data configuration and merges the result through
     * updateReport, which also notifies listeners. It then emits the cached entry, so the caller
     * gets the merged object rather than the raw data response. Without a sync component the
     * report is emitted unchanged.
     */
    private fun enrichWithLatestScore(chartReport: ChartReportModel): v<ChartReportModel> {
        if (chartReport !is LatestScoreModel) return v.just(chartReport)

        // Null when the report has no data configuration; it is passed on as is.
        val sourceId = chartReport.firstDataConfiguration?.sourceId

        val dataConfiguration = ChartDataConfiguration(
            DataConfigurationType.Time.value,
            null, null, false, null, null, null,
            sourceId,
            true, false, false, true, false, false, false, false, null, null
        )

        return serviceNow.syncComponent?.fetchChartReportData(
            chartReport.chartReportId,
            dataConfiguration
        )?.doOnSuccess { updateReport(it) }?.map { reportCache[chartReport.chartReportId] ?: it } ?: v.just(
            chartReport
        )
    }

    /**
     * Builds one model per batch element in response order. Elements without a body are dropped,
     * so the result can be shorter than the requested id list.
     */
    private fun parseBatchResponse(elements: List<BatchResponseElement>): List<ChartReportModel> {
        val reports = mutableListOf<ChartReportModel>()
        for (element in elements) {
            val base64Body = element.base64Body ?: continue
            val gson = ServiceNowManager.getInstance().gson
            // If the body does not decode to a report, an empty model is used so the id still gets
            // an entry.
            val report = ChartReportResponse.fromBase64Json(base64Body, gson)?.report
                ?: ChartReportModel()
            // A missing element id becomes an empty string, and all such reports share that one
            // cache key.
            report.chartReportId = element.id ?: ""

            // Any status other than success marks the report: forbidden maps to the no-permission
            // text and every other status to the cannot-display text. The decoded body is kept
            // either way.
            if (element.statusCode != successStatusCode) {
                report.setChartErrorMessage(
                    if (element.statusCode == forbiddenStatusCode) noPermissionMessage else cannotDisplayMessage
                )
            }

            reports.add(report)
        }
        return reports
    }

    /**
     * Overwrites cache entries outright, with no merge as in updateReport.
     */
    private fun putReports(reports: List<ChartReportModel>) {
        for (report in reports) reportCache[report.chartReportId] = report
        notifyListeners(reports.map { it.chartReportId })
    }

    /**
     * Read once when the repository is constructed and used only by the response-conversion
     * methods.
     */
    private val noPermissionMessage: String = resources.getString(R.string.no_permission_for_content)
    private val cannotDisplayMessage: String =
        resources.getString(R.string.content_cannot_be_displayed)
    private val successStatusCode: Int = resources.getInteger(R.integer.HTTP_SUCCESS)
    private val forbiddenStatusCode: Int = resources.getInteger(R.integer.HTTP_FORBIDDEN)


    /**
     * Single-report counterpart of parseBatchResponse: a null report becomes an empty model, and
     * the same status-to-message rule applies.
     */
    private fun toChartReportModel(reportResponse: ReportResponse): ChartReportModel {
        val report = reportResponse.report ?: ChartReportModel()
        report.chartReportId = reportResponse.reportId

        if (reportResponse.statusCode != successStatusCode) {
            val errorMessage = if (reportResponse.statusCode == forbiddenStatusCode) {
                noPermissionMessage
            } else {
                cannotDisplayMessage
            }
            report.setChartErrorMessage(errorMessage)
        }

        return report
    }


    /**
     * Current document id for observers, set through setDocumentId.
     */
    val documentIdLiveData = MutableLiveData<String>()

    /**
     * When the report type matches, it merges into the cached object in place, so lists already
     * holding that object see the new data. A type change or a first load replaces the entry
     * instead. Example: with cached type A, an incoming type A report is merged through
     * existing.update(incoming); an incoming type B report makes the cache hold the incoming
     * object.
     */
    private fun updateReport(report: ChartReportModel) {
        val existingReport = reportCache[report.chartReportId]
        if (existingReport != null && existingReport.reportType == report.reportType) {
            existingReport.update(report)
        } else {
            reportCache[report.chartReportId] = report
        }
        notifyListeners(listOf(report.chartReportId))
    }


    // Posts the cached reports to every observed id list that contains one of the changed ids.
    private fun notifyListeners(chartReportIds: List<String>) {
        // Example: with registered lists [a, b] and [c], changing b posts the cached a and b to
        // the first list and leaves [c] alone. Ids missing from the cache are skipped, so a list
        // can be posted shorter than its key.
        for ((reportIds, liveData) in liveDataByIds) {
            if (reportIds.any { chartReportIds.contains(it) }) {
                val updatedReports = reportIds.mapNotNull { reportCache[it] }
                liveData.postValue(updatedReports)
            }
        }
    }

    /**
     * Drops every cached report and every LiveData registration. LiveData handed out before this
     * gets no further posts, so screens must call getReportsLiveData again.
     */
    fun clear() {
        reportCache.clear()
        liveDataByIds.clear()
    }

    /**
     * Unlike the batch path, a missing sync component is an error here. The base report is cached
     * and posted before enrichment starts, so observers can show it while latest-score data is
     * still loading.
     */
    fun loadReport(chartReportId: String): v<ChartReportModel> {
        return serviceNow.syncComponent?.fetchChartReport(
            chartReportId,
        )
            ?.map { toChartReportModel(it) }
            ?.doOnSuccess { updateReport(it) }
            ?.doOnSubscribe {
                performanceTraceRepository.sendMetadataBundle(
                    TraceMetadataFactory.createChartReportTrace(
                        chartReportId
                    )
                )
            }
            ?.flatMap { enrichWithLatestScore(it) }
            ?.subscribeOn(Schedulers.io())
            ?.doFinally {
                // All three traces are sent on success, error or disposal.
                performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.LoadChart)
                performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.TelemScreenLoad)
                performanceTraceRepository.sendPerformanceTrace(ScreenTrace.ChartScreenLoad)
            } ?: v.error(IllegalStateException("REST client is not available"))
    }

    /**
     * Returns the same LiveData for equal id lists and creates it on first request. It stays empty
     * until a fetch or load touches one of its ids.
     */
    fun getReportsLiveData(chartReportIds: List<String>): MutableLiveData<List<ChartReportModel>> {
        return liveDataByIds.getOrPut(chartReportIds) { MutableLiveData() }
    }

    @SuppressLint("CheckResult")
    fun fetchReports(chartReportIds: List<String>) {
        if (chartReportIds.isNotEmpty()) {
            fetchBatchReports(chartReportIds)
                .subscribe(Functions.emptyConsumer(), ErrorLoggingConsumer.instance)

        }
    }

    fun fetchReportsForMetadata(chartMetadataList: List<ChartMetadata>) {
        // Ids keep metadata order, so the LiveData to observe is the one for this same mapped
        // list.
        val reportIds = chartMetadataList.map { it.relevantIdPerApiType }
        fetchReports(reportIds)
    }


    /**
     * Logs stream errors. accept does not depend on T, so one shared instance serves every
     * subscription.
     */
    private class ErrorLoggingConsumer<T> : f<Throwable> {
        override fun accept(t: Throwable) {
            ErrorReporter.e(t)
        }

        companion object {
            internal val instance: ErrorLoggingConsumer<*> = ErrorLoggingConsumer<Any>()
        }
    }

    /**
     * Uses postValue, so it may be called from a background thread; observers get the value on the
     * main thread.
     */
    fun setDocumentId(documentId: String) {
        documentIdLiveData.postValue(documentId)
    }

}
