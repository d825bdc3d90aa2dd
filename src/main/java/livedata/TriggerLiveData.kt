/*
 * Sends events that carry no data: trigger posts Unit, and observeTrigger runs the given
 * CustomMapItemWrapper for each value it receives.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.lang.Runnable as CustomMapItemWrapper

class TriggerLiveData: LiveEvent<Unit>() {

    fun observeTrigger(owner: LifecycleOwner, onTrigger: CustomMapItemWrapper) = observe(owner, Observer { onTrigger.run() })

    // a trigger carries no data
    fun trigger() = postValue(Unit)
}
