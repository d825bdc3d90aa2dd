package app.injection.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.servicenow.RestClient
import com.zennetec.sdk.rest.models.general.UserDisplayName
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse
import dagger.Lazy
import impersonation.ImpersonationTimeoutAlarmManager
import io.reactivex.rxjava3.core.Completable

/**
 * The session's impersonation state as the instance reports it: whom the session acts as and
 * whom it started as. While impersonating, the inactivity alarm refreshes the session before the
 * instance's timeout ends it.
 */
class ImpersonationRepository(
    private val restClient: RestClient,
    private val timeoutAlarmManager: ImpersonationTimeoutAlarmManager,
    private val analyticsReporter: Lazy<AnalyticsReporter>
) {
    private val impersonationState = MutableLiveData(false)

    @Volatile
    var isImpersonating = false
        private set

    /** The user the session acts as. */
    var currentUser: UserDisplayName? = null
        private set

    /** The user who logged in. */
    var lastUser: UserDisplayName? = null
        private set

    private var originalUserId: String? = null

    fun getImpersonationState(): LiveData<Boolean> = impersonationState

    fun getImpersonationStatus(): LiveData<Boolean> = impersonationState

    /** Reads the impersonation state of the session from the instance. */
    fun refreshSession(): Completable =
        restClient.impersonationSession.doOnSuccess { apply(it) }.ignoreElement()

    /** Makes the session act as the given user, then reads the new state. */
    fun endImpersonationForUser(userId: String): Completable =
        restClient.impersonateUser(userId).ignoreElement().andThen(refreshSession())

    /** Goes back to the user who logged in; nothing to do when not impersonating. */
    fun endImpersonation(): Completable = Completable.defer {
        originalUserId?.takeIf { isImpersonating }?.let { endImpersonationForUser(it) } ?: Completable.complete()
    }

    fun reset() {
        timeoutAlarmManager.cancelInactivityAlarm()
        currentUser = null
        lastUser = null
        originalUserId = null
        setImpersonating(false)
    }

    private fun apply(response: ImpersonateRoleResponse) {
        currentUser = response.user
        lastUser = response.originalUser
        originalUserId = response.originalUser?.id
        setImpersonating(response.isImpersonating)
        if (response.isImpersonating) {
            timeoutAlarmManager.scheduleInactivityAlarm(response.inactivityTimeout)
        } else {
            timeoutAlarmManager.cancelInactivityAlarm()
        }
    }

    private fun setImpersonating(value: Boolean) {
        isImpersonating = value
        impersonationState.postValue(value)
    }
}
