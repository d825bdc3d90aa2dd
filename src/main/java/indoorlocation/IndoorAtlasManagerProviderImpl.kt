/*
 * Creates an IndoorAtlas location manager from the key and secret in the provider type. It uses
 * SecureIndoorAtlasStorage as the SDK's storage and applies the default lockIndoors setting.
 * runCatching turns any exception from creation or configuration into a failed Result.
 */
package indoorlocation

import android.content.Context

import androidx.core.os.bundleOf

import com.indooratlas.android.sdk.IALocationManager

import configuration.IndoorMapDefaultConfigurationProvider

import locationmodel.LocationProviderType

internal class IndoorAtlasManagerProviderImpl(
    private val context: Context,
    private val secureIndoorAtlasStorage: SecureIndoorAtlasStorage,
    private val indoorMapDefaultConfigurationProvider: IndoorMapDefaultConfigurationProvider
) : IndoorAtlasManagerProvider {

    override fun createLocationManager(
        locationProviderType: LocationProviderType.IndoorAtlas
    ) = kotlin.runCatching {
        // The bundle keys are the IndoorAtlas SDK's intent extra names for the API key and secret.
        val locationManager = IALocationManager.create(
            context,
            bundleOf(
                "com.indooratlas.android.sdk.intent.extras.apiKey" to locationProviderType.apiKey,
                "com.indooratlas.android.sdk.intent.extras.apiSecret" to locationProviderType.apiSecret,
            ),
            secureIndoorAtlasStorage
        )
        // Configured before it is returned, so callers never get a manager without the default
        // indoor lock setting.
        locationManager.lockIndoors(indoorMapDefaultConfigurationProvider.defaultConfiguration.lockIndoors)
        locationManager
    }
}
