/*
 * Collects the transactions seen while a named trace runs and gives observers snapshots of them as
 * LiveData. start moves the trace from NOT_STARTED to IN_PROGRESS and complete moves it on to
 * COMPLETE, each recording a wall-clock time used for duration. Transactions are recorded only
 * while the trace is IN_PROGRESS. fetchTransactionInfo asks the RestClient, on an IO thread, for
 * server information on the recorded IDs, attaches each result to the detail with the matching ID
 * and publishes again. dispose cancels any lookup still in flight.
 */
package app.injection3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.servicenow.RestClient
import com.zennetec.mobilesky.performance.TransactionDetail
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

class TransactionTrace(
    val traceId: Int,
    val traceName: String,
    private val additionalAttributes: Map<String, String>,
    val displayName: String,
    private val restClient: RestClient?
) {
    /**
     * Copy-on-write, so iterating in the IO callback does not fail while other threads add
     * details.
     */
    private val details = CopyOnWriteArrayList<TransactionDetail>()
    private val detailsData = MutableLiveData<List<TransactionDetail>>()
    private val detailsLiveData: LiveData<List<TransactionDetail>> = detailsData
    var state: TraceState = TraceState.NOT_STARTED
        private set
    private var startTime: Long? = null
    private var endTime: Long? = null
    private val disposables = CompositeDisposable()
    @Volatile
    private var flushing = false

    val detailCount: Int
        get() = details.size

    /**
     * Null until both start and complete have run, e.g. started at 1000 and completed at 1800
     * gives 800.
     */
    val duration: Long?
        get() {
            val start = startTime
            val end = endTime
            return if (start != null && end != null) end - start else null
        }

    private fun publish() {
        // Posts each detail's snapshot() rather than the stored objects; postValue allows this
        // from the IO callback thread.
        detailsData.postValue(details.map { it.snapshot() })
    }

    private fun addDetail(detail: TransactionDetail) {
        // Transactions that arrive before start or after complete are dropped.
        if (state != TraceState.IN_PROGRESS) return
        details.add(detail)
        publish()
    }

    fun addTransaction(path: String, duration: Long, transactionId: String?) {
        addDetail(TransactionDetail(path, duration, false, transactionId))
    }

    fun addFailedTransaction(path: String, duration: Long) {
        addDetail(TransactionDetail(path, duration, true))
    }

    fun dispose() {
        disposables.dispose()
    }

    fun getDetailsData(): LiveData<List<TransactionDetail>> = detailsLiveData

    fun fetchTransactionInfo() {
        val missingDetails = details.filter { it.transactionInformation == null }
        // Returns early when every detail already has information or a lookup is running; a null
        // restClient also makes the call do nothing.
        if (missingDetails.isEmpty() || flushing) return

        // Details without a transaction ID are left out of the request.
        val transactionIds = details.mapNotNull { it.transactionId }
        restClient?.let { client ->
            // Cleared when the request finishes so only one lookup runs at a time
            flushing = true
            disposables.add(
                client.getTransactionInformation(transactionIds)
                    .subscribeOn(Schedulers.io())
                    .doFinally { flushing = false }
                    .subscribe({ infos ->
                        infos.forEach { info ->
                            details.find { it.transactionId == info.getTransactionId() }?.transactionInformation = info
                        }
                        // Publishes once after all matches, so observers see one update per
                        // response.
                        publish()
                    }, ErrorHandler(timber.log.Timber.Forest))
            )
        }
    }

    fun start() {
        // This guard and the one in complete make each step run once, in order; complete before
        // start does nothing.
        if (state != TraceState.NOT_STARTED) return
        state = TraceState.IN_PROGRESS
        startTime = Date().time
    }

    fun complete() {
        if (state != TraceState.IN_PROGRESS) return
        state = TraceState.COMPLETE
        endTime = Date().time
    }

    /**
     * Lookup errors are logged rather than rethrown, so a failed request leaves the details
     * unchanged.
     */
    private class ErrorHandler(private val errorLogger: timber.log.Timber.Tree) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            errorLogger.e(throwable)
        }
    }
}
