package app.location

import android.content.Context
import android.os.Bundle
import app.custommap.ProviderIdentifier
import com.indooratlas.android.sdk.IALocation
import com.indooratlas.android.sdk.IALocationListener
import com.indooratlas.android.sdk.IALocationManager
import com.indooratlas.android.sdk.IALocationRequest
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel.Provider as CustomLocationProviderInfo
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType

/**
 * Makes the location session of a custom map template's provider: the one of [providers] that
 * [providerIdentifier] names (by id, else by key), whose fixes go to the listener.
 */
class CustomLocationProviderFactory(private val context: Context) {
    private var listener: LocationListener? = null
    var providerIdentifier: ProviderIdentifier? = null
    var providers: List<CustomLocationProviderInfo?>? = null

    fun setListener(listener: LocationListener) {
        this.listener = listener
    }

    /** The provider that the identifier names, or null. */
    fun getProviderInfo(): CustomLocationProviderInfo? {
        val identifier = providerIdentifier ?: return null
        val all = providers?.filterNotNull() ?: return null
        return all.firstOrNull { it.id != null && it.id == identifier.id }
            ?: all.firstOrNull { it.key != null && it.key == identifier.key }
    }

    /** Starts a session of the named provider; null when none is named or it can't run (no key). */
    fun createSession(): LocationProviderSession? {
        val info = getProviderInfo() ?: return null
        if (info.locationProviderName != CustomLocationProviderType.INDOOR_ATLAS) return null
        val extras = Bundle().apply {
            putString(IALocationManager.EXTRA_API_KEY, info.indoorAtlasApiKey)
            putString(IALocationManager.EXTRA_API_SECRET, info.indoorAtlasApiSecret)
        }
        val manager = runCatching { IALocationManager.create(context, extras, null) }.getOrNull() ?: return null
        val target = listener
        val iaListener = object : IALocationListener {
            override fun onLocationChanged(location: IALocation) {
                val fix = location.toLocation()
                target?.onLocationChanged(CustomLocation(fix.latitude, fix.longitude, fix.accuracy.toDouble(), null))
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
        return object : LocationProviderSession {
            override fun pause() = manager.removeLocationUpdates(iaListener)
            // Without the location permission the device refuses the updates until the user grants it.
            override fun resume() {
                runCatching { manager.requestLocationUpdates(IALocationRequest.create(), iaListener) }
            }
        }.also { it.resume() }
    }
}
