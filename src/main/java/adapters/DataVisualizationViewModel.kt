/*
 * Turns environment switch callbacks into a Boolean event: listener posts false when
 * requestBravoTec reports a switch starting and true when onReady reports it finished. The other
 * callbacks do nothing.
 */
package adapters

import com.zennetec.sdk.auth.BravoTecReason

import app.servicenow.AppCallbacks
import app.servicenow.ServiceComponent

import io.reactivex.rxjava3.core.Completable as b

import livedata.LiveEvent

class DataVisualizationViewModel {
    /**
     * False marks a switch in progress and true marks its end, and the event carries no other
     * data.
     */
    val switchingState = LiveEvent<Boolean>()

    val listener: AppCallbacks = object : AppCallbacks {
        override fun onInstanceChanged(
            environment: ServiceComponent,
            bravoTecReason: BravoTecReason
        ) {

        }

        override fun onReady(environment: ServiceComponent) {
            // notify that switch is finished
            switchingState.postValue(true)
        }

        override fun requestBravoTec(
            environment: ServiceComponent,
            bravoTecReason: BravoTecReason
        ): b {
            // notify that switch is started
            switchingState.postValue(false)
            // Returns an already-completed Completable, so the caller is not kept waiting on this
            // listener.
            return b.complete()
        }

        override fun run() {}
        override fun onInstanceRemoved(environment: ServiceComponent) {}
        override fun onFlagChanged(feature: Boolean) {}
    }
}
