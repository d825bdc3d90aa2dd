/*
 * Tests GeolocationUploadIntentService under Robolectric. The post alarm's receiver must start the
 * service, and onHandleIntent must reach the uploader only while the upload gate reports online.
 * The preferences provider handed to the uploader increments uploads on each call, so that counter
 * shows whether an upload was attempted.
 */
package com.zennetec.mobilesky.location

import android.content.Context
import android.content.Intent
import app.geolocation.GeolocationPreferences
import app.geolocation.GeolocationUploaderFactory
import app.resources2.OfflineModeController
import app.servicenow.ServiceNowManager
import app.storage.EnvironmentPreferencesProvider
import com.zennetec.mobilesky.utils.AppPreferences
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/** The post alarm starts the upload service, which uploads the stored locations unless the app is offline. */
@RunWith(RobolectricTestRunner::class)
class GeolocationUploadIntentServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private var uploads = 0
    private val service = GeolocationUploadIntentService().apply {
        // The uploader reads its preferences first on every upload; none are stored (logged out), so it stops there.
        trackingUploader = GeolocationUploaderFactory.newInstance(null, Provider<GeolocationPreferences> { uploads++; null },
            ServiceNowManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance(), Single.just("session"))
    }

    /**
     * Builds an OfflineModeController over AppPreferences backed by the application's
     * SharedPreferences, with offline mode set as asked. The environment URL is ignored, and the
     * remaining constructor arguments are null.
     */
    private fun gate(offline: Boolean) = OfflineModeController(AppPreferences(object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }).apply { setOfflineEnabled(offline) }, null, null, null, null, null, null)

    @Test
    fun thePostAlarmStartsTheUploadService() {
        GeolocationUploadIntentService.LocationPostAlarmReceiver().onReceive(context, Intent())

        // Reads the component of the next service Robolectric recorded as started.
        assertEquals(GeolocationUploadIntentService::class.java.name, shadowOf(context).nextStartedService.component?.className)
    }

    @Test
    fun anUploadRunsOnlyWhileOnline() {
        service.uploadGate = gate(offline = true)
        service.onHandleIntent(Intent())
        // While offline, the provider is never read, so no upload is attempted.
        assertEquals(0, uploads)

        service.uploadGate = gate(offline = false)
        service.onHandleIntent(Intent())
        // Online, one intent reads the provider exactly once.
        assertEquals(1, uploads)
    }
}
