/*
 * Gives the fragment paged user lists for each filter and runs at most one impersonation request
 * at a time, posting its outcome as a Result to a LiveEvent that the fragment observes.
 */
package app.impersonate

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import logging.Logger
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import livedata.LiveEvent

class ImpersonateViewModel(
    private val listRepository: UsersRepository,
    private val impersonateUtils: ImpersonateUtils
) : ViewModel() {

    /**
     * Cleared in onCleared, so a running request is disposed and cannot post after the view model
     * is gone.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    // False while an impersonation request is running, so further clicks are ignored
    private var ready = true

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private val resultLiveData = LiveEvent<Result<Unit>>()

    /**
     * Each call returns a new LiveData from the repository; the fragment drops the old one itself.
     */
    fun getUsers(filter: String): LiveData<PagedList<UsersItem>> = listRepository.loadUsers(filter)

    fun getResult(): LiveEvent<Result<Unit>> = resultLiveData

    fun impersonate(userId: String) {
        if (!ready) {
            Logger.instance.log("Impersonation in progress - ignoring click")
            return
        }

        ready = false
        impersonateUtils.endImpersonationForUser(userId)
            .doFinally { ready = true }
            ?.subscribe(
                { resultLiveData.postValue(Result.success(Unit)) },
                { throwable -> resultLiveData.postValue(Result.failure(throwable)) }
            )
            ?.let { disposables.add(it) }
    }
}
