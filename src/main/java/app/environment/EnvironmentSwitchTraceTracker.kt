/*
 * Times environment switches. At construction it registers itself as a listener on the manager.
 * For each BravoTec request it picks a trace type, passes the trace to sendTrace and stores it.
 * When onReady arrives, it passes the stored trace to sendPerformanceTrace. The single
 * pendingTrace slot means a second request before onReady replaces the first. Logout reasons, and
 * any request made while the app is in the background, produce no trace.
 */
package app.environment

import app.injection3.PerformanceTrackerFacade
import app.servicenow.AppCallbacks
import app.servicenow.ServiceComponent
import app.servicenow.ServiceNowManager
import app.trace.AppRefreshInstanceUpgradeTrace
import app.trace.AppRefreshZtaTrace
import app.trace.BravoTecDeepLinkTrace
import app.trace.BravoTecInstanceSelectTrace
import app.trace.BravoTecNotificationTrace
import app.trace.BravoTecWithLoginTrace
import app.trace.PerformanceTrace2
import app.util.ForegroundTracker
import io.reactivex.rxjava3.core.Completable as CompletionTask
import com.zennetec.sdk.auth.BravoTecReason
import java.util.concurrent.atomic.AtomicReference
import logging.Logger

class EnvironmentSwitchTraceTracker(
    serviceNow: ServiceNowManager,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val foregroundActivityStateTracker: ForegroundTracker
) : AppCallbacks {

    /**
     * The AtomicReference lets onReady read and clear the trace in one step, so one stored trace
     * is sent to sendPerformanceTrace once.
     */
    private val pendingTrace: AtomicReference<PerformanceTrace2?> = AtomicReference(null)

    init {
        serviceNow.addListener(this)
    }

    private fun buildTrace(bravoTecReason: BravoTecReason): PerformanceTrace2? {
        val shouldStartPerformanceTrace =
            bravoTecReason !is BravoTecReason.Logout &&
                foregroundActivityStateTracker.inForeground

        if (!shouldStartPerformanceTrace) {
            Logger.info("#ZTA - Not starting performance trace for logout and when app is not in foreground state")
            return null
        }

        // Example: an InstanceSelected reason that is not deep refreshing, for a URL the
        // repository reports as logged in, yields BravoTecInstanceSelectTrace, and if that URL is
        // not logged in it yields BravoTecWithLoginTrace. Reasons not listed here give null, so no
        // trace is sent.
        return when (bravoTecReason) {
            is BravoTecReason.InstanceSelected -> when {
                bravoTecReason.isDeepRefreshing -> {
                    AppRefreshInstanceUpgradeTrace
                }
                else -> {
                    if (environmentStatusRepository.isLoggedIn(
                            bravoTecReason.environmentModel.url
                        )
                    ) {
                        BravoTecInstanceSelectTrace
                    } else {
                        BravoTecWithLoginTrace
                    }
                }
            }

            is BravoTecReason.AppRefresh -> AppRefreshZtaTrace

            is BravoTecReason.Notification -> BravoTecNotificationTrace

            is BravoTecReason.DeepLink -> BravoTecDeepLinkTrace

            else -> null
        }
    }

    override fun onReady(environment: ServiceComponent) {
        pendingTrace.getAndSet(null)?.let {
            performanceTraceRepository.sendPerformanceTrace(it)
        }
    }

    override fun requestBravoTec(
        environment: ServiceComponent,
        bravoTecReason: BravoTecReason
    ): CompletionTask {
        buildTrace(bravoTecReason)?.also {
            performanceTraceRepository.sendTrace(it)
            pendingTrace.set(it)
        }
        // The trace is sent and stored before the default requestBravoTec runs, and the return
        // value is that default's result, unchanged.
        return super.requestBravoTec(environment, bravoTecReason)
    }
}
