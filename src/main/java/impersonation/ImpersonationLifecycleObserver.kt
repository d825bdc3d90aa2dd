/*
 * Ties impersonation session upkeep to the app moving between foreground and background: going to
 * the background cancels the inactivity alarm, and coming to the foreground refreshes the session,
 * but only while impersonating. The observer registers itself with the timed background observer
 * when constructed.
 */
package impersonation

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver
import app.injection.analytics.ImpersonationRepository

class ImpersonationLifecycleObserver(
    private val backgroundLifecycleObserver: TimedBackgroundObserver,
    private val impersonationTimeoutAlarmManager: javax.inject.Provider<ImpersonationTimeoutAlarmManager>,
    private val impersonationRepositoryProvider: javax.inject.Provider<ImpersonationRepository>
) : LifecycleListener {
    init {
        backgroundLifecycleObserver.addListener(this)
        // Runs the foreground path once at construction, so an active impersonation is refreshed
        // without waiting for the first transition.
        onForegrounded()
    }

    override fun onBackgrounded() {
        impersonationTimeoutAlarmManager.get()?.cancelInactivityAlarm()
    }

    override fun onForegrounded() {
        val impersonationRepository = impersonationRepositoryProvider.get() ?: return

        if (!impersonationRepository.isImpersonating) {
            return
        }

        impersonationRepository.refreshSession().subscribeBy(
            onError = { e -> timber.log.Timber.e(e, "Unable to refresh impersonation") },
            onComplete = { timber.log.Timber.v("Impersonation refreshed on foreground") })
    }
}
