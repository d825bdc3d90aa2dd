package app.environment

import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UserDisplayName
import app.document.model.EnvironmentManager
import app.environment.EnvironmentStatus.LoggedIn
import app.environment.EnvironmentStatus.NotLoggedIn
import logging.Logger
import app.mock.MockEnvironment
import app.servicenow.ServiceComponent
import app.servicenow.ServiceNowManager as ServiceManager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * EnvironmentStatusRepository
 * Centralized helper that returns environment status (login state + notification count) for every known
 * environment. Environments the user is not logged in to are reported as [NotLoggedIn].
 *
 * Owns [statusFlow] / [statusByUrl] which serve as the live data. Write paths:
 * - [fetchStatuses]: network-driven merge.
 * - [setCachedEnvironmentStatues]: replaces the whole list with the given (cached) statuses.
 * - [emitStatus] (private): merges a single status into [statusByUrl] and re-emits the full list.
 *
 * **Read API:** observe [statuses] (`StateFlow<List<EnvironmentStatus>>`). Each emission is the full status list.
 *
 * Id-only lookups: [getEnvironmentByHashedId], [isCurrentInstanceHashed], [isLoggedInHashed].
 */
class EnvironmentStatusRepository internal constructor(
    private val accountManagerFacade: AccountStorage,
    private val serviceNow: ServiceManager,
    private val bravoTecRepository: BravoTecManager,
    private val environmentRepository: EnvironmentManager,
    private val pushAppName: String,
    private val firebaseTokenProviderSingle: Single<String>,
) {
    private val statusByUrl = mutableMapOf<String, EnvironmentStatus>()
    private val statusFlow = MutableStateFlow<List<EnvironmentStatus>>(emptyList())

    private fun loadEnvironments(): List<EnvironmentModel> {
        return environmentRepository.environments.let { it.ownedEnvironments + it.sharedEnvironments }
    }

    val statuses: StateFlow<List<EnvironmentStatus>>
        get() = statusFlow

    fun isSwitchingEnabled() = bravoTecRepository.isBravoTecEnabled()

    suspend fun fetchStatuses(fetchDetails: Boolean = true) = withContext(Dispatchers.IO) {
        val accountedEnvironments = getAccessibleEnvironments()
        // Relies on EnvironmentModel equality. Every known environment that fails isLoggedIn is
        // reported as NotLoggedIn without any network call.
        val unaccountedEnvironments = loadEnvironments() - accountedEnvironments.toSet()

        unaccountedEnvironments.forEach { emitStatus(NotLoggedIn(it)) }

        // With fetchDetails false, only logged-out entries change. Logged-in environments keep
        // whatever status they already had.
        if (!fetchDetails) return@withContext
        // One child coroutine runs per accessible environment. withContext returns only after all
        // of them finish, so fetchStatuses completes after every status has been emitted.
        val notificationCounts = accountedEnvironments.map { environment ->
            launch {
                // The active environment reuses the shared SDK instance. Any other environment
                // gets a separately created one.
                val isActive = serviceNow.environment != null &&
                    serviceNow.environment?.environmentURL == environment.url
                val environmentSDK = if (isActive) {
                    serviceNow.environment
                } else {
                    serviceNow.createEnvironment(environment, false, false, false)
                }
                if (environmentSDK == null) {
                    emitStatus(NotLoggedIn(environment))
                    return@launch
                }
                // A failed user lookup does not abort the refresh. The status is still emitted,
                // with a null user.
                val user = try {
                    fetchUser(environmentSDK)
                } catch (e: Exception) {
                    Logger.error(e, "Error fetching user for instance switch")
                    null
                }
                // The loading emission carries the previous count, so a refresh does not blank an
                // already shown badge.
                val existingNotificationCount = synchronized(statusByUrl) { (statusByUrl[environment.url] as? LoggedIn)?.notificationCount }
                emitStatus(LoggedIn(environment, user, existingNotificationCount, notificationAPICallInProgress = true, isActiveEnvironment = isActive))

                if (!environmentSDK.isSignedIn()) {
                    emitStatus(LoggedIn(environment, user, notificationCount = 0, notificationAPICallInProgress = false, isActiveEnvironment = isActive))
                    return@launch
                }
                val notificationResponse = fetchNotificationCount(environmentSDK)
                if (notificationResponse == null) {
                    emitStatus(NotLoggedIn(environment))
                } else {
                    when (notificationResponse.responseCode) {
                        // Unauthorized: treat the environment as logged out
                        401 -> emitStatus(NotLoggedIn(environment))
                        else -> {
                            // Login state is checked again after the request, because
                            // authorization may have changed while it ran.
                            if (isLoggedIn(environment.url)) {
                                emitStatus(
                                    LoggedIn(
                                        environment,
                                        user,
                                        notificationResponse.notificationCount,
                                        notificationAPICallInProgress = false,
                                        isActiveEnvironment = isActive
                                    )
                                )
                            } else {
                                emitStatus(NotLoggedIn(environment))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges [status] into [statusByUrl] by URL, re-emits the full list and returns [status].
     * Suspending so it must be called from a coroutine.
     */
    private suspend fun emitStatus(status: EnvironmentStatus): EnvironmentStatus {
        // Entries are keyed by URL, so a later status replaces an earlier one for the same
        // environment. The emitted order follows the map's insertion order.
        synchronized(statusByUrl) {
            statusByUrl[status.environmentModel.url] = status
            statusFlow.value = statusByUrl.values.toList()
        }
        return status
    }

    suspend fun setCachedEnvironmentStatues(statuses: List<EnvironmentStatus>) {
        withContext(Dispatchers.IO) {
            // Only the flow is replaced, not statusByUrl. The next emitStatus re-emits the map's
            // contents, and cached entries absent from the map are dropped.
            statusFlow.emit(statuses)
        }
    }

    fun getCurrentEnvironment(): EnvironmentModel? =
        serviceNow.environment?.environmentURL?.let { url -> loadEnvironments().firstOrNull { it.url == url } }

    fun getAccessibleEnvironments() = loadEnvironments().filter { isLoggedIn(it.url) }

    /**
     * Resolves an [EnvironmentModel] by hashed id through [EnvironmentManager], without any accessibility
     * filter; use [isLoggedInHashed] when accessibility matters.
     */
    fun getEnvironmentByHashedId(hashedInstanceId: String) =
        environmentRepository.findEnvironment(hashedInstanceId)

    /** Whether the URL is one of the instances the app lists. */
    fun isSupported(environmentUrl: String): Boolean = loadEnvironments().any { it.url == environmentUrl }

    fun isCurrentInstance(environmentUrl: String): Boolean =
        serviceNow.environment?.environmentURL == environmentUrl

    /**
     * Id-only convenience over [isCurrentInstance]. Use when the caller has a hashed id and doesn't want
     * to resolve the URL itself.
     */
    fun isCurrentInstanceHashed(hashedInstanceId: String): Boolean {
        // The label returned here is used as the environment URL. If there is no label, the result
        // is false.
        val url = environmentRepository.getEnvironmentLabel(hashedInstanceId) ?: return false
        return isCurrentInstance(url)
    }

    fun isLoggedIn(environmentUrl: String): Boolean {
        // Mock URLs always count as logged in. They skip the session and account checks.
        if (MockEnvironment.isMockUrl(environmentUrl)) return true
        // The live session is checked first. Stored account data is consulted only if that check
        // fails.
        if (isCurrentInstance(environmentUrl) && serviceNow.isAuthenticated()) return true
        val account = accountManagerFacade.findAccount(environmentUrl)
        if (account != null) {
            val authState = accountManagerFacade.readUserData(account).authState
            if (authState?.isAuthorized == true) return true
        }
        return false
    }

    /**
     * Id-only convenience over [isLoggedIn]. Use when the caller has a hashed id and doesn't want to
     * resolve the label itself.
     */
    fun isLoggedInHashed(hashedInstanceId: String): Boolean {
        val url = environmentRepository.getEnvironmentLabel(hashedInstanceId) ?: return false
        return isLoggedIn(url)
    }

    private suspend fun fetchNotificationCount(environmentSDK: ServiceComponent): NotificationCountResponse? {
        return try {
            NotificationCountResponse(
                if (environmentSDK.config.isCurrentUserEnabled()) {
                    environmentSDK.restClient.currentUser.await()
                    0
                } else {
                    val token = firebaseTokenProviderSingle.await()
                    environmentSDK.cryptoHelper.getBadgeCount(pushAppName, token)
                },
                200,
            )
        } catch (e: HttpException) {
            // The HTTP code is passed through. A 401 makes the caller mark the environment as
            // logged out.
            NotificationCountResponse(0, e.code())
        } catch (e: CancellationException) {
            // Cancellation propagates so the calling coroutine stops.
            throw e
        } catch (e: Exception) {
            // Any other failure returns null, which the caller reports as NotLoggedIn.
            null
        }
    }

    private suspend fun fetchUser(environmentSDK: ServiceComponent): UserDisplayName {
        val currentUser = environmentSDK.sessionStore.currentUser
        val lastUser = environmentSDK.sessionStore.lastUser
        // When the session's current and last users differ on the active instance, the current
        // user wins over cached properties.
        if (isCurrentInstance(environmentSDK.environmentURL) && currentUser != null && lastUser != null && currentUser != lastUser) {
            return currentUser
        }
        // The cached user model is preferred. The network is queried only when that model is
        // empty.
        return environmentSDK.propertiesSource.userModel.takeIf { !it.isEmpty() } ?: environmentSDK.restClient.currentUser.await()
    }

    companion object {
        private const val CANCELLATION_STATUS_CODE = 200
    }
}
