package locationprovider

import android.content.res.AssetManager
import android.location.Location
import app.indoorlocation.LocationProvider
import com.google.gson.JsonParser
import configuration.IndoorMapDefaultConfigurationProvider
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import location.HeadingUpdate
import location.LocationUpdate

/**
 * Replays the positions of an asset file (a JSON array of {latitude, longitude, heading}), one a
 * second in the file's order, as a location provider of type Other.
 */
internal class IndoorLocationProvider(
    private val assetManager: AssetManager,
    private val file: String,
    private val defaultConfigProvider: IndoorMapDefaultConfigurationProvider,
    private val coroutineScope: CoroutineScope
) : LocationProvider {

    private val locationFlow = MutableSharedFlow<LocationUpdate>()
    override val locations: SharedFlow<LocationUpdate> = locationFlow

    private val headingFlow = MutableSharedFlow<HeadingUpdate>()
    override val headings: SharedFlow<HeadingUpdate> = headingFlow

    private var replay: Job? = null

    /**
     * Reads the whole file first, so a missing or malformed file throws here and nothing is
     * replayed.
     */
    @Throws(IOException::class)
    override fun startUpdates() {
        val positions = assetManager.open(file).bufferedReader().use { JsonParser.parseReader(it) }.asJsonArray
            .map { it.asJsonObject }
        replay?.cancel()
        replay = coroutineScope.launch {
            positions.forEach { position ->
                val location = Location(PROVIDER).apply {
                    latitude = position["latitude"].asDouble
                    longitude = position["longitude"].asDouble
                    time = System.currentTimeMillis()
                }
                locationFlow.emit(LocationUpdate(location))
                position["heading"]?.takeUnless { it.isJsonNull }?.let { headingFlow.emit(HeadingUpdate(it.asDouble)) }
                delay(INTERVAL_MS)
            }
        }
    }

    override fun stopUpdates() {
        replay?.cancel()
        replay = null
    }

    private companion object {
        const val PROVIDER = "replay"
        const val INTERVAL_MS = 1_000L
    }
}
