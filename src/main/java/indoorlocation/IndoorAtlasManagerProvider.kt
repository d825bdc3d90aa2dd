/*
 * Abstracts creating an IndoorAtlas location manager, with any failure returned as a Result.
 */
package indoorlocation

import com.indooratlas.android.sdk.IALocationManager

import locationmodel.LocationProviderType

internal interface IndoorAtlasManagerProvider {
    fun createLocationManager(locationProviderType: LocationProviderType.IndoorAtlas): Result<IALocationManager>
}
