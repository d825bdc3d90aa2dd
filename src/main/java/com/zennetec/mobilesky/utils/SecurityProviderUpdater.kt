/*
 * Checks Google Play services availability and, when it is available, installs or updates the
 * security provider through ProviderInstaller, reporting the outcome as an RxJava Single.
 * updateProviderAsync wraps updateSecurityProvider in Single.create, so the check and the install
 * run only on subscription, on the io scheduler. When the availability check fails, the user sees
 * a Play services notification if the problem is resolvable.
 */
package com.zennetec.mobilesky.utils

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.core.SingleEmitter as w
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class SecurityProviderUpdater(private val application: Application) {

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status is either shown as a system
     * notification when user-resolvable or just logged, and the caller then fails the Single.
     */
    private fun ensurePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(application)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.showErrorNotification(application, status)
            } else {
                Timber.w("This device is not supported.")
            }
            return false
        }
        return true
    }

    /**
     * A normal return from installIfNeeded emits a fixed success message. The two Play services exceptions
     * become errors, sent only while the emitter is still subscribed.
     */
    private fun updateSecurityProvider(singleEmitter: w<String>) {
        if (!ensurePlayServicesAvailable()) {
            singleEmitter.onError(Exception("Google Play services library is not available"))
            return
        }
        try {
            ProviderInstaller.installIfNeeded(application)
            singleEmitter.onSuccess("Security provider were updated successfully.")
        } catch (e: GooglePlayServicesNotAvailableException) {
            if (!singleEmitter.isDisposed) {
                singleEmitter.onError(e)
            }
        } catch (e: GooglePlayServicesRepairableException) {
            if (!singleEmitter.isDisposed) {
                singleEmitter.onError(e)
            }
        }
    }

    /**
     * Nothing runs until subscription; subscribeOn moves the install off the caller's thread, and
     * results arrive on io, so UI callers must switch threads themselves.
     */
    fun updateProviderAsync(): v<String> {
        return v.create<String> { updateSecurityProvider(it) }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }
}
