/*
 * Runs a batch of background polls for result templates, hands each template with groups to one
 * subscriber, and signals it when the last counted stream ends. startPolling drains the given
 * queue and turns every entry with a positive retry count into a PollingTask on a two-thread pool.
 * It also counts how many of those tasks will subscribe. Each task subscribes to the repository's
 * poll stream, adds the subscription to the shared composite, and decrements the shared counter
 * when its stream ends. stopPolling shuts the pool down, disposes the subscriptions and empties
 * the queue.
 */
package app.search

import app.document.model.GlobalSearchRepository as SearchRepository
import com.zennetec.sdk.rest.bodies.PollData
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class GeniusResultsPoller(private val searchRepository: SearchRepository) {
    private var pollExecutor: ExecutorService? = null
    /**
     * Streams not yet ended; the subscriber's onPollingFinished fires when this drops to zero.
     */
    private var pendingCount = 0
    private var pendingQueue: Queue<PollData>? = null
    private var subscriber: GeniusResultsPollingSubscriber? = null

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    companion object {
        private const val MAX_POLL_THREADS = 2
    }

    val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    /**
     * Number of polls that fit in the timeout, by integer division: interval 3000 and timeout
     * 10000 give 3. A missing or zero interval or timeout gives 0, and such entries are skipped.
     */
    private fun getRetryCount(pollData: PollData?): Int {
        val interval = pollData?.pollingInterval ?: 0L
        val timeout = pollData?.pollTimeout ?: 0L

        return if (interval == 0L || timeout == 0L) {
            0
        } else {
            (timeout / interval).toInt()
        }
    }

    fun startPolling(
        geniusResultsPollDataQueueParam: Queue<PollData>,
        geniusResultPollingSubscriber: GeniusResultsPollingSubscriber
    ) {
        timber.log.Timber.i("start genius results polling")
        pendingQueue = geniusResultsPollDataQueueParam
        subscriber = geniusResultPollingSubscriber
        pollExecutor = Executors.newFixedThreadPool(MAX_POLL_THREADS)
        // Counts the same entries that end up subscribing, those with a positive retry count and a
        // poll id, so the counter reaches zero when the last started stream ends.
        pendingCount = geniusResultsPollDataQueueParam.count { getRetryCount(it) > 0 && it?.pollId != null }

        // The size is read once and poll removes the head on each pass, so the queue is empty
        // afterwards.
        for (i in 0 until geniusResultsPollDataQueueParam.size) {
            val pollData = geniusResultsPollDataQueueParam.poll()

            pollData?.let {
                val pollInterval = pollData.pollingInterval ?: 0L
                val retryCount = getRetryCount(pollData)

                if (retryCount > 0) {
                    val pollingTask = PollingTask(
                        searchRepository,
                        pollData,
                        retryCount,
                        pollInterval
                    )

                    // Submitting to a shut-down executor would throw RejectedExecutionException,
                    // so entries are dropped once stopPolling has run.
                    pollExecutor?.let { executorService ->
                        if (!executorService.isShutdown) {
                            pollExecutor?.execute(pollingTask)
                        }
                    }
                }
            }
        }
    }

    fun stopPolling() {
        timber.log.Timber.i("stop genius results polling")

        // shutdownNow interrupts running tasks; clearing the composite disposes every active poll
        // subscription.
        if (pollExecutor?.isTerminated == false)
            pollExecutor?.shutdownNow()
        disposables.clear()
        pendingQueue?.clear()
    }

    inner class PollingTask(
        private val searchRepository: SearchRepository,
        private val pollData: PollData?,
        private val retryCount: Int,
        private val pollingInterval: Long
    ) : Runnable {

        /**
         * Only subscribes and returns; the polling itself runs on the single scheduler. Without a
         * poll id nothing subscribes and the counter is left untouched.
         */
        override fun run() {
            val uuid = pollData?.pollId

            val disposable = uuid?.let { pollId ->
                searchRepository.pollGeniusResults(pollId, retryCount, pollingInterval)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.single())
                    .doFinally { onPollingFinished() }
                    .doOnError(PollErrorLogger)
                    .subscribe(PollResultsConsumer(this@GeniusResultsPoller), PollErrorReporter)
            }

            disposable?.let {
                compositeDisposable.add(it)
            }
        }

        /**
         * Reached through doFinally after completion, error or disposal.
         */
        private fun onPollingFinished() {
            pendingCount--

            if (pendingCount == 0) {
                subscriber?.onPollingFinished()
            }
        }
    }

    object PollErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(it: Throwable) {
            timber.log.Timber.d("geniusResults onError ${it.message}")
        }
    }

    object PollErrorReporter : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(it: Throwable) {
            timber.log.Timber.e(it)
        }
    }

    class PollResultsConsumer(private val poller: GeniusResultsPoller) :
        io.reactivex.rxjava3.functions.Consumer<GeniusResultsTemplateModel> {
        override fun accept(template: GeniusResultsTemplateModel) {
            if (template.groups.isNullOrEmpty()) {
                timber.log.Timber.i("geniusResults received but no groups found")
            } else {
                poller.subscriber?.onResultsReceived(template)
            }
        }
    }
}
