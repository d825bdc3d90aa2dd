package app.injection3

import app.servicenow.DurationTracker
import app.servicenow.RestClient
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider

/**
 * The debug drawer's record of performance traces: while the debug drawer flag is on, each trace
 * started collects the API calls timed until it stops (this is the app's [DurationTracker]).
 */
class DebugDrawerRepository(
    private val restClientProvider: Provider<RestClient>,
    private val flagProvider: Provider<Boolean>,
) : DurationTracker {

    private val traces = CopyOnWriteArrayList<TransactionTrace>()
    private val nextId = AtomicInteger()

    fun onTraceStarted(name: String, attributes: Map<String, String>) {
        if (flagProvider.get() != true) return
        val trace = TransactionTrace(nextId.incrementAndGet(), name, attributes, name, restClientProvider.get())
        trace.start()
        traces.add(trace)
    }

    /** Completes the latest running trace of that name. */
    fun onTraceStopped(name: String) {
        traces.lastOrNull { it.traceName == name && it.state == TraceState.IN_PROGRESS }?.complete()
    }

    override fun trackDuration(name: String, timeInMs: Long) {
        running().forEach { it.addTransaction(name, timeInMs, null) }
    }

    /** The category is the server's transaction id of the call. */
    override fun trackDurationWithCategory(name: String, category: String, timeInMs: Long) {
        running().forEach { it.addTransaction(name, timeInMs, category) }
    }

    private fun running() = traces.filter { it.state == TraceState.IN_PROGRESS }

    fun getTraces(): List<TransactionTrace> = traces.toList()

    fun getTrace(id: Int): TransactionTrace? = traces.firstOrNull { it.traceId == id }

    /** Looks up the server's details of the calls the completed traces hold. */
    fun onHistoryOpened() {
        traces.filter { it.state == TraceState.COMPLETE }.forEach { it.fetchTransactionInfo() }
    }

    fun clearTraces() {
        traces.forEach { it.dispose() }
        traces.clear()
    }
}
