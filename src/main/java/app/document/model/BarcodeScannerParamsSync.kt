/*
 * Keeps the scanner parameter store in step with two server preference flags, the camera zoom
 * ratio and the maximum resolution. The callbacks start or stop a subscription to an environment's
 * property stream, one per environment URL. Starting a subscription pushes the current values at
 * once. Later change batches that touch either flag push them again.
 */
package app.document.model

import app.servicenow.AppCallbacks
import app.servicenow.ServiceComponent
import com.zennetec.mobilesky.utils.maybeIoToMain
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.ServerPropertiesPreferences.PreferenceKey
import io.reactivex.rxjava3.disposables.Disposable as c_2
import io.reactivex.rxjava3.functions.Consumer as f
import qrscanner.config.QrScannerParams
import qrscanner.config.QrScannerParamsStore
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.HashMap
import timber.log.Timber
import javax.inject.Provider

class BarcodeScannerParamsSync(
    private val environmentProvider: Provider<ServiceComponent>,
    private val qrScannerParamsRepository: QrScannerParamsStore
) : AppCallbacks {
    /**
     * Live subscriptions keyed by environment URL; the check in subscribeToEnvironment keeps at
     * most one per URL.
     */
    private val subscriptions = HashMap<String, c_2>()
    override fun onFlagChanged(value: Boolean) {
        // If the provider returns no environment, nothing is subscribed or pushed.
        environmentProvider.get()?.let(::subscribeToEnvironment)
    }

    override fun onInstanceRemoved(environment: ServiceComponent) {
        subscribeToEnvironment(environment)
    }

    override fun onInstanceChanged(
        environment: ServiceComponent,
        bravoTecReason: BravoTecReason
    ) {
        // Dropping the entry as well as disposing it lets a later subscribeToEnvironment for the
        // same URL start a fresh subscription.
        subscriptions.remove(environment.environmentURL)?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    private fun subscribeToEnvironment(environment: ServiceComponent) {
        // Without this guard, each repeated callback would add another stream subscription and
        // overwrite the map entry, leaving the old one running.
        if (subscriptions.containsKey(environment.environmentURL)) return
        environment.propertiesLoader
            ?.propertiesStream
            ?.doOnSubscribe(SubscriptionLogger)
            ?.maybeIoToMain()
            ?.subscribeBy(
                onError = ErrorLogger,
                onNext = {
                    it.changedKeys.find { key ->
                        key == PreferenceKey.IS_CAMERA_ZOOM_RATIO_ENABLED
                                || key == PreferenceKey.IS_MAX_CAMERA_RESOLUTION_ENABLED
                    }?.let {
                        // find stops at the first matching key, so a batch that changes both flags
                        // still causes only one push.
                        pushQrScannerParams(environment.propertiesLoader)
                    }
                }
            )?.let {
                // Nothing is stored when the loader or its stream is null, so the next call for
                // this URL passes the guard and pushes again.
                subscriptions.put(environment.environmentURL, it)
            }
        // Runs even when no stream exists, so the store still gets the loader's present values.
        pushQrScannerParams(environment.propertiesLoader)
    }

    private fun pushQrScannerParams(serverProperties: ServerPropertiesPreferences?) {
        // With no loader, the store keeps whatever params it already had.
        serverProperties ?: return
        val maxRes = serverProperties.isMaxCameraResolutionEnabled
        val zoom = serverProperties.isCameraZoomRatioEnabled
        Timber.d("Syncing qrScannerParams - maxres: $maxRes, zoom: $zoom")
        // Replaces the whole params object rather than changing single fields.
        qrScannerParamsRepository.params = QrScannerParams(maxRes, zoom)
    }

    private object SubscriptionLogger : f<c_2> {
        override fun accept(it: c_2) {
            Timber.d("Subscribing to barcode properties")
        }
    }

    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it)
        }
    }
}
