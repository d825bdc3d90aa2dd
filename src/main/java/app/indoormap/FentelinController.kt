/*
 * Declares the operations for a guided indoor session built on a Fentelin template. They cover
 * loading the template, starting location tracking or guidance toward a destination string,
 * choosing a direction mode, and reading route steps and the destination. They also cover pausing,
 * resuming, refreshing, reloading, stopping or ending the session. Most calls suspend and report
 * their outcome inside a Result, while state changes are pushed through a Flow of FentelinState.
 */
package app.indoormap

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import app.direction.DirectionMode
import app.indoormap.wayfindingfocus.FocusOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import locationmodel.LocationProviderType
import coordinate.Coordinate
import location.StartLocation
import mapstate.MapState

interface FentelinController {
    /**
     * Even on success, either half of the pair may be null, so callers must check both the
     * coordinate and the place.
     */
    suspend fun loadFentelinTemplate(coroutineScope: CoroutineScope, indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel): Result<out Pair<Coordinate?, MapModel.Place?>>

    suspend fun startFentelin(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope, to: kotlin.String, focusOption: FocusOption): Result<out kotlin.Unit>

    suspend fun startLocationTracking(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope): Result<out kotlin.Unit>

    suspend fun setDirectionMode(directionMode: DirectionMode): Result<out kotlin.Unit>

    suspend fun loadDirectionMode(): Result<out DirectionMode?>

    suspend fun loadRouteSteps(): Result<out List<DirectionMode>>

    suspend fun loadDestination(): Result<out MapModel.Place?>

    suspend fun loadDestinationSummary(): Result<out MapModel.MapInfo?>

    /**
     * This does not suspend; collecting the returned Flow, not calling this, is what waits for
     * state changes.
     */
    fun observeFentelinState(): Flow<MapState.TemplateState.FentelinState>

    /**
     * Returns Any rather than a Result, as resetFentelin does, so callers get no typed success or
     * failure from it.
     */
    fun clearFentelinCache(): Any

    suspend fun routeTo(from: StartLocation, to: kotlin.String): Result<out kotlin.Unit>

    suspend fun navigateTo(to: kotlin.String): Result<out kotlin.Unit>

    suspend fun stopFentelin(): Result<out kotlin.Unit>

    suspend fun pauseFentelin(): Result<out kotlin.Unit>

    /**
     * Takes the same provider, scope and destination as startFentelin, but no FocusOption.
     */
    suspend fun resumeFentelin(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope, to: kotlin.String): Result<out kotlin.Unit>

    suspend fun refreshFentelin(): Result<out kotlin.Unit>

    fun resetFentelin(): Any

    suspend fun reloadFentelin(): Result<out kotlin.Unit>

    suspend fun endFentelin(): Result<out kotlin.Unit>

    /** The building the user is in, which a route's start location selection opens on. */
    suspend fun loadStartLocation(): Result<out IndoorLocation.Building?>

    /** The floor the user is on. */
    suspend fun observeRouteSummary(): Result<out IndoorLocation.Floor?>
}
