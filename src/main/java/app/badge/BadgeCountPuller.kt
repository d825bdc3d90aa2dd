package app.badge

import android.annotation.SuppressLint
import app.servicenow.RestClient
import com.zennetec.mobilesky.utils.singleIoToMain
import com.zennetec.sdk.rest.models.general.BadgeCountsModel
import ui.lifecycle.ErrorReporter
import java.util.concurrent.TimeUnit

class BadgeCountPuller(private val restClientProvider: javax.inject.Provider<RestClient>) {
    private var compositeDisposable: gu.b? = null
    private var badgeId: String? = null
    private var updateCallback: ((Int) -> Unit)? = null

    fun resume() {
        timber.log.Timber.d("resumePullTabBadgeCount")
        // Restarts only when stopped and an earlier successful start saved both id and callback;
        // otherwise it does nothing, so repeated calls never open a second pull.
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
        // Returns false and changes nothing when the id is null or blank, the callback is null, or
        // a pull is already running. The saved id and callback are replaced only on success.
        if (badgeId != null && badgeId.isNotBlank() && updateCallback != null && compositeDisposable == null) {
            this.badgeId = badgeId
            this.updateCallback = updateCallback
            compositeDisposable = gu.b()
            val restClient = restClientProvider.get()
            timber.log.Timber.d("startPullTabBadgeCount updateBadgeCountCallback $updateCallback")
            compositeDisposable?.let {
                restClient.getBadgeCount(listOf(badgeId)).o(DisposableConsumer(it)).singleIoToMain().m(
                    PullErrorConsumer
                ).J(RetryTransformer).r0(BadgeCountConsumer(badgeId, updateCallback), BadgeErrorConsumer)
            }
            return true
        }
        return false
    }

    fun stop() {
        timber.log.Timber.d("stopPullTabBadgeCount")
        compositeDisposable?.dispose()
        compositeDisposable?.h()
        // The saved id and callback are kept, so resume() can restart the same pull. Nulling the
        // holder is what lets start and resume run again.
        compositeDisposable = null
    }

    private class DisposableConsumer(private val compositeDisposable: gu.b) : iu.f<gu.c_2> {
        override fun accept(t: gu.c_2) {
            compositeDisposable.e(t)
        }
    }

    private object PullErrorConsumer : iu.f<Throwable> {
        override fun accept(t: Throwable?) {
            ErrorReporter.report(t)
        }
    }

    private object RetryTransformer : iu.h<fu.i_2<Any>, h20.a<*>> {
        override fun apply(t: fu.i_2<Any>): h20.a<*> =
            t.r(30, TimeUnit.SECONDS).z(
                RetryErrorConsumer
            )

        private object RetryErrorConsumer : iu.f<Throwable> {
            override fun accept(t: Throwable?) {
                ErrorReporter.report(t)
            }
        }
    }

    private class BadgeCountConsumer(private val badgeId: String, private val updateCallback: (Int) -> Unit) :
        iu.f<BadgeCountsModel> {
        override fun accept(t: BadgeCountsModel) {
            onBadgeCountsLoaded(t)
        }

        private fun onBadgeCountsLoaded(badgeCountsModel: BadgeCountsModel) {
            // Entries for other ids are ignored. If no entry matches, or its count is null, the
            // callback is not invoked.
            badgeCountsModel.find { it.id == badgeId }?.count?.let {
                updateCallback.invoke(it.toInt())
            }
        }
    }

    private object BadgeErrorConsumer : iu.f<Throwable?> {
        override fun accept(t: Throwable?) {
            ErrorReporter.report(t)
        }
    }
}
