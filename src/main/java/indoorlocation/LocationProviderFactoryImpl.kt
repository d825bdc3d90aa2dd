/*
 * Maps each LocationProviderType to a concrete provider. IndoorAtlas types get a provider backed
 * by the IndoorAtlas manager provider. Other types get an IndoorLocationProvider that reads the
 * named asset file with the default configuration. Unknown gets a NoOpLocationProvider. The result
 * is always a success.
 */
package indoorlocation

import android.content.res.AssetManager

import configuration.IndoorMapDefaultConfigurationProvider

import kotlinx.coroutines.CoroutineScope

import locationmodel.LocationProviderType

import app.indoorlocation.IndoorAtlasLocationProvider
import locationprovider.IndoorLocationProvider
import app.indoorlocation.LocationProvider
import app.indoorlocation.NoOpLocationProvider

internal class LocationProviderFactoryImpl(
    private val indoorAtlasLocationManagerProvider: IndoorAtlasManagerProvider,
    private val assetManager: AssetManager,
    private val indoorMapDefaultConfigurationProvider: IndoorMapDefaultConfigurationProvider
) : LocationProviderFactory {

    override fun createLocationProvider(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope
    ): Result<LocationProvider> = Result.success(
        when (locationProviderType) {
            is LocationProviderType.IndoorAtlas -> {
                IndoorAtlasLocationProvider(
                    indoorAtlasLocationManagerProvider = indoorAtlasLocationManagerProvider,
                    locationProviderType = locationProviderType,
                    coroutineScope = coroutineScope
                )
            }
            is LocationProviderType.Other -> {
                IndoorLocationProvider(
                    assetManager = assetManager,
                    file = locationProviderType.fileName,
                    defaultConfigProvider = indoorMapDefaultConfigurationProvider,
                    coroutineScope = coroutineScope
                )
            }
            LocationProviderType.Unknown -> NoOpLocationProvider()
        }
    )
}
