package refresh

import app.servicenow.ServiceNowManager as InstanceClient
import io.reactivex.rxjava3.core.Observable as r
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import app.document.model.EnvironmentManager
import policy.RefreshDecider.RefreshDecision

class RefreshController(private val serviceNow: InstanceClient, private val environmentRepository: EnvironmentManager) {

    private val refreshSubject = c_2.create<Any>()

    /**
     * Handle loading an update environment properties
     */
    private fun updateEnvironment() {
        // Does nothing when no environment id is known. If no stored entry matches the id, null is
        // passed to selectEnvironment.
        serviceNow.getEnvironmentId()?.let { environment ->
            val entry = environmentRepository.findEntry(environment)
            serviceNow.selectEnvironment(entry?.toEnvironmentModel())
        }
    }

    /**
     * Emit an alert on the assoicated subject
     */
    private fun emitAlert() {
        // The emitted value carries no data; subscribers react only to the emission itself.
        this.refreshSubject.onNext(Any())
    }

    /**
     * Update state based on the [decision].
     */
    fun handleDecision(decision: RefreshDecision) {
        // If a refresh was needed, set the instance upgraded flag.
        if (decision != RefreshDecision.NONE) {
            // Set for every decision except NONE, before the decision-specific step, and only when
            // a properties store exists.
            serviceNow.getPropertiesStore()?.setInstanceUpgraded(true)
        }

        // Decisions other than DEEP_REFRESH and ALERT only set the flag above.
        when (decision) {
            RefreshDecision.DEEP_REFRESH -> updateEnvironment()
            RefreshDecision.ALERT -> emitAlert()
            else -> Unit
        }
    }

    fun refresh() { updateEnvironment() }

    /**
     * Exposes the subject as its read-facing type r.
     */
    fun getRefreshEvents(): r<Any> { return this.refreshSubject }

}
