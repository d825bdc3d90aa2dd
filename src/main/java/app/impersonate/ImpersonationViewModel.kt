/*
 * Wraps the end-impersonation call and exposes its outcome as LiveData, alongside the repository's
 * impersonation status. Subscriptions are held until the view model is cleared.
 */
package app.impersonate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.injection.analytics.ImpersonationRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ImpersonationViewModel(
    impersonationRepository: ImpersonationRepository?,
    private val impersonationUtils: ImpersonateUtils
) : ViewModel() {

    private val repository: ImpersonationRepository? = impersonationRepository
    private val result = MutableLiveData<Result<Unit>>()
    private val disposables = b()

    fun impersonate() {
        // The first lambda handles errors and the second handles completion. postValue lets either
        // callback run off the main thread.
        impersonationUtils.endImpersonation().subscribeBy(
                {
                    result.postValue(Result.failure(it))
                },
                {
                    result.postValue(Result.success(Unit))
                }
            ).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any pending end call, so no result is posted after the view model is
        // gone.
        disposables.clear()
    }

    fun getResult():MutableLiveData<Result<Unit>> {
        return result
    }
    fun getImpersonationStatus(): LiveData<Boolean> {
        // With no repository, this returns a fresh LiveData that has no value and never emits.
        return repository?.getImpersonationStatus() ?: kotlin.run {
            MutableLiveData<Boolean>()
        }
    }
}
