/*
 * Polls the badge count for one badge id and passes that count to a callback, repeating 30 seconds
 * after each successful fetch. start() records the id and callback, creates a CompositeDisposable
 * and subscribes, and the subscription's Disposable is added to that composite so stop() can
 * cancel it. A non-null compositeDisposable marks polling as active, so start() and resume() do
 * nothing while it is set. stop() clears it but keeps the id and callback, so resume() can restart
 * with the same values.
 */
package app.badge

import android.annotation.SuppressLint
import app.servicenow.RestClient
import com.zennetec.mobilesky.utils.singleIoToMain
import com.zennetec.sdk.rest.models.general.BadgeCountsModel
import ui.lifecycle.ErrorReporter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class BadgeCountPuller(private val restClientProvider: javax.inject.Provider<RestClient>) {
    private var compositeDisposable: CompositeDisposable? = null
    private var badgeId: String? = null
    private var updateCallback: ((Int) -> Unit)? = null

    fun resume() {
        timber.log.Timber.d("resumePullTabBadgeCount")
        if (compositeDisposable == null) {
            badgeId?.let { id ->
                updateCallback?.let { callback ->
                    start(id, callback)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun start(badgeId: String?, updateCallback: ((Int) -> Unit)?): Boolean {
        timber.log.Timber.d("startPullTabBadgeCount")
        // Returns false with no side effects for a null or blank id, a null callback, or a puller
        // that is already polling, and callers rely on a true result to know this puller is
        // running.
        if (badgeId != null && badgeId.isNotBlank() && updateCallback != null && compositeDisposable == null) {
            this.badgeId = badgeId
            this.updateCallback = updateCallback
            compositeDisposable = CompositeDisposable()
            val restClient = restClientProvider.get()
            timber.log.Timber.d("startPullTabBadgeCount updateBadgeCountCallback $updateCallback")
            compositeDisposable?.let {
                // Errors are reported twice, by PullErrorConsumer and again by BadgeErrorConsumer.
                // repeatWhen resubscribes only on completion, so an error ends polling while
                // compositeDisposable stays set, and polling restarts only after stop() and then
                // resume().
                restClient.getBadgeCount(listOf(badgeId)).doOnSubscribe(DisposableConsumer(it)).singleIoToMain().doOnError(
                    PullErrorConsumer
                ).repeatWhen(RetryTransformer).subscribe(BadgeCountConsumer(badgeId, updateCallback), BadgeErrorConsumer)
            }
            return true
        }
        return false
    }

    fun stop() {
        timber.log.Timber.d("stopPullTabBadgeCount")
        // Disposing cancels the pending request or delay, and setting the field to null is what
        // lets a later start() or resume() subscribe again.
        compositeDisposable?.dispose()
        compositeDisposable?.clear()
        compositeDisposable = null
    }

    private class DisposableConsumer(private val compositeDisposable: CompositeDisposable) : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            compositeDisposable.add(t)
        }
    }

    private object PullErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    private object RetryTransformer : Function<Flowable<Any>, Publisher<*>> {
        override fun apply(t: Flowable<Any>): Publisher<*> =
            t.delay(30, TimeUnit.SECONDS).doOnError(
                RetryErrorConsumer
            )

        private object RetryErrorConsumer : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    private class BadgeCountConsumer(private val badgeId: String, private val updateCallback: (Int) -> Unit) :
        Consumer<BadgeCountsModel> {
        override fun accept(t: BadgeCountsModel) {
            onBadgeCountsLoaded(t)
        }

        private fun onBadgeCountsLoaded(badgeCountsModel: BadgeCountsModel) {
            // Only the first entry with a matching id is used, and with no match or a null count
            // the callback is not called.
            badgeCountsModel.find { it.id == badgeId }?.count?.let {
                updateCallback.invoke(it.toInt())
            }
        }
    }

    private object BadgeErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorReporter.report(t)
        }
    }
}
