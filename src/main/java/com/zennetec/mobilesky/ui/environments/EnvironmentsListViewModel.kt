/*
 * Backs a list of environments by merging the environment list from EnvironmentManager with the
 * status flow from EnvironmentStatusRepository, which is turned into LiveData. Three
 * MediatorLiveData values are derived from these sources: hasActiveEnvironment,
 * environmentsWithStatus and canRemoveEnvironments, which is derived from environmentsWithStatus.
 * Status fetches run in viewModelScope under a shared handler that logs failures. Login statuses
 * can be restored from the cache store at start and written back from the latest merged pair.
 */
package com.zennetec.mobilesky.ui.environments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.zennetec.sdk.auth.environments.EnvironmentModel

import app.auth.environments.DemoEnvironmentCheck
import login.EntryInfo
import app.auth.environments.EnvironmentLoginStatusCacheStore
import app.document.model.EnvironmentManager
import app.environment.EnvironmentStatus
import app.environment.EnvironmentStatusRepository
import app.offline2.OfflineSyncStatus
import app.servicenow.ServiceNowManager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import logging.Logger

class EnvironmentsListViewModel(
    private val environmentRepository: EnvironmentManager,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val serviceNow: ServiceNowManager,
    private val demoEnvironmentHelper: DemoEnvironmentCheck,
    private val environmentLoginStatusCacheHelper: EnvironmentLoginStatusCacheStore,
    private val isCustomInstancesAllowed: Boolean
) : ViewModel() {

    val environmentsLiveData: LiveData<EnvironmentListData> =
        environmentRepository.getEnvironmentsLiveData()
    private val instanceStatusLiveData: LiveData<List<EnvironmentStatus>> =
        environmentStatusRepository.statuses.asLiveData()
    /**
     * Only LoggedIn statuses are checked, so an empty list or one with no LoggedIn entries posts
     * false.
     */
    val hasActiveEnvironment = MediatorLiveData<Boolean>().apply {
        addSource(instanceStatusLiveData) {
            postValue(it.filterIsInstance<EnvironmentStatus.LoggedIn>().any { env -> env.isActiveEnvironment })
        }
    }
    /**
     * Whichever source emits is paired with the other's current value, or with an empty list or
     * default EnvironmentListData if the other has not emitted yet, so early pairs can carry an
     * empty half.
     */
    val environmentsWithStatus =
        MediatorLiveData<Pair<EnvironmentListData, List<EnvironmentStatus>>>().apply {
            addSource(environmentsLiveData) {
                postValue(
                    Pair(
                        it,
                        instanceStatusLiveData.value ?: emptyList()
                    )
                )
            }
            addSource(instanceStatusLiveData) {
                postValue(
                    Pair(
                        environmentsLiveData.value ?: EnvironmentListData(),
                        it
                    )
                )
            }
        }
    /**
     * Recomputed only when environmentsWithStatus emits, so a later change behind
     * canAddEnvironment or getCount is not seen until the next emission. For example, with
     * canAddEnvironment false, two LoggedIn statuses and a count of 3, true is posted.
     */
    val canRemoveEnvironments = MediatorLiveData<Boolean>().apply {
        addSource(environmentsWithStatus) { (_, statuses) ->
            val loggedInEnvironments = statuses.filterIsInstance<EnvironmentStatus.LoggedIn>()
            postValue(
                !canAddEnvironment()
                        && loggedInEnvironments.size > 1
                        && environmentRepository.getCount() > 1
            )
        }
    }

    /**
     * A single instance serves both status fetches, so their failures are logged rather than left
     * uncaught in viewModelScope.
     */
    private val exceptionHandler = StatusExceptionHandler()

    // Uses the cached login statuses when present, otherwise fetches them
    fun setLoginStatusesFromCache() {
        val cache = environmentLoginStatusCacheHelper.getCache()
        cache?.let {
            viewModelScope.launch {
                environmentStatusRepository.setCachedEnvironmentStatues(it.statuses)
            }
        } ?: run {
            fetchInstanceStatus()
        }
    }

    fun canAddEnvironment(): Boolean {
        // With custom instances disallowed this is always true, which keeps canRemoveEnvironments
        // false.
        return if (isCustomInstancesAllowed) {
            environmentRepository.isSettingEnabled()
        } else {
            true
        }
    }

    fun isDemoEnvironment(): Boolean {
        return demoEnvironmentHelper.isDemoButtonVisible()
    }

    fun updateEnvironmentStatus() {
        // Passes fetchDetails = false, whereas fetchInstanceStatus relies on the repository's
        // default for that argument.
        viewModelScope.launch(exceptionHandler) {
            environmentStatusRepository.fetchStatuses(fetchDetails = false)
        }
    }

    fun fetchInstanceStatus() {
        viewModelScope.launch(exceptionHandler) {
            environmentStatusRepository.fetchStatuses()
        }
    }

    fun getEnvironments() = environmentStatusRepository.getAccessibleEnvironments()

    fun canLogin(environmentModel: EnvironmentModel): Boolean {
        // Requires both that the model's url is the active environment and that a session is
        // authenticated.
        return serviceNow.isActiveEnvironment(environmentModel.url) && serviceNow.isAuthenticated()
    }

    fun isLoggedIn(): Boolean {
        // A missing analytics component gives false, as does any offline status other than
        // SyncProgress.
        return serviceNow.getAnalyticsComponent()?.getCurrentOfflineStatus() is OfflineSyncStatus.SyncProgress
    }

    fun cacheLoginStatuses() {
        // Saves only the status half of the pair, and nothing if no pair has been set yet; because
        // sources use postValue, the value read here can lag the latest posted pair.
        environmentsWithStatus.value?.let {
            environmentLoginStatusCacheHelper.saveCache(EntryInfo(it.second))
        }
    }

    /**
     * Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets this
     * instance be passed directly to launch as a context element.
     */
    private class StatusExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.instance.error(exception, "Error fetching or updating status")
        }
    }
}
