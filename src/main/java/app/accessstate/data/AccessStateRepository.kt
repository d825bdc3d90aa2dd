package app.accessstate.data

import access.AccessState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/**
 * The zero-trust access state of an environment's session: ServiceComponent holds one per
 * environment and ServiceNowManager hands out the active one. The live data carries each state as
 * it is received (recordAccessState); currentAccessState is the state the banners were last
 * decided on (updateAccessState), None until one is.
 */
class AccessStateRepository @Inject constructor() {

    private val accessStateLiveData = MutableLiveData<AccessState>()

    var currentAccessState: AccessState? = AccessState.None
        private set

    fun recordAccessState(accessState: AccessState) {
        accessStateLiveData.postValue(accessState)
    }

    fun updateAccessState(accessState: AccessState?) {
        currentAccessState = accessState
    }

    fun getAccessStateLiveData(): LiveData<AccessState> = accessStateLiveData

    fun currentAccessState(): AccessState? = currentAccessState
}
