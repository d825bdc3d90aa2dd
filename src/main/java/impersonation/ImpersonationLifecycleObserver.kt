package impersonation

import io.reactivex.rxkotlin.subscribeBy
import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver
import app.injection.analytics.ImpersonationRepository

class ImpersonationLifecycleObserver(
    private val backgroundLifecycleObserver: TimedBackgroundObserver,
    private val impersonationTimeoutAlarmManager: gv.a<ImpersonationTimeoutAlarmManager>,
    private val impersonationRepositoryProvider: gv.a<ImpersonationRepository>
) : LifecycleListener {
    init {
        backgroundLifecycleObserver.addListener(this)
        // Runs the foreground check once at construction, so an impersonation already in progress
        // is refreshed without waiting for a foreground event.
        onForegrounded()
    }

    override fun onBackgrounded() {
        // Going to the background drops any pending inactivity alarm.
        impersonationTimeoutAlarmManager.get()?.cancelInactivityAlarm()
    }

    override fun onForegrounded() {
        // With no repository or no impersonation there is nothing to refresh.
        val impersonationRepository = impersonationRepositoryProvider.get() ?: return

        if (!impersonationRepository.isImpersonating()) {
            return
        }

        impersonationRepository.refreshSession().subscribeBy(
            onError = { e -> p20.a.f(e, "Unable to refresh impersonation") },
            onComplete = { p20.a.j("Impersonation refreshed on foreground") })
    }
}
